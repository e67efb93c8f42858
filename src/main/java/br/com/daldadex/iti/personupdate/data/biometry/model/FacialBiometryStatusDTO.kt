/*
 * Gson-mapped body of the facial biometry status response; every field is nullable, so a key
 * missing from the JSON leaves that property null instead of failing parsing.
 */
package br.com.daldadex.iti.personupdate.data.biometry.model

import com.google.gson.annotations.SerializedName

data class FacialBiometryStatusDTO(
    @SerializedName("client_id")
    val clientId: String?,
    @SerializedName("facial_biometrics_id")
    val facialBiometricsId: Int?,
    @SerializedName("registered")
    val registered: Boolean?,
    @SerializedName("fraud")
    val fraud: Boolean?,
    @SerializedName("liveness_approved")
    val livenessApproved: Boolean?,
    @SerializedName("quality_approved")
    val qualityApproved: Boolean?,
    @SerializedName("match_approved")
    val matchApproved: Boolean?,
)
