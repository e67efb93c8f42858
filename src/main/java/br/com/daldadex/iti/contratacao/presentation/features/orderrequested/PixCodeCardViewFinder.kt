/*
 * Retrieves the PixCodeCardView at resId on each invoke rather than once at construction; a
 * missing view or one of another type throws.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.pix.PixCodeCardView

class PixCodeCardViewFinder(private val activity: Activity, private val resId: Int) :
    () -> View {
    override fun invoke(): PixCodeCardView = activity.findViewById<View>(resId) as PixCodeCardView
}
