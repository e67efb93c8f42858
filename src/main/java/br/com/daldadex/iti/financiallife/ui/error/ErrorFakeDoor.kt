package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

/**
 * Shows the error screen for the fake door flow, sending the user home through the primary action.
 */
class ErrorFakeDoor : BaseInjectActivity(), ErrorCommand {

    private var intent: Intent? = null

    override fun launchErrorScreen(
        context: Context,
        state: Any?,
        launcher: ActivityResultLauncherWrapper?
    ) {
        intent = Intent(context, FinancialLifeErrorViewActivity::class.java)
        intent?.putExtra("activity_error_data", buildFakeDoorConfig())
        // Nothing is shown when the launcher is null.
        launcher?.launch(intent!!)
    }

    private fun buildFakeDoorConfig(): ConfigError {
        // Both the result type and the error code route to the home activity, while the back
        // action only finishes.
        return ConfigError(
            illustration = R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
            title = R.string.fl_fake_door_error_title,
            description = R.string.fl_fake_door_error_description,
            buttonText = R.string.fl_error_try_again,
            dismissActivityAction = "finish_activity",
            buttonActivityAction = "go_to_home_activity",
            secondaryActivityAction = "go_to_home_activity",
            errorCode = RequestErrorCodeEnum.VF_RESULT_CODE_ON_ERROR_FAKE_DOOR.key,
            screen = ErrorScreenNames.FAKEDOOR
        )
    }
}
