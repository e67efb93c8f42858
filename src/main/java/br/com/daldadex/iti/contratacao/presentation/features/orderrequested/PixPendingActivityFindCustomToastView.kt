/*
 * Finds the view with the stored id in the activity and returns it as a CustomToastView, repeating
 * the lookup on every call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.customtoast.CustomToastView

class PixPendingActivityFindCustomToastView(
    private val activity: Activity,
    private val viewId: Int
) : Function0<CustomToastView> {

    override fun invoke(): CustomToastView {
        // Any view under this id that is not a CustomToastView throws here.
        return activity.findViewById<View>(viewId) as CustomToastView
    }
}
