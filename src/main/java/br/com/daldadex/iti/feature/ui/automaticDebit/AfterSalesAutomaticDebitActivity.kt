/*
 * Shows and manages the automatic-debit setting of one loan contract, whose id comes from the
 * launching intent. On creation it asks the view model for the contract's payment data and
 * observes its live data. Each success stores the result in contractsPaymentVO, then
 * routeByContractStatus binds a view use case to the controller and shows any success bottom sheet
 * or snackbar, and setupSwitch wires the switch that the new use case exposes. Tapping the switch
 * opens either a disable confirmation that posts the change through the view model, or account
 * selection or an information screen launched for a result. Both result launchers feed returned
 * payment data back into the same route-then-wire sequence, or trigger a reload. A state flag in
 * the view model, set by the disable confirmation and by data with no success modal, makes the
 * next routing show one snackbar and then clears it.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.feature.customviews.snackbar.AfterSalesCustomSnackBar
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.data.model.response.OnDisableModal
import br.com.daldadex.iti.feature.data.model.response.OnSuccessModal
import br.com.daldadex.iti.feature.domain.mapper.AfterSalesAutomaticDebitVOToUseCaseMapper
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewLoadingUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewProcessingChangesToAccountItauUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewProcessingChangesToAccountItiUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewProcessingDeactivationOfAccountItauUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchCheckedUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchCheckedWithAccountUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchCheckedWithNoticeAndAccountUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchCheckedWithNoticeUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchUncheckedUseCase
import br.com.daldadex.iti.feature.domain.usecase.automaticdebit.AutomaticDebitViewSwitchUncheckedWithNoticeUseCase
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AutomaticDebitInformationVO
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.findRootView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.showToast
import org.koin.core.component.inject

/**
 * Hosts the automatic-debit screen and passes its layout to the loading base activity; every
 * screen state is drawn by binding a use case to the controller view.
 */
class AfterSalesAutomaticDebitActivity : AfterSalesBaseLoadingActivity(R.layout.after_sales_activity_automatic_debit) {
    /**
     * Routes to other screens in this feature, used for account selection, the information screen,
     * bank slips and the overdue simulation.
     */
    private val afterSalesRoutes: AfterSalesRoutes by inject()
    /**
     * Builds the intent for the renegotiation route opened from the multiple-overdue sheet.
     */
    private val externalRoutes: AfterSalesExternalRoutes by inject()
    /**
     * Loads and posts contract payment data, splits the selected account for display and holds the
     * state flag that gates the snackbars.
     */
    private val viewModel: AfterSalesAutomaticDebitViewModel by inject()
    /**
     * Records the primary and secondary button taps of each bottom sheet.
     */
    private val tracker: AfterSalesAutomaticDebitTracker by inject()
    /**
     * Null when the intent has no extras, and the given default when the key is missing.
     * loadContractPaymentMethod, openContractFlow, openInformation and
     * openContractHomeFromContractId skip their work when it is null.
     */
    private val contractId by lazy { intent.extras?.getString(ARGS_CONTRACT_ID, "") }

    /**
     * Assigned on each successful load or returned result, and read by the routing, disable and
     * enable paths. Reading it before the first assignment throws
     * UninitializedPropertyAccessException, so none of those paths may run before data has
     * arrived.
     */
    private lateinit var contractsPaymentVO: ContractsPaymentVO

