/*
 * Holds a confirmed cash-in payment's data and converts it into a CashInPaymentConfirmVO.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.bo

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInPaymentConfirmVO

data class CashInPaymentConfirmBO(
    private val initPaymentId: String,
    private val consentId: String,
    private val endToEndId: String,
    val status: String,
    private val name: String
) {

    /**
     * Only status is public, so this positional copy is how the other four fields leave the
     * object.
     */
    fun toVO(): CashInPaymentConfirmVO {
        return CashInPaymentConfirmVO(
            initPaymentId,
            consentId,
            endToEndId,
            status,
            name
        )
    }

}
