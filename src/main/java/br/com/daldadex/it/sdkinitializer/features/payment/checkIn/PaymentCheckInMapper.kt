package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentOrderDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.CardPaymentDetailsVO
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.ChangeOrWithdraw
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.Fee
import br.com.daldadex.iti.pix.core.data.dto.FeeDetails
import br.com.daldadex.iti.pix.core.data.dto.InstallmentVO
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
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.core.isPixD
import com.daldadex.iti.flows.paymentconfirmation.core.isPixE
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawalType
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO

object PaymentCheckInMapper {

    fun mapToValueInformation(
        data: PaymentDTO,
        orderId: String?,
    ): PaymentValueInformationDTO {

        // A null orderId leaves payment null. In that case paymentOrderId falls back to
        // data.reference and then to "".
        val paymentOrder = orderId?.let {
            PaymentOrderDTO(orderId = it)
        }

        // Null source fields become "" or 0.0 so the result has no nulls there. Downstream isBlank
        // and isNotBlank checks then treat "" as an absent Pix key.
        return PaymentValueInformationDTO(
            paymentDocumentType = data.documentType ?: "",
            paymentName = data.personName ?: "",
            paymentDocumentNumber = data.personDocument ?: "",
            paymentIspb = data.bankAccount?.bankNumber ?: "",
            paymentParticipantName = data.bankAccount?.bankName ?: "",
            paymentBranch = data.bankAccount?.agency ?: "",
            paymentAccountNumber = data.bankAccount?.accountNumber ?: "",
            paymentCheck = data.bankAccount?.accountDigit ?: "",
            paymentAccountType = data.bankAccount?.accountType ?: "",
            pixKeyType = data.key?.keyType?.name ?: "",
            pixKeyValue = data.key?.value ?: "",
            limit = 0.0,
            paymentOrderId = orderId ?: data.reference ?: "",
            paymentAmount = data.amount ?: 0.0,
            airplanes = emptyList(),
            indexClick = 0,
            numberAmount = 0,
            shouldUpdateTableWithAnimation = false,
            noPixKey = false,
            hasMoreRows = false,
            fullName = data.fullName ?: "",
            branch = data.branch,
            payment = paymentOrder,
            accountTypeName = data.accountTypeName,
            entryMode = data.entryMode?.name,
        )
    }

    /**
     * Arguments are positional, so their order must match the QrCodeInfoDTO constructor exactly.
     * The amount prefers the change value, then the withdraw value, then data.amount. For example,
     * change 20.0 with withdraw 30.0 gives 20.0, and no withdrawal block at all gives data.amount.
     */
    fun mapToQrCodeInfo(
        data: PaymentDTO,
        hasPassedDueDate: Boolean,
        withdrawalWithoutChange: Boolean,
        changeOnly: Boolean,
    ) = QrCodeInfoDTO(
        data.txId,
        data.paymentDetails?.qrCode?.charge?.debtor?.name,
        data.paymentDetails?.qrCode?.charge?.debtor?.document,
        data.paymentDetails?.qrCode?.charge?.amount?.withdrawal?.change?.value
            ?: data.paymentDetails?.qrCode?.charge?.amount?.withdrawal?.withdraw?.value
            ?: data.amount,
        data.paymentDetails?.qrCode?.withdrawalServiceProvider,
        data.pixKeyCheck,
        data.paymentDetails?.qrCode?.presentationDate,
        data.paymentDetails?.qrCode?.txIdValue,
        data.paymentDetails?.qrCode?.withdrawalServiceProvider,
        data.paymentDetails?.qrCode?.reusable,
        data.paymentDetails?.qrCode?.allowsChange,
        data.paymentDetails?.qrCode?.charge?.amount?.value,
        data.paymentDetails?.qrCode?.charge?.amount?.discount,
        hasPassedDueDate,
        data.paymentDetails?.qrCode?.charge?.id,
        withdrawalWithoutChange,
        data.paymentDetails?.qrCode?.withdrawOrChange,
        data.paymentDetails?.qrCode?.amountValue,
        data.paymentDetails?.qrCode?.originalAmount,
        data.paymentDetails?.qrCode?.payableAmount ?: data.paymentDetails?.qrCode?.charge?.amount?.discount,
        data.paymentDetails?.qrCode?.interestAmount,
        data.paymentDetails?.qrCode?.fineAmount,
        data.paymentDetails?.qrCode?.reductionAmount,
        data.paymentDetails?.qrCode?.totalAmount,
        data.paymentDetails?.qrCode?.dueDate ?: data.dueDateFallback,
        data.paymentDetails?.qrCode?.description,
        data.paymentDetails?.qrCode?.additionalInfoText,
        data.paymentDetails?.qrCode?.message,
        data.paymentDetails?.qrCode?.modalityType,
        data.paymentDetails?.qrCode?.creationDate,
        data.paymentDetails?.qrCode?.charge ?: ChargeDTO(),
        data.paymentDetails?.qrCode?.discountValue,
        data.paymentDetails?.qrCode?.qrCodeTypeValue,
        data.paymentDetails?.qrCode?.status,
        data.paymentDetails?.qrCode?.debtorInfo,
        data.paymentDetails?.qrCode?.confirmationChange,
        data.paymentDetails?.qrCode?.confirmationWithdraw,
        data.paymentDetails?.qrCode?.chargeType,
        data.paymentDetails?.qrCode?.orderType,
        data.paymentDetails?.qrCode?.additionalInfo?.map { Pair(it.name ?: "", it.value ?: "") },
        changeOnly,
        data.paymentOrder?.orderId ?: data.paymentDetails?.txIdFallback ?: data.reference,
    )

