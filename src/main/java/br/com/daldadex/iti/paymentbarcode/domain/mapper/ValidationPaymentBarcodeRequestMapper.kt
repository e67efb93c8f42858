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

class ValidationPaymentBarcodeRequestMapper {

    fun mapToValidationRequest(
        model: PaymentBarcodeModel
    ): ValidationPaymentBarcodeRequest {
        return ValidationPaymentBarcodeRequest(
            detail = PaymentBarcodeCodeDetailRequest(
                code = model.detail.code,
                type = model.detail.type
            ),
            beneficiary = model.beneficiary?.let { mapBeneficiaryAttributes(it) },
            payer = model.payer?.let { mapPayerData(it) },
            paymentData = model.paymentData?.let { mapPaymentDataAttributes(it) },
            paymentDetail = PaymentBarcodeDataDetailRequest(
                amount = model.paymentDetail.amount,
                isDiscounted = model.paymentDetail.isDiscounted,
                dueDate = model.paymentDetail.dueDate,
                currency = model.paymentDetail.currency,
                fine = model.paymentDetail.fine,
                interest = model.paymentDetail.interest,
                isPartial = model.paymentDetail.isPartial,
                isOverdue = model.paymentDetail.isOverdue,
                isFixed = model.paymentDetail.isFixed,
                status = model.paymentDetail.status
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
        return beneficiary.map {
            PaymentBarcodeBeneficiaryAttributeRequest(
                beneficiaryId = it.id,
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
        return paymentData.map {
            PaymentBarcodePaymentDataAttributeRequest(
                id = it.id,
                attributeName = it.label,
                value = it.value,
                isEditable = it.isEditable,
                operationType = it.operationType
            )
        }
    }

}
