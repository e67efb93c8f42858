package br.com.daldadex.iti.mybusiness.presentation.chargedelete

/** The kind of charge a timeline action acts on; its name goes to the charge screens' arguments. */
enum class ChargeType {
    PIX,
    LINK
}
