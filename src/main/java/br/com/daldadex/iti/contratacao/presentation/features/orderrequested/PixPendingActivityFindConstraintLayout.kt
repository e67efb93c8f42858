/*
 * Finds a view by id in the activity and casts it to ConstraintLayout on each call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PixPendingActivityFindConstraintLayout(
    private val activity: Activity,
    private val viewId: Int
) : Function0<ConstraintLayout> {

    override fun invoke(): ConstraintLayout {
        // Only call once the layout is set; a missing id or another view type makes the cast fail.
        return activity.findViewById<View>(viewId) as ConstraintLayout
    }
}
