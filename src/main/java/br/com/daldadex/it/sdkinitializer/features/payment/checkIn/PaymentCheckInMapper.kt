/*
 * Converts Pix payment data between the shapes used by the payment check-in flow and the payment
 * checkout flow. A PaymentDTO is flattened into a PaymentValueInformationDTO (recipient, bank
 * account, Pix key, order id) and a QrCodeInfoDTO (QR code and charge details). Those two are then
 * turned into PaymentCheckoutParameters, or through buildTransferType back into a PaymentDTO
 * wrapped in a PixTransferType. Missing values become empty strings, 0.0 or false in the flat
 * form, and blank key fields later decide the entry mode. For Pix E codes buildTransferType
 * changes the QrCodeInfoDTO it is given, so callers that reuse that instance see the changed
 * amount.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentOrderDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.CardPaymentDetailsVO
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.ChangeOrWithdraw
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.pix.core.data.dto.Withdrawal
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.core.isPixD
import com.daldadex.iti.flows.paymentconfirmation.core.isPixE
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO

/**
 * Stateless singleton. The only state it reads is the WITHDRAWAL_TYPES set and the current session
 * user, which is used for the ownership checks.
 */
object PaymentCheckInMapper {

    /**
     * Flattens a PaymentDTO into check-in value information, using the empty string or 0.0
     * wherever the source is null. Limit, card counters, toggles and paymentMethods have no source
     * here and get fixed zero, false or empty values. pixKeyType stores the enum constant name,
     * which buildTransferType later reads back with DocumentKeyType.valueOf. Example: orderId "A1"
     * with data.id "B2" gives paymentOrderId "A1" and payment.orderId "A1"; a null orderId gives
     * paymentOrderId "B2" and a null payment.
     */
    fun mapToValueInformation(
        data: PaymentDTO,
        orderId: String?,
    ): PaymentValueInformationDTO {

        // A null orderId leaves payment null. In that case paymentOrderId falls back to
        // data.id and then to "".
        val paymentOrder = orderId?.let {
            PaymentOrderDTO(orderId = it)
        }

        // entryMode stays null when the source has none, and mapToCheckoutParameters then derives
        // it with resolveEntryMode.
        return PaymentValueInformationDTO(
            entityType = data.entityType ?: "",
            name = data.recipientName ?: "",
            documentNumber = data.recipientDocument ?: "",
            ispb = data.bankAccount?.bankNumber ?: "",
            participantName = data.bankAccount?.bankName ?: "",
            branch = data.bankAccount?.agency ?: "",
            accountNumber = data.bankAccount?.accountNumber ?: "",
            checkDigit = data.bankAccount?.accountDigit ?: "",
            accountType = data.bankAccount?.accountType ?: "",
            pixKeyType = data.documentKey?.type?.name ?: "",
            pixKeyValue = data.documentKey?.value ?: "",
            limit = 0.0,
            paymentOrderId = orderId ?: data.id ?: "",
            paymentAmount = data.amount ?: 0.0,
            paymentMethods = emptyList(),
            amountTransfersWithCardLimit = 0,
            amountTransfersWithCardUse = 0,
            transferToggle = false,
            isUnderageToggle = false,
            statusMinimumTransactionWithCard = false,
            phoneNumber = data.nickname ?: "",
            endToEndId = data.endToEndId,
            payment = paymentOrder,
            encryptedDocumentNumber = data.senderCode,
            entryMode = data.entryMode?.name,
        )
    }

