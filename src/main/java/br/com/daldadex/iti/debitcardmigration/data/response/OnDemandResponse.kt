/*
 * Whether the migration is on demand; isOnDemand reads a null or missing field as false.
 */
package br.com.daldadex.iti.debitcardmigration.data.response

import com.google.gson.annotations.SerializedName

data class OnDemandResponse(
    @SerializedName("on_demand") private val onDemand: Boolean?
) {
    fun isOnDemand(): Boolean = onDemand == true
}
