/*
 * Opens the connection-failure error screen for the request code given at construction.
 * launchErrorScreen builds a ConfigError from that code and puts it in an Intent for
 * FinancialLifeErrorViewActivity under activity_error_data. It keeps the Intent in lastIntent and
 * hands it to the launcher.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

class ErrorNetwork(private val errorCode: Int) : BaseInjectActivity(), ErrorCommand  {

    private var lastIntent: Intent? = null

    override fun launchErrorScreen(context: Context, anyObject: Any?, launcher: ActivityResultLauncherWrapper?) {
        val config = buildConfig(errorCode)
        val intent = Intent(context, FinancialLifeErrorViewActivity::class.java).putExtra("activity_error_data",config)
        this.lastIntent = intent
        // lastIntent was just set, so only the launcher decides this: with a null launcher the
        // intent is stored but no screen opens.
        if (lastIntent != null && launcher != null) {
            launcher.launch(lastIntent as Intent)
        }
    }

    /**
     * The primary button finishes the activity, while dismiss and secondary go home.
     */
    private fun buildConfig(code: Int): ConfigError =
        ConfigError(
            illustration = R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
            title = R.string.ids_components_template_error_connection_failure_title,
            description = R.string.ids_components_template_error_connection_failure_subtitle,
            buttonText = R.string.ids_components_template_error_primary_button_text,
            buttonActivityAction = "finish_activity",
            dismissActivityAction ="go_to_home_activity",
            secondaryActivityAction = "go_to_home_activity",
            errorCode = code,
            screen = ErrorScreenNames.NETWORK
        )
}
