/*
 * Converts a deserialized QRCodeDataDTO into the domain QRCodePixPaymentData through extension
 * functions that only read the DTO, so they can run in any order. toQRCodePixPaymentData is the
 * entry point and calls the mappers for Pix key, bank account, details, address and notification;
 * toQRCodeDetails in turn calls toCharge. The nullable mappers return null when their source
 * object is missing, and the caller then either substitutes a default-constructed entity or passes
 * the null on. Inside toCharge, a missing nested object becomes a default-constructed entity at
 * each level.
 */
@file:JvmName("QRCodeDataDTOKt")

package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import br.com.daldadex.iti.paymentclipboard.domain.entity.AdditionalInfo
import br.com.daldadex.iti.paymentclipboard.domain.entity.AddressData
import br.com.daldadex.iti.paymentclipboard.domain.entity.Amount
import br.com.daldadex.iti.paymentclipboard.domain.entity.BankAccount
import br.com.daldadex.iti.paymentclipboard.domain.entity.Change
import br.com.daldadex.iti.paymentclipboard.domain.entity.Charge
import br.com.daldadex.iti.paymentclipboard.domain.entity.Dates
import br.com.daldadex.iti.paymentclipboard.domain.entity.Debtor
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKey
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodeDetails
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodeNotification
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.Withdraw
import br.com.daldadex.iti.paymentclipboard.domain.entity.Withdrawal

/**
 * Holder name, document, entity types, EMV and expected date fall back to "" and the two flags to
 * false. Details and address fall back to QRCodeDetails() and AddressData() when their mappers
 * return null. endToEndId, orderId and checkoutToggleEnabled pass through unchanged, and
 * notification stays null when the DTO has none.
 */
fun QRCodeDataDTO.toQRCodePixPaymentData(): QRCodePixPaymentData {
    // originCityCode and sourceEntityType come from sourceHolder; every other holder field here is
    // read from destinationHolder.
    return QRCodePixPaymentData(
        destinationName = this.destinationHolder?.name ?: "",
        destinationDocument = this.destinationHolder?.documentNumber ?: "",
        destinationPixKey = this.toPixKey(),
        destinationBankAccount = this.toBankAccount(),
        isISPBIti = this.destinationHolder?.isISPBIti ?: false,
        qrCodeEMV = this.qrCodeEMV ?: "",
        qrCodeDetails = this.toQRCodeDetails() ?: QRCodeDetails(),
        addressData = this.toAddressData() ?: AddressData(),
        expectedPaymentDate = this.expectedPaymentDate ?: "",
        expectedPaymentDateIsToday = this.expectedPaymentDateIsToday ?: false,
        activeSchedule = this.activeSchedule ?: false,
        endToEndId = this.endToEndId,
        orderId = this.payment?.orderId,
        destinationEntityType = this.destinationHolder?.entityType ?: "",
        sourceEntityType = this.sourceHolder?.entityType ?: "",
        originCityCode = this.sourceHolder?.cityCode ?: "",
        checkoutToggleEnabled = this.checkoutToggleEnabled,
        notification = this.toQRCodeNotification(),
    )
}

/**
 * Never returns null: a missing holder or key gives PixKey(type = "", value = "").
 */
fun QRCodeDataDTO.toPixKey(): PixKey {
    return PixKey(
        type = this.destinationHolder?.key?.type ?: "",
        value = this.destinationHolder?.key?.value ?: "",
    )
}

fun QRCodeDataDTO.toBankAccount(): BankAccount {
    // let is called without ?., so the block also runs when bankAccount is null. In that case it
    // yields a BankAccount whose six fields are all "", and the result is never null.
    return this.destinationHolder?.bankAccount.let { bankAccountDTO ->
        BankAccount(
            accountNumber = bankAccountDTO?.accountNumber ?: "",
            accountType = bankAccountDTO?.accountType ?: "",
            bank = bankAccountDTO?.bank ?: "",
            bankName = bankAccountDTO?.bankName ?: "",
            branch = bankAccountDTO?.branch ?: "",
            checkDigit = bankAccountDTO?.checkDigit ?: ""
        )
    }
}

/**
 * Returns null only when qrCodeDetails is null. Scalar fields are copied as they are, nulls
 * included, and only charge is rebuilt, through toCharge.
 */
