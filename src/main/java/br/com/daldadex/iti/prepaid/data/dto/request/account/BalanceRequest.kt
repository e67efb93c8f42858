/*
 * Request body for a balance lookup, where the account and customer IDs are fixed while the entity
 * type and nested user config stay mutable and may be null.
 */
package br.com.daldadex.iti.prepaid.data.dto.request.account

import com.google.gson.annotations.SerializedName

data class BalanceRequest(
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("entity_type")
    var entityType: String?,
    @SerializedName("user_config")
    var userConfig: UserConfigRequest?
)
