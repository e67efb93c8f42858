/*
 * Opens the error screen for the PFM00003 states with the request code given at construction. The
 * ConfigError travels to FinancialLifeErrorViewActivity under activity_error_data. The Intent is
 * kept in lastIntent and launched only when a launcher is supplied, so a null launcher shows
 * nothing.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

class FinancialLifeAllPFM00003Error(private val errorCode: Int) : BaseInjectActivity(), ErrorCommand {

    private var lastIntent: Intent? = null

    override fun launchErrorScreen(context: Context, anyObject: Any?, launcher: ActivityResultLauncherWrapper?) {
        val config = buildConfig(errorCode)
        // The cast picks the Parcelable overload of putExtra and fails at runtime if ConfigError
        // is not Parcelable.
        val intent = Intent(context, FinancialLifeErrorViewActivity::class.java).putExtra("activity_error_data", config as Parcelable)
        this.lastIntent = intent
        launcher?.launch(intent)
    }

    /**
     * The illustration, texts and actions are the same as FinancialLifeAllErrorView's. Only screen
     * differs, set to PFM00003.
     */
    private fun buildConfig(code: Int): ConfigError =
            ConfigError(
                    illustration = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight,
                    title = R.string.fl_error_not_found_title,
                    description = R.string.fl_generic_error_description,
                    buttonText = R.string.fl_error_try_again,
                    buttonActivityAction = "finish_activity",
                    dismissActivityAction ="go_to_home_activity",
                    secondaryActivityAction ="go_to_home_activity",
                    errorCode = code,
                    screen = ErrorScreenNames.PFM00003
            )
}
