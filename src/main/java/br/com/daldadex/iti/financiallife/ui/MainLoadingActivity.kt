/*
 * Shows a loading screen while the view model fetches the financial management data, then turns
 * each emitted state into navigation. onCreate reads the intent extras, registers the result
 * launcher, starts the fetch and subscribes to the state. Data states open a route screen through
 * OpenRoutesActivity. Error states go to ErrorHandler together with the launcher, and the screen
 * it opens reports back through onResult, which either posts an error, refetches or closes the
 * activity. Pending view model coroutines are cancelled on back press and on destroy.
 */
package br.com.daldadex.iti.financiallife.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.LoadingScreenAdobeTracker
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.state.FinancialManagementAllState
import br.com.daldadex.iti.financiallife.featuretoggles.FeatureToggles
import br.com.daldadex.iti.financiallife.routes.OpenRoutesActivity
import br.com.daldadex.iti.financiallife.ui.error.ErrorHandler
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapperImpl
import br.com.daldadex.iti.sdk.analytics.core.AnalyticsModel
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupStatusBar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.cancelChildren

/**
 * Implements the listener so that results from screens opened by the launcher wrapper arrive in
 * onResult.
 */
class MainLoadingActivity : BaseInjectActivity() , ActivityResultLauncherWrapper.OnActivityResultListener{

    /**
     * Null when the extra is missing; it is passed on unchanged to the success route.
     */
    private var feedBackConsent: FeedBackConsentBO? = null

    /**
     * Lazy, so the lookup happens on first use in setupAccessibility, which runs after
     * setContentView.
     */
    private val tvLoadingTitle by lazy {
        this.findViewById<TextView>(R.id.fl_loading_title_wait_financial_management)
    }
    private val errorHandler = ErrorHandler()
    private val activityResultLauncher = ActivityResultLauncherWrapperImpl()

    private val viewModel: MainLoadingViewModel by viewModel()
    private val analytics: ItauAnalytics by injectItiAnalytics()

    companion object {
        private const val FL_LOADING_FEEDBACK_ACCESSOR = "fl_main_loading_feedback_object"
        private const val FL_LOADING_PARCELABLE_ACCESSOR = "fl_main_loading_object_bundle"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sent on every onCreate, including when the activity is recreated.
        analytics.trackEvent(LoadingScreenAdobeTracker.state as AnalyticsModel)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fl_main_loading)
        setupStatusBar()
        setupAccessibility()
        // Registered before the fetch starts, so the launcher exists before any error state
        // reaches showResult.
        activityResultLauncher.register(this, this)
        this.feedBackConsent = intent?.extras?.getParcelable(FL_LOADING_FEEDBACK_ACCESSOR)
        // Falls back to false when there are no extras, and getBoolean also returns false when the
        // key is absent.
        val isWebView = intent?.extras?.getBoolean(FL_LOADING_PARCELABLE_ACCESSOR) ?: false
        viewModel.fetchFinancialManagementAll(isWebView)
        observeFinancialState()
    }
    //region lifecycle
    override fun onDestroy() {
        // cancelChildren stops running child coroutines but leaves the job itself active, so the
        // job can still start new work.
        viewModel.job.cancelChildren()
        activityResultLauncher.unregister()
        super.onDestroy()
    }

    private fun setupStatusBar() {
        this.setupStatusBar(R.color.fl_white, true)
    }

    override fun onBackPressed() {
        // Stops the fetch before the activity closes, so a late state does not start navigation.
        viewModel.job.cancelChildren()
        super.onBackPressed()
    }
    //endregion

    //region accessibility
    private fun setupAccessibility() {
        (tvLoadingTitle).setupAccessibility(
            isSelected = true,
            eventType = 16
        )
        // Reads the loading description aloud once when the screen opens.
        this.announceForAccessibility( getString(R.string.fl_loading_description))
    }
    //endregion

    //region observers
    private fun observeFinancialState() {
        // Each state takes exactly one branch. Only the success and empty states carry data, and
        // that data is converted to a VO before it is routed.
        viewModel.state.observeNonNull(this) { stateResponse ->
            when (stateResponse) {
                is FinancialManagementAllState.FinancialManagementSuccessFeature -> {
                    // Toggles are refreshed before navigating, so the opened screen sees values
                    // from this response.
                    FeatureToggles.refreshToggles(stateResponse.financialManagementAllBO)
                    with(OpenRoutesActivity) { this@MainLoadingActivity.openFinancialLifeActivity(this@MainLoadingActivity.feedBackConsent,
                        stateResponse.financialManagementAllBO.toFinancialManagementAllVO()
                    ) }
                }
                is FinancialManagementAllState.FinancialManagementAllNetWorkError -> {
                    // The branch passes the state type's singleton rather than stateResponse; both
                    // refer to the same object.
                    this.showResult(FinancialManagementAllState.FinancialManagementAllNetWorkError)
                }
                is FinancialManagementAllState.FinancialManagementAllGenericError -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementAllGenericError)
                }
                is FinancialManagementAllState.FinancialManagementAllReloadNetWorkError -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementAllReloadNetWorkError)
                }
                is FinancialManagementAllState.FinancialManagementAllReloadGenericError -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementAllReloadGenericError)
                }
                is FinancialManagementAllState.FinancialManagementAllPFM00003Error -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementAllPFM00003Error)
                }
                is FinancialManagementAllState.FinancialManagementAllPFM00003ErrorReload -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementAllPFM00003ErrorReload)
                }
                is FinancialManagementAllState.FinancialManagementUnavailableFeature -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementUnavailableFeature)
                }
                is FinancialManagementAllState.FinancialManagementEmptyScreen -> {
                    // Empty states navigate directly and do not go through the error handler or
                    // onResult.
                    with(OpenRoutesActivity) { this@MainLoadingActivity.openEmptyStateScreen(stateResponse.financialManagementAllBO.toFinancialManagementAllVO()) }
                }
                is FinancialManagementAllState.FinancialManagementEmptyScreenCoinAnimation -> {
                    with(OpenRoutesActivity) { this@MainLoadingActivity.openEmptyCoinScreen() }
                }
                is FinancialManagementAllState.FinancialManagementFakeDoor -> {
                    // Passes only the notification flag from the state.
                    with(OpenRoutesActivity) { this@MainLoadingActivity.openFakeDoorScreen(stateResponse.notificationEnabled) }
                }
                is FinancialManagementAllState.FinancialManagementUnexpectedError -> {
                    this.showResult(FinancialManagementAllState.FinancialManagementUnexpectedError)
                }


            }
        }
    }
    //endregion

    //region state
    private fun showResult(data: Any) {
        // Takes Any. ErrorHandler chooses the screen based on the state, and its result comes back
        // through onResult via the launcher.
        this.errorHandler.handle(
            this,
            data,
            activityResultLauncher
        )
    }
    //endregion

    //region results
    override fun onResult(requestCode: Int, data: Intent?) {
        // Example: returning from the network-error screen with
        // VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL posts a generic error with false. Returning with a
        // reload code refetches, go-home finishes, and any other code is ignored.
        if (requestCode == RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL.key ||
            requestCode == RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL.key
        ) {
            viewModel.postGenericError(false)
        } else if (requestCode == RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL_RELOAD.key ||
            requestCode == RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL_RELOAD.key
        ) {
            // Always passes true here, whatever value was read from the extra in onCreate.
            viewModel.fetchFinancialManagementAll(true)
        } else if (requestCode == RequestErrorCodeEnum.VF_REQUEST_GO_TO_HOME.key) {
            // Closes the loading screen and returns to the screen below it in the back stack.
            finish()
        }
    }

}
