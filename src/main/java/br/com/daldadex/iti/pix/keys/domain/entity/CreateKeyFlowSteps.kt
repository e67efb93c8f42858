package br.com.daldadex.iti.pix.keys.domain.entity

/** Steps of the key creation flow reported to the server's flow tracking. */
enum class CreateKeyFlowSteps {
    KEY_CATEGORY_SELECTION,
    EMAIL_CONFIRMATION,
    REGISTER_CPF_DISCLAIMER,
    REGISTER_EVP_DISCLAIMER,
    CONFIRM_CPF_REGISTRATION,
    CONFIRM_EVP_REGISTRATION
}
