/*
 * Calling this object finds the act_icon_collapse_top child of the held view; the cast to ItiIcon
 * throws if that child is absent or has another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.elrerix.icon.ItiIcon
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind11(private val view: View) : () -> View {

    fun findCollapseTopIcon(): View = view.findViewById<View>(R.id.act_icon_collapse_top) as ItiIcon

    override fun invoke(): View = findCollapseTopIcon()
}
