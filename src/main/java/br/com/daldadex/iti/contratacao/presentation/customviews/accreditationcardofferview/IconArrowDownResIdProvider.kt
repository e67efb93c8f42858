/*
 * File-private object usable as a () -> Int; invoke and getIconArrowDownResId both return the same
 * fixed string resource id.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import br.com.daldadex.iti.contratacao.R

private object IconArrowDownResIdProvider : () -> Int {
    fun getIconArrowDownResId() = R.string.iti_icon_itaufonts_seta_down

    override fun invoke(): Int = getIconArrowDownResId()
}
