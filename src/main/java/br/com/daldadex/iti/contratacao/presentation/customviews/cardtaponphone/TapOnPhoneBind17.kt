/*
 * Invoking it looks up icon_info in the held view and casts it to ItiIcon, so a missing or
 * differently typed view throws.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import com.elrerix.icon.ItiIcon
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind17(private val view: View) : () -> View {

    fun findInfoIcon(): View = view.findViewById<View>(R.id.icon_info) as ItiIcon

    override fun invoke(): View = findInfoIcon()
}
