package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.ScheduleCredentials

/**
 * Data class to represent the [PerformPaymentDataState] for the schedule data.
 *
 * @property scheduleCredentials the [ScheduleCredentials] of the payment, null by default
 */
data class PerformPaymentSchedule(val scheduleCredentials: ScheduleCredentials? = null) : PerformPaymentDataState()
