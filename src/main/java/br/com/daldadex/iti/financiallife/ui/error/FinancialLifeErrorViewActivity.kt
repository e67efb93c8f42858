/*
 * Shows an error screen as a bottom-sheet dialog built from a ConfigError read from the launching
 * intent, reports a matching analytics screen state, and ends the activity with a result code
 * picked from the config's action strings. onCreate reads the config, builds the dialog and
 * tracks, in that order, because the dialog texts and the tracked state both depend on errorConfig
 * being set first. The activity observes the dialog's lifecycle, so a dialog destroyed without the
 * secondary action still ends the activity through the same path as the primary button and back
 * press.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.ErrorAccountAdobeTracker
import br.com.daldadex.iti.financiallife.analytics.ErrorScreenAdobeTracker
import br.com.daldadex.iti.financiallife.analytics.FakeDoorAdobeTracker
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList
import com.daldadex.ids.components.IdsTemplateError

/**
 * Arguments:
 * "activity_error_data" [ConfigError] -> This key have to be set to identify error screen to be shown
 *
 * Errors return:
 * "error_edit_financial_institution_object" [ArrayList<BalanceEntryDisplayVO>] -> List of entries to be edited in Edit Activity
 */
class FinancialLifeErrorViewActivity : BaseInjectActivity(), LifecycleEventObserver {

    private var errorConfig: ConfigError? = null
    /**
     * Set only by the secondary button, so that onStateChanged does not run the primary finish
     * action again when the dialog is destroyed afterwards.
     */
    private var backPressHandled: Boolean = false
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val errorScreenState = ErrorScreenAdobeTracker.getErrorScreenState()
    private val errorNetworkScreenState = ErrorScreenAdobeTracker.getErrorNetworkScreenState()
    private val errorUnavailableScreenState = ErrorScreenAdobeTracker.getErrorUnavailableScreenState()
    private val errorEditScreenState = ErrorScreenAdobeTracker.getErrorEditScreenState()
    private val errorDeleteScreenState = ErrorScreenAdobeTracker.getErrorDeleteScreenState()
    private val errorFakeDoorAccountState = ErrorAccountAdobeTracker.getErrorFakeDoorAccountState()
    private val errorPfm00003ScreenState = FakeDoorAdobeTracker.getErrorPfm00003ScreenState()
    private val errorUnexpectedState = ErrorScreenAdobeTracker.getErrorUnexpectedScreenState()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fl_error_view)
        initScreen()
    }

    private fun initScreen() {
        readErrorFromIntent()
        initIdsErrorScreen()
        trackErrorScreen()
    }

    /**
     * Leaves errorConfig null when the extra is missing; the dialog then falls back to the
     * unexpected-error title, description and illustration, and nothing is tracked.
     */
    private fun readErrorFromIntent() = intent?.getParcelableExtra<ConfigError?>("activity_error_data")
        ?.let { errorConfigData ->
            errorConfig = errorConfigData
        }

    /**
     * Screen names with no branch below map to null, so the let is skipped and no track call is
     * made.
     */
    private fun trackErrorScreen() {
        // Nothing is tracked when there is no config or no screen name
        when (errorConfig?.screen ?: return) {
            ErrorScreenNames.GENERIC -> errorScreenState
            ErrorScreenNames.NETWORK -> errorNetworkScreenState
            ErrorScreenNames.UNAVAILABLE -> errorUnavailableScreenState
            ErrorScreenNames.DELETE -> errorDeleteScreenState
            ErrorScreenNames.EDIT -> errorEditScreenState
            ErrorScreenNames.PFM00003 -> errorFakeDoorAccountState
            ErrorScreenNames.FAKEDOOR -> errorPfm00003ScreenState
            ErrorScreenNames.UNEXPECTED -> errorUnexpectedState
            else -> null
        }?.let { trackingState ->
            analytics.track(trackingState)
        }
    }

    private fun initIdsErrorScreen() {
        // The primary button runs the same action as a back press, and the secondary button runs
        // handleNavigation; a null buttonText is passed on unchanged.
        val tryAgainErrorDialog = IdsTemplateError.create(
            IdsTemplateCustomError(
                context = this,
                onDismissClickListener = {},
                onPrimaryButtonClickListener = { handleFinishAction() },
                onSecondaryButtonClickListener = { handleNavigation() },
                title = errorConfig?.title ?: R.string.fl_unexpected_error_title,
                illustration = errorConfig?.illustration ?: R.attr.ids_illustration_hero_feedbackErrorLoading_onLight,
                description = errorConfig?.description ?: R.string.fl_unexpected_error_description,
                primaryButtonTitle = errorConfig?.buttonText,
                primaryButtonIcon = true
            )
        )
        setTheme(R.style.BottomSheetDialogTheme)
        tryAgainErrorDialog.show(supportFragmentManager, IdsTemplateError::class.simpleName)
        // Observing the dialog lets onStateChanged finish the activity when the dialog goes away
        // by other means, such as being dismissed.
        tryAgainErrorDialog.lifecycle.addObserver(this)
    }

    private fun handleNavigation() {
        backPressHandled = true
        // Checks run in order and only the first match runs: with secondaryActivityAction
        // "finish_activity" and balanceEntries present, the activity finishes with errorCode only
        // and returns no entries. If nothing matches, the activity stays open while
        // backPressHandled is already true.
        when {
            errorConfig?.secondaryActivityAction == "go_to_home_activity" -> goToHome()
            errorConfig?.secondaryActivityAction == "finish_activity" -> finishActivity()
            errorConfig?.balanceEntries != null -> finishWithError(errorConfig)
        }
    }

    private fun finishWithError(config: ConfigError?) {
        setErrorResult(config).finish()
    }

    /**
     * Returns this so finish can be chained; with a null config no result is set and the default
     * result stands.
     */
    private fun setErrorResult(config: ConfigError?): FinancialLifeErrorViewActivity =
        this.apply {
            config?.let { setResult(it.errorCode, buildResultIntent(it)) }
        }

    /**
     * A null balanceEntries still puts the key, with a null list as its value.
     */
    private fun buildResultIntent(config: ConfigError) = Intent().apply {
        putParcelableArrayListExtra(
            "error_edit_financial_institution_object",
            config.balanceEntries?.toArrayList()
        )
    }

    private fun handleFinishAction() {
        // Unknown or null actions fall back to finishActivity, while
        // "finish_activity_with_no_result" finishes without calling setResult.
        when (errorConfig?.buttonActivityAction) {
            "finish_before_activity" -> finishBeforeActivity()
            "finish_activity" -> finishActivity()
            "go_to_home_activity" -> goToHome()
            "finish_activity_with_no_result" -> finish()
            null -> finishActivity()
            else -> finishActivity()
        }
    }

    private fun goToHome() {
        setResult(RequestErrorCodeEnum.VF_REQUEST_GO_TO_HOME.key)
        finish()
    }

    private fun finishActivity() {
        // Without a config, finish goes ahead with whatever result was set before, if any.
        errorConfig?.let { setResult(it.errorCode) }
        finish()
    }

    private fun finishBeforeActivity() {
        setResult(RequestErrorCodeEnum.VF_REQUEST_CODE_FINISH_BEFORE_ACTIVITY.key)
        finish()
    }

    /**
     * Back press skips the default handling and always goes through handleFinishAction.
     */
    override fun onBackPressed() {
        handleFinishAction()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Runs on the dialog's ON_DESTROY unless the secondary button already handled navigation.
        if (event.equals(Lifecycle.Event.ON_DESTROY) && backPressHandled.not()) {
            handleFinishAction()
        }
    }

    companion object
}
