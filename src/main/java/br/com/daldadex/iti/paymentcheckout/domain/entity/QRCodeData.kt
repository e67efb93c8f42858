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
     * Only paymentDetails and transactionId are carried over from the given parameters. Every
     * other field is rebuilt from this QR code.
     */
    fun buildCheckoutParameters(parameters: PaymentCheckoutParameters): PaymentCheckoutParameters {
        // A dynamic code takes the charge amount when the charge carries one and otherwise falls
        // back to the details amount. A static code always uses the details amount.
        val amount = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.amount?.value ?: qrcodeDetails.amount

        // The entry mode follows the static or dynamic kind of the details.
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
     * DynamicDueDateChargeQRCodeDetails. The message is the static text or the dynamic charge id.
     */
    private fun buildQrCodeDetails() = QrCodeDetails(
            qrCodeModality = qrCodeEMV,
            mod = qrcodeDetails.modalityType,
            qrCodeMessage = when (val details = qrcodeDetails) {
                is QRCodeDataDetails.StaticQRCodeDetails -> details.message
                is QRCodeDataDetails.DynamicQRCodeDetails -> details.charge.id
            },
            tipoTransacao = null,
            txid = qrcodeDetails.txid,
            usuarioRecebedor = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.debtor?.name,
            cpfcnpj = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.debtor?.documentNumber,
            solicitarTroca = qrcodeDetails.allowsChange,
            infoAdicional = when (val details = qrcodeDetails) {
                is QRCodeDataDetails.StaticQRCodeDetails -> listOf()
                is QRCodeDataDetails.DynamicQRCodeDetails -> details.charge.additionalInfo.map { Pair(it.name, it.value) }
            },
            tipoQRCode = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.type,
            tipoChargeQRCode = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.chargeType?.value,
            dataInicioQRCode = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.dates?.start,
            dataFimQRCode = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.dates?.end,
            conciliaId = sourceHolder.entityType.value,
            multiuso = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.reusable,
            originalValue = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.amount?.value,
            finalValue = (qrcodeDetails as? QRCodeDataDetails.DynamicQRCodeDetails)?.charge?.amount?.alternateValue,
            multa = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.dueDateCharge?.amount?.fineValue,
            juros = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.dueDateCharge?.amount?.interestValue,
            desconto = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.dueDateCharge?.amount?.discountValue,
            final = (qrcodeDetails as? QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails)?.dueDateCharge?.amount?.totalValue
        )
}
