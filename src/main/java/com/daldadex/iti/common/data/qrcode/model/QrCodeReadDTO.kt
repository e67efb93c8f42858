/*
 * Top-level decoded QR payload holding its type string, the recipient holder and the Pix data as
 * nested DTOs.
 */
package com.daldadex.iti.common.data.qrcode.model

import com.google.gson.annotations.SerializedName

internal data class QrCodeReadDTO(
    @SerializedName("tipo")
    val type: String,
    @SerializedName("destination_holder")
    val destinationHolder: DestinationHolderDTO,
    @SerializedName("pix_data")
    val pixData: PixDataDTO,
)
