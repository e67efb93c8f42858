/*
 * Turns a view and an id into a function that returns the matching AppCompatTextView child,
 * searching again every time it is called.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TapOnPhoneBind2(private val view: View, private val id: Int) : () -> View {

    fun findTextViewById(): View = view.findViewById<View>(id) as AppCompatTextView

    override fun invoke(): View = findTextViewById()
}
