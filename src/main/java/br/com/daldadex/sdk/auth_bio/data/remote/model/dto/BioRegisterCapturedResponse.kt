package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import com.google.gson.annotations.SerializedName

/** The backend's answer to a capture sent to register or authenticate. */
data class BioRegisterCapturedResponse(
    @SerializedName("capturado")
    val captured: Boolean,
    @SerializedName("match_aprovado")
    val approvedMatch: Boolean,
    @SerializedName("nova_tentativa")
    val newAttempt: Boolean,
    @SerializedName("scan_blob")
    val scanBlob: String?,
    @SerializedName("processado")
    val wasProcessed: Boolean,
    @SerializedName("mensagem_erro")
    val errorMessage: String?
)
