/*
 * Gives a () -> View that finds the id under the held root on every call and casts it to
 * ConstraintLayout, throwing if absent or another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class ConstraintLayoutLookup(private val view: View, private val id: Int) : () -> View {

    fun findConstraintLayout() : View {
        return this.view.findViewById<View>(this.id) as ConstraintLayout
    }

    override fun invoke(): View = findConstraintLayout()
}
