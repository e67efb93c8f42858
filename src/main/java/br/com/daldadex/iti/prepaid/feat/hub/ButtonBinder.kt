/*
 * Looks up the view with the given id in the activity when invoked and returns it only if it is a
 * Button.
 */
package br.com.daldadex.iti.prepaid.feat.hub

import android.app.Activity
import android.view.View
import android.widget.Button

class ButtonBinder(
    private val activity: Activity,
    private val id: Int,
) : Function0<View> {
    override fun invoke(): View = findButton()

    private fun findButton(): View {
        // If no view has this id, or the view is not a Button, the cast throws.
        return activity.findViewById<View>(id) as Button
    }
}
