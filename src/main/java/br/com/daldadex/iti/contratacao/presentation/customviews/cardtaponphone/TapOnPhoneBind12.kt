/*
 * Invoking it returns the iv_icon child of the held view, looked up fresh each time and cast to
 * ImageView, which throws on null or a mismatch.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import android.widget.ImageView
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind12(private val view: View) : () -> View {

    fun findIconImage(): View = view.findViewById<View>(R.id.iv_icon) as ImageView

    override fun invoke(): View = findIconImage()
}
