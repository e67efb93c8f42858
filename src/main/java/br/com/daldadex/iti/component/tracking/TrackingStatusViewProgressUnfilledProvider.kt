/*
 * Finds the unfilled progress view inside the given TrackingStatusView by id, redoing the lookup
 * on every call and returning null if absent.
 */
package br.com.daldadex.iti.component.tracking

import android.view.View
import br.com.daldadex.iti.multiplecard.R

internal class TrackingStatusViewProgressUnfilledProvider(
        private val view: TrackingStatusView
) : () -> View? {

    override fun invoke() = getProgressUnfilled()

    fun getProgressUnfilled(): View? {
        return view.findViewById(R.id.view_tracking_status_unfilled)
    }
}
