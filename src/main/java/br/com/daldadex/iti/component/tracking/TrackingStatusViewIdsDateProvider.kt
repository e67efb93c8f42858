/*
 * Finds the date text inside the given TrackingStatusView by id, searching again on every call and
 * returning null if absent.
 */
package br.com.daldadex.iti.component.tracking

import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsText

internal class TrackingStatusViewIdsDateProvider(
    private val view: TrackingStatusView
) : () -> IdsText? {

    override fun invoke() = getIdsDate()

    fun getIdsDate(): IdsText? {
        return view.findViewById(R.id.ids_tracking_status_date)
    }
}
