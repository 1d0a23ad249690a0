package com.didi.casper.core.base.protocol

/** The Casper manager's delegate, handed by the host to each engine and the views it renders. */
interface CACasperManagerDelegate
