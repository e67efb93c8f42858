/*
 * Shows the microcredit tab of the loan home screen: a header card, the list of microcredit
 * contracts, an optional timer banner and a finance course card. Data comes in through the
 * arguments built by newInstance, which are read in onViewCreated before any view is bound. The
 * home and contract-info view models are taken from the host LoanOriginationHomeActivity, and
 * their LiveData refresh the contract list and drive the overdue flow. On the first resume the
 * earliest overdue contract opens a bottom sheet. From there, pay now either loads alternate
 * contract info to reach a bank slip screen or opens an overdue simulation. Failures open error
 * screens whose results retry the request.
 */
package br.com.daldadex.iti.feature.features.home.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import br.com.daldadex.iti.feature.customviews.cardNotice.LoanOriginationItiCardNotice
import br.com.daldadex.iti.feature.customviews.cardTimerBanner.LoanOriginationTimerBannerCard
import br.com.daldadex.iti.feature.customviews.home.LoanOriginationHomeHeaderCardView
import br.com.daldadex.iti.feature.customviews.home.contracts.LoanOriginationContractComponent
import br.com.daldadex.iti.feature.domain.model.home.ContractStatus
import br.com.daldadex.iti.feature.domain.model.home.ContractsResponse
import br.com.daldadex.iti.feature.domain.model.home.FinanceCourseResponse
import br.com.daldadex.iti.feature.data.model.enum_.FinanceCourseStatus
import br.com.daldadex.iti.feature.domain.model.home.OverdueTypeEnum
import br.com.daldadex.iti.feature.domain.model.home.ReloadType
import br.com.daldadex.iti.feature.domain.model.home.TimerBannerResponse
import br.com.daldadex.iti.feature.domain.model.home.TimerBannerStatus
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreFragment
import br.com.daldadex.iti.feature.features.contract.viewmodel.LoanOriginationContractInfoViewModel
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationHomeActivity
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationOverdueInstallmentBottomSheet
import br.com.daldadex.iti.feature.features.home.ui.OverdueInstallmentListener
import br.com.daldadex.iti.feature.features.home.viewmodel.LoanOriginationHomeViewModel
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

class LoanOriginationMicroCreditLoanFragment : BaseLoanOriginationCoreFragment(R.layout.loan_origination_microcredit_fragment) {

    /**
     * Because the value is lazy, the first read is cached: it is null when the fragment is not
     * hosted by a LoanOriginationHomeActivity, or if it is first read before the fragment is
     * attached.
     */
    private val loanHomeActivity by lazy { activity as? LoanOriginationHomeActivity }
    private var homeViewModel: LoanOriginationHomeViewModel? = null
    private var contractInfoViewModel: LoanOriginationContractInfoViewModel? = null
    lateinit var timerBannerCard: LoanOriginationTimerBannerCard
    private var timerBanner: TimerBannerResponse? = null
    private lateinit var tvActiveContracts: TextView
    private lateinit var tipsOfFinances: TextView
    private lateinit var microCreditContracts: ContractsResponse
    lateinit var contractComponent: LoanOriginationContractComponent
    lateinit var itiFinanceCourse: LoanOriginationItiCardNotice
    private lateinit var financeCourse: FinanceCourseResponse
    /**
     * Starts true so the first onResume runs the overdue check; it is cleared afterwards so later
     * resumes, such as returning from a screen this fragment opened, do not show the sheet again.
     * A newly created fragment instance starts as true again.
     */
    private var overdueCheckPending: Boolean = true
    /**
     * Set by showOverdueSheet; submitOverdueContract and the retry in resultLauncher read it, so
     * they must only run after a sheet has been shown.
     */
    private lateinit var overdueContractId: String
    var overdueSheet: LoanOriginationOverdueInstallmentBottomSheet? = null
    private lateinit var loanMicroCreditHeader: LoanOriginationHomeHeaderCardView

