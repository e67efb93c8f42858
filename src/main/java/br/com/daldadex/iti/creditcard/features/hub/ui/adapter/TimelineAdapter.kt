/*
 * Turns the held timeline sections into the design system's timeline sections and pushes them into
 * a given IdsHubTimeline. Callers store sections with setSections, which returns the adapter so it
 * can be chained, and then call bindTimeline; binding before any sections are set shows an empty
 * timeline. Each event's subclass decides its label, description, illustration and list style in
 * mapEvent, which is the only place domain events become list items.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.utils.themedContext
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection
import br.com.daldadex.iti.creditcard.features.hub.domain.model.TimelineEvent
import com.daldadex.ids.components.HubListItemStyle
import com.daldadex.ids.components.data.HubListItem
import com.daldadex.ids.components.hub.HubTimelineType
import com.daldadex.ids.components.hub.timeline.IdsHubTimeline
import com.daldadex.ids.components.hub.timeline.data.HubTimelineItem
import com.daldadex.ids.components.hub.timeline.data.HubTimelineSection
import com.daldadex.ids.components.utils.resolveDrawable

class TimelineAdapter(private val context: Context) {

    /**
     * Starts empty and is replaced wholesale on each setSections call; bindTimeline reads whatever
     * list is held at that moment.
     */
    private var sections: List<TimelineSection> = emptyList()

    fun setSections(sections: List<TimelineSection>) = apply {
        this.sections = sections
    }

    /**
     * Sets the SUBTITLE timeline type before the sections and returns the same view that was
     * passed in.
     */
    fun bindTimeline(timeline: IdsHubTimeline): IdsHubTimeline {
        timeline.hubTimelineType = HubTimelineType.SUBTITLE
        timeline.setSections(mapSections(sections))
        return timeline
    }

    private fun mapSections(sections: List<TimelineSection>): List<HubTimelineSection> {
        return sections.map { section ->
            HubTimelineSection(
                title = section.title,
                items = section.events.map(::mapEvent)
            )
        }
    }

    private fun mapEvent(event: TimelineEvent): HubTimelineItem.TimelineItem {
        // Invalid events ignore their own title and use a fixed localized label.
        val title = when (event) {
            is TimelineEvent.InvalidEvent -> context.getString(R.string.hub_timeline_invalid_event_label)
            else -> event.title
        }
        val subtitle = event.subtitle
        // Only purchase events carry a content description; every other event leaves it null.
        val contentDescription = (event as? TimelineEvent.PurchaseEvent)?.contentDescription
        // Only revoked purchases and invalid events get a description; any other event gets null.
        val description = when (event) {
            is TimelineEvent.PurchaseEvent.Revoked -> event.description
            is TimelineEvent.InvalidEvent -> context.getString(R.string.hub_timeline_invalid_event_description)
            else -> null
        }
        // Used as an expression without else, this when must cover every TimelineEvent subtype, so
        // adding a subtype fails to compile until it gets an icon here and a style below. Revoked
        // is checked inside the purchase branch because it is a kind of PurchaseEvent.
        val iconId = when (event) {
            is TimelineEvent.TaxEvent -> themedContext(context).resolveDrawable(R.attr.ids_illustration_spoticon_cash_disable)
            is TimelineEvent.PaymentEvent -> themedContext(context).resolveDrawable(R.attr.ids_illustration_spot_objectPayBill_onLight)
            is TimelineEvent.PurchaseEvent -> if (event is TimelineEvent.PurchaseEvent.Revoked) {
                themedContext(context).resolveDrawable(R.attr.ids_illustration_spoticon_coin_disable)
            } else {
                themedContext(context).resolveDrawable(R.attr.ids_illustration_spoticon_coin)
            }
            is TimelineEvent.InvalidEvent -> themedContext(context).resolveDrawable(R.attr.ids_illustration_spoticon_account_disable)
        }
        // Tax events show as errors, payments as successes and revoked purchases struck through;
        // plain purchases and invalid events keep the default style.
        val listItemStyle = when (event) {
            is TimelineEvent.TaxEvent -> HubListItemStyle.ERROR
            is TimelineEvent.PaymentEvent -> HubListItemStyle.SUCCESS
            is TimelineEvent.PurchaseEvent -> {
                if (event is TimelineEvent.PurchaseEvent.Revoked) {
                    HubListItemStyle.STRIKETHROUGH
                } else {
                    HubListItemStyle.DEFAULT
                }
            }
            is TimelineEvent.InvalidEvent -> HubListItemStyle.DEFAULT
        }
        // A resolved drawable id of 0 is treated as no icon, so the illustration stays null
        // instead of being loaded.
        return HubTimelineItem.TimelineItem(
            item = HubListItem(
                idsStyleVariant = listItemStyle,
                label = title,
                value = subtitle,
                description = description,
                contentDescription = contentDescription,
                illustration = iconId.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
            )
        )
    }
}
