/*
 * Looks up the view by id on every call and casts it to ConstraintLayout, throwing if it is absent
 * or mistyped.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class BindConstraintLayout7(
    private val activity: Activity,
    private val id: Int
) : () -> View {
    override fun invoke(): View = activity.findViewById<View>(id) as ConstraintLayout
}
