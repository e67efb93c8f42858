/*
 * Message kinds, each mapped to a string in type; the strings differ from the constant names, so
 * match on type.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.enums

enum class MessageType(val type: String) {
    DEBT_QUANTITY_MESSAGE("DebtQuantity"),
    OUTSIDE_TIME_MESSAGE("OutsideTimeException"),
    RECOVERY_EXCEPTION("RecoveryException"),
    PROMISE_WITHOUT_BANKSLIP("PromiseWithoutBankSlip"),
    PARTNER_MESSAGE("PartnerException")
}
