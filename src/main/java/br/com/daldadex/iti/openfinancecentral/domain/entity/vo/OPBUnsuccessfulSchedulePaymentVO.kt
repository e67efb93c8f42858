/*
 * Holds one failed scheduled payment as a timeline event, with every field kept as a string.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

data class OPBUnsuccessfulSchedulePaymentVO(
    val date: String,
    val status: String,
    val pispName: String,
    val amount: String,
    val paymentId: String
) : OpenFinanceBaseTimeLineEventsVO()
