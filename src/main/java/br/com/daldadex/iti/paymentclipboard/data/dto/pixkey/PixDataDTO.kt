/*
 * Gson model of the response describing a pix key, nesting owner, donor participant, key type and
 * payment; toPixKeyPaymentData flattens it into domain data.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

/**
 * The key property is filled from key_name, not key; isISPBIti stays null when is_ispb_iti is
 * absent, and the mapper then treats it as false.
 */
data class PixDataDTO(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("donor_participant")
    val donorParticipant: DonorParticipantDTO?,
    @SerializedName("end_to_end_id")
    val endToEndId: String?,
    @SerializedName("key_name")
    val key: String?,
    @SerializedName("operation")
    val operation: String?,
    @SerializedName("owner")
    val owner: OwnerDTO?,
    @SerializedName("ownership_date")
    val ownershipDate: String?,
    @SerializedName("registered_at")
    val registeredAt: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("key_type")
    val keyType: PixKeyTypeDTO?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("is_ispb_iti")
    val isISPBIti: Boolean?,
    @SerializedName("payment")
    val payment: PaymentOrderDTO?
)
