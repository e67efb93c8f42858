package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

/**
 * The kind of charge a screen acts on; its name travels in the navigation arguments.
 */
enum class ChargeType {
    PIX,
    LINK;

    fun isPix(): Boolean = this == PIX
}
