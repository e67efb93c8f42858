/*
 * Finds the status icon inside the given TrackingStatusView by id, searching again on each call
 * and returning null if absent.
 */
package br.com.daldadex.iti.component.tracking

import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsIcon

internal class TrackingStatusViewIdsIconProvider(
    private val view: TrackingStatusView
) : () -> IdsIcon? {

    override fun invoke() = getIdsIcon()

    fun getIdsIcon(): IdsIcon? {
        return view.findViewById(R.id.idsicon_tracking_status)
    }
}
