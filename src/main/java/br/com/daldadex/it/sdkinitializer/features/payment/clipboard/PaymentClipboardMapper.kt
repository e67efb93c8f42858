package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentclipboard.domain.entity.AddressData
import br.com.daldadex.iti.paymentclipboard.domain.entity.Amount
import br.com.daldadex.iti.paymentclipboard.domain.entity.Change
import br.com.daldadex.iti.paymentclipboard.domain.entity.Charge
import br.com.daldadex.iti.paymentclipboard.domain.entity.Dates
import br.com.daldadex.iti.paymentclipboard.domain.entity.Debtor
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodeDetails
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.Withdraw
import br.com.daldadex.iti.paymentclipboard.domain.entity.Withdrawal
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import br.com.daldadex.iti.pix.core.data.dto.AddressDTO
import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.ChangeOrWithdraw
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DatesDTO
import br.com.daldadex.iti.pix.core.data.dto.DebtorDTO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.PaymentOrderDTO
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.core.isPix
import com.daldadex.iti.flows.paymentconfirmation.core.isPixE
import com.elrerix.core.extensions.mapOrDefault

/**
 * Maps payment data detected in the clipboard ([PixKeyPaymentData] and
 * [QRCodePixPaymentData]) to Pix transfer and checkout models.
 */
object PaymentClipboardMapper {

    /**
     * Maps detected Pix Key data to [TransferTypeState].
     *
     * Builds a [PaymentDTO] with:
     * - `entryMode = DIGI_PIX_KEY` (known key) or
     *   `DIGI_PIX_PARTICIPANT` (bank account data only)
     * - Bank account fields populated from the parsed data
     * - `documentKey` populated when it is a key-based payment
     */
    fun fromPixKey(
        data: PixKeyPaymentData
    ): TransferTypeState {
        val isKeyBased = data.pixKey().keyType().isNotBlank() &&
                data.pixKey().keyValue().isNotBlank()

        val paymentDestination = if (isKeyBased)
            PaymentEntryMode.DIGI_PIX_KEY
        else
            PaymentEntryMode.DIGI_PIX_PARTICIPANT

        val vo = BankAccountVO(
            transactionType = PaymentTransactionType.PIX.name,
            bankAccountId = data.receiverName(),
            ispb = data.bankAccount().ispb(),
            participant = data.bankAccount().participant(),
            branchNumber = data.bankAccount().branchNumber(),
            branchDigit = data.bankAccount().branchDigit(),
            accountNumber = data.bankAccount().accountNumber(),
            accountDigit = data.bankAccount().accountDigit()
        )

        val dto = PaymentDTO(
            // Transaction type is always PIX (key detection is Pix only)
            transactionType = PaymentTransactionType.PIX,

            // Destination selection mode
            entryMode = paymentDestination,

            // Bank account with parsed participant data
            bankAccountVO = vo,

            receiverName = data.receiverName(),
            receiverDocument = data.receiverDocument(),
            receiverEntityType = EntityType.fromDocument(data.receiverDocument())?.character,
            isFavorite = false,

            // Document key (only for key-based payments)
            documentKey = if (isKeyBased) {
                DocumentKey(
                    DocumentKeyType.valueOf(data.pixKey().keyType()),
                    data.pixKey().keyValue()
                )
            } else null,

            // Session user
            isSessionUser = data.receiverDocument() == SessionUtil.instance.currentUser().document(),

            brCode = data.rawValue(),

            // Payment order
            paymentOrder = data.paymentOrder()?.let { PaymentOrderDTO(it) }
        )

        return PixTransferType(dto) as TransferTypeState
    }

    /**
     * Maps QR Code Pix data ([QRCodePixPaymentData]) to [TransferTypeState].
     *
     * Builds a charge-based [PaymentDTO] when the QR code type is recognised by
     * [isPixE], otherwise a direct one.
     */
    fun fromQrCodePix(
        data: QRCodePixPaymentData
    ): TransferTypeState {
        val dto = if (data.qrCodeDetails().type()?.isPixE() == true) buildChargePayment(data)
                    else if (data.qrCodeDetails().type()?.isPix() == true) buildDirectPayment(data)
                    else buildDirectPayment(data)

        return PixTransferType(dto) as TransferTypeState
    }

