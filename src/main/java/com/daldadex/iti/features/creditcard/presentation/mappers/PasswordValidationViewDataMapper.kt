/*
 * Turns a failed password rule into the validation state shown to the user, one state per rule.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.repository.PasswordFailure
import com.daldadex.iti.features.creditcard.presentation.model.PasswordValidationViewData

object PasswordValidationViewDataMapper {
    /**
     * Three failures map one to one. Unlike the neighbouring mappers, this object is public, not
     * internal.
     */
    fun toValidationViewData(passwordFailure: PasswordFailure): PasswordValidationViewData = when (passwordFailure) {
        is PasswordFailure.ShortLength -> PasswordValidationViewData.FailureShortLength
        is PasswordFailure.SequentialChars -> PasswordValidationViewData.FailureSequentialChars
        is PasswordFailure.RepeatedChars -> PasswordValidationViewData.FailureRepeatedChars
    }
}
