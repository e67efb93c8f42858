/*
 * Holds a flat set of values that Gson writes to or reads from JSON, each property under the key
 * named in its SerializedName annotation.
 */
package itau.com.avimessenger.feature.contact.model.request

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.contact.model.Info

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and callers
 * can set only the fields they need; unset strings stay empty, onFeedback stays false and info is
 * a fresh Info(). JSON keys differ from property names, so tenantId maps to tenant_id while
 * tenantIdAVI maps to TenantId as a separate key.
 */
data class RequestJoinContact(
    @SerializedName("hash_id") val hashId: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("tenant_id") val tenantId: String = "",
    @SerializedName("bkl_session") val bklSession: String = "",
    @SerializedName("user_type") val userType: String = "",
    @SerializedName("e_emissor") val eEmissor: String = "",
    @SerializedName("contact_id") val contactId: String = "",
    @SerializedName("info") val info: Info = Info(),
    @SerializedName("Agencia") val bankBranch: String = "",
    @SerializedName("Conta") val account: String = "",
    @SerializedName("Cartao") val card: String = "",
    @SerializedName("TenantId") val tenantIdAVI: String = "",
    @SerializedName("Canal") val channel: String = "",
    @SerializedName("Assunto") val subject: String = "",
    @SerializedName("Segmento") val segment: String = "",
    @SerializedName("NomeCliente") val nameClient: String = "",
    @SerializedName("Key") val chaveChat: String = "",
    @SerializedName("Rede") val rede: String = "",
    @SerializedName("onFeedback") val onFeedback: Boolean = false,
    @SerializedName("codigoGerente") val managerId: String = "",
    @SerializedName("nomeEmpresa") val companyName: String = "",
    @SerializedName("nomeOperador") val operatorName: String = ""
)
