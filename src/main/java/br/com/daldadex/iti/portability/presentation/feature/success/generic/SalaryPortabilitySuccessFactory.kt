/*
 * Builds SalaryPortabilityHandleSuccess models for three outcomes: send, cancel and contestation.
 * Each model pairs a title string resource, a theme-attribute illustration and a type string that
 * SalaryPortabilitySuccessActivity uses to choose analytics events. launch passes a finished model
 * to an ActivityResultLauncher that takes the model as input.
 */
package br.com.daldadex.iti.portability.presentation.feature.success.generic

import androidx.activity.result.ActivityResultLauncher

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.SalaryPortabilityHandleSuccess

class SalaryPortabilitySuccessFactory {

    /**
     * Only this outcome sets a primary button. Both message and primaryResId may be null, and a
     * null primaryResId leaves the success screen without a button.
     */
    fun createSendSuccess(message: String?, primaryResId: Int?): SalaryPortabilityHandleSuccess {
        return SalaryPortabilityHandleSuccess(
            title = R.string.salary_portability_success_information_title,
            message = message,
            buttonPrimaryTitle = primaryResId,
            image = R.attr.ids_illustration_hero_feedbackCelebration_onDark,
            type = "successPortabilitySend"
        )
    }

    /**
     * Cancel and contestation use the same illustration and pass no button title.
     */
    fun createCancelSuccess(message: String): SalaryPortabilityHandleSuccess {
        return SalaryPortabilityHandleSuccess(
            title = R.string.salary_portability_cancel_success_title,
            message = message,
            image = R.attr.ids_illustration_hero_objectClock_onLight,
            type = "successPortabilityCancel"
        )
    }

    fun createContestationSuccess(message: String): SalaryPortabilityHandleSuccess {
        return SalaryPortabilityHandleSuccess(
            title = R.string.sp_contestation_success_title,
            message = message,
            image = R.attr.ids_illustration_hero_objectClock_onLight,
            type = "successPortabilityContestation"
        )
    }

    /**
     * A null launcher makes this a silent no-op.
     */
    fun launch(
        launcher: ActivityResultLauncher<SalaryPortabilityHandleSuccess>?,
        model: SalaryPortabilityHandleSuccess
    ) {
        launcher?.launch(model)
    }
}
