/*
 * Describes one button; absent fields default to position 0, disabled, no background and no
 * action.
 */
package br.com.daldadex.iti.mybusiness.data.model.charges

import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO

data class ChargeDetailsButtonVO(
    val position: Int = 0,
    val hasBackground: Boolean = false,
    val enabled: Boolean = false,
    val callToAction: CallToActionVO? = null
)
