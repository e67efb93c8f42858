package br.com.daldadex.iti.recallfaces.domain.dto

/** Whether the client is offered a new face registration, and the key its capture is sent under. */
data class BiometricRegistrationData(
    private val eligible: Boolean = false,
    private val sessionKey: String? = null
) {
    fun isEligible(): Boolean = eligible
    fun getSessionKey(): String? = sessionKey
}
