package br.com.daldadex.iti.paymentclipboard.domain.entity

/**
 * A Pix QR code read by the server: its receiver, its details and an optional notification to show first.
 */
data class QRCodePixPaymentData(
    val destinationName: String,
    val destinationDocument: String,
    val destinationPixKey: PixKey,
    val destinationBankAccount: BankAccount,
    val isISPBIti: Boolean,
    val qrCodeEMV: String,
    val qrCodeDetails: QRCodeDetails,
    val addressData: AddressData,
    val expectedPaymentDate: String,
    val expectedPaymentDateIsToday: Boolean,
    val activeSchedule: Boolean,
    val endToEndId: String?,
    val orderId: String?,
    val destinationEntityType: String,
    val sourceEntityType: String,
    val originCityCode: String,
    val checkoutToggleEnabled: Boolean?,
    val notification: QRCodeNotification?,
) : PaymentData()
