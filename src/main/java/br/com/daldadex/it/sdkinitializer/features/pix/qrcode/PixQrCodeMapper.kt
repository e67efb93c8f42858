package br.com.daldadex.it.sdkinitializer.features.pix.qrcode

import br.com.daldadex.iti.paymentcheckout.domain.entity.AddressData
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentcheckout.domain.entity.ModalityType
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixKey
import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.data.session.SessionUtil
import com.elrerix.core.extensions.orDefault

/**
 * A missing amount becomes 0.0, and a missing entry mode is parsed from an empty string.
 */
fun PaymentDTO.toPaymentCheckoutParameters(): PaymentCheckoutParameters =
    PaymentCheckoutParameters(
        amount = amount.orDefault(0.0),
        destinationHolder = toDestinationHolder(),
        mode = EntryMode.fromString(entryMode?.name.orEmpty()),
        details = toPaymentDetails(),
        paymentMethod = transactionType?.name,
        pixTxId = reference,
        qrCodeDetails = toQrCodeDetails(),
    )

/**
 * pspName is always the PIX transaction type name, and a missing key type or value reaches PixKey
 * as an empty string.
 */
private fun PaymentDTO.toDestinationHolder(): DestinationHolder =
    DestinationHolder(
        name = payerName.orEmpty(),
        entityType = EntityType.fromValue(entityTypeName.orEmpty()),
        document = documentNumber.orEmpty(),
        pspName = PaymentTransactionType.PIX.name,
        pixKey = PixKey(
            PixKey.KeyType.fromValue(documentKey?.type?.name.orEmpty()),
            documentKey?.value.orEmpty()
        ),
        bankName = bankName.orEmpty(),
        bankAccount = toBankAccount(),
        address = toAddressData()
    )

/**
 * A missing bank account maps to a default BankAccount, not null.
 */
private fun PaymentDTO.toBankAccount(): BankAccount =
    bankAccount?.let {
        // Agency, account number and digit pass through as they are, while the other fields become
        // empty strings when null.
        BankAccount(
            name = it.name.orEmpty(),
            bankNumber = it.bankNumber.orEmpty(),
            agency = it.agency,
            accountNumber = it.accountNumber,
            accountDigit = it.accountDigit,
            accountType = it.accountType.orEmpty()
        )
    } ?: BankAccount()

/**
 * The payment counts as paying for oneself only when documentNumber equals the session document,
 * and debtorName falls back from order id to payer description to an empty string.
 */
private fun PaymentDTO.toPaymentDetails(): PaymentDetails =
    PaymentDetails(
        isPayingForMyself = documentNumber == SessionUtil.getSession().document,
        debtorName = order?.orderId ?: payerDescription ?: "",
    )

/**
 * Without QR code data every field keeps the QrCodeDetails defaults; additional info pairs use
 * empty strings for a missing name or value.
 */
private fun PaymentDTO.toQrCodeDetails(): QrCodeDetails =
    this.paymentDetails?.qrCode?.let { qrCodeData ->
        QrCodeDetails(
            message = message,
            qrCodeType = ModalityType.fromValue(qrCodeData.modalityType.orEmpty()),
            withdrawalAmount = qrCodeData.charge.amount?.withdraw?.change?.withdraw,
            dueDate = qrCodeData.charge.type ?: qrCodeData.dueDate,
            txId = qrCodeData.txId,
            allowsChange = qrCodeData.allowsChange,
            additionalInfos = qrCodeData.charge.additionalInfo?.map { it.name.orEmpty() to it.value.orEmpty() },
            sourceEntityType = qrCodeData.sourceEntityType,
            description = qrCodeData.description,
            finalAmount = qrCodeData.charge.amount?.amount,
            discountAmount = qrCodeData.charge.amount?.discountAmount,
            interestAmount = qrCodeData.charge.amount?.interestAmount,
            fineAmount = qrCodeData.charge.amount?.fineAmount,
            reductionAmount = qrCodeData.charge.amount?.reduction,
            dueAmount = qrCodeData.charge.amount?.originalAmount,
            maxPaymentDate = qrCodeData.charge.dates?.limitDate,
            debtorName = qrCodeData.charge.debtorName,
            debtorDocument = qrCodeData.charge.debtor?.document,
            debtorNameIfLegalEntity = qrCodeData.charge.debtor?.name,
            dueDateDueAmount = qrCodeData.charge.dates?.dueDate.orEmpty(),
            showBackToBarLink = qrCodeData.charge.payableAfterDueDate,
            debtorDescription = qrCodeData.charge.message,
            showBackToExtract = qrCodeData.charge.dates?.reusableDate?.toString()
        )
    } ?: QrCodeDetails()

/**
 * Every address field becomes an empty string when the address or that field is null.
 */
private fun PaymentDTO.toAddressData(): AddressData = AddressData(
    street = address?.street.orEmpty(),
    postalCode = address?.zipCode.orEmpty(),
    city = address?.city.orEmpty(),
    country = address?.state.orEmpty()
)
