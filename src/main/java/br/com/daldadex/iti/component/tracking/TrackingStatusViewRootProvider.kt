/*
 * Finds the animation root ConstraintLayout inside the given TrackingStatusView by id, repeating
 * the search each call and returning null if absent.
 */
package br.com.daldadex.iti.component.tracking

import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.multiplecard.R

internal class TrackingStatusViewRootProvider(
    private val view: TrackingStatusView
) : () -> ConstraintLayout? {

    override fun invoke() = getRoot()

    fun getRoot(): ConstraintLayout? {
        return view.findViewById(R.id.root_tracking_status_animation)
    }
}
