/*
 * Nullable error details, including an available value and client name, convertible to ErrorVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ErrorVO

data class ErrorBO(
	val errorCode: String?,
	val message: String?,
	val reason: String?,
	val availableValue: Double?,
	val clientName: String?
){
	fun toErrorVO(): ErrorVO{
		// Arguments are positional, so ErrorVO's parameter order must match.
		return ErrorVO(errorCode,message,reason,availableValue,clientName)
	}
};
