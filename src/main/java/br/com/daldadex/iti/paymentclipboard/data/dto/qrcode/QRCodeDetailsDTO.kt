/*
 * Maps a QR code's details JSON onto Kotlin properties through Gson, binding each snake_case key
 * with @SerializedName.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson builds
 * through it, so keys absent from the JSON keep these defaults, while an explicit JSON null still
 * yields null. Text fields start empty, flags false, amounts null and charge a fresh ChargeDTO, so
 * callers must null-check the Double fields before arithmetic.
 */
data class QRCodeDetailsDTO (
    @SerializedName("agent_withdraw_modality")
    val agentWithdrawModality: String? = "",
    @SerializedName( "allows_change")
    val allowsChange: Boolean? = false,
    @SerializedName( "amount")
    val amount: Double? = null,
    @SerializedName( "charge")
    val charge: ChargeDTO? = ChargeDTO(),
    @SerializedName( "creation_date")
    val creationDate: String? = "",
    @SerializedName( "discount_amount")
    val discountAmount: Double? = null,
    @SerializedName( "due_date")
    val dueDate: String? = "",
    @SerializedName( "fine_amount")
    val fineAmount: Double? = null,
    @SerializedName( "interest_amount")
    val interestAmount: Double? = null,
    @SerializedName( "message")
    val message: String? = "",
    @SerializedName( "modality_type")
    val modalityType: String? = "",
    @SerializedName( "presentation_date")
    val presentationDate: String? = "",
    @SerializedName( "reusable")
    val reusable: Boolean? = false,
    @SerializedName( "total_amount")
    val totalAmount: Double? = null,
    @SerializedName( "txid")
    val txid: String? = "",
    @SerializedName( "type")
    val type: String? = "",
    @SerializedName( "withdrawal_service_provider")
    val withdrawalServiceProvider: String? = null
)
