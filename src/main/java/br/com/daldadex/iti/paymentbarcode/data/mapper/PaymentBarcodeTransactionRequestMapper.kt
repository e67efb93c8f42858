/*
 * Assembles a PaymentMethodsRequest from two sources: the payment detail of a PaymentBarcodeModel
 * supplies the transaction info, and the session provider's account info and session id supply the
 * destination holder. A fixed configuration is then added.
 */
package br.com.daldadex.iti.paymentbarcode.data.mapper

import br.com.daldadex.iti.paymentbarcode.data.request.ConfigurationPaymentMethodsRequest
import br.com.daldadex.iti.paymentbarcode.data.request.DestinationHolderRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeBankAccountRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeTransactionInfoRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentMethodsRequest
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeSessionProvider

class PaymentBarcodeTransactionRequestMapper {

    fun buildPaymentMethodsRequest(
        paymentBarcodeDataModel: PaymentBarcodeModel,
        sessionProvider: PaymentBarcodeSessionProvider,
    ): PaymentMethodsRequest {
        // The transaction info takes value, then an empty string, then barcodeQueryId, and passes
        // paymentDate by name.
        val transactionInfoRequest =
            paymentBarcodeDataModel.paymentDetail.run {
                PaymentBarcodeTransactionInfoRequest(
                    value,
                    "",
                    barcodeQueryId,
                    paymentDate = paymentDate,
                )
            }
        // A single getAccountInfoParams call provides both the document number and the bank
        // account used below.
        val preBookInfo = sessionProvider.getAccountInfoParams()
        val documentNumber = preBookInfo.documentNumber
        // The holder's name field receives this session id value.
        val accountHolderName = sessionProvider.sessionId
        val destinationHolderRequest =
            preBookInfo.bankAccount.run {
                DestinationHolderRequest(
                    paymentBarcodeBankAccount =
                        PaymentBarcodeBankAccountRequest(
                            bankName = bankNumber,
                            agency = agency,
                            accountNumber = accountNumber,
                            accountDigit = accountDigit,
                        ),
                    documentNumber = documentNumber,
                    name = accountHolderName,
                )
            }
        // All four configuration flags are set to true by position, so their meaning follows the
        // constructor's parameter order.
        val configurationRequest = ConfigurationPaymentMethodsRequest(true, true, true, true)
        // The third constructor argument is always null here.
        return PaymentMethodsRequest(
            transactionInfoRequest,
            destinationHolderRequest,
            null,
            configurationRequest,
        )
    }
}
