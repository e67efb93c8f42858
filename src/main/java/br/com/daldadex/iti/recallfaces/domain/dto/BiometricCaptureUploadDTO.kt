package br.com.daldadex.iti.recallfaces.domain.dto

/** A face capture sent under the registration's session key. */
data class BiometricCaptureUploadDTO(
    val sessionKey: String,
    val sessionToken: String,
    val capturedInfo: String,
    val deviceId: String
)
