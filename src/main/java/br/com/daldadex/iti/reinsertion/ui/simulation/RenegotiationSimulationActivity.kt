/*
 * Shows a debt renegotiation simulation built from a GetProposalsResponse in the intent, where an
 * optional UpdatedSimulationDataVO can swap in a different proposal. Each onResume reads the
 * current intent again and rebuilds the notification, promise, installments and total sections; if
 * no response is present, the activity finishes. Section edit listeners open selection screens and
 * forward the response fields plus the current updated data as extras. onNewIntent replaces the
 * intent, so the next resume binds the newest extras. The continue button is enabled only while
 * the view model state is StateSuccess, and pressing it pushes the updated data to the view model
 * before opening proposal details.
 */
package br.com.daldadex.iti.reinsertion.ui.simulation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.simulation.SimulationTracker
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.PaymentDate
import br.com.daldadex.iti.reinsertion.domain.model.response.Proposal
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationInstallmentsSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationNotificationSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationPromiseSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationTotalSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.getproposaldetails.GetProposalDetailsLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.selectinstallments.SelectInstallmentsActivity
import br.com.daldadex.iti.reinsertion.ui.selectpaymentdate.SelectPaymentDateActivity
import br.com.daldadex.iti.reinsertion.ui.selectpromisevalue.SelectPromiseValueActivity
import br.com.daldadex.iti.reinsertion.ui.simulation.sections.SimulationInstallmentsSection
import br.com.daldadex.iti.reinsertion.ui.simulation.sections.SimulationNotificationSection
import br.com.daldadex.iti.reinsertion.ui.simulation.sections.SimulationPromiseSection
import br.com.daldadex.iti.reinsertion.ui.simulation.sections.SimulationTotalSection
import br.com.daldadex.iti.reinsertion.util.extensions.defaultDecimal
import br.com.daldadex.iti.reinsertion.util.extensions.observeData
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toMonetaryValue
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.navigationHeader.INavigationHeader
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Serves as the click listener for the header back button, the header's first icon and the
 * continue button, and as the header's expand and collapse listener.
 */
