/*
 * Converts timeline event business objects into their matching view objects. toVO checks the
 * runtime subtype of the receiver and hands it to one extension function per subtype. Each of
 * those functions reads the receiver's fields into locals and passes them by name to the VO
 * constructor, unchanged. The unmapped-event case is the exception: it returns OPBEventNotMappedVO
 * directly and builds nothing. No state is shared, and the functions can be called in any order.
 */
package br.com.daldadex.iti.openfinancecentral.domain.mapper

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
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBAuthorizedPaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBDateEventsVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBEventNotMappedVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBScheduleAuthorizedVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBSchedulePaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBScheduledPaymentCanceledVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBSuccessPaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBUnsuccessfulPaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBUnsuccessfulSchedulePaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OpenFinanceBaseTimeLineEventsVO

/**
 * Chooses the VO type from the receiver's subtype, not from any field value. A caller holding only
 * the base type still gets the specific VO, returned as the base VO type. For example, an
 * OPBSchedulePaymentBO goes through toSchedulePaymentVO and comes back with its consentId.
 */
fun OpenFinanceBaseTimeLineEventsBO.toVO(): OpenFinanceBaseTimeLineEventsVO {
    val openFinanceBaseTimeLineEventsBO = this
    // This when is an expression with no else branch, so it compiles only while it lists every
    // subtype of OpenFinanceBaseTimeLineEventsBO. A new subtype needs a new branch and a new
    // mapper here. Each branch smart-casts the alias, which lets it call the subtype's own
    // function.
    return when (openFinanceBaseTimeLineEventsBO) {
        is OPBAuthorizedPaymentBO -> openFinanceBaseTimeLineEventsBO.toAuthorizedPaymentVO()
        is OPBDateEventsBO -> openFinanceBaseTimeLineEventsBO.toDateEventsVO()
        is OPBEventNotMapped -> OPBEventNotMappedVO
        is OPBScheduleAuthorizedBO -> openFinanceBaseTimeLineEventsBO.toScheduleAuthorizedVO()
        is OPBSchedulePaymentBO -> openFinanceBaseTimeLineEventsBO.toSchedulePaymentVO()
        is OPBSuccessPaymentBO -> openFinanceBaseTimeLineEventsBO.toSuccessPaymentVO()
        is OPBUnsuccessfulPaymentBO -> openFinanceBaseTimeLineEventsBO.toUnsuccessfulPaymentVO()
        is OPBUnsuccessfulSchedulePaymentBO -> openFinanceBaseTimeLineEventsBO.toUnsuccessfulSchedulePaymentVO()
        is OPBScheduledPaymentCanceledBO -> openFinanceBaseTimeLineEventsBO.toScheduledPaymentCanceledVO()
    }
}

/**
 * Carries over only dateEvents, passed through as it is; it reads no other field.
 */
fun OPBDateEventsBO.toDateEventsVO(): OPBDateEventsVO {
    val openFinanceBaseTimeLineEventsBO = this
    val dateEvents = openFinanceBaseTimeLineEventsBO.dateEvents
    return OPBDateEventsVO(dateEvents = dateEvents)
}

/**
 * Copies six fields one to one. It is the only mapper here that also passes title through.
 */
fun OPBAuthorizedPaymentBO.toAuthorizedPaymentVO(): OPBAuthorizedPaymentVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val title = openFinanceBaseTimeLineEventsBO.title
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    return OPBAuthorizedPaymentVO(
        date = date, status = status, pispName = pispName, amount = amount,
        title = title, paymentId = paymentId
    )
}

/**
 * Copies date, status, pispName, amount and paymentId one to one. The unsuccessful,
 * schedule-authorized, unsuccessful-schedule and canceled mappers below repeat this same
 * five-field copy.
 */
fun OPBSuccessPaymentBO.toSuccessPaymentVO(): OPBSuccessPaymentVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    return OPBSuccessPaymentVO(
        date = date, status = status, pispName = pispName,
        amount = amount, paymentId = paymentId
    )
}

/**
 * Same five-field copy as the success mapper. No field is changed, so only the VO type tells the
 * two outcomes apart.
 */
fun OPBUnsuccessfulPaymentBO.toUnsuccessfulPaymentVO(): OPBUnsuccessfulPaymentVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    return OPBUnsuccessfulPaymentVO(
        date = date, status = status, pispName = pispName,
        amount = amount, paymentId = paymentId
    )
}

/**
 * Same five fields as the other payment mappers, copied without change into the
 * schedule-authorized VO.
 */
fun OPBScheduleAuthorizedBO.toScheduleAuthorizedVO(): OPBScheduleAuthorizedVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    return OPBScheduleAuthorizedVO(
        date = date, status = status, pispName = pispName,
        amount = amount, paymentId = paymentId
    )
}

/**
 * Adds consentId to the common five fields. It is the only mapper here that passes a consentId
 * through.
 */
fun OPBSchedulePaymentBO.toSchedulePaymentVO(): OPBSchedulePaymentVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    val consentId = openFinanceBaseTimeLineEventsBO.consentId
    return OPBSchedulePaymentVO(
        date = date, status = status, pispName = pispName,
        amount = amount, paymentId = paymentId, consentId = consentId
    )
}

/**
 * Same five-field copy, giving an OPBUnsuccessfulSchedulePaymentVO.
 */
fun OPBUnsuccessfulSchedulePaymentBO.toUnsuccessfulSchedulePaymentVO(): OPBUnsuccessfulSchedulePaymentVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    return OPBUnsuccessfulSchedulePaymentVO(
        date = date, status = status, pispName = pispName,
        amount = amount, paymentId = paymentId
    )
}

/**
 * Same five-field copy, giving an OPBScheduledPaymentCanceledVO; paymentId is kept as it is.
 */
fun OPBScheduledPaymentCanceledBO.toScheduledPaymentCanceledVO(): OPBScheduledPaymentCanceledVO {
    val openFinanceBaseTimeLineEventsBO = this
    val date = openFinanceBaseTimeLineEventsBO.date
    val status = openFinanceBaseTimeLineEventsBO.status
    val pispName = openFinanceBaseTimeLineEventsBO.pispName
    val amount = openFinanceBaseTimeLineEventsBO.amount
    val paymentId = openFinanceBaseTimeLineEventsBO.paymentId
    return OPBScheduledPaymentCanceledVO(
        date = date, status = status, pispName = pispName,
        amount = amount, paymentId = paymentId
    )
}
