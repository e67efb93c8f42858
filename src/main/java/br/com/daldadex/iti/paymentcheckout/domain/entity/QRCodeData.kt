/*
 * Holds the decoded details of a scanned QR code, together with the payer and payee holders, and
 * turns them into checkout parameters. buildCheckoutParameters chooses the amount and maps the QR
 * subtype to an entry mode. It takes payment details and the transaction id from the caller, and
 * calls the private builder to flatten the subtype into a QrCodeDetails record. Each when
 * expression has no else branch, so a new QRCodeDataDetails subtype would need a branch added in
 * each of them.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

/**
 * QRCode Data class
 */
data class QRCodeData(
    val qrcodeDetails: QRCodeDataDetails,
    val endToEndId: String,
    val qrCodeEMV: String,
    val destinationHolder: DestinationHolder,
    val sourceHolder: SourceHolder,
    val expectedPaymentDateIsToday: Boolean,
    val activeSchedule: Boolean,
    val paymentOrderId: String,
    val checkoutToggleEnabled: Boolean,
    val notification: QRCodeNotification?
) {

    /**
     * Returns a new object and leaves the argument unchanged. Only paymentDetails and
     * transactionId come from the argument; every other value comes from this QR code. The
     * notification, schedule and toggle flags are not passed on here.
     */
    fun buildCheckoutParameters(parameters: PaymentCheckoutParameters): PaymentCheckoutParameters {
        // A zero or negative charge total counts as missing. For example, a dynamic code with a
        // total of 150.0 charges 150.0. If the total is 0.0 or null, or the code is static, the
        // amount falls back to qrcodeDetails.amount.
        val amount = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.amount?.totalAmount?.takeIf { it > 0.0 } ?: qrcodeDetails.amount

        // The entry mode is QRCODE_PIX_E for a static code and QRCODE_PIX_D for a dynamic one.
        return PaymentCheckoutParameters(
            amount = amount,
            destinationHolder = destinationHolder,
            entryMode = when (qrcodeDetails) {
                is QRCodeDataDetails.StaticQRCodeDetails -> EntryMode.QRCODE_PIX_E
                is QRCodeDataDetails.DynamicQRCodeDetails -> EntryMode.QRCODE_PIX_D
            },
            paymentDetails = parameters.paymentDetails,
            transactionId = parameters.transactionId,
            endToEndId = endToEndId,
            qrCodeDetails = buildQrCodeDetails()
        )
    }

    /**
     * Dynamic-only fields are null for static codes, and static codes get an empty additional-info
     * list. The fine, interest, discount and final fields are set only for
     * DynamicDueDateChargeQRCodeDetails. The message is the static text or the dynamic charge's requested info.
     */
    private fun buildQrCodeDetails() = QrCodeDetails(
            emv = qrCodeEMV,
            modalityType = qrcodeDetails.modalityType,
            requestedInfoFromPayer = when (val details = qrcodeDetails) {
                is QRCodeDataDetails.StaticQRCodeDetails -> details.message
                is QRCodeDataDetails.DynamicQRCodeDetails -> details.charge.requestedInfoFromPayer
            },
            txId = qrcodeDetails.txid,
            qrCodeDebtorName = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.debtor?.name,
            qrCodeDebtorDocument = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.debtor?.document,
            allowsAdjustingAmount = qrcodeDetails.allowsChange,
            additionalInfo = when (val details = qrcodeDetails) {
                is QRCodeDataDetails.StaticQRCodeDetails -> listOf()
                is QRCodeDataDetails.DynamicQRCodeDetails -> details.charge.additionalInfo.map { Pair(it.name, it.value) }
            },
            qrCodeTypeValue = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.type,
            chargeType = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.chargeType?.value,
            dueDate = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.dates?.dueDate,
            limitDate = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.dates?.limitDate,
            sourceEntityType = sourceHolder.entityType.character,
            reusable = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.reusable,
            originalAmount = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.amount?.originalAmount,
            total = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.amount?.totalAmount,
            fine = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.charge?.amount?.fineAmount,
            interest = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.charge?.amount?.interestAmount,
            discount = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.charge?.amount?.discountAmount,
            reduction = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.charge?.amount?.reductionAmount
        )
}
