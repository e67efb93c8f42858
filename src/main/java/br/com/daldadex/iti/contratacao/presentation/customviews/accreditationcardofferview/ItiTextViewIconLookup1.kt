/*
 * Invoking it finds the id under the held root again and casts to ItiTextViewIcon, throwing when
 * the view is missing or of another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class ItiTextViewIconLookup(private val view: View, private val id: Int) : () -> View {

    fun findTextViewIcon() : View {
        return this.view.findViewById<View>(this.id) as ItiTextViewIcon
    }

    override fun invoke(): View = findTextViewIcon()
}
