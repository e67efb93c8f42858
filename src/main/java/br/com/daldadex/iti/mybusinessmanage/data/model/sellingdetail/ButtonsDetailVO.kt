/*
 * A sale-detail button: screen position, enabled and background flags, and its call to action.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO

data class ButtonsDetailVO (
    val position: Int = 0,
    val enabled: Boolean = false,
    val hasBackground: Boolean = false,
    val callToAction: CallToActionVO? = null
)
