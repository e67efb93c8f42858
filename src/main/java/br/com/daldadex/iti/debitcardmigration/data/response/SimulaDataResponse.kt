/*
 * Whether the order simulation went through; isSimulated reads a null or missing field as false.
 */
package br.com.daldadex.iti.debitcardmigration.data.response

import com.google.gson.annotations.SerializedName

data class SimulaDataResponse(
    @SerializedName("simulated") private val simulated: Boolean?
) {
    fun isSimulated(): Boolean = simulated == true
}
