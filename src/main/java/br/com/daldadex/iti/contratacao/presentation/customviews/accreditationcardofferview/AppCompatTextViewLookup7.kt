/*
 * Returns, on each call of this () -> View, a fresh lookup of the id under the held root cast to
 * AppCompatTextView, which throws if absent or mismatched.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class AppCompatTextViewLookup7(private val view: View, private val id: Int) : () -> View {

    fun findTextView() : View {
        return this.view.findViewById<View>(this.id) as AppCompatTextView
    }

    override fun invoke(): View = findTextView()
}
