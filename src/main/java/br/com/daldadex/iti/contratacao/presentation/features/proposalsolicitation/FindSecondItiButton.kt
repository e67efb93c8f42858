/*
 * invoke finds the id in the activity and returns that view as a View after casting it to
 * ItiButton.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.app.Activity
import android.view.View
import com.elrerix.itibutton.ItiButton

class FindSecondItiButton(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View {
        return findItiButton()
    }

    fun findItiButton(): View {
        // This throws when the id is missing or names a view that is not an ItiButton.
        return activity.findViewById<View>(id) as ItiButton
    }
}
