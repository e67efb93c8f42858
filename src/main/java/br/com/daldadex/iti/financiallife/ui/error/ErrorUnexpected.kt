/*
 * Opens the unexpected-error screen through the supplied launcher, using a fixed config with no
 * request code. The Intent carries the ConfigError under activity_error_data and is also kept in
 * lastIntent.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

class ErrorUnexpected : BaseInjectActivity(), ErrorCommand {

    private var lastIntent: Intent? = null

    override fun launchErrorScreen(
        context: Context,
        anyObject: Any?,
        launcher: ActivityResultLauncherWrapper?
    ) {
        val config = buildConfig()
        val intent = Intent(context, FinancialLifeErrorViewActivity::class.java).putExtra(
            "activity_error_data", config
        )
        this.lastIntent = intent
        // The lastIntent check always passes here, so a null launcher alone means nothing is
        // shown.
        if (lastIntent != null && launcher != null) {
            launcher.launch(lastIntent as Intent)
        }
    }

    /**
     * buttonText, buttonActivityAction and errorCode are omitted and take ConfigError's defaults.
     * Dismiss and secondary go home.
     */
    private fun buildConfig(): ConfigError =
        ConfigError(
            illustration = R.attr.ids_illustration_hero_feedbackErrorSystem_onLight,
            title = R.string.fl_unexpected_error,
            description = R.string.fl_unexpected_error_text,
            dismissActivityAction = "go_to_home_activity",
            secondaryActivityAction = "go_to_home_activity",
            screen = ErrorScreenNames.UNEXPECTED,
        )
}