fun QRCodeDataDTO.toQRCodeDetails(): QRCodeDetails? {
    return this.qrCodeDetails?.let {
        QRCodeDetails(
            agentWithdrawModality = it.agentWithdrawModality,
            allowsChange = it.allowsChange,
            amount = it.amount,
            charge = this.toCharge(),
            creationDate = it.creationDate,
            discountAmount = it.discountAmount,
            dueDate = it.dueDate,
            fineAmount = it.fineAmount,
            interestAmount = it.interestAmount,
            message = it.message,
            modalityType = it.modalityType,
            presentationDate = it.presentationDate,
            reusable = it.reusable,
            totalAmount = it.totalAmount,
            txid = it.txid,
            type = it.type,
            withdrawalServiceProvider = it.withdrawalServiceProvider
        )
    }
}

/**
 * Always returns a Charge: a missing charge gives Charge(), and a missing amount, dates or debtor
 * gives Amount(), Dates() or Debtor(). Only additionalInfo stays null when absent, since its map
 * sits behind ?. with no fallback. For example, a charge holding only a debtor maps to
 * Charge(Amount(), Dates(), Debtor(document, name), additionalInfo = null).
 */
fun QRCodeDataDTO.toCharge(): Charge {
    return this.qrCodeDetails?.charge?.let {
        // The Withdrawal() fallback applies only when amount exists; with no amount, the whole
        // Amount() default is used instead.
        Charge(
            amount = it.amount?.let { amount ->
                Amount(
                    allowsChange = amount.allowsChange,
                    alterationModality = amount.alterationModality,
                    discount = amount.discount,
                    fine = amount.fine,
                    interest = amount.interest,
                    original = amount.original,
                    reduction = amount.reduction,
                    total = amount.total,
                    totalAmount = amount.totalAmount,
                    withdrawal = amount.withdrawal?.let { withdrawal ->
                        // Change and Withdraw are always built, even when their DTOs are missing
                        Withdrawal(
                            change = Change(
                                agentModality = withdrawal.change?.agentModality,
                                alterationModality = withdrawal.change?.alterationModality,
                                amount = withdrawal.change?.amount,
                                withdrawalServiceProvider = withdrawal.change?.withdrawalServiceProvider
                            ),
                            withdraw = Withdraw(
                                agentModality = withdrawal.withdraw?.agentModality,
                                alterationModality = withdrawal.withdraw?.alterationModality,
                                amount = withdrawal.withdraw?.amount,
                                withdrawalServiceProvider = withdrawal.withdraw?.withdrawalServiceProvider
                            )
                        )
                    } ?: Withdrawal()
                )
            } ?: Amount(),
            dates = it.dates?.let { dates ->
                Dates(
                    creationDate = dates.creationDate,
                    dueDate = dates.dueDate,
                    expired = dates.expired,
                    expiresIn = dates.expiresIn,
                    expiresInDatetime = dates.expiresInDatetime,
                    limitDate = dates.limitDate,
                    outdated = dates.outdated,
                    payableAfterDueDate = dates.payableAfterDueDate,
                    presentationDate = dates.presentationDate
                )
            } ?: Dates(),
            debtor = it.debtor?.let { debtor ->
                Debtor(
                    document = debtor.document,
                    name = debtor.name
                )
            } ?: Debtor(),
            requestedInfoFromPayer = it.requestedInfoFromPayer,
            revision = it.revision,
            status = it.status,
            type = it.type,
            additionalInfo = it.additionalInfo?.map { info ->
                AdditionalInfo(
                    name = info.name,
                    value = info.value
                )
            }
        )
    } ?: Charge()
}

/**
 * Returns null when either destinationHolder or its address is missing, and toQRCodePixPaymentData
 * then substitutes AddressData(). The address fields are copied without defaults.
 */
fun QRCodeDataDTO.toAddressData(): AddressData? {
    return this.destinationHolder?.address?.let {
        AddressData(
            city = it.city,
            state = it.state,
            street = it.street,
            zipCode = it.zipCode
        )
    }
}

/**
 * Returns null when the DTO has no notification, and toQRCodePixPaymentData passes that null on.
 * When a notification is present, each null code, title, subtitle or button becomes "".
 */
fun QRCodeDataDTO.toQRCodeNotification(): QRCodeNotification? {
    return this.notification?.let {
        QRCodeNotification(
            code = it.code.orEmpty(),
            title = it.title.orEmpty(),
            subtitle = it.subtitle.orEmpty(),
            button = it.button.orEmpty()
        )
    }
}