    // ── private helpers ──

    private fun QRCodePixPaymentData.hasChargeId(): Boolean =
        !qrCodeDetails().charge()?.id().isNullOrEmpty()

    private fun QRCodePixPaymentData.resolveEntryMode(): PaymentEntryMode =
        if (!hasChargeId()) PaymentEntryMode.QRCODE_PIX_E else PaymentEntryMode.QRCODE_PIX_D

    private fun buildChargePayment(data: QRCodePixPaymentData): PaymentDTO {
        return PaymentDTO(
            amount = data.qrCodeDetails().charge()?.amountDetails()?.finalConverted()
                ?: data.qrCodeDetails().charge()?.amountDetails()?.original(),
            transactionType = PaymentTransactionType.PIX,
            bankAccountVO = buildBankAccount(data),
            receiverNickname = data.receiverName(),
            receiverName = data.receiverName(),
            receiverDocument = data.receiverDocument(),
            receiverEntityType = EntityType.fromCode(data.receiverEntityType()).character,
            destinationEntityType = EntityType.fromCode(data.destinationEntityType()).character,
            documentKey = buildDocumentKey(data),
            description = data.qrCodeDetails().charge()?.amount(),
            merchantCategoryCode = data.merchantCategoryCode().toInt(),
            qrCodeType = QrCodeType.fromValue(data.qrCodeDetails().type()),
            transactionId = data.transactionId(),
            brCode = data.brCode(),
            isReusable = data.isReusable(),
            paymentDetails = PaymentDetailsDTO(qrCodeDetails = mapQrCodeDetails(data.qrCodeDetails())),
            addressData = mapAddress(data.address()),
            location = data.location(),
            isAvailable = data.isAvailable(),
            isDueDate = data.isDueDate(),
            paymentOrder = data.paymentOrder()?.let { PaymentOrderDTO(it) },
            entryMode = PaymentEntryMode.QRCODE_PIX_D
        )
    }

    private fun buildDirectPayment(data: QRCodePixPaymentData): PaymentDTO {
        return PaymentDTO(
            amount = (data.qrCodeDetails().withdrawValueAtm() ?: data.qrCodeDetails().totalAmount()),
            transactionType = PaymentTransactionType.PIX,
            bankAccountVO = buildBankAccount(data),
            receiverNickname = data.receiverName(),
            receiverName = data.receiverName(),
            receiverDocument = data.receiverDocument(),
            receiverEntityType = EntityType.fromCode(data.receiverEntityType()).character,
            destinationEntityType = EntityType.fromCode(data.destinationEntityType()).character,
            documentKey = buildDocumentKey(data),
            description = data.qrCodeDetails().description(),
            transactionId = data.transactionId(),
            withdrawValue = data.qrCodeDetails().withdrawValue()?.toString(),
            qrCodeType = QrCodeType.fromValue(data.qrCodeDetails().type()),
            brCode = data.brCode(),
            isReusable = data.isReusable(),
            paymentDetails = PaymentDetailsDTO(qrCodeDetails = mapQrCodeDetails(data.qrCodeDetails())),
            paymentOrder = data.paymentOrder()?.let { PaymentOrderDTO(it) },
            entryMode = PaymentEntryMode.QRCODE_PIX_E
        )
    }

    private fun buildDocumentKey(data: QRCodePixPaymentData): DocumentKey {
        return DocumentKey(
            DocumentKeyType.fromValue(data.pixKey().keyType()),
            data.pixKey().keyValue()
        )
    }

    private fun buildBankAccount(data: QRCodePixPaymentData): BankAccountVO {
        return BankAccountVO(
            ispb = data.bankAccount().ispb(),
            accountDigit = data.bankAccount().accountDigit(),
            branchNumber = data.bankAccount().branchNumber(),
            branchDigit = data.bankAccount().branchDigit(),
            participant = data.bankAccount().participant(),
            accountNumber = data.bankAccount().accountNumber()
        )
    }

    private fun mapAddress(data: AddressData): AddressDTO {
        return AddressDTO(
            data.street(),
            data.streetNumber(),
            data.city(),
            data.region()
        )
    }

