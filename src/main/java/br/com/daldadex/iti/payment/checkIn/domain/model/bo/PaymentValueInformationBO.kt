/*
 * Keeps the state of a payment-value screen and turns it into request and result DTOs.
 * setScreenAmount stores the title, the partial-payment flag, the limit and the limit template.
 * setPaymentValueInfo stores the destination data and QR code info and seeds the editable amount.
 * The builders read the lateinit payment info directly, so setPaymentValueInfo must run before any
 * of them. The display getters and entry-mode checks first test initialization and fall back to
 * empty strings or false.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentScreenAmountResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.mapper.PaymentMethodTypeMapper
import br.com.daldadex.iti.payment.checkIn.domain.mapper.PaymentValueInformationDTOMapper
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentMethodsInfoDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationLoadDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.pix.core.domain.entity.PixModality
import br.com.daldadex.iti.sdk.itiktxcore.extensions.orZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedString

class PaymentValueInformationBO {

    /**
     * Reading this before setPaymentValueInfo throws UninitializedPropertyAccessException, which
     * is why the getters guard with hasPaymentValueInfo.
     */
    private lateinit var _paymentValueInfo: PaymentValueInformationDTO
    private var limit: Double? = null
    /**
     * Editable amount, seeded by setPaymentValueInfo and read by buildPaymentMethodsInfo,
     * buildPaymentValueInfo and the limit checks.
     */
    var amount: Double = 0.0
    private var partialAllowed = false
    private var title: String? = null
    private var limitTemplate = ""

    var qrCodeInfo: QrCodeInfoDTO? = null
        private set

    val titleText: String get() = title ?: ""

    val displayValue: String get() = if (hasPaymentValueInfo()) _paymentValueInfo.name else ""

    val paymentKey: String get() = if (hasPaymentValueInfo()) _paymentValueInfo.documentNumber else ""

    val limitText: String
        get() {
            // With no limit the text is empty instead of a template with an unresolved
            // placeholder.
            val currentLimit = limit ?: return ""
            return limitTemplate.replace("{limit}", currentLimit.toFormattedString())
        }

    val isPartialPayment: Boolean get() = partialAllowed

    val isQrCodeValid: Boolean
        get() {
            val modalityType = qrCodeInfo?.modalityType

            // Checks run in order: a withdraw or change modality is rejected first, then an
            // explicit disabled checkout; a null qrCodeInfo or null flag falls through to the
            // entry-mode check.
            return when {
                PixModality.isWithdrawOrChange(modalityType) -> false
                qrCodeInfo?.isCheckoutEnabled == false -> false
                else -> isQrCodePix()
            }
        }

    fun setScreenAmount(screenAmount: PaymentScreenAmountResponseDTO) {
        title = screenAmount.title
        partialAllowed = screenAmount.partialAllowed
        limit = screenAmount.limit
        limitTemplate = screenAmount.limitTemplate
    }

    fun setPaymentValueInfo(dto: PaymentValueInformationDTO, qrCodeInfo: QrCodeInfoDTO?) {
        // The QR code amount takes priority; for example, QR amount 50.0 with DTO amount 30.0
        // stores 50.0 in both the copy and amount.
        val initialAmount = qrCodeInfo?.qrCodeAmount ?: dto.paymentAmount
        _paymentValueInfo = dto.copy(paymentAmount = initialAmount)
        this.qrCodeInfo = qrCodeInfo
        amount = initialAmount
    }

    /**
     * The modality is taken from the current QR info, so it is null when there is none; a null
     * payment yields a null payment field.
     */
    fun buildDestinationRequest(): DestinationHolderRequestDTO =
        DestinationHolderRequestDTO(
            target = DestinationHolderDTO(
                documentNumber = _paymentValueInfo.documentNumber,
                entityType = _paymentValueInfo.entityType,
                encryptedIdentifier = _paymentValueInfo.encryptedDocumentNumber,
            ),
            payment = _paymentValueInfo.payment?.copy(
                modalityType = qrCodeInfo?.modalityType
            ),
        )

    fun buildPaymentMethodsInfo(accountInfo: AccountInfoExternalDTO): PaymentMethodsInfoDTO =
        PaymentMethodsInfoDTO(
            paymentValueInfo = _paymentValueInfo,
            accountInfo = accountInfo,
            paymentValue = amount,
        )

    /**
     * Goes through buildPaymentValueInfo so that the current amount and limit, not the values
     * stored at setup, reach the mapper.
     */
    fun mapPaymentValueInfo(paymentMethods: PaymentMethodsResponseDTO): PaymentValueInformationDTO {
        val paymentMethodsInfo = PaymentMethodTypeMapper.mapPaymentMethodType(paymentMethods)
        return PaymentValueInformationDTOMapper.mapToValueInformation(
            PaymentValueInformationLoadDTO(
                paymentValueInformationDTO = buildPaymentValueInfo(),
                paymentMethodsResponseDTO = paymentMethods,
                paymentMethodTypeBO = paymentMethodsInfo,
            ),
        )
    }

    /**
     * Returns a copy in which the live amount replaces the one fixed by setPaymentValueInfo, so
     * later edits to amount are reflected.
     */
    fun buildPaymentValueInfo(): PaymentValueInformationDTO =
        _paymentValueInfo.copy(
            limit = limit.orZero(),
            paymentAmount = amount,
        )

    fun isDigitalPixKey(): Boolean {
        if (!hasPaymentValueInfo()) return false
        val entryMode = _paymentValueInfo.entryMode
        return entryMode == "DIGI_PIX_KEY" ||
            entryMode == "DIGI_PIX_PARTICIPANT"
    }

    /**
     * For example, with limit 100.0, amount 150.0 gives true and amount 80.0 gives false; the
     * positive-amount check keeps non-positive amounts from counting as exceeding.
     */
    fun isExceedingLimit(): Boolean = !isWithinLimit() && isAmountPositive()

    // True when the amount does not exceed the limit (a missing limit counts as zero).
    fun isWithinLimit(): Boolean = amount <= limit.orZero()

    private fun isAmountPositive(): Boolean = amount > 0.0

    /**
     * Property-reference check on the lateinit field, safe to call before initialization.
     */
    private fun hasPaymentValueInfo(): Boolean = ::_paymentValueInfo.isInitialized

    private fun isQrCodePix(): Boolean {
        if (!hasPaymentValueInfo()) return false
        val entryMode = _paymentValueInfo.entryMode
        return entryMode == "QRCODE_PIX_E" || entryMode == "QRCODE_PIX_D"
    }

    companion object
}
