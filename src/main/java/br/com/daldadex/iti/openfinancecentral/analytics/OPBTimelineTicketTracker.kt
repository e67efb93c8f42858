package br.com.daldadex.iti.openfinancecentral.analytics

import br.com.daldadex.iti.openfinancecentral.analytics.OPBCentralScreenTracker.CUSTOMER_TYPE
import br.com.daldadex.iti.openfinancecentral.analytics.OPBCentralScreenTracker.FLOW
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelineevents.TimeLineEventsEnum
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * A payment's ticket (details): the screen opening, and the page of its payment type.
 */
object OPBTimelineTicketTracker {

    fun createAction() = Action("Comprovante", CUSTOMER_TYPE)

    /** The timeline event of a payment type the server sends, e.g. OPB_SCHEDULED_PAYMENT. */
    fun statusFor(type: String?): TimeLineEventsEnum? = TimeLineEventsEnum.values().firstOrNull { it.name == type }

    /** The analytics tag of an event; none for events that have no tag. */
    fun typeFor(status: TimeLineEventsEnum?): String? = status?.tagAnalytics?.takeIf { it.isNotEmpty() }

    fun stateFor(type: String?): State? = type?.let { State(listOf(FLOW, "Comprovante", it), CUSTOMER_TYPE) }
}
