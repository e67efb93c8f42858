/*
 * Carries the sale link creation data that Gson serializes under the snake_case names in the
 * annotations.
 */
package br.com.daldadex.iti.salelink.data.dtos.requests

import com.google.gson.annotations.SerializedName

data class SaleLinkRequest(
    @SerializedName("product_name") val productName: String,
    @SerializedName("product_value") val productValue: Double,
    @SerializedName("discount") val discountValue: Double?,
    @SerializedName("customer_name") val customerName: String,
    @SerializedName("shipping_value") val shippingValue: Double,
    @SerializedName("max_number_of_installments") val installments: Int?,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("lifetime_in_days") val lifetimeInDays: Int?
)
