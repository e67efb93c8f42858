/*
 * On invocation, looks up the view with the given id in the activity and returns it only if it is
 * an IdsNavigationHeader.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

class NavigationHeaderBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findNavigationHeader()

    private fun findNavigationHeader(): View {
        // The cast throws when the id matches no view or a view of another type.
        return activity.findViewById<View>(id) as IdsNavigationHeader
    }
}