    /**
     * The QR code info is the payment's QR code details, field by field.
     * The amount prefers the change value, then the withdraw value, then data.amount. For example,
     * change 20.0 with withdraw 30.0 gives 20.0, and no withdrawal block at all gives data.amount.
     */
    fun mapToQrCodeInfo(
        data: PaymentDTO,
        hasPassedDueDate: Boolean,
        withdrawalWithoutChange: Boolean,
        changeOnly: Boolean,
    ) = data.paymentDetails?.qrCode.let { qrCode ->
        QrCodeInfoDTO(
            qrCodePixEmv = data.qrCodeValue,
            qrCodeDebtorName = qrCode?.charge?.debtor?.name,
            qrCodeDebtorDocument = qrCode?.charge?.debtor?.document,
            qrCodeAmount = qrCode?.charge?.amount?.withdrawal?.change?.amount
                ?: qrCode?.charge?.amount?.withdrawal?.withdraw?.amount
                ?: data.amount,
            qrCodeTypeValue = qrCode?.type,
            sourceEntityType = data.sourceEntityType,
            txId = qrCode?.txId,
            modalityType = qrCode?.modalityType,
            type = qrCode?.charge?.type,
            allowsChange = qrCode?.allowsChange,
            reusable = qrCode?.reusable,
            original = qrCode?.charge?.amount?.originalValue,
            total = qrCode?.charge?.amount?.value,
            pixToggle = hasPassedDueDate,
            chargeType = qrCode?.charge?.type,
            isFromQrCodeDetail = withdrawalWithoutChange,
            withdrawOrChange = qrCode?.withdrawOrChange,
            amount = qrCode?.amount,
            interestAmount = qrCode?.interestAmount,
            originalAmount = qrCode?.originalAmount,
            fineAmount = qrCode?.fineAmount,
            discount = qrCode?.discount ?: qrCode?.charge?.amount?.discount,
            reduction = qrCode?.reduction,
            totalAmount = qrCode?.totalAmount,
            message = qrCode?.message,
            expirationDate = qrCode?.expirationDate,
            creationDate = qrCode?.creationDate,
            presentationDate = qrCode?.presentationDate,
            scheduledDate = qrCode?.scheduledDate,
            dueDate = qrCode?.dueDate ?: data.scheduledDate,
            charge = qrCode?.charge ?: ChargeDTO(),
            reductionAmount = qrCode?.reductionAmount,
            payableAfterDueDate = qrCode?.payableAfterDueDate,
            chargeRequestedInfoFromPayer = qrCode?.chargeRequestedInfoFromPayer,
            debtor = qrCode?.debtor,
            change = qrCode?.change,
            withdraw = qrCode?.withdraw,
            agentWithdrawModality = qrCode?.agentWithdrawModality,
            withdrawalServiceProvider = qrCode?.withdrawalServiceProvider,
            additionalInfo = qrCode?.additionalInfo?.map { Pair(it.name ?: "", it.value ?: "") },
            isCheckoutEnabled = changeOnly,
            orderId = data.paymentOrder?.orderId ?: data.paymentDetails?.p2mOrderId ?: data.id,
        )
    }

