package com.didi.casper.core.business.model

/** A card to render: its id, its template (the page script) and the data injected into it. */
data class CACasperCardModel(
    var cardId: String? = null,
    var template: String? = null,
    var data: Map<String, Any>? = null
)
