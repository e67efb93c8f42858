package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import br.com.daldadex.iti.paymentcheckout.domain.entity.AddressData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData

fun QRCodePixPaymentData.toAddressData(): AddressData {
    return mapAddressData(this)
}

private fun mapAddressData(qrCodePixPaymentData: QRCodePixPaymentData): AddressData {
    val postalCode = qrCodePixPaymentData.address.postalCode.orEmpty()
    val city = qrCodePixPaymentData.address.city.orEmpty()
    val province = qrCodePixPaymentData.address.province.orEmpty()
    val streetName = qrCodePixPaymentData.address.streetName.orEmpty()
    return AddressData(postalCode, streetName, city, province)
}
