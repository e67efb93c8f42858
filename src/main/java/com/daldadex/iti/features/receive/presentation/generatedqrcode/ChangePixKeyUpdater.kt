package com.daldadex.iti.features.receive.presentation.generatedqrcode

import br.com.daldadex.iti.sdk.customviews.button.CardWithTextButtonIcon
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType

internal class ChangePixKeyUpdater(private val activity: GenerateQrCodePixActivity):
    (PixKeyDocumentType, String) -> Unit {

    override fun invoke(pixKeyType: PixKeyDocumentType, pixKeyValue: String) {
        updatePixKey(pixKeyType, pixKeyValue)
    }

    fun updatePixKey(pixKeyType: PixKeyDocumentType, pixKeyValue: String) {
        val pixKey = QRCodePixItemKeyBO(pixKeyValue, pixKeyType)
        var message = activity.formatPixKey(pixKey)
        val changePixKeyButton: CardWithTextButtonIcon = activity.changePixKeyButton


        // If the pix key type is EVP, we don't need the pix key to be preceded by
        // the type
        if (pixKeyType != PixKeyDocumentType.EVP) {
            val pixKeyLabel = activity.getPixKeyTypeTitle(pixKeyType)
            message = "$pixKeyLabel - $message"
        }
        changePixKeyButton.setMessage(message)

        // update the pix key used for generating the qrcode
        activity.qrCodeParams.key = pixKey
        activity.exportFileParams.key = pixKey

        activity.viewModel.generateQrCode(activity.qrCodeParams)

        // update the pix key used in the share card
        val shareCard = activity.qrCodeShareCard
        shareCard.setContactInfo(activity.formatPixKey(pixKey))
    }

}
