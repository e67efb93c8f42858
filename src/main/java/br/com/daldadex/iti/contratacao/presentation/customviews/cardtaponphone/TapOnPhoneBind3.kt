/*
 * Holds a view and an id and, on every call, returns that id's child after requiring it to be an
 * AppCompatTextView.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TapOnPhoneBind3(private val view: View, private val id: Int) : () -> View {

    fun findTextViewById(): View = view.findViewById<View>(id) as AppCompatTextView

    override fun invoke(): View = findTextViewById()
}
