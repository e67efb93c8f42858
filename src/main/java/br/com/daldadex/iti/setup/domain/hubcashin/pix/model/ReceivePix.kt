package br.com.daldadex.iti.setup.domain.hubcashin.pix.model

import br.com.daldadex.iti.setup.data.hubcashin.pix.model.GenerateQrCodePixRequest

/** What a pix charge asks for: the key that receives and the amount typed by the user. */
data class ReceivePix(
    var userPixKey: UserPixKey? = null,
    var amount: String = ""
) {
    fun toRequest() = GenerateQrCodePixRequest(
        key = userPixKey?.keyValue.orEmpty(),
        amount = amount.toDoubleOrNull() ?: 0.0
    )
}
