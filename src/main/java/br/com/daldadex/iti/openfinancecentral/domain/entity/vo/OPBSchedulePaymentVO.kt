/*
 * Scheduled-payment timeline event, every field kept as plain text.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

data class OPBSchedulePaymentVO (

    val date: String,
    val status: String,
    val pispName: String,
    val amount: String,
    val paymentId: String,
    private val consentId: String
) : OpenFinanceBaseTimeLineEventsVO()
