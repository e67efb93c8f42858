/*
 * Acts as a () -> View that, on every call, runs findViewById for the id on the held root and
 * casts to ItiInformationListView, throwing if nothing matches or the type differs.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.ItiInformationListView

internal class ItiInformationListViewLookup(private val view: View, private val id: Int) : () -> View {

    fun findInformationListView() : View {
        return this.view.findViewById<View>(this.id) as ItiInformationListView
    }

    override fun invoke(): View = findInformationListView()
}
