/*
 * Enumerates the installment flow's events: four BACK_ values, two REQUEST_ values and
 * FINISH_INSTALLMENT.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.enum_

enum class InstallmentEnum {
    BACK_INSTALLMENT, BACK_INPUT_INSTALLMENT, BACK_AVAILABLE_DATE, BACK_AVAILABLE_OPTIONS,
    REQUEST_INSTALLMENT, REQUEST_INSTALLMENT_CHOICE,
    FINISH_INSTALLMENT
}
