/*
 * Launches FinancialLifeErrorViewActivity with an unexpected-error ConfigError whose code is
 * supplied at construction, so one class can serve any failing request.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

/**
 * errorCode is passed through unchanged as the config's errorCode.
 */
class ErrorGenericLoadFailed(
    private val errorCode: Int
) : BaseInjectActivity(), ErrorCommand {

    private var intent: Intent? = null

    override fun launchErrorScreen(
        context: Context,
        state: Any?,
        launcher: ActivityResultLauncherWrapper?
    ) {
        // The state argument is ignored, so the screen's content is fixed except for the code.
        intent = Intent(context, FinancialLifeErrorViewActivity::class.java)
            .putExtra(
                "activity_error_data",
                buildGenericErrorConfig(errorCode)
            )
        launcher?.launch(intent!!)
    }

    /**
     * Dismiss and secondary actions return home and the button finishes the screen, as in the fake
     * door config, but this one uses the GENERIC screen and the loading illustration.
     */
    private fun buildGenericErrorConfig(errorCode: Int) = ConfigError(
        illustration = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight,
        title = R.string.fl_unexpected_error_title,
        description = R.string.fl_unexpected_error_description,
        buttonText = R.string.fl_error_try_again,
        dismissActivityAction = "go_to_home_activity",
        buttonActivityAction = "finish_activity",
        secondaryActivityAction = "go_to_home_activity",
        errorCode = errorCode,
        screen = ErrorScreenNames.GENERIC
    )

}
