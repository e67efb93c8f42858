/*
 * Finds the view with the given id in the activity when invoked and returns it only if it is a
 * LinearLayout.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

class LinearLayoutBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findLinearLayout()

    private fun findLinearLayout(): View {
        // If the id is absent or the view is not a LinearLayout, the cast throws.
        return activity.findViewById<View>(id) as LinearLayout
    }
}
