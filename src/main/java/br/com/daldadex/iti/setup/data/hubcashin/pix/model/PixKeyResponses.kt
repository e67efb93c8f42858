/*
 * JSON models of the user's Pix keys and QR code, with mappings into domain models.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.model

import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.QrCodePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import com.google.gson.annotations.SerializedName

data class UserPixKeyResponse(
    @SerializedName("key") val key: String? = null,
    @SerializedName("keyType") val keyType: PixKeyTypeEnum? = null,
    @SerializedName("status") val status: PixKeyStatusEnum? = null
) {
    /**
     * A missing key becomes an empty string. Type and status stay nullable, and Gson also leaves
     * them null for an unknown enum name.
     */
    fun toDomain() = UserPixKey(key.orEmpty(), keyType, status)
}

/**
 * Items are read straight into the domain UserPixKey, without passing through UserPixKeyResponse.
 */
data class UserPixKeysResponse(@SerializedName("items") val items: List<UserPixKey> = emptyList())

data class GenerateQrCodePixRequest(
    @SerializedName("key") val key: String,
    @SerializedName("amount") val amount: Double
)

/**
 * The emv field fills code and passes to QrCodePix unchanged, including null.
 */
data class QrCodePixResponse(@SerializedName("emv") val code: String? = null) {
    fun toDomain() = QrCodePix(code)
}
