/*
 * Converts a domain PaymentBarcodeModel into the ValidationPaymentBarcodeRequest payload through
 * the single public method mapToValidationRequest. The code and payment detail are copied field by
 * field into new request objects. The three optional attribute lists go to private helpers, which
 * map each element one to one. The class holds no state, so one instance can serve any number of
 * calls in any order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeBeneficiaryAttributeRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeCodeDetailRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeDataDetailRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodePayerDataRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodePaymentDataAttributeRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodePaymentMethodRequest
import br.com.daldadex.iti.paymentbarcode.data.request.ValidationPaymentBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeBeneficiaryAttributeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePayerDataModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentDataAttributeModel

/**
 * Stateless mapper; each call builds a fresh request tree from the given model and does not change
 * it.
 */
class ValidationPaymentBarcodeRequestMapper {

    fun mapToValidationRequest(
        model: PaymentBarcodeModel
    ): ValidationPaymentBarcodeRequest {
        return ValidationPaymentBarcodeRequest(
            detail = PaymentBarcodeCodeDetailRequest(
                type = model.detail.type,
                barcode = model.detail.value
            ),
            beneficiary = model.beneficiary?.let { mapBeneficiaryAttributes(it) },
            payer = model.payer?.let { mapPayerData(it) },
            paymentData = model.paymentData?.let { mapPaymentDataAttributes(it) },
            paymentDetail = PaymentBarcodeDataDetailRequest(
                value = model.paymentDetail.value,
                valueIsEditable = model.paymentDetail.valueIsEditable,
                dueDate = model.paymentDetail.dueDate,
                paymentDate = model.paymentDetail.paymentDate,
                minValue = model.paymentDetail.minValue,
                maxValue = model.paymentDetail.maxValue,
                dueDateIsEditable = model.paymentDetail.dueDateIsEditable,
                hasDueDateWarning = model.paymentDetail.hasDueDateWarning,
                canBePaidByCreditCard = model.paymentDetail.canBePaidByCreditCard,
                barcodeQueryId = model.paymentDetail.barcodeQueryId
            ),
            description = model.description,
            paymentMethod = PaymentBarcodePaymentMethodRequest(
                method = model.paymentMethod?.method,
                cardId = model.paymentMethod?.cardId,
                isItauCard = model.paymentMethod?.isItauCard,
                network = model.paymentMethod?.network,
                last4Digits = model.paymentMethod?.last4Digits,
                cardName = model.paymentMethod?.cardName,
                paymentOrderId = model.paymentMethod?.paymentOrderId
            )
        )
    }

    private fun mapBeneficiaryAttributes(
        beneficiary: List<PaymentBarcodeBeneficiaryAttributeModel>
    ): List<PaymentBarcodeBeneficiaryAttributeRequest> {
        // map keeps both order and size, so a list of three attributes yields three requests in
        // the same positions.
        return beneficiary.map {
            PaymentBarcodeBeneficiaryAttributeRequest(
                id = it.id,
                label = it.label,
                value = it.value,
            )
        }
    }

    private fun mapPayerData(
        payer: List<PaymentBarcodePayerDataModel>
    ): List<PaymentBarcodePayerDataRequest> {
        return payer.map {
            PaymentBarcodePayerDataRequest(
                id = it.id,
                label = it.label,
                value = it.value,
            )
        }
    }

    private fun mapPaymentDataAttributes(
        paymentData: List<PaymentBarcodePaymentDataAttributeModel>
    ): List<PaymentBarcodePaymentDataAttributeRequest> {
        // Unlike the beneficiary and payer helpers, this one also carries isEditable and
        // operationType.
        return paymentData.map {
            PaymentBarcodePaymentDataAttributeRequest(
                id = it.id,
                label = it.label,
                value = it.value,
                isEditable = it.isEditable,
                operationType = it.operationType
            )
        }
    }

}
