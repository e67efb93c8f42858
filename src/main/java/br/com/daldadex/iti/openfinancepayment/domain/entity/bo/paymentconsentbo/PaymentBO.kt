/*
 * Payment data with nested details and schedule, convertible to PaymentVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentVO

data class PaymentBO(
	val type: String?,
	val date: String?,
	val amount: String?,
	val warningMessage: String?,
	val detailsBO: DetailsBO?,
	val schedule: ScheduleBO?
){
	/**
	 * Scalars copy unchanged; details and schedule become null when absent, otherwise their own
	 * converters run.
	 */
	fun toPaymentVO(): PaymentVO{
		return PaymentVO(
			type = type,
			date = date,
			amount = amount,
			warningMessage = warningMessage,
			details = detailsBO?.toDetailsVO(),
			schedule = schedule?.toVO(),
		)
	}
}
