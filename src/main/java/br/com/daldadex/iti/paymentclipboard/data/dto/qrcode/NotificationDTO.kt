/*
 * Holds a notification's code, title, subtitle and button text.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

/**
 * These default to null, not empty strings, and subtitle reads the camelCase key subTitle.
 */
data class NotificationDTO (
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subTitle")
    val subtitle: String? = null,

    @SerializedName("button")
    val button: String? = null
)
