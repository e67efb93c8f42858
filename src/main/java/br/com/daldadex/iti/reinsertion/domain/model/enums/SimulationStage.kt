/*
 * Lists simulation stages as plain constants with no attached values.
 */
package br.com.daldadex.iti.reinsertion.domain.model.enums

enum class SimulationStage
{
    DEBT_DETAILS,
    PROMISE_VALUE,
    PAYMENT_DATE_PROMISE,
    PAYMENT_DATE_OTHER_INSTALLMENTS,
    SIMULATOR
}
