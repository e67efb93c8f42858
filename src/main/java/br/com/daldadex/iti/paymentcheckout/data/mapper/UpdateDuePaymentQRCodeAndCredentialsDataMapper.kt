/*
 * Turns the response of the due-payment date update into the domain result, pairing mapped QR code
 * data with credentials mapped by ListCredentialsDataMapper. mapQRCodeData reads the modality and
 * mapChargeQRCodeData reads the charge type, but every branch of both ends in buildQRCodeData with
 * due-date charge details. So the shape of the output depends on neither value. Nullable DTO
 * fields are replaced with empty strings, zero, false or default-constructed entities rather than
 * passed on as null.
 */
package br.com.daldadex.iti.paymentcheckout.data.mapper

import br.com.daldadex.iti.paymentcheckout.data.dto.QRCodeDataDTO
import br.com.daldadex.iti.paymentcheckout.data.dto.UpdateQRCodePaymentDateAndCredentialsResponseDTO
import br.com.daldadex.iti.paymentcheckout.domain.entity.Charge
import br.com.daldadex.iti.paymentcheckout.domain.entity.ChargeAmount
import br.com.daldadex.iti.paymentcheckout.domain.entity.ChargeType
import br.com.daldadex.iti.paymentcheckout.domain.entity.Dates
import br.com.daldadex.iti.paymentcheckout.domain.entity.Debtor
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.QRCodeData
import br.com.daldadex.iti.paymentcheckout.domain.entity.QRCodeDataDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.QRCodeNotification
import br.com.daldadex.iti.paymentcheckout.domain.entity.SourceHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.UpdatedDuePaymentQRCodeDataAndCredentials

object UpdateDuePaymentQRCodeAndCredentialsDataMapper {
    
    /**
     * The QR code part and the credentials part are mapped independently. The credentials use the
     * extension from ListCredentialsDataMapper, brought into scope with with().
     */
    fun mapUpdateDuePaymentResponse(
        response: UpdateQRCodePaymentDateAndCredentialsResponseDTO
    ): UpdatedDuePaymentQRCodeDataAndCredentials {
        return UpdatedDuePaymentQRCodeDataAndCredentials(
            qrCodeData = mapQRCodeData(response.qrCodeData),
            credentials = with(ListCredentialsDataMapper) { response.credentials.toListCredentialsEntity() }
        )
    }
    
    fun mapQRCodeData(dto: QRCodeDataDTO): QRCodeData {
        // A null qrCodeDetails or modalityType reaches fromValue as null, and how it resolves is
        // decided by ModalityType. Whatever it returns, every branch below does the same mapping.
        val modality = ModalityType.fromValue(dto.qrCodeDetails?.modalityType)
        
        // The when is an expression with no else, so it must stay exhaustive over ModalityType. A
        // new enum constant will not compile until it is routed here.
        return when (modality) {
            ModalityType.STATIC,
            ModalityType.STATIC_WITHDRAWAL,
            ModalityType.DYNAMIC_CHANGE,
            ModalityType.DYNAMIC_WITHDRAWAL,
            ModalityType.UNKNOWN_MODALITY_TYPE -> mapChargeQRCodeData(dto)
            ModalityType.DYNAMIC -> mapChargeQRCodeData(dto)
        }
    }
    
    // Todos os tipos de cobrança usam os detalhes de cobrança com vencimento
    private fun mapChargeQRCodeData(dto: QRCodeDataDTO): QRCodeData {
        val chargeType = ChargeType.fromValue(dto.qrCodeDetails?.charge?.type)
        
        return when (chargeType) {
            // Immediate and unknown charge types are listed apart from DUE_DATE_PAYMENT, yet they
            // produce the same due-date details object.
            ChargeType.IMMEDIATE_PAYMENT,
            ChargeType.UNKNOWN_CHARGE_TYPE -> buildQRCodeData(dto, mapDueDateChargeQRCodeDetails(dto))
            ChargeType.DUE_DATE_PAYMENT -> buildQRCodeData(dto, mapDueDateChargeQRCodeDetails(dto))
        }
    }
    
    /**
     * Wraps the already built details with the top-level DTO fields. For example, a DTO with
     * endToEndId null and payment null yields endToEndId "" and paymentOrderId "". Holders and the
     * notification are converted by extension functions only when present; otherwise default
     * instances are used.
     */
    private fun buildQRCodeData(dto: QRCodeDataDTO, details: QRCodeDataDetails): QRCodeData {
        return QRCodeData(
            qrcodeDetails = details,
            endToEndId = dto.endToEndId ?: "",
            qrCodeEMV = dto.qrCodeEMV ?: "",
            destinationHolder = dto.destinationHolder?.toDestinationHolder() ?: DestinationHolder(),
            sourceHolder = dto.sourceHolder?.toSourceHolder() ?: SourceHolder(),
            expectedPaymentDateIsToday = dto.expectedPaymentDateIsToday ?: false,
            activeSchedule = dto.activeSchedule ?: false,
            paymentOrderId = dto.payment?.paymentOrderId ?: "",
            checkoutToggleEnabled = dto.checkoutToggleEnabled ?: false,
            notification = dto.notification?.toQRCodeNotification()
                ?: QRCodeNotification()
        )
    }
    
    
    private fun mapDueDateChargeQRCodeDetails(dto: QRCodeDataDTO): QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails {
        // When qrCodeDetails is null, the all-default details object is returned at once, so
        // expectedPaymentDate is not read from dto in that case.
        val details = dto.qrCodeDetails ?: return QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails()
        
        // Every charge field is read through details.charge?. A null charge therefore gives
        // revision 0L, empty status and info strings, an empty additionalInfo list, and default
        // debtor, dates and amount.
        return QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails(
            charge = Charge.DueDateCharge(
                revision = details.charge?.revision ?: 0L,
                status = details.charge?.status ?: "",
                requestedInfoFromPayer = details.charge?.requestedInfoFromPayer ?: "",
                additionalInfo = details.charge?.additionalInfo?.map { it.toAdditionalInfo() } ?: emptyList(),
                debtor = details.charge?.debtor?.toDebtor() ?: Debtor(),
                dates = details.charge?.dates?.toDates() ?: Dates(),
                amount = details.getDueDateChargeAmount() ?: ChargeAmount.DueDateChargeAmount()
            ),
            type = details.type ?: "",
            txid = details.txid ?: "",
            amount = details.amount ?: 0.0,
            allowsChange = details.allowsChange ?: false,
            reusable = details.reusable ?: false,
            expectedPaymentDate = dto.expectedPaymentDate ?: ""
        )
    }
}