    private fun mapQrCodeDetails(details: QRCodeDetails): QrCodeDetails {
        return QrCodeDetails(
            purpose = details.type(),
            reference = details.modality(),
            totalAmount = details.totalAmount(),
            amount = details.amount(),
            changeValue = details.changeValue(),
            withdrawValue = details.withdrawValue(),
            withdrawValueAtm = details.withdrawValueAtm(),
            hasChange = details.hasChange() ?: false,
            description = details.description(),
            onePayment = details.onePayment() ?: false,
            fintechProvider = details.fintechProvider(),
            tradingAlias = details.tradingAlias(),
            merchantId = details.merchantId(),
            initiationMethod = details.initiationMethod(),
            charge = details.charge()?.let { it.mapCharge(details) } ?: ChargeDTO(),
            amountPaid = details.charge()?.amountDetails()?.original()
        )
    }

    private fun Charge.mapCharge(details: QRCodeDetails): ChargeDTO {
        return ChargeDTO(
            id = id(),
            timeout = timeout()?.toInt(),
            status = status(),
            amount = amount(),
            debtor = debtor()?.let { it.mapDebtor() },
            amountDetails = amountDetails()?.mapAmount(details),
            dates = dates()?.let { it.mapDates() },
            additionalInfo = additionalInfo()?.map {
                AdditionalInfoDTO(
                    it.name(),
                    it.value()
                )
            }
        )
    }

    // Only discards the debtor when both name and document are missing
    private fun Debtor.mapDebtor(): DebtorDTO? {
        if (name().isNullOrEmpty() && document().isNullOrEmpty()) return null
        return DebtorDTO(
            name(),
            document()
        )
    }

    private fun Amount.mapAmount(details: QRCodeDetails): AmountDTO {
        return AmountDTO(
            original = original(),
            discount = discount(),
            finalValue = finalValue(),
            fee = fee(),
            message = message(),
            finalConverted = finalConverted(),
            totalDueAmount = totalDueAmount() ?: 0.0,
            withdrawal = withdrawal()?.let { it.mapWithdrawal(details) }
        )
    }

    private fun Withdrawal.mapWithdrawal(details: QRCodeDetails): br.com.daldadex.iti.pix.core.data.dto.Withdrawal {
        return br.com.daldadex.iti.pix.core.data.dto.Withdrawal(
            change()?.let { it.mapChange(details) },
            withdraw()?.let { it.mapWithdraw(details) }
        )
    }

    private fun Change.mapChange(details: QRCodeDetails): ChangeOrWithdraw {
        return ChangeOrWithdraw(
            details.resolveSecondaryText(),
            min(),
            max() ?: 0,
            details.resolveMessage()
        )
    }

    private fun Withdraw.mapWithdraw(details: QRCodeDetails): ChangeOrWithdraw {
        return ChangeOrWithdraw(
            details.resolveSecondaryText(),
            minValue(),
            maxValue() ?: 0,
            details.resolveMessage()
        )
    }

    private fun Dates.mapDates(): DatesDTO {
        return DatesDTO(
            creation(),
            presentation(),
            dueDate(),
            scheduling(),
            limitDate(),
            updatedDate(),
            expirationDate(),
            isAllowedCashPayment(),
            isAllowedDuePayment()
        )
    }

    // First non-empty value among the details, the change and the withdraw
    private fun QRCodeDetails.resolveMessage(): String {
        return message().takeIfNotNullOrEmpty()
            ?: charge()?.amountDetails()?.withdrawal()?.change()?.serviceProvider().takeIfNotNullOrEmpty()
            ?: charge()?.amountDetails()?.withdrawal()?.withdraw()?.serviceProvider().takeIfNotNullOrEmpty()
            ?: ""
    }

    // First non-empty value among the details, the change and the withdraw
    private fun QRCodeDetails.resolveSecondaryText(): String {
        return allowsChange().takeIfNotNullOrEmpty()
            ?: charge()?.amountDetails()?.withdrawal()?.change()?.agentModality().takeIfNotNullOrEmpty()
            ?: charge()?.amountDetails()?.withdrawal()?.withdraw()?.agentModality().takeIfNotNullOrEmpty()
            ?: ""
    }

