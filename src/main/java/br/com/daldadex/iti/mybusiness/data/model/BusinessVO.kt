package br.com.daldadex.iti.mybusiness.data.model

/** One field of the business data (title, value) with its edit action. */
data class BusinessVO(
    val title: String? = null,
    val name: String? = null,
    val position: String? = null,
    val callToAction: CallToActionVO? = null
)
