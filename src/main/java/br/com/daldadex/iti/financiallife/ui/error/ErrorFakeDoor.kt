/*
 * Launches FinancialLifeErrorViewActivity with one fixed fake door ConfigError and ignores the
 * state argument. In that config the dismiss and secondary actions go home and the button finishes
 * the screen.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

/**
 * Shows the error screen for the fake door flow; the primary action finishes it so the request is retried.
 */
class ErrorFakeDoor : BaseInjectActivity(), ErrorCommand {

    /**
     * Holds the most recently built intent and is replaced on every launch.
     */
    private var intent: Intent? = null

    override fun launchErrorScreen(
        context: Context,
        state: Any?,
        launcher: ActivityResultLauncherWrapper?
    ) {
        intent = Intent(context, FinancialLifeErrorViewActivity::class.java)
        intent?.putExtra("activity_error_data", buildFakeDoorConfig())
        // Nothing starts when launcher is null.
        launcher?.launch(intent!!)
    }

    /**
     * Unlike the edit variant, this config carries no balance entries. Its code is the fake door
     * result code rather than a request code.
     */
    private fun buildFakeDoorConfig(): ConfigError {
        return ConfigError(
            illustration = R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
            title = R.string.fl_fake_door_error_title,
            description = R.string.fl_fake_door_error_description,
            buttonText = R.string.fl_error_try_again,
            dismissActivityAction = "go_to_home_activity",
            buttonActivityAction = "finish_activity",
            secondaryActivityAction = "go_to_home_activity",
            errorCode = RequestErrorCodeEnum.VF_RESULT_CODE_ON_ERROR_FAKE_DOOR.key,
            screen = ErrorScreenNames.FAKEDOOR
        )
    }
}
