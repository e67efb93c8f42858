/*
 * Invoking it finds act_cl_main_card in the held view and checks that it is a ConstraintLayout; no
 * reference is kept, so repeated calls search again.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind28(private val view: View) : () -> View {

    fun findMainCardLayout(): View =
        view.findViewById<View>(R.id.act_cl_main_card) as ConstraintLayout

    override fun invoke(): View = findMainCardLayout()
}
