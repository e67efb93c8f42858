/*
 * A card machine button, hidden by default, with an optional destination.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class ButtonCardMachineVO(
    val visible: Boolean = false,
    val callToAction: CallToActionVO? = null
)
