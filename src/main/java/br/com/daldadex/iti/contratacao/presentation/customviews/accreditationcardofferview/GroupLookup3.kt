/*
 * Each invocation searches the held root for the id and casts it to a constraintlayout Group,
 * throwing when missing or of another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.constraintlayout.widget.Group

internal class GroupLookup(private val view: View, private val id: Int) : () -> View {

    fun findGroup() : View {
        return this.view.findViewById<View>(this.id) as Group
    }

    override fun invoke(): View = findGroup()
}
