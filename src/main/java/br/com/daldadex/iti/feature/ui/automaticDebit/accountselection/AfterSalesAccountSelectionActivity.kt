/*
 * Lets the user pick a bank account for a contract's automatic debit, then sends them to the next
 * step that fits the picked account. The account options come from the ContractsPaymentVO extra
 * and are shown through the adapter. Taps, and any option flagged as selected at start, go to the
 * view model. The activity observes the view model's selection to highlight it and fire tracking.
 * On Continue, the selection's onSelectModal decides among an overdue bottom sheet, a bottom sheet
 * that hands off to another installed app, or the automatic debit information screen. That
 * screen's OK result goes back to the caller as code 5656, while the hand-off path ends with 5657.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.accountselection

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.utils.isPackageInstalled
import br.com.daldadex.iti.feature.data.model.response.AccountType
import br.com.daldadex.iti.feature.data.model.response.OnSelectModal
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitBottomSheet
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentMethodVO
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentVO
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AutomaticDebitInformationVO
import br.com.daldadex.iti.feature.ui.automaticDebit.superappitaubottomsheet.AfterSalesBottomsheetAutomaticDebitSuperAppItau
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.statusBarColor
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.primaryButtonDescription
import crypto.DecodeState2
import org.koin.core.component.inject

class AfterSalesAccountSelectionActivity : AfterSalesBaseLoadingActivity(layoutRes = R.layout.after_sales_activity_automatic_debit_account_selection) {

    private val routes: AfterSalesRoutes by inject()
    /**
     * Read lazily and may be null; the information screen and the overdue simulation route both
     * need it and are skipped without notice when it is absent.
     */
    private val contractId by lazy { intent.extras?.getString(ARGS_CONTRACT_ID) }
    /**
     * Required extra that createIntent always sets; it is first read in setupRecyclerView, and
     * later steps read its bankAccounts and contract from the same instance.
     */
    private val contractsPaymentVO by lazy {
        intent.getParcelableExtra<ContractsPaymentVO>(
            ARGS_CONTRACTS_PAYMENT_VO
        )!!
    }


    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. On RESULT_OK it copies CONTRACTS_PAYMENT_METHOD_VO from the
     * returned data into a new intent, passing null if the data lacks it, and finishes. Any other
     * result code is ignored and this screen stays open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_OK -> {
                    val intent = Intent()
                    intent.putExtra(
                        "CONTRACTS_PAYMENT_METHOD_VO",
                        it.data
                            ?.getParcelableExtra<ContractsPaymentMethodVO>("CONTRACTS_PAYMENT_METHOD_VO")
                    )
                    // Code 5656 tells the caller the payment method was changed, as distinct from
                    // the 5657 set after the hand-off to the external app.
                    setResult(5656, intent)

                    finish()
                }
            }
        }
    private val tracker: AfterSalesAccountSelectionTracker by inject()
    private val viewModel: AfterSalesAccountSelectionViewModel by inject()

    private val navigationHeader: IdsNavigationHeader by lazy { findViewById(R.id.navigationHeader) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.account_selection_rv) }
    private val btnContinueAccountSelection: IdsFixedButtonLayout by lazy { findViewById(R.id.btnContinueAccountSelection) }
    /**
     * Late-initialized because it needs the options from contractsPaymentVO; setupRecyclerView
     * must run before observeViewModel, whose observer calls adapter.selectAccount.
     */
    private lateinit var adapter: AfterSalesAccountSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        statusBarColor(R.color.after_sales_white_FFFFFF)

        setupNavigationHeader()
        setupRecyclerView()
        setupContinueButton()
        configureAccessibility()

        preselectAccount()
        observeViewModel()
    }

    private fun setupNavigationHeader() {
        navigationHeader.setOnBackClick { onBackClicked() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onBackClicked()
    }

    private fun onBackClicked() {
        finish()
    }

    private fun setupRecyclerView() {
        adapter = AfterSalesAccountSelectionAdapter(context = this,
            options = contractsPaymentVO.bankAccounts.options,
            onClick = { account ->
                viewModel.selectAccount(account)
            }
        )
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupContinueButton() {
        btnContinueAccountSelection.setPrimaryButtonOnClickListener { onContinueClicked() }
    }

    /**
     * Only the first option with selected set to true is pushed to the view model. If none is
     * flagged, nothing is selected, and Continue then does nothing until the user taps an account,
     * because showModal sees a null selection.
     */
    private fun preselectAccount() {
        contractsPaymentVO.bankAccounts.options
            .firstOrNull { it.selected }
            ?.let { account ->
                viewModel.selectAccount(account)
            }
    }

    private fun observeViewModel() {
        // Null values are ignored. Account types other than the two handled below are still
        // highlighted in the adapter but are not tracked.
        viewModel.getSelection().observe(this) { account ->
            account?.let {
                adapter.selectAccount(account)
                when (account.type) {
                    AccountType.AUTOMATIC_DEBIT_ITI_ITAU -> {
                        onItiItauSelected()
                    }

                    AccountType.AUTOMATIC_DEBIT_ITAU_UNIBANCO -> {
                        onItauUnibancoSelected()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onItiItauSelected() {
        tracker.trackSelectIti()
    }

    private fun onItauUnibancoSelected() {
        tracker.trackSelectItau()
    }

    private fun onContinueClicked() {
        tracker.trackContinue()

        showModal()
    }

    private fun showModal() {
        // Reads the current value rather than waiting on the observer, so it reflects the last
        // account chosen. A null selection, or an onSelectModal value not listed below, reaches
        // the else branch and nothing happens.
        val selection = viewModel.getSelection().value
        val onSelectedModal = selection?.onSelectModal

        when (onSelectedModal) {
            OnSelectModal.ENABLING_AUTOMATIC_DEBIT_OVERDUE_ITAU_UNIBANCO -> {
                showOverdueModal()
            }

            OnSelectModal.INACTIVE_TOKEN_ITAU_UNIBANCO -> {
                showSuperAppItauModal()
            }

            OnSelectModal.NONE -> {
                openAutomaticDebitInformation()
            }

            else -> {}
        }
    }

    /**
     * The pay action tracks the tap, routes to payment, then dismisses the sheet. The secondary
     * action only tracks and dismisses, which leaves the user on this screen.
     */
    private fun showOverdueModal() {
        val model = AfterSalesAutomaticDebitBottomSheet.AfterSalesAutomaticDebitBottomSheetModel(title = getString(R.string.after_sales_automatic_debit_bottom_sheet_title_enabling_overdue_itau_unibanco),
            description = getString(R.string.after_sales_automatic_debit_bottom_sheet_description_enabling_overdue_itau_unibanco),
            primaryButtonText = getString(R.string.after_sales_automatic_debit_bottom_sheet_pay_primary_button_text),
            primaryButtonAction = {
                tracker.trackLateModalPay()

                routeAfterSelection()

                it.dismiss()
            },
            secondaryButtonText = getString(R.string.after_sales_automatic_debit_bottom_sheet_default_secondary_button_text),
            secondaryButtonAction = {
                tracker.trackLateModalNotNow()

                it.dismiss()
            })

        AfterSalesAutomaticDebitBottomSheet(model).apply {
            this.show(supportFragmentManager, this@AfterSalesAccountSelectionActivity.javaClass.name)
        }
    }

    /**
     * Uses the bank slip embedded in the contract first. Only when that is null does it fall back
     * to the overdue simulation by contract id; if both are null, nothing opens.
     */
    private fun routeAfterSelection() {
        contractsPaymentVO.contract.bankSlip?.let {
            openBankSlip(it)
        } ?: contractId?.let {
            openContractBankSlip()
        }
    }

    private fun openBankSlip(bankSlipVO: BankSlipVO) {
        val bankSlipIntent = routes.createBankSlipContractManagementIntent(
            context = this,
            bankSlipVO = bankSlipVO,
            navigateBack = AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME
        )

        // Started with startActivity rather than resultLauncher, so its outcome never reaches the
        // 5656 handler and this activity stays beneath it.
        startActivity(bankSlipIntent)
    }

    private fun openContractBankSlip() {
        // The id is converted with toLong, so contractId must hold a decimal number; otherwise
        // Kotlin throws NumberFormatException.
        contractId?.let {
            val bankSlipIntent = routes.createOverdueSimulationIntent(
                context = this,
                id = it.toLong(),
                bankSlipNavigateBack = AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME
            )

            startActivity(bankSlipIntent)
        }
    }

    private fun openAutomaticDebitInformation() {
        // With no selection this returns before building anything, so Continue is a no-op.
        val selectedAccount = viewModel.getSelection().value ?: return
        val contractStatus = contractsPaymentVO.contract.status

        contractId?.let {
            // Arguments are positional: the selected option id, the contract status, the contract
            // id, and the selected account's informations.
            val automaticDebitInformationVO = AutomaticDebitInformationVO(
                viewModel.getSelection().value?.optionId,
                contractStatus,
                it,
                selectedAccount.informations
            )

            val intent = routes.createAutomaticDebitInformationIntent(
                context = this,
                automaticDebitInformationVO = automaticDebitInformationVO
            )

            // Launched through resultLauncher so that this screen's RESULT_OK is forwarded to the
            // caller by the handler above.
            resultLauncher.launch(intent)
        }
    }

    private fun showSuperAppItauModal() {
        // The access action dismisses the sheet before calling checkSuperApp, because that path
        // can finish the activity.
        val sheet = AfterSalesBottomsheetAutomaticDebitSuperAppItau(onNotNowButtonClick = {
            tracker.trackNoTokenNotNow()

            it.dismiss()
        }, onAccessButtonClick = {
            tracker.trackNoTokenAccess()

            it.dismiss()

            checkSuperApp()
        })
        sheet.show(supportFragmentManager, javaClass.name)
    }

    /**
     * The package name comes from decodeString, with arguments computed from resource strings and
     * system values. If the package is not installed, this opens its store listing without setting
     * a result or finishing. Otherwise launchSuperApp runs.
     */
    private fun checkSuperApp() {
        val pm = packageManager
        if (!pm.isPackageInstalled(
                decodeString(
                    resources.getString(com.cyvaren.R.string.KMC_UI_VIEW_NULL_DESC).substring(0, 87).length - 79,
                    resources.getString(com.cyvaren.R.string.KMC_UT_STATS_LOG_SESSION_EVENT_NOT_ALLOWED).substring(0, 89).length - 43,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                ).intern()
            )
        ) {
            openMarketListingChecked(
                decodeString(
                    TextUtils.indexOf("", '0', 0) + 9,
                    resources.getString(com.cyvaren.R.string.KMC_EV_IMAGE_WRITE_FAILED_DESC).substring(0, 51).length - 5,
                    (resources.getString(com.cyvaren.R.string.KMC_EV_LICENSE_EXPIRED_DESC).substring(0, 36).codePointAt(16) - 32).toChar()
                ).intern()
            )
        } else {
            launchSuperApp()
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launch entry. The elvis throw
     * turns that null into NameNotFoundException, so it shares the catch path that opens a store
     * listing. Both exits set 5657 and finish.
     */
    private fun launchSuperApp() {
        try {
            startActivity(
                packageManager.getLaunchIntentForPackage(
                    decodeString(
                        TextUtils.lastIndexOf("", '0', 0) + 9,
                        resources.getString(com.cyvaren.R.string.KMC_UT_STATS_RECORD_AND_WRITING_NOT_ALLOWED).substring(0, 96).codePointAt(82) - 70,
                        (resources.getString(com.cyvaren.R.string.KMC_ED_BUFFER_EXISTS_DESC).substring(0, 110).length - 110).toChar()
                    ).intern()
                ) ?: throw PackageManager.NameNotFoundException()
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            openMarketListingChecked(
                decodeString(
                    currentThreadTimeMillis.compareTo(-1L) + 7,
                    packageName.codePointAt(10) - 70,
                    (applicationInfo.targetSdkVersion - 34).toChar()
                ).intern()
            )
            setResult(5657)
            finish()
            return
        }

        setResult(5657)
        finish()
    }

    private fun openMarketListingChecked(url: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$url")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        decodeString(
                            applicationInfo.targetSdkVersion + 12,
                            resources.getString(com.cyvaren.R.string.KMC_ED_FILE_RESTRICTION_DPI_DESC).substring(0, 46).length - 46,
                            (packageName.length - 12).toChar()
                        ).intern() + url
                    )
                )
            )
        }
    }

    private fun configureAccessibility() {
        btnContinueAccountSelection.primaryButtonDescription()
    }

    companion object {
        private const val ARGS_CONTRACT_ID = "ARGS_CONTRACT_ID"
        private const val ARGS_CONTRACTS_PAYMENT_VO = "ARGS_CONTRACTS_PAYMENT_VO"

        private const val DECODE_KEY = -3513845934399143789L

        private val encodedChars = charArrayOf(
            'h', '\u40e7', '\u8152', '\uc1c9', '\u023f', '\u42e5', '\u835d', '\uc42a', '\u04e8',
            '\u4547', '\u85df', '\uc628', '\u06ca', '\u4710', '\u8865', '\uc8f2', '\u0957', '\u49af', '\u8a33',
            '\ucac7', '\u0b1f', '\u4c60', '\u8ccf', '\ucd1a', '\u0dbb', '\u4e2f', '\u8e81', '\ucff3', '\u1071',
            '\u5088', '\u915b', '\ud1bd', '\u1210', '\u5280', '\u93a9', '\ud47d', '\u14c9', '\u554b', '\u95b3',
            '\ud60c', '\u1694', '\u57f8', '\u9821', '\ud8d8', '\u1920', '\u59ea', 'c', '\u40fc', '\u814b', '\uc197',
            '\u0225', '\u42ab', '\u8313', '\uc470'
        )

        /**
         * Callers must build the intent here, since onCreate relies on the ContractsPaymentVO
         * extra it sets; the contract id extra is read as optional.
         */
        fun createIntent(
            context: Context, contractId: String, contractsPaymentVO: ContractsPaymentVO
        ): Intent {
            return Intent(context, AfterSalesAccountSelectionActivity::class.java).apply {
                putExtra(ARGS_CONTRACT_ID, contractId)
                putExtra(ARGS_CONTRACTS_PAYMENT_VO, contractsPaymentVO)
            }
        }

        // Decodes an obfuscated string from the packed character table
        private fun decodeString(length: Int, offset: Int, mask: Char): String {
            // The loop index lives in the shared DecodeState2 object rather than a local variable,
            // so the whole loop runs under DecodeState2.lock. Without the lock, concurrent calls
            // would reset each other's index. Each output char at i is encodedChars[i + offset]
            // XOR (i * DECODE_KEY) XOR mask, cut to 16 bits by toInt().toChar(). The sum offset +
            // length must not exceed the table size, or indexing throws.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                            (DecodeState2.index * DECODE_KEY) xor mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }
}
