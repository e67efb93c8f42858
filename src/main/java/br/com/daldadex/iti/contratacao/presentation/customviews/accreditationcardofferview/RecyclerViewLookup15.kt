/*
 * Invoked as () -> View, it finds the id under the held root every time and casts to RecyclerView,
 * throwing if absent or mismatched.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewLookup(private val view: View, private val id: Int) : () -> View {

    fun findRecyclerView() : View {
        return this.view.findViewById<View>(this.id) as RecyclerView
    }

    override fun invoke(): View = findRecyclerView()
}
