/*
 * Looks up the view with the given id in the activity on invocation and returns it only if it is a
 * TextView.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import android.widget.TextView

class TextViewBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findTextView()

    private fun findTextView(): View {
        // A missing id or a view of another type makes the cast throw.
        return activity.findViewById<View>(id) as TextView
    }
}
