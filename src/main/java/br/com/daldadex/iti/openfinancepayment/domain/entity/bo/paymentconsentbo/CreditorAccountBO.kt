/*
 * Creditor account data for the domain layer, with a converter that copies its three nullable
 * fields unchanged into a CreditorAccountVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.CreditorAccountVO

data class CreditorAccountBO(
	val participantName: String?,
	val branch: String?,
	val accountNumber: String?
){
	fun toCreditorAccountVO(): CreditorAccountVO{
		return CreditorAccountVO(participantName = participantName,branch = branch,accountNumber = accountNumber)
	}
}
