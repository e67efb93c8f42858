/*
 * File-private () -> Int object whose invoke delegates to getIconArrowUpResId, returning one fixed
 * string resource id.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import br.com.daldadex.iti.contratacao.R

private object IconArrowUpResIdProvider : () -> Int {
    fun getIconArrowUpResId() = R.string.iti_icon_itaufonts_seta_up

    override fun invoke(): Int = getIconArrowUpResId()
}