class RenegotiationSimulationActivity :
    BaseReinsertionCoreActivity(R.layout.activity_renegotiation_simulation),
    View.OnClickListener,
    INavigationHeader.NavigationHeaderListener {

  /**
   * Lazy, so findViewById runs on first use in setupNavigationHeader after the layout is in place,
   * not at construction when the activity has no views yet.
   */
  private val navigationHeaderLazy =
      lazy { findViewById<IdsNavigationHeader>(R.id.ids_navigation_header_renegotiation_simulation) }
  private val navigationHeader by navigationHeaderLazy

  private val continueButtonLazy = lazy {
    findViewById<IdsDirectionButton>(R.id.ids_direction_button_renegotiation_simulation_confirm)
  }
  private val continueButton by continueButtonLazy

  // Read from the current intent on every access, so a new intent is picked up.
  private val proposalsResponse: GetProposalsResponse?
    get() = intent?.getParcelableExtra<GetProposalsResponse>(PROPOSAL_RESPONSE_EXTRAS)

  /**
   * Read fresh like proposalsResponse; when absent, the first proposal is shown and every
   * forwarded UPDATED_SIMULATION_DATA_EXTRA carries null.
   */
  private val updatedSimulationData: UpdatedSimulationDataVO?
    get() = intent?.getParcelableExtra<UpdatedSimulationDataVO>(UPDATED_SIMULATION_DATA_EXTRA)

  /**
   * Each is replaced by a new instance whenever bindSections runs, which happens once per resume.
   */
  private var promiseSection: SimulationPromiseSection? = null
  private var installmentsSection: SimulationInstallmentsSection? = null
  private var notificationSection: SimulationNotificationSection? = null
  private var totalSection: SimulationTotalSection? = null

  /**
   * The tracker receives this activity as its Koin parameter and is resolved on first use, in
   * onResume.
   */
  private val trackerLazy = inject<SimulationTracker> { parametersOf(this) }
  private val tracker by trackerLazy

  private val viewModelLazy = inject<SimulationViewModel>()
  private val viewModel by viewModelLazy

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setBackgroundColorAttr(R.attr.ids_color_bg_base)
    initViewModel()
    setupNavigationHeader()
  }

  override fun onResume() {
    super.onResume()
    bindProposal()
    tracker.trackSimulationScreen()
  }

  /**
   * setIntent comes before super so the extra getters read the new extras; a null intent keeps the
   * old one. onResume runs afterwards and rebinds from them.
   */
  override fun onNewIntent(intent: Intent?) {
    intent?.let { setIntent(it) }
    super.onNewIntent(intent)
  }

  /**
   * backButton and actionButton1 are the header's views, registered in setupNavigationHeader;
   * clicks on any other view are ignored.
   */
  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.backButton -> onBackPressed()
      R.id.actionButton1 -> openFaq()
      R.id.ids_direction_button_renegotiation_simulation_confirm -> openProposalDetails()
    }
  }

  /**
   * The small title shows only while the header is expanded and is blanked on collapse.
   */
  override fun onStateChanged(expanded: Boolean) {
    setTitleSmall2(expanded)
  }

  private fun openFaq() {
    // No extras are sent; the spread array is empty.
    val intent =
        Intent(this, FaqLoadingActivity::class.java)
            .putPairs(*arrayOf<Pair<String, Any>>())

    startScreen(intent)
  }

  private fun openProposalDetails() {
    // Saved before navigating so the view model holds the chosen proposal when the details screen
    // loads.
    saveUpdatedSimulationData()
    tracker.trackGoToSummaryScreen()

    val intent =
        Intent(this, GetProposalDetailsLoadingActivity::class.java)
            .putPairs(*arrayOf<Pair<String, Any>>())

    // Opened with forResult true, unlike the installments and payment date screens.
    startScreen(intent, true)
  }

  private fun setTitleSmall2(expanded: Boolean) {
    navigationHeader.setTitleSmall(
        if (expanded) getString(R.string.activity_renegotiation_simulation_header_title) else "")
  }

  // Navigates through the base activities when possible, otherwise starts the activity directly.
  private fun Activity.startScreen(intent: Intent, forResult: Boolean = false) {
    when (this) {
      is BaseReinsertionLoadingActivity<*> -> openScreen(intent, forResult)
      is BaseReinsertionCoreActivity -> openScreen(intent, forResult)
      else -> startActivity(intent)
    }
  }

  private fun initViewModel() {
    // Any state other than StateSuccess, such as loading or error, disables the continue button.
    viewModel.stateLiveData.observeData(this) { state -> continueButton.isEnabled = state is StateSuccess }
  }

  private fun setupNavigationHeader() {
    navigationHeader.setOnBackClick(this)
    navigationHeader.setFirstIconClick(this)
    navigationHeader.setNavigationHeaderListener(this)
    continueButton.setOnClickListener(this)
  }

  /**
   * Expects a non-empty proposals list, because first() throws when it is empty; a missing
   * response closes the screen.
   */
  private fun bindProposal() {
    proposalsResponse
        ?.also { response ->
          val firstProposal = response.proposals.first()
          // A proposal chosen on another screen overrides the response's default first proposal.
          val proposal = updatedSimulationData?.proposal ?: firstProposal
          updateTitle()
          bindSections(response, proposal)
        }
        ?: finish()
  }

  /**
   * The large title uses the view model's promise value, not the response's, so it reflects any
   * value saved there.
   */
  private fun updateTitle() {
    val title =
        getString(
            R.string.activity_renegotiation_simulation_header_title_collapse,
            viewModel.promiseValue.toMonetaryValue().formatCurrency())
    navigationHeader.setTitleLarge(title)
  }

  /**
   * All four sections are recreated on each call from the same response and proposal.
   */
  private fun bindSections(response: GetProposalsResponse, proposal: Proposal) {
    createNotificationSection(response.flexiblePromiseValueAllowed, proposal)
    createPromiseSection(response)
    createInstallmentsSection(response, proposal)
    createTotalSection(proposal)
  }

  /**
   * Does nothing when no updated data was passed, leaving the view model unchanged.
   */
  private fun saveUpdatedSimulationData() {
    updatedSimulationData?.let { data -> viewModel.updateSimulationData(data) }
  }

  private fun createNotificationSection(flexiblePromiseValueAllowed: Boolean, proposal: Proposal) {
    // A missing discount is passed as the string "0.0", the same default createTotalSection uses.
    val discountValue = proposal.discountValue ?: "0.0"

    val vo =
        SimulationNotificationSectionVO(
            discountValue = discountValue, flexiblePromiseValueAllowed = flexiblePromiseValueAllowed)

    notificationSection = SimulationNotificationSection(this, vo)
  }

  private fun createPromiseSection(response: GetProposalsResponse) {
    val canFlexible = response.flexiblePromiseValueAllowed
    // Missing promise value and date fall back to defaultDecimal() and an empty string.
    val promiseValue = response.promiseValue ?: defaultDecimal()
    val dueDatePromise = response.paymentDatePromise.orEmpty()

    val promiseValueClick = createPromiseValueListener(response)
    val promiseDatesClick = createPromiseDatesListener(response)

    val vo =
        SimulationPromiseSectionVO(
            isFlexiblePromise = canFlexible,
            promiseValue = promiseValue,
            paymentDatePromise = dueDatePromise,
            editValueEditListener = promiseValueClick,
            editPaymentDateListener = promiseDatesClick)

    promiseSection = SimulationPromiseSection(this, vo)
  }

  private fun createInstallmentsSection(response: GetProposalsResponse, proposal: Proposal) {
    // A date stored in the view model wins over the response's date. For example, with
    // selectedDate "" the section shows paymentDateOtherInstallments, or an empty string when that
    // is null too.
    val selectedDate = viewModel.selectedDate
    val canFlexible = response.flexiblePromiseValueAllowed
    val numberInstallments = proposal.installmentNumber
    val fundName = proposal.fundName
    // Both annual and monthly rates default to defaultDecimal() when null; originalInterestRate is
    // given the monthly rate as well.
    val interest = proposal.annualInterestRate ?: defaultDecimal()
    val monthlyInterest = proposal.monthlyInterestRate ?: defaultDecimal()
    val installmentValue = proposal.installmentValue
    val dueDateInstallments = response.paymentDateOtherInstallments.orEmpty()

    val installmentsClick = createInstallmentsListener(response)
    val installmentDatesClick = createInstallmentDatesListener(response)

    val vo =
        SimulationInstallmentsSectionVO(
            fundName = fundName,
            isFlexiblePromise = canFlexible,
            numberInstallments = numberInstallments,
            installmentValue = installmentValue,
            annualInterestRate = interest,
            monthlyInterestRate = monthlyInterest,
            originalInterestRate = monthlyInterest,
            paymentDate = selectedDate.ifEmpty { dueDateInstallments },
            editValueEditListener = installmentsClick,
            editPaymentDateListener = installmentDatesClick)

    installmentsSection = SimulationInstallmentsSection(this, vo)
  }

  private fun createTotalSection(proposal: Proposal) {
    val totalValue = proposal.totalValue
    val eventualDiscount = proposal.discountValue ?: "0.0"

    val vo = SimulationTotalSectionVO(eventualDiscount, totalValue)

    totalSection = SimulationTotalSection(this, vo)
  }

  /**
   * Sends the minimum promise value as a string, defaulting to defaultDecimal(), and opens the
   * promise value screen with forResult true.
   */
  private fun createPromiseValueListener(response: GetProposalsResponse) = View.OnClickListener {
    val pairsArray = arrayOf(
        PROMISE_VALUE_EXTRA to (response.promiseMinValue ?: defaultDecimal()).toString(),
        UPDATED_SIMULATION_DATA_EXTRA to updatedSimulationData)

    val intent =
        Intent(this, SelectPromiseValueActivity::class.java)
            .putPairs(*pairsArray)

    startScreen(intent, true)
    tracker.trackEditInputValue()
  }

  /**
   * The promise date picker gets isPromise true and the promise-specific date list.
   */
  private fun createPromiseDatesListener(response: GetProposalsResponse) = View.OnClickListener {
    launchPaymentDates(true, response.paymentDatesPromise)
    tracker.trackEditInputDueDate()
  }

  /**
   * Passes the whole response so the installments screen can list every proposal.
   */
  private fun createInstallmentsListener(response: GetProposalsResponse) = View.OnClickListener {
    val pairsArray = arrayOf(
        PROPOSALS_EXTRA to response,
        UPDATED_SIMULATION_DATA_EXTRA to updatedSimulationData)

    val intent =
        Intent(this, SelectInstallmentsActivity::class.java)
            .putPairs(*pairsArray)

    startScreen(intent)
    tracker.trackEditInstallments()
  }

  /**
   * The installment date picker gets isPromise false and the dates for the other installments.
   */
  private fun createInstallmentDatesListener(response: GetProposalsResponse) =
      View.OnClickListener {
        launchPaymentDates(false, response.paymentDatesOtherInstallments)
        tracker.trackEditInstallmentsDueDate()
      }

  /**
   * Shared by both date listeners; a null list becomes emptyList(), so the dates extra is always a
   * list.
   */
  private fun launchPaymentDates(isPromise: Boolean, paymentDates: List<PaymentDate>?) {
    val pairsArray = arrayOf(
        PAYMENT_DATES_EXTRA to (paymentDates ?: emptyList()),
        UPDATED_SIMULATION_DATA_EXTRA to updatedSimulationData,
        IS_PROMISE_EXTRA to isPromise)

    val intent =
        Intent(this, SelectPaymentDateActivity::class.java)
            .putPairs(*pairsArray)

    startScreen(intent)
  }

  /**
   * Intent extra keys, read by this screen's getters and written into the intents it launches.
   */
  companion object {
    private const val PROPOSAL_RESPONSE_EXTRAS = "proposalResponseExtra"
    private const val UPDATED_SIMULATION_DATA_EXTRA = "updatedSimulationDataExtra"
    private const val PROMISE_VALUE_EXTRA = "promiseValue"
    private const val PROPOSALS_EXTRA = "proposalsExtra"
    private const val PAYMENT_DATES_EXTRA = "paymentDatesExtra"
    private const val IS_PROMISE_EXTRA = "isPromiseExtra"
  }
}