    /**
     * A stored entryMode name wins, and otherwise the mode is derived from the Pix key fields.
     * joint compares the payee document with the current session user's, so a session must exist.
     * qrCodeDetails stays null when there is no QR info.
     */
    fun mapToCheckoutParameters(
        paymentDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO?,
    ): PaymentCheckoutParameters =
        PaymentCheckoutParameters(
            amount = paymentDTO.paymentAmount,
            destinationHolder = DestinationHolder(
                personName = paymentDTO.name,
                entityType = EntityType.fromValue(paymentDTO.ispb),
                documentNumber = paymentDTO.documentNumber,
                paymentType = PaymentTransactionType.PIX.name,
                pixKey = if (paymentDTO.pixKeyValue.isNotBlank()) {
                    // Only the value is checked here, whereas buildTransferType and
                    // resolveEntryMode need both the type and the value to be non-blank.
                    PixKey(
                        type = PixKey.KeyType.fromValue(paymentDTO.pixKeyType),
                        value = paymentDTO.pixKeyValue,
                    )
                } else {
                    null
                },
                nickname = paymentDTO.phoneNumber,
                bankAccount = BankAccount(
                    ispb = paymentDTO.participantName,
                    branchCode = paymentDTO.agency,
                    accountNumber = paymentDTO.accountNumber,
                    digit = paymentDTO.accountDigit,
                    documentNumber = paymentDTO.bankNumber,
                    accountType = paymentDTO.accountType,
                ),
            ),
            entryMode = EntryMode.fromString(paymentDTO.entryMode ?: resolveEntryMode(paymentDTO).name),
            paymentDetails = PaymentDetails(
                limit = paymentDTO.limit,
                joint = paymentDTO.documentNumber == SessionUtil.session.currentUser().document,
                orderId = paymentDTO.payment?.orderId ?: paymentDTO.paymentOrderId,
            ),
            transactionType = PaymentTransactionType.PIX.name,
            value = paymentDTO.paymentValue,
            qrCodeDetails = if (qrCodeInfoDTO != null) {
                // Fully qualified because the QrCodeDetails imported at the top comes from a
                // different package.
                br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails(
                    txId = qrCodeInfoDTO.txId,
                    modalityType = qrCodeInfoDTO.modality?.let { ModalityType.fromValue(it) },
                    amount = qrCodeInfoDTO.confirmationChange?.value,
                    merchantName = qrCodeInfoDTO.merchantName ?: qrCodeInfoDTO.receiverName,
                    status = qrCodeInfoDTO.status,
                    allowsChange = qrCodeInfoDTO.allowsChange,
                    hasPassedExpiration = qrCodeInfoDTO.additionalInfo,
                    reusable = qrCodeInfoDTO.reusable ?: false,
                    merchantPostcode = qrCodeInfoDTO.pixQrType,
                    presentationDate = qrCodeInfoDTO.abatementAmount,
                    originalAmount = qrCodeInfoDTO.originalAmount,
                    discountValue = qrCodeInfoDTO.discountValue,
                    interestAmount = qrCodeInfoDTO.interestAmount,
                    fineAmount = qrCodeInfoDTO.fineAmount,
                    amountValue = paymentDTO.paymentAmount,
                    payableAmount = qrCodeInfoDTO.expirationDate,
                    transactionId = qrCodeInfoDTO.transactionId ?: qrCodeInfoDTO.charge.id,
                    transactionIdFallback = qrCodeInfoDTO.debtorDocument,
                    merchantDocument = qrCodeInfoDTO.debtorPersonType,
                    merchantCity = qrCodeInfoDTO.charge.dates?.expirationDate ?: "",
                    withdrawalServiceProvider = qrCodeInfoDTO.charge.daysToExpire,
                    dueDate = qrCodeInfoDTO.charge.dueDate,
                    orderType = qrCodeInfoDTO.orderType,
                )
            } else {
                null
            },
        )

