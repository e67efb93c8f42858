/*
 * Gson shapes of the bill-payment insight reply: an insight with a title and a message, and an
 * actions block whose items each carry an icon, title, link and analytics tag. Every field is
 * nullable, and InsightModelMapper supplies the defaults.
 */
package br.com.daldadex.iti.hubbillpayment.data.dto

import com.google.gson.annotations.SerializedName

data class InsightResponse(
    @SerializedName("insight") val insight: InsightDetailResponse?,
    @SerializedName("actions") val actions: InsightActionsResponse?
)

data class InsightDetailResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?
)

data class InsightActionsResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<InsightActionItemResponse>?
)

data class InsightActionItemResponse(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("tagAnalytics") val tagAnalytics: String?
)
