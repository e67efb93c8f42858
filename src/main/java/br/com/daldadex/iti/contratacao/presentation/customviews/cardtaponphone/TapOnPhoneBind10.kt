/*
 * Each invoke repeats the lookup of the given id inside the wrapped view, and throws if the result
 * is missing or is not an AppCompatTextView.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TapOnPhoneBind10(private val view: View, private val id: Int) : () -> View {

    fun findTextViewById(): View = view.findViewById<View>(id) as AppCompatTextView

    override fun invoke(): View {
        return findTextViewById()
    }
}
