/*
 * Holds a timeline row for unmapped events; it keeps the empty base bind, so nothing is filled in.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBEventNotMappedVO

class OPBItemNotMappedViewHolder(
    itemView: View
) : BaseTimeLineEventsViewHolder<OPBEventNotMappedVO>(itemView)
