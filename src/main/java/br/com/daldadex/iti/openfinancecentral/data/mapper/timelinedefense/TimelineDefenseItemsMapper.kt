/*
 * Flattens a timeline DTO into an ordered list of business objects for display. Sections are
 * walked in order, and date header objects are inserted between them. Each event's type string
 * selects a builder, and every builder turns null text fields into empty strings. Which headers
 * appear depends on UtilsConstants.lastSectionName, which is shared mutable state kept across
 * calls, so the same DTO can give different output depending on earlier calls.
 */
package br.com.daldadex.iti.openfinancecentral.data.mapper.timelinedefense

import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineDefenseDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineEvent
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBAuthorizedPaymentBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBDateEventsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBEventNotMapped
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBScheduleAuthorizedBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBSchedulePaymentBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBScheduledPaymentCanceledBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBSuccessPaymentBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBUnsuccessfulPaymentBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OPBUnsuccessfulSchedulePaymentBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.OpenFinanceBaseTimeLineEventsBO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelineevents.TimeLineEventsEnum
import br.com.daldadex.iti.openfinancecentral.utils.UtilsConstants

// A date header is emitted only when the section name differs from the last one remembered
internal fun TimelineDefenseDTO.toTimelineDefenseItems(): List<OpenFinanceBaseTimeLineEventsBO> {
    val result = mutableListOf<OpenFinanceBaseTimeLineEventsBO>()
    timelineSections?.forEach { timelineSection ->
        if (UtilsConstants.lastSectionName.isNullOrEmpty()) {
            UtilsConstants.lastSectionName = timelineSection.sectionName
        } else if (timelineSection.sectionName != UtilsConstants.lastSectionName) {
            // A null section name while a name is remembered adds no header and keeps the old
            // stored name.
            timelineSection.sectionName?.let { date ->
                val dateEvent = createDateEvents(date)
                UtilsConstants.lastSectionName = timelineSection.sectionName
                result.add(dateEvent)
            }
        }
        // Events are appended whether or not a header was added, and a null event list adds
        // nothing.
        timelineSection.timelineEvents?.forEach { timelineEvent ->
            result.add(timelineEvent.toBusinessObject())
        }
    }
    // A null section list returns an empty list and leaves the stored name untouched.
    return result
}

private fun createDateEvents(
    date: String
) = OPBDateEventsBO(
    dateEvents = date
)

/**
 * The type is compared case-sensitively against enum constant names, so a null or unknown type
 * falls through to OPBEventNotMapped instead of failing.
 */
internal fun TimelineEvent.toBusinessObject(): OpenFinanceBaseTimeLineEventsBO {
    return when (type) {
        TimeLineEventsEnum.OPB_AUTHORIZED.name -> createAuthorizedPayment(
            this
        )
        TimeLineEventsEnum.OPB_SUCCESSFUL_PAYMENT.name -> createSuccessfulPayment(
            this
        )
        TimeLineEventsEnum.OPB_UNSUCCESSFUL_PAYMENT.name -> createUnsuccessfulPayment(
            this
        )
        TimeLineEventsEnum.OPB_SCHEDULE_AUTHORIZED.name -> createScheduleAuthorized(
            this
        )
        TimeLineEventsEnum.OPB_SCHEDULED_PAYMENT.name -> createSchedulePayment(this)
        TimeLineEventsEnum.OPB_UNSUCCESSFUL_SCHEDULED_PAYMENT.name -> createUnsuccessfulSchedulePayment(
            this
        )
        // Successful scheduled payments reuse the successful-payment builder, so the result cannot
        // be told apart from an immediate successful payment by its class.
        TimeLineEventsEnum.OPB_SUCCESSFUL_SCHEDULED_PAYMENT.name -> createSuccessfulPayment(
            this
        )
        TimeLineEventsEnum.OPB_SCHEDULED_PAYMENT_CANCELED.name -> createScheduledPaymentCanceled(
            this
        )
        else -> OPBEventNotMapped
    }
}

/**
 * Among these builders, only this one copies the title.
 */
private fun createAuthorizedPayment(
    timelineEvent: TimelineEvent
) = OPBAuthorizedPaymentBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    title = timelineEvent.title.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty()
)

/**
 * Like the other builders below, this copies the timestamp into date and the other fields one to
 * one, replacing null with an empty string.
 */
private fun createSuccessfulPayment(
    timelineEvent: TimelineEvent
) = OPBSuccessPaymentBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty()
)

private fun createUnsuccessfulPayment(
    timelineEvent: TimelineEvent
) = OPBUnsuccessfulPaymentBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty()
)

private fun createScheduleAuthorized(
    timelineEvent: TimelineEvent
) = OPBScheduleAuthorizedBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty()
)

/**
 * Among these builders, only this one copies the consentId.
 */
private fun createSchedulePayment(
    timelineEvent: TimelineEvent
) = OPBSchedulePaymentBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty(),
    consentId = timelineEvent.consentId.orEmpty()
)

private fun createUnsuccessfulSchedulePayment(
    timelineEvent: TimelineEvent
) = OPBUnsuccessfulSchedulePaymentBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty()
)

/**
 * Canceled scheduled payments carry the same five fields as the other payment events, with no
 * extra data.
 */
private fun createScheduledPaymentCanceled(
    timelineEvent: TimelineEvent
) = OPBScheduledPaymentCanceledBO(
    date = timelineEvent.timestamp.orEmpty(),
    pispName = timelineEvent.pispName.orEmpty(),
    status = timelineEvent.status.orEmpty(),
    amount = timelineEvent.amount.orEmpty(),
    paymentId = timelineEvent.paymentId.orEmpty()
)
