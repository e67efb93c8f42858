/*
 * Resolves the id against the held root whenever invoked and casts to AppCompatTextView, so a
 * missing id or a view of another type throws instead of returning.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class AppCompatTextViewLookup8(private val view: View, private val id: Int) : () -> View {

    fun findTextView() : View {
        return this.view.findViewById<View>(this.id) as AppCompatTextView
    }

    override fun invoke(): View = findTextView()
}
