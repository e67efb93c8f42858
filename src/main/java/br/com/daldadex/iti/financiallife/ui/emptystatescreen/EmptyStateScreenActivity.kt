/*
 * Shows an empty balances screen from a FinancialManagementAllVO passed in the launching intent,
 * with a banner, hidden balances and warnings, and lets the user unhide or add an account. Edits
 * come back through the activity-result wrapper or the showBalanceEntries callback; each one swaps
 * in a loading view and hands the entries to the view model's editFinancialInstitutionInfo. The
 * activity observes the view model's state: success finishes this screen and opens the financial
 * life screen without animation, while a request error restores the balances layout and passes the
 * error to ErrorHandler.
 */
package br.com.daldadex.iti.financiallife.ui.emptystatescreen

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.FinancialLifeAdobeTracker
import br.com.daldadex.iti.financiallife.analytics.HideAccountsAdobeTracker
import br.com.daldadex.iti.financiallife.analytics.LoadingScreenAdobeTracker
import br.com.daldadex.iti.financiallife.databinding.FlEmptyStateActivityBinding
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.interfaces.AccountVisualizationListeners
import br.com.daldadex.iti.financiallife.domain.interfaces.AddAccountListener
import br.com.daldadex.iti.financiallife.domain.interfaces.HiddenBalancesListeners
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalanceBO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryHiddenItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialManagementAllVO
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceEditState
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeature
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.financiallife.ui.editaccount.EditAccountActivity
import br.com.daldadex.iti.financiallife.ui.error.ErrorHandler
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapperImpl
import br.com.daldadex.iti.financiallife.utils.extensions.setRoundedOutline
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import kotlinx.coroutines.cancelChildren
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class EmptyStateScreenActivity : BaseInjectActivity(), ActivityResultLauncherWrapper.OnActivityResultListener, AddAccountListener,
                                 HiddenBalancesListeners, AccountVisualizationListeners {

    /**
     * Stays null until inflateBinding runs in onCreate, so every view access goes through binding
     * with a safe call.
     */
    private var _binding: FlEmptyStateActivityBinding? = null
    private val binding: FlEmptyStateActivityBinding? get() = _binding
    /**
     * Read once from the intent in initViews; if the extra is missing it stays null and the banner
     * gets null, while the hidden list and warnings are not shown.
     */
    private var financialManagement: FinancialManagementAllVO? = null
    private val externalRoutes: FinancialLifeExternalRoutes by inject()
    private val analytics: ItauAnalytics by injectItiAnalytics()
    val viewModel: EmptyStateScreenViewModel by viewModel()
    private val activityResultLauncher = ActivityResultLauncherWrapperImpl()
    private val errorHandler = ErrorHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        analytics.track(HideAccountsAdobeTracker.state)
        // Registered here and unregistered in onDestroy; launches from onHiddenItemClick,
        // onAddAccount and ErrorHandler all go through it, and their results arrive in onResult.
        activityResultLauncher.register(this, this)
        initViews()
        observeBalanceState()
    }

    private fun inflateBinding() {
        _binding = FlEmptyStateActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    //region Listeners
    override fun onHiddenVisibilityChanged(visible: Boolean) {
        // On expand the nested scroll view moves to the top of the hidden balances view so the
        // opened list comes into sight; collapsing only tracks the action.
        if (visible) {
            analytics.track(HideAccountsAdobeTracker.expandAction)
            binding?.run {
                nestedScroll.smoothScrollTo(0, hiddenBalancesView.top)
            }
        } else {
            analytics.track(HideAccountsAdobeTracker.hideAction)
        }
    }

    override fun onHiddenItemClick(hiddenBalance: BalanceEntryHiddenItemVO) {
        analytics.track(FinancialLifeAdobeTracker.buildEditAccountAction())
        // The hidden entry is converted with toEditAccount(true) for the edit screen; the edited
        // entries come back in onResult.
        activityResultLauncher.launch(
            Intent(this, EditAccountActivity::class.java)
                .putExtra("vf_edit_account_object_bundle", hiddenBalance.toEditAccount(true))
        )
    }

    override fun showBalanceEntries(entryListToUpdate: List<BalanceEntryDisplayVO>) {
        // The loading view goes up before the request, so the state observer later either leaves
        // the screen on success or restores the layout on error.
        showLoadingScreen()
        viewModel.editFinancialInstitutionInfo(entryListToUpdate)
    }

    /**
     * Messages and negative balances are not shown on this screen; both callbacks are no-ops.
     */
    override fun showMessages(messageId: List<String>) {}

    override fun showNegativeBalance(pixNegativeBalanceBO: PixNegativeBalanceBO, balance: Double) {}
    //endregion

    private fun initViews() {
        binding?.run {
            emptyBalanceContainer.setRoundedOutline()

            // The key must match the one used by the caller that started this activity.
            financialManagement = intent?.extras?.getParcelable("financial_all_bo")
            screenHeader.setOnIconLeftClickListener { onBackPressed() }

            bannerView.setBanner(financialManagement?.banner, this@EmptyStateScreenActivity)

            // Only BalanceEntryHiddenItemVO entries are kept; with none, hiddenBalancesView is
            // never given data.
            financialManagement?.balance?.entries?.run {
                this.filterIsInstance<BalanceEntryHiddenItemVO>().let { hiddenBalances ->
                    if (hiddenBalances.isNotEmpty()) {
                        hiddenBalancesView.showHiddenBalances(hiddenBalances, this@EmptyStateScreenActivity)
                    }
                }
            }

            showWarnings()
        }
    }

    private fun showWarnings() {
        // this@run below is the warnings list; the warning container is shown only when that list
        // is non-empty.
        financialManagement?.balance?.warnings?.run {
            if (this.isNotEmpty()) {
                binding?.apply {
                    warningView.showWarnings(this@run, this@EmptyStateScreenActivity, analytics)
                    warningContainer.show()
                }
            }
        }
    }

    private fun observeBalanceState() {
        viewModel.state.observeNonNull(this) { stateResponse ->
            when {
                // finish comes before startActivity so this screen leaves the back stack, and
                // overridePendingTransition(0, 0) drops the switch animation.
                stateResponse is AggregateBalanceEditState.SuccessEditState -> {
                    finish()
                    startActivity(
                        FinancialLifeFeature.getRoutes().getFinancialLifeIntent(
                            this@EmptyStateScreenActivity, true
                        )
                    )
                    overridePendingTransition(0, 0)
                }

                // The layout comes back first so the error handler acts over the balances screen;
                // a new ErrorOnRequest is built with the same entries and network flag.
                stateResponse is AggregateBalanceEditState.ErrorOnRequest -> {
                    showBalancesScreenLayout()
                    errorHandler.handle(
                        this,
                        AggregateBalanceEditState.ErrorOnRequest(stateResponse.balanceEntries, stateResponse.isNetWorkError),
                        activityResultLauncher
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // cancelChildren stops running child coroutines but leaves the job itself active, so later
        // requests can still start on it.
        viewModel.job.cancelChildren()
        super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.job.cancelChildren()
        activityResultLauncher.unregister()
        super.onDestroy()
    }

    override fun onAddAccount() {
        analytics.track(FinancialLifeAdobeTracker.buildAddAccountAction())
        activityResultLauncher.launch(externalRoutes.getOnboardingIntent(this))
    }

    /**
     * Both request codes show the loading view and resubmit the returned entries; if the intent or
     * its extra is missing, the loading view stays up and no request is made.
     */
    override fun onResult(requestCode: Int, intent: Intent?) {
        when {
            requestCode == RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_EDIT_FINANCIAL_INSTITUTION.key -> {
                showLoadingScreen()
                intent?.getParcelableArrayListExtra<BalanceEntryDisplayVO>(
                    "error_edit_financial_institution_object"
                )?.let { entries -> viewModel.editFinancialInstitutionInfo(entries) }
            }

            requestCode == RequestErrorCodeEnum.VF_REQUEST_CODE_ON_EDIT_ACCOUNT.key -> {
                showLoadingScreen()
                intent?.getParcelableArrayListExtra<BalanceEntryDisplayVO>(
                    "vf_edited_account_object_bundle"
                )?.let { entries -> viewModel.editFinancialInstitutionInfo(entries) }
            }
        }
    }

    /**
     * White status bar with the flag set to true, empty layout hidden and loading root shown;
     * showBalancesScreenLayout does the reverse.
     */
    fun showLoadingScreen() {
        analytics.track(LoadingScreenAdobeTracker.state)
        changeStatusBarColor(R.color.fl_white, true)
        binding?.run {
            balancesEmptyScreen.hide()
            loadingBinding.rootLayout.show()
        }
    }

    private fun showBalancesScreenLayout() {
        // Blue status bar with the flag false, matching the balances layout rather than the
        // loading view.
        changeStatusBarColor(R.color.fl_pri_blue, false)
        binding?.run {
            balancesEmptyScreen.show()
            loadingBinding.rootLayout.hide()
        }
    }
}