    /**
     * Entry mode priority goes from participant, to Pix key, to QR type, with later checks
     * overriding earlier ones.
     */
    fun buildTransferType(
        paymentDTO: PaymentValueInformationDTO,
        qrCodeDetailsDTO: QrCodeInfoDTO? = null,
    ): TransferTypeState {
        // This is the default when there is neither a usable Pix key nor a recognised QR type.
        var entryMode = PaymentEntryMode.DIGI_PIX_PARTICIPANT
        var documentKey: DocumentKey? = null

        if (paymentDTO.pixKeyType.isNotBlank() && paymentDTO.pixKeyValue.isNotBlank()) {
            entryMode = PaymentEntryMode.DIGI_PIX_KEY
            // valueOf throws IllegalArgumentException unless pixKeyType is exactly a
            // DocumentKeyType constant name. A blank type or value skips this block, and the
            // participant entry mode is kept.
            documentKey = DocumentKey(
                keyType = DocumentKeyType.valueOf(paymentDTO.pixKeyType),
                value = paymentDTO.pixKeyValue,
            )
        }

        if (qrCodeDetailsDTO != null) {
            // A null QR type leaves entryMode and the amount untouched.
            qrCodeDetailsDTO.pixQrType
                ?.let {
                    // PixD is tested before PixE, so the first match wins. A QR type that is
                    // neither keeps the key or participant mode chosen above.
                    when {
                        it.isPixD() -> {
                            entryMode = PaymentEntryMode.QRCODE_PIX_D
                        }

                        it.isPixE() -> {
                            entryMode = PaymentEntryMode.QRCODE_PIX_E
                            // This writes into the caller's QrCodeInfoDTO, so the change outlives
                            // this call. It has to happen before buildPaymentDetails runs, because
                            // that step reads amount into amountValue, and buildAmount may use it
                            // as the withdraw value.
                            qrCodeDetailsDTO.amount = paymentDTO.paymentAmount
                        }
                    }
                }
        }

        return PixTransferType(
            buildPaymentDTO(
                paymentDTO = paymentDTO,
                bankAccount = buildBankAccount(paymentDTO),
                entryMode = entryMode,
                documentKey = documentKey,
                paymentDetails = buildPaymentDetails(qrCodeDetailsDTO),
                modality = qrCodeDetailsDTO?.txId,
                qrCodeText = qrCodeDetailsDTO?.qrCodeText,
                qrCodeType = qrCodeDetailsDTO?.qrCodeType,
            ),
        )
    }

    fun resolveEntryMode(paymentDTO: PaymentValueInformationDTO): PaymentEntryMode {
        // This must stay in step with the condition in buildTransferType. Both the key type and
        // the key value have to be non-blank to count as a key payment.
        return if (paymentDTO.pixKeyType.isBlank() || paymentDTO.pixKeyValue.isBlank()) {
            PaymentEntryMode.DIGI_PIX_PARTICIPANT
        } else {
            PaymentEntryMode.DIGI_PIX_KEY
        }
    }

