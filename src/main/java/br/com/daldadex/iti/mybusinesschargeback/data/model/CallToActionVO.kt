package br.com.daldadex.iti.mybusinesschargeback.data.model

/** [destination] is a NavigationHost segue; [tag] and [label] name the click for analytics. */
data class CallToActionVO(
    val text: String? = null,
    val label: String? = null,
    val destination: String? = null,
    val tag: String? = null
)
