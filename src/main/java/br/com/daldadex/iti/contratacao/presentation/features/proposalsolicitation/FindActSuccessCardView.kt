/*
 * invoke resolves the id in the activity and hands back the view as a View once it is confirmed to
 * be an ActSuccessCardView.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.actsucesscardview.ActSuccessCardView

class FindActSuccessCardView(
    private val activity: Activity,
    private val id: Int
) : () -> View {

    override fun invoke(): View {
        return findActSuccessCardView()
    }

    fun findActSuccessCardView(): View {
        // A new search runs on every call with no caching, so it reflects the layout at that
        // moment.
        return activity.findViewById<View>(id) as ActSuccessCardView
    }
}
