/*
 * Enumerates the agreement flow's events: four BACK_ values, then REQUEST_AGREEMENT and
 * FINISH_AGREEMENT.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.enum_

enum class AgreementType {

    BACK_AGREEMENT,
    BACK_INPUT_AGREEMENT,
    BACK_BANK_SLIP_EXPIRATION_SELECT_DATES,
    BACK_SELECT_INSTALLMENTS_QUANTITY,

    REQUEST_AGREEMENT,
    FINISH_AGREEMENT
}
