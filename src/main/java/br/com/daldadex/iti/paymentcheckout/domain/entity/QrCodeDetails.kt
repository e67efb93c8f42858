/*
 * Holds the details read from a payment QR code, including the due-date charge amounts and debtor
 * data, and is Serializable so instances can be passed along whole. Both computed properties
 * derive from the debtor document: entityType classifies it by digit count, and formattedDocument
 * picks its mask from that result.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import com.daldadex.iti.data.session.EntityType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onlyDigits

import java.io.Serializable

/**
 * Every field is optional with a default, but limitDate defaults to an empty string rather than
 * null, and allowsAdjustingAmount to false.
 */
data class QrCodeDetails(

    val emv: String? = null,

    val  modalityType: ModalityType? = null,

    val  changeAmount:  Double? = null,

    val  requestedInfoFromPayer: String? = null,

    val  txId: String? = null,

    val  reusable: Boolean?   = null,

    val  additionalInfo:  List<Pair<String, String>>?  = null,

    val  allowsAdjustingAmount:  Boolean  =  false,

    /*
      Informações de cobrança com vencimento
    */

    val qrCodeTypeValue: String? = null,

    val originalAmount: Double? = null,

    val reduction: Double? = null,

    val interest: Double? = null,

    val fine: Double? = null,

    val discount: Double? = null,

    val total: Double? = null,

    val dueDate: String? = null,

    val  chargeType: String? = null,

    val  sourceEntityType: String? = null,

    val  qrCodeDebtorName: String? = null,
    val  qrCodeDebtorDocument: String? = null,

    val limitDate: String? = "",

    val revision: Int? = null,

    val status: String? = null,

    val payableAfterDueDate: String? = null
) : Serializable {

    companion object

    // A document with 11 digits is a person (CPF); anything else is treated as a company (CNPJ)
    val entityType: EntityType
        get() = if (qrCodeDebtorDocument?.onlyDigits()?.count() == 11) EntityType.PF
        else EntityType.PJ

    /**
     * Recomputed on each access from the digits alone, so "123.456.789-01" becomes "12345678901"
     * and is masked back to the same text; a null document gives "".
     */
    val formattedDocument: String
        get() {
            return when (entityType) {
                // Eleven digits, such as "12345678901", become "123.456.789-01".
                EntityType.PF -> {
                    (qrCodeDebtorDocument?.onlyDigits())?.applyMask(
                        "###.###.###-##") ?: ""
                }
                // A null document also lands here, because its null digit count is not 11, and the
                // chain then yields "".
                EntityType.PJ -> {
                    (qrCodeDebtorDocument?.onlyDigits())?.applyMask(
                        "##.###.###/####-##") ?: ""
                }
                else -> qrCodeDebtorDocument ?: ""
            }
        }

}
