/*
 * Resolves a PixCodeCardView from the activity's view hierarchy by the stored id, doing a fresh
 * lookup each call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.pix.PixCodeCardView

class PixPendingActivityFindPixCodeCardView(
    private val activity: Activity,
    private val viewId: Int
) : Function0<PixCodeCardView> {

    override fun invoke(): PixCodeCardView {
        // Returns no cached reference, so invoking before the content view exists fails.
        return activity.findViewById<View>(viewId) as PixCodeCardView
    }
}
