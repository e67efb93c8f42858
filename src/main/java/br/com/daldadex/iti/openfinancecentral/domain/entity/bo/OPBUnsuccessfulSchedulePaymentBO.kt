/*
 * Holds an unsuccessful scheduled payment as a timeline event, with every field kept as a plain
 * string.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo

data class OPBUnsuccessfulSchedulePaymentBO(
    val date: String,
    val status: String,
    val pispName: String,
    val amount: String,
    val paymentId: String
) : OpenFinanceBaseTimeLineEventsBO()