    /**
     * Looked up lazily because an activity has no view hierarchy while its properties are being
     * initialised.
     */
    private val navigationHeader by lazy { findViewById<IdsNavigationHeader>(R.id.navigationHeader) }
    /**
     * The custom view that every use case is bound to; it also exposes the optional switch that
     * setupSwitch and handleSwitchResult read.
     */
    private val controller by lazy { findViewById<AfterSalesAutomaticDebitController>(R.id.automaticDebitController) }
    /**
     * The subtitle of the header, which setupAccessibility marks as a heading.
     */
    private val titleIdsNavigationHeader by lazy { findViewById<IdsText>(R.id.subtitle) }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. Launched by openContractFlow,
     * and its results go to onContractFlowResult.
     */
    private val contractLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onContractFlowResult(result)
        }

    /**
     * Launched by openInformation; its results go to onPaymentMethodResult.
     */
    private val informationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaymentMethodResult(result)
        }

    // 5656 brings back the updated payment method, 5657 asks for a reload
    private fun onContractFlowResult(result: ActivityResult) {
        // Any other result code, including a cancel, is ignored and the current screen stays as it
        // is.
        when (result.resultCode) {
            5656 -> {
                // If the extra is missing, the previous contractsPaymentVO is kept, but routing
                // still runs again.
                result.data?.getParcelableExtra<ContractsPaymentMethodVO>("CONTRACTS_PAYMENT_METHOD_VO")?.let {
                    contractsPaymentVO = it.data
                }
                routeByContractStatus()
                // setupSwitch reads controller.getSwitch(), so it must run after routeByContractStatus
                // has bound the new use case.
                setupSwitch()
            }

            5657 -> {
                // Reloading goes through the live-data observer, which routes and wires the switch
                // again when the new data arrives.
                loadContractPaymentMethod()
            }
        }
    }

    /**
     * Unlike the contract flow, any code other than RESULT_OK, including a cancel, reloads the
     * data from the server.
     */
    private fun onPaymentMethodResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<ContractsPaymentMethodVO>("CONTRACTS_PAYMENT_METHOD_VO")?.let {
                contractsPaymentVO = it.data
            }
            routeByContractStatus()
            // Must come after routeByContractStatus for the same reason as in
            // onContractFlowResult.
            setupSwitch()
        } else {
            loadContractPaymentMethod()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup runs once per creation, so a recreated activity requests the payment data
        // again.
        setupScreen()
    }

    private fun setupScreen() {
        // Whether the back action in the header finishes the activity, the first request is sent,
        // and the live data is observed.
        setStatusBarColor(R.color.after_sales_white_FFFFFF)
        setupBackClick()
        // The request is sent before the observer is attached; its loading, success and error
        // states arrive through viewModel.liveData.
        loadContractPaymentMethod()
        observeGetContractPaymentMethod()
        setupAccessibility()
    }

    private fun setupBackClick() {
        // Finishes without setting a result, so a caller that started this screen for a result
        // sees a cancel.
        navigationHeader.setOnBackClick { finish() }
    }

    private fun setupAccessibility() {
        titleIdsNavigationHeader.setAccessibilityHeading()
    }

    private fun loadContractPaymentMethod() {
        // With a null id nothing is requested, and the screen keeps whatever the controller last
        // showed.
        contractId?.let { viewModel.getContractsPayment(it) }
    }

    private fun observeGetContractPaymentMethod() {
        // Tied to this activity's lifecycle, so updates stop when the activity is destroyed.
        viewModel.liveData.observeNonNull(this) { response ->
            when (response) {
                is StateLoading -> showLoadingFlow()
                is StateSuccess -> {
                    // The live data wraps a response whose own data field holds the payment VO.
                    contractsPaymentVO = response.data.data
                    routeByContractStatus()
                    // Called after routing so that it wires the switch of the use case just bound.
                    setupSwitch()
                }
                is StateError -> showError(response)
                else -> showGenericError()
            }
        }
    }

    private fun showLoadingFlow() {
        // Replaces whatever use case was bound before, so a reload shows the loading state in
        // place of the current screen.
        controller.bind(AutomaticDebitViewLoadingUseCase())
    }

    private fun routeByContractStatus() {
        val vo: ContractsPaymentVO = contractsPaymentVO
        // The first matching predicate wins, so this order decides the binding when more than one
        // holds. If none matches, the controller keeps its previous binding, for example the
        // loading state.
        when {
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchUncheckedFlow(vo) -> {
                showSwitchUncheckedFlow()
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchCheckedFlow(vo) -> {
                showSwitchCheckedFlow()
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchCheckedWithNotice(vo) -> {
                showSwitchCheckedWithNotice()
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchUncheckedWithNotice(vo) -> {
                showSwitchUncheckedWithNotice()
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchCheckedWithAccount(vo) -> {
                // Two different predicates lead to the same binding with account details.
                bindStateSwitchCheckedWithAccountItiOrItau(vo)
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchCheckedWithAccountAlt(vo) -> {
                bindStateSwitchCheckedWithAccountItiOrItau(vo)
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isSwitchCheckedWithNoticeAndAccount(vo) -> {
                bindStateSwitchCheckedWithNoticeAndAccount(vo)
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isDeactivationOfAccountItau(vo) -> {
                bindStateProcessingDeactivationOfAccountItau(vo)
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isProcessingChangesToAccountIti(vo) -> {
                bindProcessingChangesToAccountIti(vo)
            }
            AfterSalesAutomaticDebitVOToUseCaseMapper.isProcessingChangesToAccountItau(vo) -> {
                bindProcessingChangesToAccountItau(vo)
            }
        }
        // Runs on every routing, so a success modal still present in the data is shown again when
        // routing repeats, for example after a reload.
        showSuccessModal(contractsPaymentVO)
        // Must follow the binding above, because it reads the switch of the newly bound use case.
        handleSwitchResult()
    }

    private fun bindProcessingChangesToAccountItau(vo: ContractsPaymentVO) {
        // The view model splits the selected account into two display parts; the same split is
        // used by every binding that shows an account.
        val firstAccountPart = viewModel.getFirstAccountPart(vo.selectedAccount)
        val secondAccountPart = viewModel.getSecondAccountPart(vo.selectedAccount)

        // The trailing lambda opens account selection for a result when the user acts on this
        // state.
        controller.bind(
            AutomaticDebitViewProcessingChangesToAccountItauUseCase(
                this,
                firstAccountPart,
                secondAccountPart
            ) { openContractFlow() }
        )
    }

    private fun bindProcessingChangesToAccountIti(vo: ContractsPaymentVO) {
        val firstAccountPart = viewModel.getFirstAccountPart(vo.selectedAccount)
        val secondAccountPart = viewModel.getSecondAccountPart(vo.selectedAccount)

        controller.bind(
            AutomaticDebitViewProcessingChangesToAccountItiUseCase(
                this,
                firstAccountPart,
                secondAccountPart
            ) { openContractFlow() }
        )
    }

    /**
     * Shows a pending deactivation with the account parts and lets the user reopen account
     * selection.
     */
    private fun bindStateProcessingDeactivationOfAccountItau(vo: ContractsPaymentVO) {
        val firstAccountPart = viewModel.getFirstAccountPart(vo.selectedAccount)
        val secondAccountPart = viewModel.getSecondAccountPart(vo.selectedAccount)

        controller.bind(
            AutomaticDebitViewProcessingDeactivationOfAccountItauUseCase(
                this,
                firstAccountPart,
                secondAccountPart
            ) { openContractFlow() }
        )
    }

    /**
     * Takes the activity as context, like the other notice and processing use cases.
     */
    private fun bindStateSwitchCheckedWithNoticeAndAccount(vo: ContractsPaymentVO) {
        val firstAccountPart = viewModel.getFirstAccountPart(vo.selectedAccount)
        val secondAccountPart = viewModel.getSecondAccountPart(vo.selectedAccount)
        controller.bind(
            AutomaticDebitViewSwitchCheckedWithNoticeAndAccountUseCase(
                this,
                firstAccountPart,
                secondAccountPart
            ) { openContractFlow() }
        )
    }

    /**
     * Used for both checked-with-account predicates; unlike the other account bindings, this use
     * case is built without a context.
     */
    private fun bindStateSwitchCheckedWithAccountItiOrItau(vo: ContractsPaymentVO) {
        val firstAccountPart = viewModel.getFirstAccountPart(vo.selectedAccount)
        val secondAccountPart = viewModel.getSecondAccountPart(vo.selectedAccount)

        controller.bind(
            AutomaticDebitViewSwitchCheckedWithAccountUseCase(
                firstAccountPart,
                secondAccountPart
            ) { openContractFlow() }
        )
    }

    /**
     * A notice state without account details; it takes the activity as context and has no
     * callback.
     */
    private fun showSwitchUncheckedWithNotice() {
        controller.bind(
            AutomaticDebitViewSwitchUncheckedWithNoticeUseCase(this)
        )
    }

    private fun showSwitchCheckedWithNotice() {
        controller.bind(
            AutomaticDebitViewSwitchCheckedWithNoticeUseCase(this)
        )
    }

    /**
     * The plain checked and unchecked states need neither context nor callback.
     */
    private fun showSwitchCheckedFlow() {
        controller.bind(AutomaticDebitViewSwitchCheckedUseCase())
    }

    private fun showSwitchUncheckedFlow() {
        controller.bind(AutomaticDebitViewSwitchUncheckedUseCase())
    }

    private fun showSuccessModal(vo: ContractsPaymentVO) {
        // NONE sets the state flag so handleSwitchResult, which runs right after, shows a
        // snackbar. Any other value shows a bottom sheet and leaves the flag as it is, and
        // unlisted values do nothing.
        when (vo.onSuccessModal) {
            OnSuccessModal.NONE -> {
                viewModel.setStateFlag(true)
            }
            OnSuccessModal.ENABLING_AUTOMATIC_DEBIT_ON_DUE_DATE_ITI_ITAU ->
                showModalEnablingAutomaticDebitOnDueDateItiItau(vo.contract.bankSlip)
            OnSuccessModal.ENABLING_AUTOMATIC_DEBIT_OVERDUE_SINGLE_ITI_ITAU ->
                showModalEnablingAutomaticDebitOverdueSingleItiItau(vo.contract.bankSlip)
            OnSuccessModal.ENABLING_AUTOMATIC_DEBIT_OVERDUE_MULTIPLE_ITI_ITAU ->
                showModalEnablingAutomaticDebitMultipleItiItau()
            OnSuccessModal.ENABLING_AUTOMATIC_DEBIT_OVERDUE_MULTIPLE_MICROCREDIT_ITI_ITAU ->
                showModalEnablingAutomaticDebitMultipleMicrocreditItiItau()
            else -> {}
        }
    }

    /**
     * In every sheet of this kind, the primary action dismisses, tracks and then navigates, while
     * the secondary action tracks and then dismisses. All sheets use the activity class name as
     * their fragment tag.
     */
    private fun showModalEnablingAutomaticDebitOnDueDateItiItau(vo: BankSlipVO?) {
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(
                getString(R.string.after_sales_automatic_debit_bottom_sheet_title_enabling_on_due_date_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_description_enabling_on_due_date_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_pay_primary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    bottomSheet.dismiss()
                    tracker.trackDueDateModalPay()
                    // Opens nothing when the bank slip is null; the sheet is still dismissed and
                    // the tap still tracked.
                    openPaymentOptions(vo)
                },
                getString(R.string.after_sales_automatic_debit_bottom_sheet_default_secondary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    tracker.trackDueDateModalNotNow()
                    bottomSheet.dismiss()
                }
            )
        ).show(supportFragmentManager, this.javaClass.name)
    }

    private fun showModalEnablingAutomaticDebitOverdueSingleItiItau(vo: BankSlipVO?) {
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(
                getString(R.string.after_sales_automatic_debit_bottom_sheet_title_enabling_overdue_single_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_description_enabling_overdue_single_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_pay_primary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    bottomSheet.dismiss()
                    tracker.trackShortOverdueModalPay()
                    // Same bank-slip screen as the due-date sheet, but going back returns to the
                    // contract home and not to the payment options.
                    openContractHomeFromBankSlip(vo)
                },
                getString(R.string.after_sales_automatic_debit_bottom_sheet_default_secondary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    tracker.trackShortOverdueModalNotNow()
                    bottomSheet.dismiss()
                }
            )
        ).show(supportFragmentManager, this.javaClass.name)
    }

    private fun showModalEnablingAutomaticDebitMultipleItiItau() {
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(
                getString(R.string.after_sales_automatic_debit_bottom_sheet_title_enabling_overdue_multiple_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_description_enabling_overdue_multiple_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_renegotiate_primary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    bottomSheet.dismiss()
                    tracker.trackLongOverdueModalPay()
                    // Uses the renegotiate button text and leaves through the external route
                    // rather than a bank slip.
                    openExternalRoutes()
                },
                getString(R.string.after_sales_automatic_debit_bottom_sheet_default_secondary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    tracker.trackLongOverdueModalNotNow()
                    bottomSheet.dismiss()
                }
            )
        ).show(supportFragmentManager, this.javaClass.name)
    }

    private fun showModalEnablingAutomaticDebitMultipleMicrocreditItiItau() {
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(
                getString(R.string.after_sales_automatic_debit_bottom_sheet_title_enabling_overdue_multiple_microcredit_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_description_enabling_overdue_multiple_microcredit_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_pay_primary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    bottomSheet.dismiss()
                    tracker.trackMicroCreditModalPay()
                    // Opens the overdue simulation for the contract id parsed as a Long; nothing
                    // opens when the id is null.
                    openContractHomeFromContractId()
                },
                getString(R.string.after_sales_automatic_debit_bottom_sheet_default_secondary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    tracker.trackMicroCreditModalNotNow()
                    bottomSheet.dismiss()
                }
            )
        ).show(supportFragmentManager, this.javaClass.name)
    }

    /**
     * Shown when the switch is tapped while checked and the data asks for this disable modal.
     */
    private fun showModalDisabledAutomaticDebitItiItau() {
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(
                getString(R.string.after_sales_automatic_debit_bottom_sheet_title_disabled_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_description_disabled_iti_itau),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_disable_primary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    bottomSheet.dismiss()
                    showToast(getString(R.string.after_sales_acs_loading))
                    // The flag is set before posting, so the routing of the next data shows a
                    // snackbar for the new switch state.
                    viewModel.setStateFlag(true)
                    tracker.trackDisableModalConfirm()
                    // Posts with no account and false, with the same arguments as the other
                    // disable sheet; only the texts and tracking events differ.
                    viewModel.postContractsPayment(null, false, contractId!!)
                },
                getString(R.string.after_sales_automatic_debit_bottom_sheet_not_disable_secondary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    tracker.trackDisableModalKeep()
                    bottomSheet.dismiss()
                }
            )
        ).show(supportFragmentManager, this.javaClass.name)
    }

    /**
     * Same confirm flow as showModalDisabledAutomaticDebitItiItau, with its own strings and
     * tracking events.
     */
    private fun showModalDisabledAutomaticDebitItauUnibanco() {
        AfterSalesAutomaticDebitBottomSheet(
            AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(
                getString(R.string.after_sales_automatic_debit_bottom_sheet_title_disabled_itau_unibanco),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_description_disabled_itau_unibanco),
                getString(R.string.after_sales_automatic_debit_bottom_sheet_disable_primary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    bottomSheet.dismiss()
                    showToast(getString(R.string.after_sales_acs_loading))
                    viewModel.setStateFlag(true)
                    tracker.trackDisableModalConfirmItau()
                    viewModel.postContractsPayment(null, false, contractId!!)
                },
                getString(R.string.after_sales_automatic_debit_bottom_sheet_not_disable_secondary_button_text),
                { bottomSheet: BaseBottomSheetDialogFragment ->
                    tracker.trackDisableModalKeepItau()
                    bottomSheet.dismiss()
                }
            )
        ).show(supportFragmentManager, this.javaClass.name)
    }

    /**
     * Started with plain startActivity, so nothing comes back to this screen from it, and a null
     * slip opens nothing.
     */
    private fun openPaymentOptions(vo: BankSlipVO?) {
        vo?.let {
            startActivity(
                afterSalesRoutes.createBankSlipContractManagementIntent(
                    this,
                    vo,
                    AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS
                )
            )
        }
    }

    /**
     * Same bank-slip intent as openPaymentOptions with a different back target.
     */
    private fun openContractHomeFromBankSlip(vo: BankSlipVO?) {
        vo?.let {
            startActivity(
                afterSalesRoutes.createBankSlipContractManagementIntent(this, vo, AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME)
            )
        }
    }

    private fun openExternalRoutes() {
        // Started without a result, like the other navigation helpers below.
        startActivity(externalRoutes.createExternalRoutesIntent(this, contractId.toString()))
    }

    private fun openContractHomeFromContractId() {
        contractId?.let { it ->
            startActivity(
                afterSalesRoutes.createOverdueSimulationIntent(
                    this,
                    it.toLong(),
                    AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME
                )
            )
        }
    }

    /**
     * Generic over T because only the wrapped error is inspected.
     */
    private fun <T> showError(error: StateError<T>) {
        when (error.error.isNetworkError()) {
            // A network failure gets a retry path; every other failure gets the generic error.
            true -> showNetworkError()
            else -> showGenericError()
        }
    }

    private fun showNetworkError() {
        // The retry callback repeats the same load that setupScreen makes.
        GlobalErrors.showNetworkError(this) { loadContractPaymentMethod() }
    }

    private fun showGenericError() {
        GlobalErrors.showGenericError(this)
    }

    /**
     * Does nothing when the bound use case exposes no switch. It runs after each routing, and
     * setting a click listener replaces the previous one.
     */
    private fun setupSwitch() = controller.getSwitch()?.let { switch ->
        switch.setOnClickListener {
            // The branch is chosen by the switch state read when the click is handled: checked
            // leads to the disable confirmation, unchecked to the enable flow.
            if (switch.isChecked) {
                showDisableModal()
            } else {
                handleEnableSwitch()
            }
        }
    }

    private fun showDisableModal() = with(contractsPaymentVO) {
        // Only two disable modal kinds open a sheet; any other value leaves the tap with no
        // visible effect.
        when (automaticDebitOfficial.onDisableModal) {
            OnDisableModal.DISABLED_AUTOMATIC_DEBIT_ITI_ITAU -> showModalDisabledAutomaticDebitItiItau()
            OnDisableModal.DISABLED_AUTOMATIC_DEBIT_ITAU_UNIBANCO -> showModalDisabledAutomaticDebitItauUnibanco()
            else -> Unit
        }
    }

    private fun handleEnableSwitch() = with(contractsPaymentVO) {
        // With no bank accounts offered, the user goes to account selection; otherwise the first
        // offered account goes to the information screen.
        if (bankAccounts.options.isEmpty()) {
            openContractFlow()
        } else {
            val status = contract.status
            openInformation(
                status,
                bankAccounts.options[0]
            )
        }
    }

    private fun openContractFlow() {
        // Passes the current payment VO so the selection screen starts from it; the result is
        // handled by onContractFlowResult.
        contractId?.let { id ->
            contractLauncher.launch(
                afterSalesRoutes.createAccountSelectionIntent(this, id, contractsPaymentVO)
            )
        }
    }

    /**
     * The option id always comes from the first offered account, which matches the vo that
     * handleEnableSwitch passes in.
     */
    private fun openInformation(status: ContractStatus, vo: BankAccountVO) {
        contractId?.let { id ->
            informationLauncher.launch(
                afterSalesRoutes.createAutomaticDebitInformationIntent(
                    this,
                    AutomaticDebitInformationVO(
                        contractsPaymentVO.bankAccounts.options.first().optionId,
                        status,
                        id,
                        vo.informations
                    )
                )
            )
        }
    }

    private fun handleSwitchResult() {
        // The flag is cleared even when no snackbar is shown, so a pending confirmation never
        // carries over to a later routing.
        if (viewModel.isStateFlag()) {
            val isChecked = controller.getSwitch()?.isChecked
            // A snackbar appears only when a switch exists and is enabled; its checked state picks
            // the enabled or disabled message.
            if (controller.getSwitch()?.isEnabled == true) {
                if (isChecked == true) {
                    showEnabledSnackbar()
                } else {
                    showDisabledSnackbar()
                }
            }
            viewModel.setStateFlag(false)
        }
    }

    private fun showEnabledSnackbar() {
        // A toast and a snackbar carry the same accessibility message.
        showToast(getString(R.string.after_sales_accessibility_automatic_debit_enabled_success))
        AfterSalesCustomSnackBar.make(
            findRootView(),
            getString(R.string.after_sales_icon_check),
            getString(R.string.after_sales_accessibility_automatic_debit_enabled_success)
        ).show()
    }

    private fun showDisabledSnackbar() {
        // Mirrors showEnabledSnackbar with the disabled message.
        showToast(getString(R.string.after_sales_accessibility_automatic_debit_disabled_success))
        AfterSalesCustomSnackBar.make(
            findRootView(),
            getString(R.string.after_sales_icon_check),
            getString(R.string.after_sales_accessibility_automatic_debit_disabled_success)
        ).show()
    }

    companion object {
        /**
         * The extra key shared by createIntent and the contractId property.
         */
        private const val ARGS_CONTRACT_ID = "ARGS_CONTRACT_ID"

        /**
         * Callers must use this builder so the contract id lands under the key that contractId
         * reads.
         */
        fun createIntent(context: Context, contractId: String): Intent {
            return Intent(context, AfterSalesAutomaticDebitActivity::class.java).apply {
                putExtra(ARGS_CONTRACT_ID, contractId)
            }
        }
    }
}
