/*
 * Maps error codes returned for a scheduled payment revocation to a RevokedScheduledPaymentState.
 * findByValue matches a code exactly against each constant's value, and toRevokedState sorts the
 * six constants into two states, falling back to a generic error otherwise.
 */
package br.com.daldadex.iti.openfinancecentral.domain.enums

import br.com.daldadex.iti.openfinancecentral.domain.state.revokedscheduledpayment.RevokedScheduledPaymentState

enum class ErrorCancelScheduleEnum(val value : String) {
    TIME_LIMIT_EXCEED("TEMPO_LIMITE_REVOGACAO_EXCEDIDO"),
    USER_INFORMATION_REQUIRED("INFORMACAO_USUARIO_REQUERIDA"),
    OPERATION_NOT_SUPPORTED_CONSENT_TYPE("OPERACAO_NAO_SUPORTADA_TIPO_CONSENTIMENTO"),
    REASON_FOR_REVOCATION_NOT_ALLOWED("MOTIVO_REVOGACAO_NAO_PERMITIDO"),
    ADDITIONAL_INFORMATION_REVOCATION_REQUIRED("INFORMACAO_ADICIONAL_REVOGACAO_REQUERIDA"),
    OPERATION_NOT_ALLOWED_STATUS("OPERACAO_NAO_PERMITIDA_STATUS");
companion object{
    /**
     * Linear scan over values(); null input gives null because no constant holds a null value.
     */
    fun findByValue(value: String?): ErrorCancelScheduleEnum? =
        values().find { it.value == value }

    /**
     * For example, "OPERACAO_NAO_PERMITIDA_STATUS" gives RevokedScheduledPaymentExpiredError,
     * while null, a lowercase code or one with extra spaces gives
     * RevokedScheduledPaymentGenericError, since matching is exact.
     */
    fun toRevokedState(value : String?): RevokedScheduledPaymentState {
        return when (findByValue(value)) {
            USER_INFORMATION_REQUIRED, OPERATION_NOT_SUPPORTED_CONSENT_TYPE, REASON_FOR_REVOCATION_NOT_ALLOWED, ADDITIONAL_INFORMATION_REVOCATION_REQUIRED -> RevokedScheduledPaymentState.RevokedScheduledPaymentNotFound
            TIME_LIMIT_EXCEED, OPERATION_NOT_ALLOWED_STATUS -> RevokedScheduledPaymentState.RevokedScheduledPaymentExpiredError
            else -> RevokedScheduledPaymentState.RevokedScheduledPaymentGenericError
        }
    }
}

}
