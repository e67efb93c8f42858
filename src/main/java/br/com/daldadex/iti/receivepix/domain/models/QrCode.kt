package br.com.daldadex.iti.receivepix.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The charge the server made for a receive pix: its QR code image (base64), copy-and-paste code and receiver. */
@Parcelize
data class QrCode(
    val chargeId: String?,
    val qrCodeData: String?,
    val pixCode: String?,
    val receiverName: String,
    val pix: String,
) : Parcelable
