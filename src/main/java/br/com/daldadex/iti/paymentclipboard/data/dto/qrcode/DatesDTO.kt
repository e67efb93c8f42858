/*
 * Holds a QR code's dates and expiry flags, which Gson fills by matching each snake_case JSON key
 * to a property.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Gson can use the no-argument constructor, so absent keys
 * keep these defaults while an explicit JSON null still gives null.
 */
data class DatesDTO (
    @SerializedName("creation_date")
    val creationDate: String? = "",

    @SerializedName("due_date")
    val dueDate: String? = "",

    @SerializedName("expired")
    val expired: Boolean? = false,

    @SerializedName("expires_in")
    val expiresIn: Int? = null,

    @SerializedName("expires_in_datetime")
    val expiresInDatetime: String? = "",

    @SerializedName("limit_date")
    val limitDate: String? = "",

    @SerializedName("outdated")
    val outdated: Boolean? = false,

    @SerializedName("payable_after_due_date")
    val payableAfterDueDate: Int? = null,

    @SerializedName("presentation_date")
    val presentationDate: String? = ""
)
