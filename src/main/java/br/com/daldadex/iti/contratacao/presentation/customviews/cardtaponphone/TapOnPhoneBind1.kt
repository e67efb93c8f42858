/*
 * Acts as a function that finds the child with the given id in the held view on every call,
 * casting it to AppCompatTextView.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TapOnPhoneBind1(private val view: View, private val id: Int) : () -> View {

    fun findTextViewById(): View = view.findViewById<View>(id) as AppCompatTextView

    override fun invoke(): View = findTextViewById()
}
