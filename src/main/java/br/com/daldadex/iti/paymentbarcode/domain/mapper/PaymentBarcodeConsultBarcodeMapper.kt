/*
 * Translates the barcode consultation response into the domain PaymentBarcodeModel. The public map
 * copies the detail, payment detail, description and payment method fields one to one. It hands
 * the three optional attribute lists to private helpers, which rebuild each entry as a model
 * object in the same order. A missing list stays null in the model. A missing payment method still
 * yields a method model whose fields are all null, because each field is read through a safe call.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeBeneficiaryAttributeResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeConsultBarcodeResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodePayerDataResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodePaymentDataAttributeResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeBeneficiaryAttributeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeCodeDetailModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePayerDataModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentDataAttributeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodModel

/**
 * Holds no state, so one instance can map any number of responses.
 */
class PaymentBarcodeConsultBarcodeMapper {

    fun map(consultBarcodeResponse: PaymentBarcodeConsultBarcodeResponse): PaymentBarcodeModel {
        // The response's detail and paymentDetail are read without null checks, so the mapping
        // relies on both being present. By contrast, beneficiary, payer and paymentData go through
        // let, so a null list maps to null rather than to an empty list. The response detail's
        // barcode field is stored under the name value in the code detail model.
        return PaymentBarcodeModel(
            detail = PaymentBarcodeCodeDetailModel(
                type = consultBarcodeResponse.detail.type,
                value = consultBarcodeResponse.detail.barcode
            ),
            beneficiary = consultBarcodeResponse.beneficiary?.let { mapBeneficiaries(it) },
            payer = consultBarcodeResponse.payer?.let { mapPayers(it) },
            paymentData = consultBarcodeResponse.paymentData?.let { mapPaymentData(it) },
            paymentDetail = PaymentBarcodePaymentDetailsModel(
                value = consultBarcodeResponse.paymentDetail.value,
                paymentDateIsEditable = consultBarcodeResponse.paymentDetail.paymentDateIsEditable,
                paymentDate = consultBarcodeResponse.paymentDetail.paymentDate,
                dueDateIsEditable = consultBarcodeResponse.paymentDetail.dueDateIsEditable,
                dueDate = consultBarcodeResponse.paymentDetail.dueDate,
                maxValue = consultBarcodeResponse.paymentDetail.maxValue,
                minValue = consultBarcodeResponse.paymentDetail.minValue,
                isScheduled = consultBarcodeResponse.paymentDetail.isScheduled,
                hasDueDateWarning = consultBarcodeResponse.paymentDetail.hasDueDateWarning,
                canBePaidByCreditCard = consultBarcodeResponse.paymentDetail.canBePaidByCreditCard,
                barcodeQueryId = consultBarcodeResponse.paymentDetail.barcodeQueryId,
                scheduledStartDate = consultBarcodeResponse.paymentDetail.scheduledStartDate,
                scheduledEndDate = consultBarcodeResponse.paymentDetail.scheduledEndDate,
                scheduledBlockedDates = consultBarcodeResponse.paymentDetail.scheduledBlockedDates,
                valueIsEditable = consultBarcodeResponse.paymentDetail.valueIsEditable,
                scheduledDate = consultBarcodeResponse.paymentDetail.scheduledDate
            ),
            description = consultBarcodeResponse.description,
            paymentMethod = PaymentBarcodePaymentMethodModel(
                method = consultBarcodeResponse.paymentMethod?.method,
                cardId = consultBarcodeResponse.paymentMethod?.cardId,
                isItauCard = consultBarcodeResponse.paymentMethod?.isItauCard,
                network = consultBarcodeResponse.paymentMethod?.network,
                last4Digits = consultBarcodeResponse.paymentMethod?.last4Digits,
                cardName = consultBarcodeResponse.paymentMethod?.cardName
            )
        )
    }

    /**
     * Builds a fresh mutable list with one payer model per response entry, keeping id, label and
     * value in the original order. An empty input gives an empty list, and duplicate entries are
     * kept as separate items.
     */
    private fun mapPayers(payers: List<PaymentBarcodePayerDataResponse>): MutableList<PaymentBarcodePayerDataModel> {
        val payerData = mutableListOf<PaymentBarcodePayerDataModel>()
        payers.forEach {
            val payer = PaymentBarcodePayerDataModel(
                id = it.id,
                label = it.label,
                value = it.value
            )
            payerData.add(payer)
        }
        return payerData
    }

    /**
     * Same per-entry copy as mapPayers, here for beneficiary attributes: order and duplicates are
     * kept, and an empty input returns an empty list.
     */
    private fun mapBeneficiaries(beneficiaries: List<PaymentBarcodeBeneficiaryAttributeResponse>):
            MutableList<PaymentBarcodeBeneficiaryAttributeModel> {
        val resultBeneficiaries = mutableListOf<PaymentBarcodeBeneficiaryAttributeModel>()
        beneficiaries.forEach {
            val beneficiary = PaymentBarcodeBeneficiaryAttributeModel(
                id = it.id,
                label = it.label,
                value = it.value
            )
            resultBeneficiaries.add(beneficiary)
        }
        return resultBeneficiaries
    }

    /**
     * Besides id, label and value, each payment data entry also carries isEditable and
     * operationType, which are copied unchanged. For example, a three-entry list maps to a
     * three-entry list in the same order.
     */
    private fun mapPaymentData(paymentData: List<PaymentBarcodePaymentDataAttributeResponse>):
            MutableList<PaymentBarcodePaymentDataAttributeModel> {
        val resultPaymentData = mutableListOf<PaymentBarcodePaymentDataAttributeModel>()
        paymentData.forEach {
            val payment = PaymentBarcodePaymentDataAttributeModel(
                id = it.id,
                label = it.label,
                value = it.value,
                isEditable = it.isEditable,
                operationType = it.operationType
            )
            resultPaymentData.add(payment)
        }
        return resultPaymentData
    }
}