    private fun String?.takeIfNotNullOrEmpty(): String? =
        if (this.isNullOrEmpty()) null else this

    /**
     * Builds the [PaymentCheckoutParameters] for the checkout confirmation
     * from QR code Pix data.
     */
    fun buildCheckoutParameters(
        data: QRCodePixPaymentData
    ): PaymentCheckoutParameters {
        val amount = data.qrCodeDetails().charge()?.amountDetails()?.finalConverted()
            ?: data.qrCodeDetails().totalAmount().mapOrDefault(0.0)

        val destination = DestinationHolder(
            name = data.receiverName(),
            entityType = br.com.daldadex.iti.paymentcheckout.domain.entity.EntityType.fromCode(data.receiverEntityType()),
            documentNumber = data.receiverDocument(),
            participant = PaymentTransactionType.PIX.name,
            documentKey = if (data.pixKey().keyValue().isBlank()) null
                          else PixKey(
                              PixKey.KeyType.fromValue(data.pixKey().keyType()),
                              data.pixKey().keyValue()
                          ),
            institution = "",
            bankAccount = BankAccount(
                bankAccountId = data.bankAccount().accountDigit(),
                ispb = data.bankAccount().ispb(),
                bankCode = data.bankAccount().participant(),
                branchNumber = data.bankAccount().branchNumber(),
                branchDigit = data.bankAccount().branchDigit(),
                accountNumber = data.bankAccount().accountNumber()
            ),
            address = data.toCheckoutAddress()
        )

        val entryMode = EntryMode.fromName(data.resolveEntryMode().name)
        val details = PaymentDetails(
            isSelfTransfer = (data.receiverDocument() == SessionUtil.instance.currentUser().document()),
            scheduleDate = data.paymentOrder() ?: ""
        )

        val qrCodeDetails = br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails(
            id = data.transactionId(),
            modality = ModalityType.fromValue(data.qrCodeDetails().modality() ?: ""),
            withdrawAmount = data.qrCodeDetails().charge()?.amountDetails()?.withdrawal()?.change()?.min(),
            address = data.qrCodeDetails().charge()?.amount()?.takeIf { it.isNotBlank() }
                ?: data.qrCodeDetails().description(),
            devolutionId = data.qrCodeDetails().initiationMethod(),
            impediment = data.qrCodeDetails().onePayment(),
            devolution = data.qrCodeDetails().charge()?.additionalInfo()?.map { (it.name() ?: "") to (it.value() ?: "") },
            devolvable = data.qrCodeDetails().hasChange() ?: false,
            qrCodePix = data.qrCodeDetails().type(),
            amountFinalValue = data.qrCodeDetails().charge()?.amountDetails()?.original(),
            paymentDueDate = data.qrCodeDetails().charge()?.debtor()?.document(),
            cobraId = data.qrCodeDetails().charge()?.debtor()?.name(),
            changeAmount = data.qrCodeDetails().charge()?.amountDetails()?.message(),
            withdrawFinalValue = data.qrCodeDetails().charge()?.amountDetails()?.discount(),
            withdrawAmount2 = data.qrCodeDetails().charge()?.amountDetails()?.finalValue(),
            changeChangeValue = data.qrCodeDetails().charge()?.amountDetails()?.fee(),
            changeFinalValue = data.qrCodeDetails().charge()?.amountDetails()?.finalConverted(),
            transferInformationType = data.qrCodeDetails().charge()?.dates()?.dueDate(),
            tags = data.qrCodeDetails().charge()?.id(),
            message = data.qrCodeDetails().charge()?.dates()?.limitDate() ?: "",
            amountDueAmount = data.qrCodeDetails().charge()?.timeout()?.toInt(),
            amountOrg = data.qrCodeDetails().charge()?.status(),
            externalTransactionId = data.qrCodeDetails().charge()?.dates()?.scheduling()?.toString()
        )

        return PaymentCheckoutParameters(
            amount = amount,
            destination = destination,
            entryMode = entryMode,
            details = details,
            transactionType = PaymentTransactionType.PIX.name,
            brCode = data.brCode(),
            qrCodeDetails = qrCodeDetails
        )
    }
}
