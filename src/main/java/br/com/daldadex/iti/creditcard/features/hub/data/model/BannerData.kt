package br.com.daldadex.iti.creditcard.features.hub.data.model

/** A hub banner as the server describes it; [style] is a BannerType name. */
data class BannerData(
    val title: String,
    val subtitle: String,
    val caption: String,
    val actionId: String,
    val description: String?,
    val buttonLabel: String?,
    val bottomLabel: String?,
    val illustration: String?,
    val backgroundImage: String?,
    val style: String?,
    val trackingTag: String
)
