/*
 * Finds the description text inside the given TrackingStatusView by id, with each invocation
 * redoing the lookup and yielding null if absent.
 */
package br.com.daldadex.iti.component.tracking

import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsText

internal class TrackingStatusViewIdsDescriptionProvider(
    private val view: TrackingStatusView
) : () -> IdsText? {

    override fun invoke() = getIdsDescription()

    fun getIdsDescription(): IdsText? {
        return view.findViewById(R.id.ids_tracking_status_description)
    }
}