    /**
     * Builds checkout parameters from the flat value information and optional QR info. The entry
     * mode uses the stored name first and calls resolveEntryMode only when it is null; either way
     * EntryMode.fromString receives a PaymentEntryMode name. isSameOwnership compares the
     * recipient document with the session user's document, so a current user must be available.
     * paymentOrderId takes the payment order's id and, without a payment order, the flat
     * paymentOrderId.
     */
    fun mapToCheckoutParameters(
        paymentDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO?,
    ): PaymentCheckoutParameters =
        PaymentCheckoutParameters(
            amount = paymentDTO.paymentAmount,
            destinationHolder = DestinationHolder(
                name = paymentDTO.name,
                entityType = EntityType.fromCode(paymentDTO.entityType),
                documentNumber = paymentDTO.documentNumber,
                type = PaymentTransactionType.PIX.name,
                key = if (paymentDTO.pixKeyValue.isNotBlank()) {
                    // A PixKey is built only for a non-blank key value. The type string is passed
                    // on as stored, which after mapToValueInformation is an enum constant name or
                    // an empty string.
                    PixKey(
                        type = PixKey.KeyType.fromValue(paymentDTO.pixKeyType),
                        value = paymentDTO.pixKeyValue,
                    )
                } else {
                    // A blank key value leaves the destination identified by bank account and
                    // document alone.
                    null
                },
                phoneNumber = paymentDTO.phoneNumber,
                bankAccount = BankAccount(
                    bankName = paymentDTO.participantName,
                    branchNumber = paymentDTO.branch,
                    accountNumber = paymentDTO.accountNumber,
                    accountDigit = paymentDTO.checkDigit,
                    bankCode = paymentDTO.ispb,
                    accountType = paymentDTO.accountType,
                ),
            ),
            entryMode = EntryMode.fromString(paymentDTO.entryMode ?: resolveEntryMode(paymentDTO).name),
            paymentDetails = PaymentDetails(
                limit = paymentDTO.limit,
                isSameOwnership = paymentDTO.documentNumber == SessionUtil.currentUser().document,
                paymentOrderId = paymentDTO.payment?.orderId ?: paymentDTO.paymentOrderId,
                type = PaymentTransactionType.PIX.name,
            ),
            endToEndId = paymentDTO.endToEndId,
            qrCodeDetails = if (qrCodeInfoDTO != null) {
                // The name is fully qualified because the QrCodeDetails import refers to the pix
                // core entity used in buildPaymentDetails. Nullable booleans default to false.
                // total falls back to the payment amount, so a null totalAmount with paymentAmount
                // 50.0 gives total 50.0. status reads charge.status, which mapToQrCodeInfo always
                // fills, with an empty ChargeDTO if needed.
                br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails(
                    txId = qrCodeInfoDTO.txId,
                    modalityType = qrCodeInfoDTO.modalityType?.let { ModalityType.fromValue(it) },
                    changeAmount = qrCodeInfoDTO.change?.amount,
                    emv = qrCodeInfoDTO.qrCodePixEmv,
                    status = qrCodeInfoDTO.charge.status,
                    allowsAdjustingAmount = qrCodeInfoDTO.allowsChange ?: false,
                    additionalInfo = qrCodeInfoDTO.additionalInfo,
                    reusable = qrCodeInfoDTO.reusable ?: false,
                    qrCodeTypeValue = qrCodeInfoDTO.qrCodeTypeValue,
                    requestedInfoFromPayer = qrCodeInfoDTO.chargeRequestedInfoFromPayer,
                    originalAmount = qrCodeInfoDTO.originalAmount,
                    discount = qrCodeInfoDTO.discount,
                    interest = qrCodeInfoDTO.interestAmount,
                    fine = qrCodeInfoDTO.fineAmount,
                    reduction = qrCodeInfoDTO.reductionAmount,
                    total = qrCodeInfoDTO.totalAmount ?: paymentDTO.paymentAmount,
                    limitDate = qrCodeInfoDTO.expirationDate,
                    qrCodeDebtorName = qrCodeInfoDTO.qrCodeDebtorName,
                    qrCodeDebtorDocument = qrCodeInfoDTO.qrCodeDebtorDocument,
                    sourceEntityType = qrCodeInfoDTO.sourceEntityType,
                    dueDate = qrCodeInfoDTO.dueDate,
                    chargeType = qrCodeInfoDTO.chargeType,
                    payableAfterDueDate = qrCodeInfoDTO.payableAfterDueDate,
                )
            } else {
                // Without QR info the checkout parameters carry no QR code details.
                null
            },
        )

