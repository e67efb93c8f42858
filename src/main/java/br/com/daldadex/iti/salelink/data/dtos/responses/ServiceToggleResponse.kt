/*
 * Gson target whose nullable paymentLinkEnabled is null, not false, when the key is absent.
 */
package br.com.daldadex.iti.salelink.data.dtos.responses

import com.google.gson.annotations.SerializedName

data class ServiceToggleResponse(
    @SerializedName("payment_link_enabled") val paymentLinkEnabled: Boolean?,
    @SerializedName("payment_link_rules") val paymentLinkRule: LinkRuleResponse
)
