/*
 * Finds the filled progress view inside the given TrackingStatusView by id, redoing the lookup
 * each call and returning null if absent.
 */
package br.com.daldadex.iti.component.tracking

import android.view.View
import br.com.daldadex.iti.multiplecard.R

internal class TrackingStatusViewProgressProvider(
    private val view: TrackingStatusView
) : () -> View? {

    override fun invoke() = getProgress()

    fun getProgress(): View? {
        return view.findViewById(R.id.view_tracking_status_filled)
    }
}
