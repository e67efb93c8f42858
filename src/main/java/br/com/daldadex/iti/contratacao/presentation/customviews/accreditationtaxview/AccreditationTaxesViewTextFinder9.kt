/*
 * Each invoke repeats the id lookup under the parent view rather than caching the result.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationtaxview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class AccreditationTaxesViewTextFinder9(private val view: View, private val id: Int) : () -> View {
    /**
     * The cast fails with an exception when the id is absent or names another view type.
     */
    fun findTextView(): View = view.findViewById<View>(id) as AppCompatTextView
    override fun invoke() = findTextView()
}