    /**
     * Unlike mapToValueInformation, this always builds a PaymentOrderDTO, even when its orderId is
     * null. isJointAccount reads the current session user, and documentType is derived from the
     * document number.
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
            paymentType = PaymentTransactionType.PIX,
            bankAccount = bankAccount,
            personName = paymentDTO.name,
            personDocument = paymentDTO.documentNumber,
            documentType = com.daldadex.iti.data.session.EntityType.fromDocument(paymentDTO.documentNumber)?.character,
            qrCode = qrCodeType,
            anyInstitution = false,
            entryMode = entryMode,
            paymentMethods = mapPaymentMethods(paymentDTO.paymentMethods),
            isJointAccount = paymentDTO.documentNumber == SessionUtil.session.currentUser().document,
            reference = paymentDTO.paymentOrderId,
            institutionEnabled = paymentDTO.numberAmount,
            orderStatus = paymentDTO.indexClick,
            txId = modality,
            key = documentKey,
            qrCodeType = qrCodeText?.let { QrCodeType.fromValue(it) },
            installments = paymentDTO.paymentValue,
            paymentDetails = paymentDetails,
            limit = paymentDTO.limit,
            scanType = paymentDTO.phoneNumber,
            paymentOrder = br.com.daldadex.iti.pix.core.data.dto.PaymentOrderDTO(orderId = paymentDTO.payment?.orderId),
        )

    /**
     * Returns null when there is no QR info, so the built PaymentDTO then carries no
     * paymentDetails. charge is always non-null here because mapToQrCodeInfo substitutes
     * ChargeDTO() for it.
     */
    private fun buildPaymentDetails(qrCodeDetailsDTO: QrCodeInfoDTO?) =
        qrCodeDetailsDTO?.let { qrCodeDetails ->
            PaymentDetailsDTO(
                qrCode = QrCodeDetails(
                    qrCodeTypeValue = qrCodeDetails.pixQrType,
                    modalityType = qrCodeDetails.modality,
                    withdrawOrChange = qrCodeDetails.withdrawOrChange,
                    amountValue = qrCodeDetails.amount,
                    discountValue = qrCodeDetails.discountValue,
                    payableAmount = qrCodeDetails.payableAmount,
                    interestAmount = qrCodeDetails.interestAmount,
                    fineAmount = qrCodeDetails.fineAmount,
                    originalAmount = qrCodeDetails.originalAmount,
                    reductionAmount = qrCodeDetails.reductionAmount,
                    reusable = qrCodeDetails.reusable ?: false,
                    withdrawalServiceProvider = qrCodeDetails.receiverName,
                    allowsChange = qrCodeDetails.allowsChange ?: false,
                    description = qrCodeDetails.description,
                    message = qrCodeDetails.message,
                    creationDate = qrCodeDetails.creationDate,
                    additionalInfoText = qrCodeDetails.city,
                    dueDate = qrCodeDetails.expirationDate,
                    status = qrCodeDetails.status,
                    charge = qrCodeDetails.charge.copy(
                        debtor = qrCodeDetails.charge.debtor?.withDocument(
                            personType = qrCodeDetails.debtorPersonType,
                            document = qrCodeDetails.debtorDocument,
                        ),
                        // Existing amount is updated with the change/withdraw value; otherwise a withdrawal amount may be built
                        amount = qrCodeDetails.charge.amount?.copy(
                            totalValue = qrCodeDetails.charge.amount?.value?.let {
                                // Adds the change or withdraw value to the charge value. For
                                // example, charge 50.0 plus change 20.0 gives 70.0. A missing
                                // withdrawal adds 0.0, and a null charge value leaves totalValue
                                // null.
                                it + (
                                    qrCodeDetails.charge.amount?.withdrawal?.change?.value
                                        ?: qrCodeDetails.charge.amount?.withdrawal?.withdraw?.value
                                        ?: 0.0
                                    )
                            },
                            finalValue = sumAmounts(qrCodeDetails),
                            withdrawal = qrCodeDetails.charge.amount?.withdrawal?.copy(
                                change = qrCodeDetails.charge.amount?.withdrawal?.change
                                    ?.copy(value = qrCodeDetails.transactionAmount),
                                withdraw = qrCodeDetails.charge.amount?.withdrawal?.withdraw
                                    ?.copy(value = qrCodeDetails.transactionAmount),
                            ),
                        ) ?: buildAmount(qrCodeDetails),
                    ),
                    totalAmount = qrCodeDetails.totalAmount,
                    orderType = qrCodeDetails.orderType,
                    presentationDate = qrCodeDetails.merchantName,
                    debtorInfo = qrCodeDetails.debtor?.withDocument(
                        personType = qrCodeDetails.debtorPersonType,
                        document = qrCodeDetails.debtorDocument,
                    ),
                    confirmationChange = qrCodeDetails.confirmationChange,
                    confirmationWithdraw = qrCodeDetails.confirmationWithdraw,
                    chargeType = qrCodeDetails.chargeType,
                    txIdValue = qrCodeDetails.orderId,
                ),
            )
        }