    /**
     * Resolves the entry mode in order of precedence: participant by default, then key when both
     * key type and value are non-blank, then Pix D or Pix E modality when QR info is given. It
     * then rebuilds a PaymentDTO from the flat data. A non-blank pixKeyType must be a
     * DocumentKeyType constant name, or valueOf throws IllegalArgumentException.
     */
    fun buildTransferType(
        paymentDTO: PaymentValueInformationDTO,
        qrCodeDetailsDTO: QrCodeInfoDTO? = null,
    ): TransferTypeState {
        // Default mode when neither a usable key nor a recognised QR modality is present.
        var entryMode = PaymentEntryMode.DIGI_PIX_PARTICIPANT
        var documentKey: DocumentKey? = null

        // Both fields must be non-blank, the same test resolveEntryMode uses, so the two functions
        // agree when no QR info is given.
        if (paymentDTO.pixKeyType.isNotBlank() && paymentDTO.pixKeyValue.isNotBlank()) {
            entryMode = PaymentEntryMode.DIGI_PIX_KEY
            documentKey = DocumentKey(
                type = DocumentKeyType.valueOf(paymentDTO.pixKeyType),
                value = paymentDTO.pixKeyValue,
            )
        }

        // A QR modality overrides the entry mode, but any documentKey built above is still passed
        // on.
        if (qrCodeDetailsDTO != null) {
            qrCodeDetailsDTO.modalityType
                ?.let {
                    // The when has no else, so other modalities keep the key or participant mode
                    // chosen above.
                    when {
                        it.isPixD() -> {
                            entryMode = PaymentEntryMode.QRCODE_PIX_D
                        }

                        it.isPixE() -> {
                            entryMode = PaymentEntryMode.QRCODE_PIX_E
                            // This writes into the caller's object before buildPaymentDetails
                            // runs. The QrCodeDetails amount and any withdraw amount built by
                            // buildAmount therefore equal the payment amount; for example
                            // paymentAmount 35.0 makes amount 35.0.
                            qrCodeDetailsDTO.amount = paymentDTO.paymentAmount
                        }
                    }
                }
        }

        // txId is passed as modality and only becomes the endToEndId fallback in buildPaymentDTO;
        // the modalityType string is what gets parsed into qrCodeType.
        return PixTransferType(
            buildPaymentDTO(
                paymentDTO = paymentDTO,
                bankAccount = buildBankAccount(paymentDTO),
                entryMode = entryMode,
                documentKey = documentKey,
                paymentDetails = buildPaymentDetails(qrCodeDetailsDTO),
                modality = qrCodeDetailsDTO?.txId,
                qrCodeText = qrCodeDetailsDTO?.qrCodePixEmv,
                qrCodeType = qrCodeDetailsDTO?.modalityType,
            ),
        )
    }

    /**
     * Chooses the key mode only when both key type and value are non-blank, with no QR override.
     * Example: type "EMAIL" with an empty value gives DIGI_PIX_PARTICIPANT.
     */
    fun resolveEntryMode(paymentDTO: PaymentValueInformationDTO): PaymentEntryMode {
        return if (paymentDTO.pixKeyType.isBlank() || paymentDTO.pixKeyValue.isBlank()) {
            PaymentEntryMode.DIGI_PIX_PARTICIPANT
        } else {
            PaymentEntryMode.DIGI_PIX_KEY
        }
    }

    /**
     * Assembles the pix core PaymentDTO. entityType is derived from the document number through
     * EntityType.fromDocument and ignores the stored entityType. paymentOrder is always created,
     * though its orderId may be null.
     */
    private fun buildPaymentDTO(
        paymentDTO: PaymentValueInformationDTO,
        bankAccount: BankAccountVO,
        entryMode: PaymentEntryMode,
        documentKey: DocumentKey?,
        paymentDetails: PaymentDetailsDTO?,
        modality: String?,
        qrCodeText: String?,
        qrCodeType: String?,
    ) =
        PaymentDTO(
            amount = paymentDTO.paymentAmount,
            transactionType = PaymentTransactionType.PIX,
            bankAccount = bankAccount,
            recipientName = paymentDTO.name,
            recipientDocument = paymentDTO.documentNumber,
            entityType = com.daldadex.iti.data.session.EntityType.fromDocument(paymentDTO.documentNumber)?.character,
            entryMode = entryMode,
            paymentMethods = mapPaymentMethods(paymentDTO.paymentMethods),
            id = paymentDTO.paymentOrderId,
            documentKey = documentKey,
            qrCodeType = qrCodeType?.let { QrCodeType.parse(it) },
            paymentDetails = paymentDetails,
            nickname = paymentDTO.phoneNumber,
            paymentOrder = br.com.daldadex.iti.pix.core.data.dto.PaymentOrderDTO(orderId = paymentDTO.payment?.orderId),
        ).apply {
            // These are set inside apply after construction because they are not passed through
            // the constructor call; ownership is checked against the session user, as in
            // mapToCheckoutParameters.
            isSelfTransfer = paymentDTO.documentNumber == SessionUtil.currentUser().document
            // The stored endToEndId wins; only when it is null does the QR txId take its place.
            endToEndId = paymentDTO.endToEndId ?: modality
            qrCodeValue = qrCodeText
        }

