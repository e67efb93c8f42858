/*
 * Serves as a () -> View: each call searches the held root for the id anew and casts the result to
 * AppCompatTextView, throwing if the view is absent or another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class AppCompatTextViewLookup10(private val view: View, private val id: Int) : () -> View {

    fun findTextView() : View {
        return this.view.findViewById<View>(this.id) as AppCompatTextView
    }

    override fun invoke(): View = findTextView()
}
