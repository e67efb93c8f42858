/*
 * Shows the loan origination home screen from a home response that arrives either in the launching
 * intent or from the home view model. Depending on that response it sets up two tabs, sends the
 * user to a maintenance screen, or opens an error screen. All error screens go through one
 * activity result launcher, and the result code they return decides whether to reload the home
 * data, open chat, or close. The view model observer is registered before the intent's response is
 * handled.
 */
package br.com.daldadex.iti.feature.features.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.feature.domain.model.home.FeatureStatus
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.feature.features.contract.viewmodel.LoanOriginationContractInfoViewModel
import br.com.daldadex.iti.feature.features.faq.ui.LoanOriginationFAQActivity
import br.com.daldadex.iti.feature.features.home.adapter.LoanOriginationTabsPagerAdapter
import br.com.daldadex.iti.feature.features.home.viewmodel.LoanOriginationHomeViewModel
import br.com.daldadex.iti.feature.features.maintenance.LoanOriginationFeatureInMaintenanceActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toErrorResponse
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanOriginationHomeActivity: BaseLoanOriginationActivity(R.layout.loan_origination_home_activity) {

    companion object {
        private const val PARAM_HOME_LOAN = "PARAM_HOME_LOAN"
        /**
         * Passed to the network error screen as its retry code; handleActivityResult reloads the
         * home data when it comes back.
         */
        private const val RESULT_CODE_NETWORK = 100
        /**
         * Passed to the generic error screen as its retry code; it leads to the same reload as the
         * network code.
         */
        private const val RESULT_CODE_GENERIC = 99
        /**
         * Result code that handleActivityResult maps to opening the authenticated chat.
         */
        private const val START_CHAT = 101

        fun createIntent(
            homeResponse: LoanOriginationHomeResponse,
            context: Context
        ): Intent {
            // The response goes in as a Parcelable extra, and loadHomeResponseFromIntent reads it
            // back under the same key.
            return Intent(context, LoanOriginationHomeActivity::class.java).also {
                it.putExtra(PARAM_HOME_LOAN, homeResponse)
            }
        }
    }

    /**
     * Assigned only in setupTabs, so it stays uninitialized when the response leads to maintenance
     * or an error.
     */
    private lateinit var tabsPagerAdapter: LoanOriginationTabsPagerAdapter

    val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }
    val viewPager: LoanOriginationViewPager by lazy { findViewById<LoanOriginationViewPager>(R.id.viewPager) }
    val homeViewModel: LoanOriginationHomeViewModel by viewModel()
    internal val contractInfoViewModel: LoanOriginationContractInfoViewModel by viewModel()
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires; every error screen launched here reports back through
     * handleActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        analytics.creditoHome()
        setupToolbar()
        observeHomeState()
        // Runs after observeHomeState, so the observer is in place before the first response is
        // handled.
        loadHomeResponseFromIntent()
    }

    /**
     * If the extra is missing or has another type, nothing is shown until the view model emits a
     * state; this method never requests a load itself.
     */
    private fun loadHomeResponseFromIntent() {
        (intent.getParcelableExtra<Parcelable>(PARAM_HOME_LOAN) as? LoanOriginationHomeResponse)?.let {
            handleHomeResponse(it)
        }
    }

    private fun setupToolbar() {
        setToolbarTitle(R.string.loan_origination_toolbar_title_home)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_dark))
        configBtnBack()
    }

    private fun configBtnBack() {
        toolbar.backButton.setOnClickListener {
            goBackToHome()
        }
    }

    private fun goBackToHome() {
        navigator.openHomeGate(this).let { intent ->
            // Start the home gate as a fresh task, dropping this flow's back stack
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

            startActivity(intent)
        }

        // Finishing after the start keeps this screen from staying behind the new home gate task.
        finish()
    }

    private fun observeHomeState() {
        // States other than success or error fall through to Unit and change nothing on screen.
        homeViewModel.homeLiveData.observeNonNull(this) { state ->
            when (state) {
                is StateSuccess<LoanOriginationHomeResponse> -> {
                    handleHomeResponse(state.data)
                }

                is StateError<*> -> {
                    handleStateError(state)
                }

                else -> Unit
            }
        }
    }

    private fun <T> handleStateError(error: StateError<T>) {
        val throwable = error.error
        when {
            // Network errors are checked first, so a throwable that counts as a network error
            // opens the network screen even if it is also a BackendException.
            throwable.isNetworkError() -> {
                showNetworkError()
            }

            throwable is BackendException -> {
                handleBackendError(throwable)
            }

            else -> {
                showGenericError()
            }
        }
    }

    private fun handleBackendError(error: BackendException) {
        // Only the backend code CANT_CONTINUE leads to the fraud screen. Its retry code 98 has no
        // branch in handleActivityResult, so that result finishes this activity.
        if (error.toErrorResponse().code.equals("CANT_CONTINUE")) {
            analytics.negado()

            resultLauncher.launch(
                navigator.openFraudError(
                    context = this,
                    onRetryResultCode = 98
                )
            )
        } else {
            showGenericError()
        }
    }

    private fun showNetworkError() {
        analytics.errorInternet()

        resultLauncher.launch(
            navigator.openNetworkError(
                context = this,
                onRetryResultCode = RESULT_CODE_NETWORK
            )
        )
    }

    private fun showGenericError() {
        analytics.errorApi()

        resultLauncher.launch(
            navigator.openGenericError(
                context = this,
                onRetryResultCode = RESULT_CODE_GENERIC
            )
        )
    }

    private fun handleHomeResponse(response: LoanOriginationHomeResponse) {
        when {
            // Each check needs both features in the same status, and a status can't be both
            // maintenance and ERROR, so at most one inner branch runs. For example, offer in
            // maintenance with contracts in ERROR matches neither check, and the tabs are shown.
            isInMaintenance(response) || hasFeatureError(response) -> {
                if (isInMaintenance(response)) {
                    showMaintenanceScreen()
                }

                if (hasFeatureError(response)) {
                    showGenericError()
                }
            }

            else -> {
                setupTabs(response)
            }
        }
    }

    private fun setupTabs(response: LoanOriginationHomeResponse) {
        tabsPagerAdapter = LoanOriginationTabsPagerAdapter(
            context = this,
            fragmentManager = supportFragmentManager
        ).also {
            it.setHomeResponse(response)
        }

        // The tab strip and swiping are enabled only when microcredit contracts exist; otherwise
        // both are turned off.
        setPagingEnabled(response.microcreditContracts.hasContracts)
        viewPager.adapter = tabsPagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // Only positions 0 and 1 are tracked; any other position is ignored.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> { analytics.paraVoceSucesso() }
                    1 -> { analytics.paraSeusNegociosSucesso() }
                }
            }
        })

        // The help button is wired here, so it does nothing until a response has set up the tabs.
        toolbar.helpButton.setOnClickListener { onToolbarActionClicked(it) }
        viewPager.invalidate()
    }

    private fun handleToolbarAction() {
        startActivity(Intent(this, LoanOriginationFAQActivity::class.java))
    }

    private fun onToolbarActionClicked(view: View) {
        handleToolbarAction()
        // The event is chosen from the page showing when help was tapped, using the same 0 and 1
        // mapping as page selection.
        trackActionClick(viewPager.currentItem)
    }

    private fun isInMaintenance(response: LoanOriginationHomeResponse): Boolean {
        // Both the personal offer and the personal contracts must be in maintenance; one feature
        // in maintenance alone still shows the tabs.
        return response.personalOffer.status == FeatureStatus.FEATURE_MAINTENANCE &&
            response.personalContracts.status == FeatureStatus.FEATURE_MAINTENANCE
    }

    private fun hasFeatureError(response: LoanOriginationHomeResponse): Boolean {
        return response.personalOffer.status == FeatureStatus.ERROR &&
            response.personalContracts.status == FeatureStatus.ERROR
    }

    /**
     * Finishing here means Back from the maintenance screen doesn't return to this home.
     */
    private fun showMaintenanceScreen() {
        startActivity(
            LoanOriginationFeatureInMaintenanceActivity.newIntent(
                context = this,
                title = getString(R.string.loan_origination_feature_in_maintenance_title),
                message = getString(R.string.loan_origination_feature_in_maintenance_message)
            )
        )

        finish()
    }

    private fun trackActionClick(position: Int) {
        when (position) {
            0 -> { analytics.paraVoceAjuda() }
            1 -> { analytics.paraSeusNegociosAjuda() }
        }
    }

    private fun setPagingEnabled(enabled: Boolean) {
        // setVisible and setPageScrollEnabled are toggled together, so tabs and swipe paging are
        // always both on or both off.
        tabLayout.setVisible(enabled)
        viewPager.setPageScrollEnabled(enabled)
    }

    private fun openChat() {
        analytics.chatAutenticacao()
        // The chat gate gets null as its second argument.
        startActivity(navigator.openChatGate(this, null))
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Both retry codes call loadHome(null), and the new state comes back through the observer
        // in observeHomeState. Any other code finishes this screen, including RESULT_CANCELED from
        // a Back press and the fraud screen's 98.
        when (result.resultCode) {
            RESULT_CODE_GENERIC -> { homeViewModel.loadHome(null) }
            RESULT_CODE_NETWORK -> { homeViewModel.loadHome(null) }
            START_CHAT -> { openChat() }
            else -> finish()
        }
    }
}
