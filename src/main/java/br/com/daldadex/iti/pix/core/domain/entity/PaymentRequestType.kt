/*
 * Request kinds, which Gson reads and writes by their own names.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import com.google.gson.annotations.SerializedName

enum class PaymentRequestType {
    @SerializedName("PAYMENT_REQUEST") PAYMENT_REQUEST,
    @SerializedName("SPLIT") SPLIT
}
