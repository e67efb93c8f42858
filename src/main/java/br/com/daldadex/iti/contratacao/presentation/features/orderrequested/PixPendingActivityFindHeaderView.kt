/*
 * Looks up the header view by id in the activity whenever it is invoked.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import com.elrerix.headerview.ItiHeaderView

class PixPendingActivityFindHeaderView(
    private val activity: Activity,
    private val viewId: Int
) : Function0<ItiHeaderView> {

    override fun invoke(): ItiHeaderView {
        // The id must name an ItiHeaderView in the current layout, or the cast fails.
        return activity.findViewById<View>(viewId) as ItiHeaderView
    }
}
