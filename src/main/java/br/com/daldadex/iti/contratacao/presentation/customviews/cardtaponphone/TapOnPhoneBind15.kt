/*
 * Returns the cl_content_tap_on_phone child of the held view as a View after checking it is a
 * ConstraintLayout; the lookup runs again on every invoke call.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind15(private val view: View) : () -> View {

    fun findTapOnPhoneContent(): View = view.findViewById<View>(R.id.cl_content_tap_on_phone) as ConstraintLayout

    override fun invoke(): View = findTapOnPhoneContent()
}
