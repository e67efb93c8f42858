/*
 * Looks up the content ConstraintLayout inside the given TrackingStatusView by id, as a
 * no-argument function that repeats the lookup each call.
 */
package br.com.daldadex.iti.component.tracking

import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.multiplecard.R

internal class TrackingStatusViewContentConstraintProvider(
    private val view: TrackingStatusView
) : () -> ConstraintLayout? {

    override fun invoke() = getContentConstraint()

    /**
     * Returns null when no child has that id.
     */
    fun getContentConstraint(): ConstraintLayout? {
        return view.findViewById(R.id.ids_tracking_constraint_content)
    }
}
