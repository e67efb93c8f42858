/*
 * Gson model of a WhatsApp code-validation response; each field is bound to its JSON key by
 * SerializedName, and absent keys keep the initial defaults.
 */
package br.com.daldadex.sdk.android.authcore.iti.model

import com.google.gson.annotations.SerializedName

class CodeValidationWhatsappResponseDTO {
    @SerializedName("codigo_status")
    var codigo: Int = 0

    @SerializedName("id_sms")
    var idSms: String? = null

    @SerializedName("datahora_envio")
    var dataEnvio: String? = null

    @SerializedName("mensagem_status")
    var message: String? = null

    /**
     * The private setter makes this read-only for Kotlin callers; Gson still fills it from JSON by
     * reflection.
     */
    @SerializedName("opt_expiration_time")
    var expirationTime: Int = 0
        private set
}
