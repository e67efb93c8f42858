/*
 * Error types keyed by an errorType string; the single constant maps to FRAUD_VERIFICATION_ERROR.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

enum class EnumErrorType(val errorType: String) {
    CARD_FRAUD_VERIFICATION_ERROR("FRAUD_VERIFICATION_ERROR");

    companion object {
        private val map = values().associateBy(EnumErrorType::errorType)
    }
}
