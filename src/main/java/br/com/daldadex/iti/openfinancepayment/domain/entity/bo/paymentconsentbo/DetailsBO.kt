/*
 * Payment details with a key, an optional creditor account and a cross-device flag.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.DetailsVO

data class DetailsBO(
	val key: String?,
	val creditorAccountBO: CreditorAccountBO?,
	val isCrossDevice: Boolean
){
	fun toDetailsVO(): DetailsVO {
		// A null creditorAccountBO gives a null creditorAccountVO.
		return DetailsVO(key = key,creditorAccountVO = creditorAccountBO?.toCreditorAccountVO(),crossDevice = isCrossDevice)
	}

}
