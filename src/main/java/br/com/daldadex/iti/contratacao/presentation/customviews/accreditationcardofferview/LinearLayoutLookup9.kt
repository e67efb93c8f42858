/*
 * Each call looks the id up anew under the stored root and returns it as a LinearLayout; an absent
 * or differently typed view throws.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import android.widget.LinearLayout

internal class LinearLayoutLookup9(private val view: View, private val id: Int) : () -> View {

    fun findLinearLayout() : View {
        return this.view.findViewById<View>(this.id) as LinearLayout
    }

    override fun invoke(): View = findLinearLayout()
}
