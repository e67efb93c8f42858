/*
 * Fetches a view by id from the activity and casts it to AppCompatTextView on every call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class PixPendingActivityFindTextView(
    private val activity: Activity,
    private val viewId: Int
) : Function0<AppCompatTextView> {

    override fun invoke(): AppCompatTextView {
        // Fails when the id is absent or holds another view type.
        return activity.findViewById<View>(viewId) as AppCompatTextView
    }
}