    /**
     * Returns null for null input; otherwise it rebuilds a pix core QrCodeDetails from the flat QR
     * info. Debtor name and document prefer the top-level QR values over those in the charge. When
     * the charge has no amount, buildAmount may create one for withdrawal modalities. Example:
     * qrCodeAmount 20.0 and charge value 100.0 on a code that is not reusable Pix D give valueAdd
     * 120.0, and any existing change or withdraw entry gets amount 20.0.
     */
    private fun buildPaymentDetails(qrCodeDetailsDTO: QrCodeInfoDTO?) =
        qrCodeDetailsDTO?.let { qrCodeDetails ->
            PaymentDetailsDTO(
                qrCode = QrCodeDetails(
                    type = qrCodeDetails.qrCodeTypeValue,
                    modalityType = qrCodeDetails.modalityType,
                    withdrawOrChange = qrCodeDetails.withdrawOrChange,
                    amount = qrCodeDetails.amount,
                    discount = qrCodeDetails.discount,
                    reduction = qrCodeDetails.reduction,
                    interestAmount = qrCodeDetails.interestAmount,
                    fineAmount = qrCodeDetails.fineAmount,
                    originalAmount = qrCodeDetails.originalAmount,
                    reductionAmount = qrCodeDetails.reductionAmount,
                    reusable = qrCodeDetails.reusable ?: false,
                    withdrawalServiceProvider = qrCodeDetails.withdrawalServiceProvider,
                    agentWithdrawModality = qrCodeDetails.agentWithdrawModality,
                    allowsChange = qrCodeDetails.allowsChange ?: false,
                    message = qrCodeDetails.message,
                    creationDate = qrCodeDetails.creationDate,
                    expirationDate = qrCodeDetails.expirationDate,
                    scheduledDate = qrCodeDetails.scheduledDate,
                    dueDate = qrCodeDetails.dueDate,
                    txId = qrCodeDetails.txId,
                    payableAfterDueDate = qrCodeDetails.payableAfterDueDate,
                    chargeRequestedInfoFromPayer = qrCodeDetails.chargeRequestedInfoFromPayer,
                    charge = qrCodeDetails.charge.copy(
                        debtor = qrCodeDetails.charge.debtor?.copy(
                            name = qrCodeDetails.qrCodeDebtorName ?: qrCodeDetails.charge.debtor.name,
                            document = qrCodeDetails.qrCodeDebtorDocument ?: qrCodeDetails.charge.debtor.document,
                        ),
                        // Existing amount is updated with the change/withdraw value; otherwise a withdrawal amount may be built
                        amount = qrCodeDetails.charge.amount?.copy(
                            // The charge value with the change or withdraw value added, as the
                            // transaction's final value (see sumAmounts).
                            valueAdd = sumAmounts(qrCodeDetails),
                            withdrawal = qrCodeDetails.charge.amount.withdrawal?.copy(
                                change = qrCodeDetails.charge.amount.withdrawal.change
                                    ?.copy(amount = qrCodeDetails.qrCodeAmount),
                                withdraw = qrCodeDetails.charge.amount.withdrawal.withdraw
                                    ?.copy(amount = qrCodeDetails.qrCodeAmount),
                            ),
                        ) ?: buildAmount(qrCodeDetails),
                    ),
                    totalAmount = qrCodeDetails.totalAmount,
                    presentationDate = qrCodeDetails.presentationDate,
                    debtor = qrCodeDetails.debtor,
                    additionalInfo = qrCodeDetails.additionalInfo?.map { (name, value) -> AdditionalInfoDTO(name, value) },
                    change = qrCodeDetails.change,
                    withdraw = qrCodeDetails.withdraw,
                ),
            )
        }

