/*
 * Opens the person-update screens and shows their error and message dialogs, all through one
 * Koin-backed singleton. Each dialog method first resolves its string resources against the given
 * activity, then passes them to the injected PersonUpdateDialogRouter; some also record an
 * analytics event first. Each open method builds an explicit Intent for one activity class and
 * hands it to startScreen. startScreen decides between a plain launch and a launch for result.
 */
package br.com.daldadex.iti.personupdate.features.common.router

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.address.masked.MaskedAddressInfoActivity
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressActivity
import br.com.daldadex.iti.personupdate.features.common.router.analytics.UpdatePersonRouterAnalytics
import br.com.daldadex.iti.personupdate.features.common.ui.PersonUpdateComponent
import br.com.daldadex.iti.personupdate.features.email.UpdatePersonEmailActivity
import br.com.daldadex.iti.personupdate.features.home.MaskedMyDataInfoActivity
import br.com.daldadex.iti.personupdate.features.income.UpdatePersonIncomeActivity
import br.com.daldadex.iti.personupdate.features.occupation.UpdatePersonOccupationActivity
import br.com.daldadex.iti.personupdate.features.phone.MaskedPhoneInfoActivity
import br.com.daldadex.iti.personupdate.features.phone.UpdatePersonPhoneActivity
import br.com.daldadex.iti.personupdate.routes.PersonUpdateDialogRouter
import org.koin.core.component.inject

/**
 * Routes the person-update screens and their error dialogs; each dialog is shown over the activity
 * it is given.
 */
object UpdatePersonRouter : PersonUpdateComponent {

    /**
     * Both dependencies are resolved lazily by Koin's inject on first use and then kept by the
     * object. Because this is a singleton, every caller shares the same instances.
     */
    private val analytics: UpdatePersonRouterAnalytics by inject()
    private val dialogRouter: PersonUpdateDialogRouter by inject()

    /**
     * The analytics event is recorded before the dialog is shown. withToggle defaults to false and
     * goes straight to showDialogWithToggle along with the fixed value 500.
     */
    fun showSystemErrorDialog(
        activity: Activity,
        withToggle: Boolean = false
    ) {
        analytics.trackSystemError()
        dialogRouter.showDialogWithToggle(
            activity,
            withToggle,
            500,
            activity.getString(R.string.generic_system_error_dialog_title),
            activity.getString(R.string.generic_system_error_dialog_subtitle),
            activity.getString(R.string.button_retry)
        )
    }

    /**
     * Unlike the system-error and feature-disabled dialogs, no numeric argument is passed here.
     * The title, subtitle and retry label are the only content sent to showInfoDialog.
     */
    fun showConnectionErrorDialog(activity: Activity) {
        analytics.trackNoInternetError()
        dialogRouter.showInfoDialog(
            activity,
            activity.getString(R.string.generic_connection_error_title),
            activity.getString(R.string.generic_connection_error_subtitle),
            activity.getString(R.string.button_retry)
        )
    }

    /**
     * The fixed value 501 is passed to showDialogWithTitle, and no icon is given. The continue
     * button text is shared with the two biometry dialogs.
     */
    fun showFeatureDisabledDialog(activity: Activity) {
        analytics.trackFunctionOutOfRangeError()
        dialogRouter.showDialogWithTitle(
            activity,
            501,
            activity.getString(R.string.change_data_feature_disabled_title),
            activity.getString(R.string.change_data_feature_disabled_text),
            activity.getString(R.string.change_data_feature_dialog_continue_button_text)
        )
    }

    /**
     * No analytics event is recorded for either biometry dialog. This one supplies an explicit
     * drawable with the value 502.
     */
    fun showBiometryDisabledDialog(activity: Activity) {
        dialogRouter.showDialog(
            activity,
            R.drawable.ic_error_biometry,
            502,
            activity.getString(R.string.change_data_biometry_disabled_title),
            activity.getString(R.string.change_data_biometry_disabled_text),
            activity.getString(R.string.change_data_feature_dialog_continue_button_text)
        )
    }

    /**
     * This differs from showBiometryDisabledDialog only in the router method, the drawable and the
     * value 503. The title, text and button strings are the same.
     */
    fun showBiometryUnavailableDialog(activity: Activity) {
        dialogRouter.showDialogWithIds(
            activity,
            R.drawable.ic_funcao_fora,
            503,
            activity.getString(R.string.change_data_biometry_disabled_title),
            activity.getString(R.string.change_data_biometry_disabled_text),
            activity.getString(R.string.change_data_feature_dialog_continue_button_text)
        )
    }

    /**
     * Both arguments are string resource ids resolved with activity.getString, so an id missing
     * from resources throws Resources.NotFoundException before any dialog appears.
     */
    fun showMessageDialog(
        activity: Activity,
        @StringRes message: Int,
        @StringRes buttonTitle: Int
    ) {
        dialogRouter.showMessage(
            activity,
            activity.getString(message),
            activity.getString(buttonTitle)
        )
    }

    /**
     * Every open method defaults forResult to true, so a caller that passes nothing gets a launch
     * for result.
     */
    fun openIncomeUpdate(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity,
                UpdatePersonIncomeActivity::class.java),
            forResult)
    }

    fun openOccupationUpdate(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity,
                UpdatePersonOccupationActivity::class.java),
            forResult)
    }

    fun openAddressUpdate(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity,
                UpdatePersonAddressActivity::class.java),
            forResult)
    }

    fun openEmailUpdate(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity,
                UpdatePersonEmailActivity::class.java),
            forResult)
    }

    fun openPhoneUpdate(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity,
                UpdatePersonPhoneActivity::class.java),
            forResult)
    }


    /**
     * When forResult is true, every screen is started with the same request code 17341. The
     * calling activity's onActivityResult therefore cannot tell from the code alone which screen
     * returned. When forResult is false, a plain startActivity is used and no result comes back.
     */
    private fun startScreen(activity: Activity, intent: Intent, forResult: Boolean) {
        if (forResult) {
            activity.startActivityForResult(intent, 17341)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * The masked info screens follow the same pattern as the update screens and share the same
     * request code through startScreen.
     */
    fun openMaskedMyDataInfo(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity, MaskedMyDataInfoActivity::class.java),
            forResult)
    }

    fun openMaskedPhoneInfo(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity, MaskedPhoneInfoActivity::class.java),
            forResult)
    }

    fun openMaskedAddressInfo(activity: Activity, forResult: Boolean = true) {
        startScreen(activity,
            Intent(activity, MaskedAddressInfoActivity::class.java),
            forResult)
    }

}
