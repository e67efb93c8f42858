/*
 * The lookup runs on each invoke, which finds the id in the activity and returns that view cast to
 * ItiHeaderView.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import com.elrerix.headerview.ItiHeaderView

class FindHeaderView(
    private val activity: Activity,
    private val id: Int
) : () -> View {

    override fun invoke(): View {
        return findHeaderView()
    }

    fun findHeaderView(): View {
        // A view of another type, or none for the id, makes this cast fail.
        return activity.findViewById<View>(id) as ItiHeaderView
    }
}
