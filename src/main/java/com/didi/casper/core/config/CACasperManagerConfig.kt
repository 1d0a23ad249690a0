package com.didi.casper.core.config

/** The Casper manager's config: [injectDataKey] names the global under which a card's data reaches its script. */
class CACasperManagerConfig(var injectDataKey: String? = null)
