/*
 * Looks the id up under the held root on each invocation and returns it as an AppCompatTextView; a
 * missing view or different type throws.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class AppCompatTextViewLookup4(private val view: View, private val id: Int) : () -> View {

    fun findTextView() : View {
        return this.view.findViewById<View>(this.id) as AppCompatTextView
    }

    override fun invoke(): View = findTextView()
}
