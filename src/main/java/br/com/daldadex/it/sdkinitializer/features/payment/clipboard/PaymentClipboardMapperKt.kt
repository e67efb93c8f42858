/*
 * Converts a QR code Pix payment's address into the checkout AddressData. Each null address field
 * becomes an empty string, so the result never holds nulls.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import br.com.daldadex.iti.paymentcheckout.domain.entity.AddressData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData

fun QRCodePixPaymentData.toAddressData(): AddressData {
    return mapAddressData(this)
}

private fun mapAddressData(qrCodePixPaymentData: QRCodePixPaymentData): AddressData {
    val postalCode = qrCodePixPaymentData.addressData.zipCode.orEmpty()
    val city = qrCodePixPaymentData.addressData.city.orEmpty()
    val province = qrCodePixPaymentData.addressData.state.orEmpty()
    val streetName = qrCodePixPaymentData.addressData.street.orEmpty()
    // The arguments are positional, in the order postal code, street, city, state. Swapping any of
    // them would silently misplace fields.
    return AddressData(postalCode, streetName, city, province)
}
