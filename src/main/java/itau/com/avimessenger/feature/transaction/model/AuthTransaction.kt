/*
 * Holds an authorization transaction in the shape that Gson reads from JSON or writes to it. The
 * outer snake_case keys map to camelCase properties, and a nested object carries the details of
 * the transaction.
 */
package itau.com.avimessenger.feature.transaction.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AuthTransaction(
    @SerializedName("tenant_id")
    val tenantId: String,

    @SerializedName("contact_id")
    val contactId: String,

    @SerializedName("hash_id")
    val hashId: String,

    @SerializedName("transaction")
    val transaction: Transaction
) {
    /**
     * The JSON keys here match the property names exactly. dadosTransacao is a JsonElement, so it
     * can hold any object, array or primitive without a fixed type until it is parsed later.
     */
    data class Transaction(
        @SerializedName("codigoTransacao")
        val codigoTransacao: String,

        @SerializedName("nomeTipoTransacao")
        val nomeTipoTransacao: String,

        @SerializedName("dtHoraInicioTransacao")
        val dtHoraInicioTransacao: String,

        @SerializedName("origemTransacao")
        val origemTransacao: String,

        @SerializedName("textoStatusAutorizacao")
        val textoStatusAutorizacao: String,

        @SerializedName("opkey")
        val opkey: String,

        @SerializedName("dadosTransacao")
        val dadosTransacao: com.google.gson.JsonElement
    )
}
