package com.didi.casper.core.base.protocol

/** A native bridge that the host hands to Casper; an engine exposes it to the scripts it renders. */
interface CALocalBridgeProtocol
