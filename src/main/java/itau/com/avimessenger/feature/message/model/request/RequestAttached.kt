/*
 * Holds the attached request fields that Gson maps to JSON keys through SerializedName. Kotlin
 * property names can differ from the wire names; for example, Conpo is sent as CONPO. Every
 * property is read-only.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName

/**
 * eAssunto is the only nullable property and the only Int. When it is null, Gson's default
 * settings omit the e_assunto key unless serializeNulls is enabled.
 */
data class RequestAttached(
    @SerializedName("e_canal")
    val eCanal: String,

    @SerializedName("e_logo")
    val eLogo: String,

    @SerializedName("e_apelido")
    val eApelido: String,

    @SerializedName("e_assunto")
    val eAssunto: Int?,

    @SerializedName("e_chpras")
    val eChpras: String,

    @SerializedName("atendimento")
    val atendimento: String,

    @SerializedName("e_cartao")
    val eCartao: String,

    @SerializedName("e_agencia")
    val eAgencia: String,

    @SerializedName("e_conta")
    val eConta: String,

    @SerializedName("bkl_session")
    val bklSession: String,

    @SerializedName("e_nomecliente")
    val eNomecliente: String,

    @SerializedName("e_produtodn")
    val eProdutodn: String,

    @SerializedName("CONPO")
    val Conpo: String,

    @SerializedName("EmailAddress")
    val emailAddress: String,

    @SerializedName("e_emissor")
    val eEmissor: String,

    @SerializedName("e_segmento")
    val eSegmento: String,

    @SerializedName("queue")
    val queue: String,
)
