/*
 * Invoking it returns the ll_primary_list child of the held view, cast to LinearLayout, which
 * throws when the child is missing or mismatched.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind21(private val view: View) : () -> View {

    fun findPrimaryListLayout(): View = view.findViewById<View>(R.id.ll_primary_list) as LinearLayout

    override fun invoke(): View = findPrimaryListLayout()
}
