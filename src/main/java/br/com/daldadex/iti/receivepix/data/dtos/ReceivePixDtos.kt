/*
 * Gson wire shapes of the receive pix calls, where SerializedName fixes the JSON field names so a
 * property can be renamed without changing the format.
 */
package br.com.daldadex.iti.receivepix.data.dtos

import br.com.daldadex.iti.receivepix.enums.PixKeyTypeEnum
import com.google.gson.annotations.SerializedName

data class ServiceToggleResponse(
    @SerializedName("pix_enabled")
    val pixEnabled: Boolean
)

/**
 * key is null when the ReceivePix being sent has no pix key.
 */
data class GenerateQrCodeRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("key")
    val key: String?
)

/**
 * Every field is nullable, and the mapper gives receiverName and key empty strings when they are
 * absent.
 */
data class QrCodeResponse(
    @SerializedName("charge_id")
    val chargeId: String?,
    @SerializedName("qr_code")
    val qrCode: String?,
    @SerializedName("pix_code")
    val pixCode: String?,
    @SerializedName("receiver_name")
    val receiverName: String?,
    @SerializedName("key")
    val key: String?
)

data class QrCodePdfResponse(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("data")
    val data: String?
)

/**
 * Gson reads type straight into PixKeyTypeEnum.
 */
data class PixKeyResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("type")
    val type: PixKeyTypeEnum,
    @SerializedName("default")
    val default: Boolean = false
)

/**
 * keys may be absent from the answer; the mapper turns null into an empty list.
 */
data class UserPixKeyListResponse(
    @SerializedName("keys")
    val keys: List<PixKeyResponse>? = null
)