    /**
     * The arguments are positional, so their order must match the CardPaymentMethodDetailsVO
     * constructor. The blocked flag is computed by calling isPaymentWithCardIsBlocked at mapping
     * time.
     */
    fun mapCardPaymentMethod(it: CardPaymentDetailsVO) = CardPaymentMethodDetailsVO(
        it.isPaymentWithCardIsBlocked(),
        it.paymentMethodSelectedMessage,
        it.amountTransfersWithCardLimit,
        it.amountTransfersWithCardUse,
        it.warningMessagePaymentConfirmation,
    )

    /**
     * Keeps only type and status, in the same order; an empty list maps to an empty list.
     */
    private fun mapPaymentMethods(paymentMethodDTOs: List<PaymentMethodDTO>): List<PaymentMethodVO> =
        paymentMethodDTOs.map { paymentMethod ->
            PaymentMethodVO(
                type = paymentMethod.type,
                status = paymentMethod.status,
            )
        }

    /**
     * Renames the check-in account fields to their pix core names (branch to agency, checkDigit to
     * accountDigit, ispb to bankNumber) and fixes the type to the PIX name.
     */
    private fun buildBankAccount(paymentDTO: PaymentValueInformationDTO) = BankAccountVO(
        type = PaymentTransactionType.PIX.name,
        name = paymentDTO.name,
        bankName = paymentDTO.participantName,
        accountType = paymentDTO.accountType,
        agency = paymentDTO.branch,
        accountNumber = paymentDTO.accountNumber,
        accountDigit = paymentDTO.checkDigit,
        bankNumber = paymentDTO.ispb,
    )

    /**
     * Used only when the charge has no amount. It builds a withdraw-only amount when the parsed
     * modality is in WITHDRAWAL_TYPES and returns null otherwise.
     */
    private fun buildAmount(qrCodeDetails: QrCodeInfoDTO?): AmountDTO? {
        return if (QrCodeType.parse(qrCodeDetails?.modalityType) in WITHDRAWAL_TYPES) {
            // The withdraw amount comes from qrCodeDetails.amount, which buildTransferType has
            // already set to the payment amount for Pix E codes.
            AmountDTO(
                withdrawal = Withdrawal(
                    withdraw = ChangeOrWithdraw(
                        amount = qrCodeDetails?.amount,
                    ),
                ),
            )
        } else {
            null
        }
    }

    // Reusable Pix D codes keep the transaction amount as is; otherwise the charge value is added to it
    private fun sumAmounts(qrCodeDetails: QrCodeInfoDTO?) =
        if (qrCodeDetails?.modalityType?.isPixD() == true && qrCodeDetails.reusable == true) {
            // For example, qrCodeAmount 20.0 stays 20.0 even when the charge value is 100.0.
            qrCodeDetails.qrCodeAmount
        } else {
            // A null qrCodeAmount makes valueAdd null, and a missing charge value counts as 0.0,
            // so 20.0 with no charge value gives 20.0.
            qrCodeDetails?.qrCodeAmount?.let {
                it + (qrCodeDetails.charge.amount?.value ?: 0.0)
            }
        }

    /**
     * The modalities for which buildAmount creates a withdrawal amount when the charge has none.
     */
    private val WITHDRAWAL_TYPES = setOf(QrCodeType.QRCODE_PIX_E_WITHDRAW, QrCodeType.QRCODE_PIX_D_WITHDRAW)
}
