package br.com.daldadex.it.model.domain.qrcode

import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import com.google.gson.annotations.SerializedName

/** What a person's (P2P) QR code link asks: the amount and whom it is paid to. */
class QrCodeInstructionsResponse(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("destination_holder") val destinationHolder: DestinationHolderVO? = null
)
