/*
 * Payment holder data with a converter to DestinationHolderVO.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.DestinationHolderVO

data class DestinationHolderBO(
	val name: String?,
	val documentNumber: String?,
	val entityType: String?
){
	fun toDestinationHolderVO(): DestinationHolderVO{
		// Arguments are positional, so they depend on DestinationHolderVO's constructor parameter
		// order.
		return DestinationHolderVO(name,documentNumber,entityType)
	}
}
