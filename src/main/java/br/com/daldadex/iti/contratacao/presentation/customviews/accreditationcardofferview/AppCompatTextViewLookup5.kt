/*
 * Function value of type () -> View that calls findViewById on the held root every time and casts
 * to AppCompatTextView, throwing when nothing matches or the type differs.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class AppCompatTextViewLookup5(private val view: View, private val id: Int) : () -> View {

    fun findTextView() : View {
        return this.view.findViewById<View>(this.id) as AppCompatTextView
    }

    override fun invoke(): View = findTextView()
}