    /**
     * The arguments are positional, so their order must match the CardPaymentMethodDetailsVO
     * constructor.
     */
    fun mapCardPaymentMethod(it: CardPaymentDetailsVO) = CardPaymentMethodDetailsVO(
        it.isCreditCard,
        it.cardId,
        it.installmentNumber,
        it.installmentsCount,
        it.cardBrand,
    )

    /**
     * Maps one to one and keeps the list order. Installments are always mapped, while a null fee
     * yields a null infoFee and null fee details stay null.
     */
    private fun mapPaymentMethods(paymentMethodDTOs: List<PaymentMethodDTO>): List<PaymentMethodVO> =
        paymentMethodDTOs.map { paymentMethod ->
            PaymentMethodVO(
                paymentName = paymentMethod.name,
                verified = paymentMethod.verified,
                paymentValue = paymentMethod.value,
                paymentType = paymentMethod.type,
                isDefault = paymentMethod.isDefault,
                uuid = paymentMethod.uuid,
                status = paymentMethod.status,
                cardName = paymentMethod.cardName,
                cardColor = paymentMethod.cardColor,
                cardNumber = paymentMethod.cardNumber,
                network = paymentMethod.network,
                canBeParcelled = paymentMethod.canBeParcelled,
                expirationDate = paymentMethod.expirationDate,
                lastDigits = paymentMethod.lastDigits,
                printedName = paymentMethod.printedName,
                docNumber = paymentMethod.docNumber,
                fee = paymentMethod.hasFee,
                selected = paymentMethod.selected,
                issuer = paymentMethod.issuer,
                installments = paymentMethod.installments.map { installment ->
                    InstallmentVO(
                        number = installment.number,
                        amountValue = installment.amountValue,
                        interestValue = installment.interestValue,
                        totalValue = installment.totalValue,
                        feeValue = installment.feeValue,
                        discountValue = installment.discountValue,
                    )
                },
                infoFee = paymentMethod.fee?.let { fee ->
                    Fee(
                        valueA = fee.valueA,
                        valueB = fee.valueB,
                        valueC = fee.valueC,
                        details = fee.details?.map { detail ->
                            FeeDetails(
                                id = detail.id,
                                amountValue = detail.amountValue,
                                percentValue = detail.percentValue,
                                isActive = detail.isActive,
                            )
                        },
                    )
                },
            )
        }

    /**
     * Payment type is always PIX, and the holder name comes from the payee name.
     */
    private fun buildBankAccount(paymentDTO: PaymentValueInformationDTO) = BankAccountVO(
        paymentType = PaymentTransactionType.PIX.name,
        holderName = paymentDTO.name,
        bankName = paymentDTO.participantName,
        accountType = paymentDTO.accountType,
        agency = paymentDTO.agency,
        accountNumber = paymentDTO.accountNumber,
        accountDigit = paymentDTO.accountDigit,
        bankNumber = paymentDTO.bankNumber,
    )

    private fun buildAmount(qrCodeDetails: QrCodeInfoDTO?): AmountDTO? {
        // This is reached only when the charge has no amount. Withdrawal modalities get a fresh
        // AmountDTO whose withdraw value is the QR amount, and every other modality leaves the
        // amount null.
        return if (qrCodeDetails?.modality?.isPixWithdrawalType() == true) {
            AmountDTO(
                withdrawal = Withdrawal(
                    withdraw = ChangeOrWithdraw(
                        value = qrCodeDetails.amount,
                    ),
                ),
            )
        } else {
            null
        }
    }

    // Reusable Pix D codes keep the transaction amount as is; otherwise the charge value is added to it
    private fun sumAmounts(qrCodeDetails: QrCodeInfoDTO?) =
        if (qrCodeDetails?.modality?.isPixD() == true && qrCodeDetails.reusable == true) {
            qrCodeDetails.transactionAmount
        } else {
            qrCodeDetails?.transactionAmount?.let {
                // Charge value 50.0 plus transaction amount 20.0 gives 70.0. A null charge value
                // adds 0.0, and a null transactionAmount makes the whole result null.
                it + (qrCodeDetails.charge.amount?.value ?: 0.0)
            }
        }
}
