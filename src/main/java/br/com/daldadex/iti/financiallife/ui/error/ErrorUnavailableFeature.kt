/*
 * Opens the unavailable-feature error screen. Unlike the other commands, it starts
 * FinancialLifeErrorViewActivity through context.startActivity. So the screen opens even when
 * launcher is null, no result returns through a launcher, and anyObject is unused.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

class ErrorUnavailableFeature  : BaseInjectActivity(),ErrorCommand  {

    private var lastIntent: Intent? = null

    override fun launchErrorScreen(context: Context, anyObject: Any?, launcher: ActivityResultLauncherWrapper?) {
        val config = buildConfig()
        val intent = Intent(context, FinancialLifeErrorViewActivity::class.java).putExtra("activity_error_data",config)
        this.lastIntent = intent
        context.startActivity(intent)
    }

    /**
     * No buttonText, buttonActivityAction or errorCode is passed, so ConfigError's defaults apply
     * to them. Dismiss and secondary both go home.
     */
    private fun buildConfig(): ConfigError =
        ConfigError(
            illustration = R.attr.ids_illustration_hero_feedbackErrorToggle_onLight,
            title = R.string.fl_error_activity_unavailable_feature_title,
            description = R.string.fl_error_activity_unavailable_feature_description,
            dismissActivityAction = "go_to_home_activity",
            secondaryActivityAction = "go_to_home_activity",
            screen = ErrorScreenNames.UNAVAILABLE
        )
}
