/*
 * Converts a pix PaymentDTO into the PaymentCheckoutParameters used by the payment checkout. The
 * public extension builds the top-level object and hands each nested part to a private extension
 * on the same DTO: the destination holder (which itself builds the bank account and address), the
 * payment details and the QR code details. Absent values mostly become empty strings, 0.0 or
 * default-constructed entities, while some fields pass through still nullable. Only the
 * payment-details step reads outside state, the current session user.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.qrcode

import br.com.daldadex.iti.paymentcheckout.domain.entity.AddressData
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.elrerix.core.extensions.orDefault

/**
 * A null amount becomes 0.0. The entry mode is resolved from its enum name, or from an empty
 * string when absent. A missing transactionId stays null rather than becoming a string.
 */
fun PaymentDTO.toPaymentCheckoutParameters(): PaymentCheckoutParameters =
    PaymentCheckoutParameters(
        amount = amount.orDefault(0.0),
        destinationHolder = toDestinationHolder(),
        entryMode = EntryMode.fromString(entryMode?.name.orEmpty()),
        paymentDetails = toPaymentDetails(),
        transactionId = transactionId?.toString(),
        endToEndId = endToEndId,
        qrCodeDetails = toQrCodeDetails(),
    )

/**
 * The holder type is always the PIX transaction type name. The key type is resolved from the name
 * of the DTO key's type enum, or from an empty string when there is no key.
 */
private fun PaymentDTO.toDestinationHolder(): DestinationHolder =
    DestinationHolder(
        name = recipientName.orEmpty(),
        entityType = EntityType.fromCode(entityType.orEmpty()),
        documentNumber = recipientDocument.orEmpty(),
        type = PaymentTransactionType.PIX.name,
        key = PixKey(
            PixKey.KeyType.fromValue(documentKey?.type?.name.orEmpty()),
            documentKey?.value.orEmpty()
        ),
        bankAccount = toBankAccount(),
        address = toAddressData()
    )

/**
 * With no bank account on the DTO, a default BankAccount() is returned. Branch, account number and
 * digit are copied without defaults.
 */
private fun PaymentDTO.toBankAccount(): BankAccount =
    bankAccount?.let {
        BankAccount(
            bankName = it.name.orEmpty(),
            bankCode = it.bankNumber.orEmpty(),
            branchNumber = it.agency,
            accountNumber = it.accountNumber,
            accountDigit = it.accountDigit,
            accountType = it.accountType.orEmpty()
        )
    } ?: BankAccount()

/**
 * Ownership compares the raw recipient document with the session user's document. The order id
 * falls back to the description, then to "": no order and description "rent" gives "rent".
 */
private fun PaymentDTO.toPaymentDetails(): PaymentDetails =
    PaymentDetails(
        isSameOwnership = recipientDocument == SessionUtil.currentUser().document,
        paymentOrderId = paymentOrder?.orderId ?: description ?: "",
    )

/**
 * Filled only when paymentDetails.qrCode exists. The EMV and source entity type come from the DTO
 * itself. Amount breakdown fields are null when charge.amount is absent.
 */
private fun PaymentDTO.toQrCodeDetails(): QrCodeDetails =
    this.paymentDetails?.qrCode?.let { qrCodeData ->
        QrCodeDetails(
            emv = qrCodeValue,
            requestedInfoFromPayer = qrCodeData.message,
            modalityType = ModalityType.fromValue(qrCodeData.modalityType.orEmpty()),
            changeAmount = qrCodeData.withdrawOrChange?.amount,
            chargeType = qrCodeData.charge.type,
            dueDate = qrCodeData.dueDate,
            txId = qrCodeData.txId,
            allowsAdjustingAmount = qrCodeData.allowsChange,
            additionalInfo = qrCodeData.charge.additionalInfo?.map { it.name.orEmpty() to it.value.orEmpty() },
            sourceEntityType = sourceEntityType,
            qrCodeTypeValue = qrCodeData.type,
            total = qrCodeData.charge.amount?.value,
            discount = qrCodeData.charge.amount?.discount,
            interest = qrCodeData.charge.amount?.interest,
            fine = qrCodeData.fineAmount,
            reduction = qrCodeData.charge.amount?.reduction,
            originalAmount = qrCodeData.charge.amount?.originalValue,
            limitDate = qrCodeData.charge.dates?.expirationLimit,
            qrCodeDebtorName = qrCodeData.charge.debtor?.name,
            qrCodeDebtorDocument = qrCodeData.charge.debtor?.document,
            status = qrCodeData.charge.status,
            payableAfterDueDate = qrCodeData.payableAfterDueDate,
            reusable = qrCodeData.reusable
        )
    } ?: QrCodeDetails()

/**
 * A missing address yields all four fields as empty strings.
 */
private fun PaymentDTO.toAddressData(): AddressData = AddressData(
    street = address?.street.orEmpty(),
    zipCode = address?.zipCode.orEmpty(),
    city = address?.city.orEmpty(),
    state = address?.state.orEmpty()
)
