package br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback

enum class PixKeyFeedbackType {
    KEY_CREATED,
    CLAIM_REQUEST_COMPLETED,
    CLAIM_REQUEST_SENT_SUCCESS,
    PORTABILITY_REQUEST_SENT_SUCCESS,
    AUTHORIZED_PORTABILITY,
    DENIED_PORTABILITY
}
