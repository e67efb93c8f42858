/*
 * Finds the direction button inside the given TrackingStatusView by id, as a callable that repeats
 * the lookup each time and may return null.
 */
package br.com.daldadex.iti.component.tracking

import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsDirectionButton

internal class TrackingStatusViewIdsDeliveryProvider(
    private val view: TrackingStatusView
) : () -> IdsDirectionButton? {

    override fun invoke() = getIdsDelivery()

    fun getIdsDelivery(): IdsDirectionButton? {
        return view.findViewById(R.id.view_tracking_status_btn_infos)
    }
}