    companion object {
        /**
         * Stores each value under the key that readArguments later looks up; a null timerBanner is
         * stored as null and leaves the timerBanner field null.
         */
        fun newInstance(
            pageTitle: String,
            microCreditContractsResponse: ContractsResponse,
            financeCourse: FinanceCourseResponse,
            timerBanner: TimerBannerResponse?
        ): LoanOriginationMicroCreditLoanFragment {
            val args = Bundle()
            args.putString("PAGE_TITLE", pageTitle)
            args.putParcelable("PERSONAL_CONTRACTS", microCreditContractsResponse)
            args.putParcelable("FINANCE_COURSE", financeCourse)
            args.putParcelable("TIMER_BANNER", timerBanner)
            val fragment = LoanOriginationMicroCreditLoanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun getHomeViewModel(): LoanOriginationHomeViewModel? {
        // The field is used first when set; otherwise the host activity's view model is returned,
        // or null when there is no such activity.
        return homeViewModel ?: getHomeActivity()?.homeViewModel
    }

    private fun getContractInfoViewModel(): LoanOriginationContractInfoViewModel? {
        return contractInfoViewModel ?: getHomeActivity()?.contractInfoViewModel
    }

    private fun getHomeActivity(): LoanOriginationHomeActivity? = loanHomeActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /**
     * readArguments must run first, because setupContracts and configItiCardNotice read the
     * lateinit fields it assigns. The views must also be found before anything binds to them.
     */
    private fun bindViews(view: View) = with(view) {
        readArguments()
        contractComponent = findViewById(R.id.microCreditContractComponent)
        tvActiveContracts = findViewById(R.id.tvActiveContracts)
        tipsOfFinances = findViewById(R.id.tipsOfFinances)
        itiFinanceCourse = findViewById(R.id.itiCardNoticeHomeMicroCredit)
        timerBannerCard = findViewById(R.id.timerBannerCardComponent)
        loanMicroCreditHeader = findViewById(R.id.loanMicroCreditHeader)

        val cardMicroCreditNewHeaderTitle = getString(R.string.loan_origination_card_new_home_header_title)
        val cardMicroCreditNewHeaderSubtitle = getString(R.string.loan_origination_card_new_home_header_subtitle)
        loanMicroCreditHeader.bind(LoanOriginationHomeHeaderCardView.Model(cardMicroCreditNewHeaderTitle, cardMicroCreditNewHeaderSubtitle))

        setupContracts(microCreditContracts)
        setupTimerBanner(timerBanner)
        configItiCardNotice(itiFinanceCourse, financeCourse)
        observeViewModels()
        setupAccessibility()
    }

    override fun onResume() {
        super.onResume()
        // Passes the current list, which the contracts observer may already have replaced with
        // fresh data.
        checkOverdueContracts(microCreditContracts)
    }

    /**
     * For example, given contract A that is OVERDUE with no payment info, and contracts B and C
     * that are OVERDUE with B due earlier, A is dropped, B sorts first, and the sheet shows B's id
     * and value.
     */
    private fun checkOverdueContracts(response: ContractsResponse) = with(response) {
        if (overdueCheckPending) {
            val overdueContracts = data
                .filter { it.status == ContractStatus.OVERDUE && it.overduePaymentInfo != null }
                .sortedBy { it.overduePaymentInfo?.dueDate }
            if (overdueContracts.isNotEmpty()) {
                // This null check is repeated because the nullable property is not smart-cast
                // across the filter lambda.
                with(overdueContracts[0].overduePaymentInfo) {
                    if (this != null) {
                        showOverdueSheet(type, overdueContracts[0].contractId, overdueContracts[0].value)
                    }
                }
            }
            // The flag is cleared whether or not a sheet was shown, so the check runs at most once
            // per instance.
            overdueCheckPending = false
        }
    }

    private fun showOverdueSheet(
        type: OverdueTypeEnum,
        contractId: String,
        value: Double
    ) {

        // SINGLE keeps the sheet open while alt contract info loads, and the altInfoState observer
        // drives the sheet's loading state. Any other type opens the simulation screen and
        // dismisses the sheet at once.
        val onPayNowClicked = {
            analytics.modalAtrasoPagarAgora()
            if (type == OverdueTypeEnum.SINGLE) {
                submitOverdueContract()
            } else {
                startActivity(externalRoutes.openAfterSalesOverdueSimulation(requireContext(), contractId))
                overdueSheet?.dismiss()
            }
        }

        val onBackClicked = {
            analytics.modalAtrasoFechar()
        }

        analytics.modalAtrasoSucesso()
        // The id is kept so that submitOverdueContract and the error-screen retry can request the
        // same contract.
        overdueContractId = contractId
        overdueSheet = LoanOriginationOverdueInstallmentBottomSheet()
            .also { it.setOverdueInstallmentValue(value) }

        overdueSheet?.setListener(object : OverdueInstallmentListener {
            override fun onPayNowClicked() {
                onPayNowClicked.invoke()
            }

            override fun onBackClicked() {
                onBackClicked.invoke()
            }
        })
        // The class name is used as the tag under the child fragment manager.
        overdueSheet?.show(childFragmentManager, this.javaClass.name)
    }

    private fun submitOverdueContract() {
        // An empty id skips the request, so pay now then does nothing.
        if (overdueContractId.isNotEmpty()) {
            getContractInfoViewModel()?.loadAltContractInfo(overdueContractId)
        }
    }

    private fun setupAccessibility() {
        tvActiveContracts.applyAccessibility()
        tipsOfFinances.applyAccessibility()
    }

    private fun setupTimerBanner(response: TimerBannerResponse?) {
        // A null response gives null from let, which is not equal to true, so the banner is
        // neither bound nor shown. It is also skipped for statuses other than BUSINESS and BOTH,
        // and the card then keeps the visibility set by the layout.
        if (response?.let { hasBusinessTimer(it) } == true) {
            // A missing data, title or message becomes an empty string rather than null.
            val title: String = response.data?.title.orEmpty()
            val message: String = response.data?.message.orEmpty()
            val model = LoanOriginationTimerBannerCard.Model(title, message)
            timerBannerCard.bind(model)
            timerBannerCard.visibility = View.VISIBLE
        }
    }

    private fun hasBusinessTimer(response: TimerBannerResponse): Boolean {
        return response.status == TimerBannerStatus.BUSINESS || response.status == TimerBannerStatus.BOTH
    }

    private fun observeViewModels() {
        // Only success and error states are handled; loading leaves the current list on screen.
        getHomeViewModel()?.overdueContractsLiveData?.observeNonNull(viewLifecycleOwner) { response ->
            when (response) {
                is StateSuccess -> {
                    // Storing the new response means a later onResume passes it on, although the
                    // overdue check has normally already been cleared by then.
                    microCreditContracts = response.data
                    setupContracts(microCreditContracts)
                    // The focus event asks accessibility services to move to the refreshed or
                    // failed contract list.
                    contractComponent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                is StateError -> {
                    contractComponent.showError()
                    contractComponent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                else -> Unit
            }
        }

        // This observer is only meaningful while an overdue sheet exists, because each branch uses
        // the sheet through safe calls.
        getContractInfoViewModel()?.altInfoState?.observeNonNull(viewLifecycleOwner) {
            when (it) {
                is StateLoading -> {
                    overdueSheet?.showLoading()
                }
                is StateSuccess -> {
                    overdueSheet?.hideLoading()
                    overdueSheet?.dismiss()
                    // The reference is dropped after dismissal, so later loading or error states
                    // do not touch a dismissed sheet.
                    overdueSheet = null
                    val bankSlip = it.data.management.contract.overduePayment
                    // The bank slip screen opens only when the contract carries overdue payment
                    // data; otherwise the sheet simply closes.
                    if (bankSlip != null) {
                        startActivity(
                            externalRoutes.openAfterSalesBankSlipOverdue(
                                requireContext(),
                                bankSlip,
                                it.data.management.contract.id
                            )
                        )
                    }
                }
                is StateError -> {
                    // On error the sheet stays open and only its loading state is cleared, so the
                    // user can try pay now again.
                    overdueSheet?.hideLoading()
                    handleError(it)
                }
                else -> Unit
            }
        }
    }

    // Retries the overdue contract request when returning from an error screen
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult?.resultCode) {
                // These are the same codes that openGenericErrorScreen and openNetworkErrorScreen
                // pass to their error screens.
                104, 105 -> {
                    submitOverdueContract()
                }
                else -> {}
            }
        }

    private fun <T> handleError(e: StateError<T>) {
        // A network error opens the network error screen; any other error opens the generic error
        // screen.
        if (e.error.isNetworkError()) {
            openNetworkErrorScreen()
        } else {
            openGenericErrorScreen()
        }
    }

    private fun openNetworkErrorScreen() {
        resultLauncher.launch(externalRoutes.openNetworkError(requireContext(), 105))
    }

    private fun openGenericErrorScreen() {
        resultLauncher.launch(externalRoutes.openGenericError(requireContext(), 104))
    }

    private fun configItiCardNotice(
        itiFinanceCourse: LoanOriginationItiCardNotice,
        response: FinanceCourseResponse
    ) {
        // The views are made visible only for VISIBLE; otherwise they keep the layout's
        // visibility, but the card is still bound below.
        if (response.status == FinanceCourseStatus.VISIBLE) {
            tipsOfFinances.visibility = View.VISIBLE
            itiFinanceCourse.visibility = View.VISIBLE
        }
        val title = getString(R.string.loan_origination_renegotiation_title_cardnotice)
        val description = getString(R.string.loan_origination_renegotiation_description_cardnotice)
        val buttonText = getString(R.string.loan_origination_renegotiation_text_btn_show_more)
        val drawable = R.drawable.loan_origination_ic_user_with_pc
        val backgroundColor = R.color.itimalia_gray_dark
        val strokeColor = R.color.itimalia_white

        // The click is logged even when no course URL is present, and the browser is opened only
        // for a non-empty URL.
        val clickListener = {
            analytics.paraSeusNegociosSaiaDoVermelho()
            val url: String = response.data?.courseURL.orEmpty()
            if (url.isNotEmpty()) {
                openUrl(url)
            }
        }
        val cardModel = LoanOriginationItiCardNotice.Model(
            title = title,
            description = description,
            textBtnShowMore = buttonText,
            imageId = drawable,
            showBtnMore = true,
            backgroundColor = backgroundColor,
            buttonAction = clickListener
        )

        itiFinanceCourse.bind(cardModel)
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW hands the parsed URI to whichever app handles it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun setupContracts(contract: ContractsResponse) {
        // Each contract is mapped to ContractsData, and enum statuses are passed as their name
        // strings.
        contractComponent.bind(
            LoanOriginationContractComponent.Model(
                contract.enabled, contract.status.name,
                contract.data.map {
                    LoanOriginationContractComponent.ContractsData(it.contractId, it.date, it.value, it.status.name)
                }
            )
        )
        // The listener is replaced on every rebind, including rebinds from the contracts observer.
        contractComponent.setListener(object : LoanOriginationContractComponent.ContractListener {
            override fun onContractClicked(item: LoanOriginationContractComponent.ContractsData) {
                analytics.paraSeusNegociosConsultaContrato()
                openContractManagement(item.contractId)
            }

            override fun onReloadClicked() {
                // This asks the home view model to load contracts with ReloadType.CONTRACT. The
                // contract list is updated only when the observed overdueContractsLiveData emits.
                getHomeViewModel()?.loadContracts(ReloadType.CONTRACT)
            }
        })

    }

    private fun openContractManagement(contractId: String) {
        startActivity(externalRoutes.openContractManagementActivity(requireContext(), contractId))
    }

    /**
     * Each field is assigned only when its key holds a value. A missing contracts or finance
     * course argument leaves that lateinit field unset, and bindViews then fails when it reads it.
     */
    private fun readArguments() {
        arguments?.getString("PAGE_TITLE")
        arguments?.getParcelable<ContractsResponse>("PERSONAL_CONTRACTS")?.let {
            microCreditContracts = it
        }
        arguments?.getParcelable<FinanceCourseResponse>("FINANCE_COURSE")?.let {
            financeCourse = it
        }
        arguments?.getParcelable<TimerBannerResponse>("TIMER_BANNER")?.let {
            timerBanner = it
        }
    }
}
