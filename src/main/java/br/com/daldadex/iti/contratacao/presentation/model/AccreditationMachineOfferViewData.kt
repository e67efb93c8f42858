package br.com.daldadex.iti.contratacao.presentation.model

/** The machine offer: its texts, banner and analytics tag. */
data class AccreditationMachineOfferViewData(
    val title: String? = null,
    val subtitle: String? = null,
    val banner: AccreditationBannerViewData? = null,
    val tag: String? = null
)
