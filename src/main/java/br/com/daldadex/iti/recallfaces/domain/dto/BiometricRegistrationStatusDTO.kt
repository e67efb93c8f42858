package br.com.daldadex.iti.recallfaces.domain.dto

/** The status answer: the client's registration data, absent when the backend has none. */
data class BiometricRegistrationStatusDTO(private val registrationData: BiometricRegistrationData? = null) {
    fun getRegistrationData(): BiometricRegistrationData? = registrationData
}
