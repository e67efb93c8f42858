/*
 * Looks up the view by id on every call and casts it to CardAlertView, throwing if it is absent or
 * mistyped.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity
import android.view.View
import br.com.daldadex.iti.component.tracking.CardAlertView

class BindCardAlertView9(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = activity.findViewById<View>(id) as CardAlertView
}
