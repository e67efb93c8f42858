/*
 * Turns Pix payment data taken from the clipboard into a TransferTypeState wrapping a PaymentDTO,
 * or into PaymentCheckoutParameters for the checkout confirmation. Pix key data goes through
 * fromPixKey, which chooses key or participant entry mode from whether the key is filled in. QR
 * code data goes through fromQrCodePix, which picks a charge or a direct builder; both builders
 * share the bank account, document key and QR details mappers. The QR details mapping walks down
 * charge, amount, withdrawal, change and withdraw, filling empty agent modality and provider texts
 * from the first non-empty value found elsewhere. The object keeps no state, so its public
 * functions can be called in any order.
 */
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
import br.com.daldadex.iti.pix.core.domain.entity.WithdrawOrChange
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
        // Both parts of the key must be non-blank. For example, type "EMAIL" with an empty value
        // makes this false, so the payment falls back to participant mode and gets no documentKey.
        val isKeyBased = data.pixKey.type.isNotBlank() &&
                data.pixKey.value.isNotBlank()

        // Key-based data selects the key entry mode. Anything else is treated as a transfer typed
        // in from the participant's bank account fields.
        val paymentDestination = if (isKeyBased)
            PaymentEntryMode.DIGI_PIX_KEY
        else
            PaymentEntryMode.DIGI_PIX_PARTICIPANT

        // The account is always built from the parsed bank fields, even when a Pix key is present,
        // so key payments carry both the key and whatever account data was detected.
        val vo = BankAccountVO(
            type = PaymentTransactionType.PIX.name,
            name = data.pixName,
            bankNumber = data.bankAccount.bank,
            bankName = data.bankAccount.bankName,
            agency = data.bankAccount.branch,
            accountType = data.bankAccount.accountType,
            accountNumber = data.bankAccount.accountNumber,
            accountDigit = data.bankAccount.checkDigit
        )

        // Optional values such as documentKey and paymentOrder are passed as null instead of being
        // left out, so the DTO shows which route was taken.
        val dto = PaymentDTO(
            // Transaction type is always PIX (key detection is Pix only)
            transactionType = PaymentTransactionType.PIX,

            // Destination selection mode
            entryMode = paymentDestination,

            // Bank account with parsed participant data
            bankAccount = vo,

            recipientName = data.pixName,
            recipientDocument = data.document,
            entityType = EntityType.fromDocument(data.document)?.character,
            isSaveContactAllowed = false,

            // Document key (only for key-based payments)
            documentKey = if (isKeyBased) {
                // The key type text is resolved with valueOf, so it must match a DocumentKeyType
                // constant name exactly. The QR code path resolves its key type with fromValue
                // instead.
                DocumentKey(
                    DocumentKeyType.valueOf(data.pixKey.type),
                    data.pixKey.value
                )
            } else null,

            // Payment order
            paymentOrder = data.paymentOrderId?.let { PaymentOrderDTO(it) }
        ).apply {
            // Session user
            isSelfTransfer = data.document == SessionUtil.currentUser().document

            // These properties are assigned in apply after construction. isSelfTransfer compares
            // the detected document with the document of the session's current user, so a session
            // user must be available when this runs.
            endToEndId = data.endToEndId
        }

        // Both public mappers return the same wrapper type, so callers handle key and QR code
        // results alike.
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
        // Only a type for which isPixE returns true gets the charge builder. A null type, a type
        // accepted by isPix and every other type all get the direct builder.
        val dto = if (data.qrCodeDetails.type?.isPixE() == true) buildChargePayment(data)
                    else if (data.qrCodeDetails.type?.isPix() == true) buildDirectPayment(data)
                    else buildDirectPayment(data)

        // The DTO is built fully before it is wrapped, including the fields set in the builders'
        // apply blocks.
        return PixTransferType(dto) as TransferTypeState
    }

    // ── private helpers ──

    // A charge is identified by its txid
    private fun QRCodePixPaymentData.hasChargeId(): Boolean =
        !qrCodeDetails.txid.isNullOrEmpty()

    /**
     * A type string counts as Pix whenever QrCodeType.parse maps it to anything except UNKNOWN.
     */
    private fun String.isPix(): Boolean = QrCodeType.parse(this) != QrCodeType.UNKNOWN

    /**
     * A QR code without a txid, null or empty, maps to QRCODE_PIX_E. One with a txid maps to
     * QRCODE_PIX_D. buildCheckoutParameters uses this choice, while each PaymentDTO builder sets
     * its own mode directly.
     */
    private fun QRCodePixPaymentData.resolveEntryMode(): PaymentEntryMode =
        if (!hasChargeId()) PaymentEntryMode.QRCODE_PIX_E else PaymentEntryMode.QRCODE_PIX_D

    /**
     * For charge payments the amount prefers the charge total over the original value. For
     * example, total 95.0 with original 100.0 gives 95.0, and a null total gives 100.0. The
     * description comes from requestedInfoFromPayer, not from the QR message.
     */
    private fun buildChargePayment(data: QRCodePixPaymentData): PaymentDTO {
        return PaymentDTO(
            amount = data.qrCodeDetails.charge.amount.total
                ?: data.qrCodeDetails.charge.amount.original,
            transactionType = PaymentTransactionType.PIX,
            bankAccount = buildBankAccount(data),
            nickname = data.destinationName,
            recipientName = data.destinationName,
            recipientDocument = data.destinationDocument,
            entityType = EntityType.fromCode(data.destinationEntityType).character,
            documentKey = buildDocumentKey(data),
            description = data.qrCodeDetails.charge.requestedInfoFromPayer,
            qrCodeType = QrCodeType.parse(data.qrCodeDetails.type),
            id = data.qrCodeDetails.txid,
            paymentDetails = PaymentDetailsDTO(qrCode = mapQrCodeDetails(data.qrCodeDetails)),
            paymentOrder = data.orderId?.let { PaymentOrderDTO(it) },
            entryMode = PaymentEntryMode.QRCODE_PIX_D
        ).apply {
            // Only the charge builder sets address and scheduledDate. The direct builder sets just
            // the entity type, EMV and endToEndId here.
            sourceEntityType = EntityType.fromCode(data.sourceEntityType).character
            qrCodeValue = data.qrCodeEMV
            address = mapAddress(data.addressData)
            // takeUnless clears the date when payment is expected today. So a date for today
            // leaves scheduledDate null, and any other expected date schedules the payment for
            // that date.
            scheduledDate = data.expectedPaymentDate.takeUnless { data.expectedPaymentDateIsToday }
            endToEndId = data.endToEndId
        }
    }

    /**
     * For direct payments the amount is the withdraw amount when present, otherwise the QR total.
     * For example, a withdraw of 50.0 wins over a total of 80.0, and a null withdraw gives 80.0.
     * The description here is the QR message.
     */
    private fun buildDirectPayment(data: QRCodePixPaymentData): PaymentDTO {
        return PaymentDTO(
            amount = (data.qrCodeDetails.charge.amount.withdrawal.withdraw.amount ?: data.qrCodeDetails.totalAmount),
            transactionType = PaymentTransactionType.PIX,
            bankAccount = buildBankAccount(data),
            nickname = data.destinationName,
            recipientName = data.destinationName,
            recipientDocument = data.destinationDocument,
            entityType = EntityType.fromCode(data.destinationEntityType).character,
            documentKey = buildDocumentKey(data),
            description = data.qrCodeDetails.message,
            id = data.qrCodeDetails.txid,
            qrCodeType = QrCodeType.parse(data.qrCodeDetails.type),
            paymentDetails = PaymentDetailsDTO(qrCode = mapQrCodeDetails(data.qrCodeDetails)),
            paymentOrder = data.orderId?.let { PaymentOrderDTO(it) },
            entryMode = PaymentEntryMode.QRCODE_PIX_E
        ).apply {
            sourceEntityType = EntityType.fromCode(data.sourceEntityType).character
            qrCodeValue = data.qrCodeEMV
            endToEndId = data.endToEndId
        }
    }

    /**
     * Shared by both QR builders. Unlike fromPixKey, the key is always built, even when its value
     * is blank.
     */
    private fun buildDocumentKey(data: QRCodePixPaymentData): DocumentKey {
        return DocumentKey(
            DocumentKeyType.fromValue(data.destinationPixKey.type),
            data.destinationPixKey.value
        )
    }

    /**
     * No type or name is set on this account. The recipient name travels in the DTO's nickname and
     * recipientName instead.
     */
    private fun buildBankAccount(data: QRCodePixPaymentData): BankAccountVO {
        return BankAccountVO(
            bankNumber = data.destinationBankAccount.bank,
            accountDigit = data.destinationBankAccount.checkDigit,
            agency = data.destinationBankAccount.branch,
            bankName = data.destinationBankAccount.bankName,
            accountType = data.destinationBankAccount.accountType,
            accountNumber = data.destinationBankAccount.accountNumber
        )
    }

    /**
     * Fields are passed by position, so this order must follow the AddressDTO constructor: street,
     * city, state, zip code.
     */
    private fun mapAddress(data: AddressData): AddressDTO {
        return AddressDTO(
            data.street,
            data.city,
            data.state,
            data.zipCode
        )
    }

    /**
     * Copies the clipboard QR details into the core model. Null allowsChange and reusable become
     * false.
     */
    private fun mapQrCodeDetails(details: QRCodeDetails): QrCodeDetails {
        return QrCodeDetails(
            type = details.type,
            modalityType = details.modalityType,
            totalAmount = details.totalAmount,
            amount = details.amount,
            withdrawOrChange = details.charge.amount.withdrawal.let {
                // The change amount is used when present, otherwise the withdraw amount. The texts
                // come from the details-wide resolvers, so each is a string and is empty when
                // nothing is found.
                WithdrawOrChange(it.change.amount ?: it.withdraw.amount, details.resolveSecondaryText(), details.resolveMessage())
            },
            allowsChange = details.allowsChange ?: false,
            message = details.message,
            reusable = details.reusable ?: false,
            agentWithdrawModality = details.agentWithdrawModality,
            withdrawalServiceProvider = details.withdrawalServiceProvider,
            creationDate = details.creationDate,
            presentationDate = details.presentationDate,
            dueDate = details.dueDate,
            txId = details.txid,
            discount = details.discountAmount,
            fineAmount = details.fineAmount,
            interestAmount = details.interestAmount,
            charge = details.charge.mapCharge(details),
            originalAmount = details.charge.amount.original
        )
    }

    /**
     * additionalInfo stays null when the source list is null; otherwise each entry is copied as a
     * name and value pair.
     */
    private fun Charge.mapCharge(details: QRCodeDetails): ChargeDTO {
        return ChargeDTO(
            type = type,
            status = status,
            requestedInfoFromPayer = requestedInfoFromPayer,
            debtor = debtor.mapDebtor(),
            amount = amount.mapAmount(details),
            dates = dates.mapDates(),
            additionalInfo = additionalInfo?.map {
                AdditionalInfoDTO(
                    it.name,
                    it.value
                )
            }
        )
    }

    // Only discards the debtor when both name and document are missing
    private fun Debtor.mapDebtor(): DebtorDTO? {
        // The debtor is dropped only when both name and document are null or empty. For example, a
        // name with an empty document still produces a DebtorDTO.
        if (name.isNullOrEmpty() && document.isNullOrEmpty()) return null
        return DebtorDTO(
            name,
            document
        )
    }

    /**
     * valueAdd reads the amount's own totalAmount, not the details' total, and becomes 0.0 when it
     * is null. The details are passed through only for the withdrawal text fallbacks.
     */
    private fun Amount.mapAmount(details: QRCodeDetails): AmountDTO {
        return AmountDTO(
            originalValue = original,
            discount = discount,
            value = total,
            interest = interest,
            reduction = reduction,
            valueAdd = totalAmount ?: 0.0,
            withdrawal = withdrawal.mapWithdrawal(details)
        )
    }

    /**
     * The fully qualified name keeps the core Withdrawal DTO apart from the clipboard Withdrawal
     * entity imported above. The change and withdraw sides are mapped in that order.
     */
    private fun Withdrawal.mapWithdrawal(details: QRCodeDetails): br.com.daldadex.iti.pix.core.data.dto.Withdrawal {
        return br.com.daldadex.iti.pix.core.data.dto.Withdrawal(
            change.mapChange(details),
            withdraw.mapWithdraw(details)
        )
    }

    /**
     * The change's own agent modality and provider are kept when non-empty. Otherwise they come
     * from the resolvers, which may find the details-level text or the withdraw's text. A null
     * alterationModality becomes 0.
     */
    private fun Change.mapChange(details: QRCodeDetails): ChangeOrWithdraw {
        return ChangeOrWithdraw(
            amount,
            agentModality.takeIfNotNullOrEmpty() ?: details.resolveSecondaryText(),
            withdrawalServiceProvider.takeIfNotNullOrEmpty() ?: details.resolveMessage(),
            alterationModality ?: 0
        )
    }

    /**
     * Mirrors mapChange. Note that the resolvers check the change before the withdraw, so an empty
     * withdraw text can be filled from the change.
     */
    private fun Withdraw.mapWithdraw(details: QRCodeDetails): ChangeOrWithdraw {
        return ChangeOrWithdraw(
            amount,
            agentModality.takeIfNotNullOrEmpty() ?: details.resolveSecondaryText(),
            withdrawalServiceProvider.takeIfNotNullOrEmpty() ?: details.resolveMessage(),
            alterationModality ?: 0
        )
    }

    /**
     * The due date is preferred, and the expiry date-time is used when there is none. The limit
     * date is copied as it is.
     */
    private fun Dates.mapDates(): DatesDTO {
        return DatesDTO(
            dueDate ?: expiresInDatetime,
            limitDate
        )
    }

    // First non-empty value among the details, the change and the withdraw
    private fun QRCodeDetails.resolveMessage(): String {
        // Lookup order is details, then change, then withdraw, ending with an empty string. So the
        // result is never null.
        return withdrawalServiceProvider.takeIfNotNullOrEmpty()
            ?: charge.amount.withdrawal.change.withdrawalServiceProvider.takeIfNotNullOrEmpty()
            ?: charge.amount.withdrawal.withdraw.withdrawalServiceProvider.takeIfNotNullOrEmpty()
            ?: ""
    }

    // First non-empty value among the details, the change and the withdraw
    private fun QRCodeDetails.resolveSecondaryText(): String {
        // Same order as resolveMessage, applied to the agent modality texts.
        return agentWithdrawModality.takeIfNotNullOrEmpty()
            ?: charge.amount.withdrawal.change.agentModality.takeIfNotNullOrEmpty()
            ?: charge.amount.withdrawal.withdraw.agentModality.takeIfNotNullOrEmpty()
            ?: ""
    }

    /**
     * Treats an empty string like null, so the elvis chains above skip empty values as well as
     * missing ones.
     */
    private fun String?.takeIfNotNullOrEmpty(): String? =
        if (this.isNullOrEmpty()) null else this

    /**
     * Builds the [PaymentCheckoutParameters] for the checkout confirmation
     * from QR code Pix data.
     */
    fun buildCheckoutParameters(
        data: QRCodePixPaymentData
    ): PaymentCheckoutParameters {
        // The charge total wins. Otherwise the QR total is used, read through mapOrDefault with
        // 0.0.
        val amount = data.qrCodeDetails.charge.amount.total
            ?: data.qrCodeDetails.totalAmount.mapOrDefault(0.0)

        // key is null when the destination key value is blank, so the checkout shows only the bank
        // account in that case.
        val destination = DestinationHolder(
            name = data.destinationName,
            entityType = EntityType.fromCode(data.destinationEntityType),
            documentNumber = data.destinationDocument,
            type = PaymentTransactionType.PIX.name,
            key = if (data.destinationPixKey.value.isBlank()) null
                          else PixKey(
                              PixKey.KeyType.fromValue(data.destinationPixKey.type),
                              data.destinationPixKey.value
                          ),
            bankAccount = BankAccount(
                bankName = data.destinationBankAccount.bankName,
                bankCode = data.destinationBankAccount.bank,
                branchNumber = data.destinationBankAccount.branch,
                accountNumber = data.destinationBankAccount.accountNumber,
                accountDigit = data.destinationBankAccount.checkDigit,
                accountType = data.destinationBankAccount.accountType
            ),
            address = data.toCheckoutAddress()
        )

        // The chosen entry mode is handed over by enum name. EntryMode.fromString must therefore
        // recognise the PaymentEntryMode names QRCODE_PIX_E and QRCODE_PIX_D.
        val entryMode = EntryMode.fromString(data.resolveEntryMode().name)
        // Ownership compares the destination document with the session user's document. A missing
        // order id becomes an empty string.
        val details = PaymentDetails(
            isSameOwnership = (data.destinationDocument == SessionUtil.currentUser().document),
            paymentOrderId = data.orderId ?: ""
        )

        // Taken once so the long list of charge fields below reads from one place.
        val charge = data.qrCodeDetails.charge
        // Fully qualified to keep the checkout QrCodeDetails apart from the core one imported
        // above. A blank requestedInfoFromPayer falls back to the QR message. Null additional info
        // names and values become empty strings. The revision is converted with toInt and the
        // payableAfterDueDate flag with toString.
        val qrCodeDetails = br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails(
            emv = data.qrCodeEMV,
            txId = data.qrCodeDetails.txid,
            modalityType = ModalityType.fromValue(data.qrCodeDetails.modalityType ?: ""),
            changeAmount = charge.amount.withdrawal.change.amount,
            requestedInfoFromPayer = charge.requestedInfoFromPayer?.takeIf { it.isNotBlank() }
                ?: data.qrCodeDetails.message,
            reusable = data.qrCodeDetails.reusable,
            additionalInfo = charge.additionalInfo?.map { (it.name ?: "") to (it.value ?: "") },
            allowsAdjustingAmount = data.qrCodeDetails.allowsChange ?: false,
            qrCodeTypeValue = data.qrCodeDetails.type,
            originalAmount = charge.amount.original,
            qrCodeDebtorDocument = charge.debtor.document,
            qrCodeDebtorName = charge.debtor.name,
            discount = charge.amount.discount,
            total = charge.amount.total,
            fine = charge.amount.fine,
            interest = charge.amount.interest,
            reduction = charge.amount.reduction,
            dueDate = charge.dates.dueDate,
            chargeType = charge.type,
            sourceEntityType = data.sourceEntityType,
            limitDate = charge.dates.limitDate ?: "",
            revision = charge.revision?.toInt(),
            status = charge.status,
            payableAfterDueDate = charge.dates.payableAfterDueDate?.toString()
        )

        // The txid is used as the transactionId, so a QR code without a txid gives a checkout
        // without a transaction id.
        return PaymentCheckoutParameters(
            amount = amount,
            destinationHolder = destination,
            entryMode = entryMode,
            paymentDetails = details,
            transactionId = data.qrCodeDetails.txid,
            endToEndId = data.endToEndId,
            qrCodeDetails = qrCodeDetails
        )
    }
}

/** The QR code's address, as the checkout shows it (a missing part is empty). */
fun QRCodePixPaymentData.toCheckoutAddress() = br.com.daldadex.iti.paymentcheckout.domain.entity.AddressData(
    zipCode = addressData.zipCode.orEmpty(),
    street = addressData.street.orEmpty(),
    city = addressData.city.orEmpty(),
    state = addressData.state.orEmpty()
)
