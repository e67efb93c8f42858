/*
 * The lookup is deferred: each invoke searches the activity's views for the id and returns the
 * match, cast to ActStatusDeliveryCardView, as a View.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.ActStatusDeliveryCardView

class FindActStatusDeliveryCardView(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View {
        return findActStatusDeliveryCardView()
    }

    fun findActStatusDeliveryCardView(): View {
        // Any other view type behind the id throws a cast exception, and so does an id absent from
        // the current layout.
        return activity.findViewById<View>(id) as ActStatusDeliveryCardView
    }
}
