/*
 * Immutable data holder for one button: its position, two boolean flags and an optional call to
 * action, all with defaults.
 */
package br.com.daldadex.iti.mybusiness.data.model.sellingdetail

import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO

data class ButtonsDetailVO (
    val position: Int = 0,
    val enabled: Boolean = false,
    val hasBackground: Boolean = false,
    val callToActionVO: CallToActionVO? = null
)
