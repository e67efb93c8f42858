/*
 * Returns the ll_secondary_list child of the held view on every call, checked as a LinearLayout
 * but exposed as View to match the function type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind22(private val view: View) : () -> View {

    fun findSecondaryListLayout(): View = view.findViewById<View>(R.id.ll_secondary_list) as LinearLayout

    override fun invoke(): View = findSecondaryListLayout()
}
