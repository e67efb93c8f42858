/*
 * Shows the installment-anticipation offer for one contract, lets the user choose installments and
 * submits the amortization. The contract id travels in the launching intent, goes to the view
 * model's request, and the anticipation state observer either leaves the screen (out of hours, no
 * renegotiation, existing bank slip) or loads a sorted simulation list that the installments
 * observer hands to the adapter. The header card switches between next and last installments,
 * which re-sorts the list and sets the payment type, and the bottom card shows the simulation
 * totals. Tapping it posts the payment type and selected count, and the result is routed like the
 * first response.
 */
package br.com.daldadex.iti.feature.ui.anticipation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.cardAnticipation.CardAnticipationView
import br.com.daldadex.iti.feature.customviews.cardBottomInstallmentsAnticipation.CardBottomInstallmentsAnticipation
import br.com.daldadex.iti.feature.customviews.extensions.addDividerDecoration
import br.com.daldadex.iti.feature.data.model.enum_.AmortizationPaymentType
import br.com.daldadex.iti.feature.data.model.enum_.AnticipationStatus
import br.com.daldadex.iti.feature.data.model.enum_.EffectuateAmortizationAction
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateAmortizationOfInstallmentsRequest
import br.com.daldadex.iti.feature.init.AfterSalesExternalConstants
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsViewModel.CardTopButtonStatus
import br.com.daldadex.iti.feature.ui.anticipation.adapter.AfterSalesAnticipationOfInstallmentsAdapter
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.feature.ui.error.openBankSlip.anticipation.AfterSalesLoanAnticipationOfInstallmentsOpenBankSlipActivity
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.successData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class AfterSalesAnticipationOfInstallmentsActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_anticipation_of_installments),
  CardAnticipationView.CardAnticipationListener, CardBottomInstallmentsAnticipation.CardBottomInstallmentsAnticipationListener {

  companion object {
    /**
     * The contract id is stored under the same key that loadContractId and onAnticipateClick read,
     * so the three strings must stay equal.
     */
    fun createIntent(context: Context, contractId: Long): Intent =
      Intent(context, AfterSalesAnticipationOfInstallmentsActivity::class.java).also {
        it.putExtra("ARGS_ANTICIPATION_CONTRACT_ID", contractId)
      }
  }

  private val routes by inject<AfterSalesRoutes>()
  private val externalConstants by inject<AfterSalesExternalConstants>()
  private val tracker by inject<AfterSalesAnticipationOfInstallmentsTracker>()
  private val viewModel: AfterSalesAnticipationOfInstallmentsViewModel by viewModel()
  private val rvInstallments by lazy { findViewById<RecyclerView>(R.id.rvInstallments) }
  private val cardHeader by lazy { findViewById<CardAnticipationView>(R.id.cardHeader) }
  private val cardBottom by lazy { findViewById<CardBottomInstallmentsAnticipation>(R.id.cardBottom) }
  private var adapter: AfterSalesAnticipationOfInstallmentsAdapter? = null

  /**
   * Registered as a field initializer, so it exists before the activity starts, as the result API
   * requires. A TRY_AGAIN_CODE result reloads the anticipation and any other result closes this
   * screen.
   */
  private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    when (result.resultCode) {
      externalConstants.TRY_AGAIN_CODE -> loadContractId()
      else -> finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    tracker.trackAnticipationInstallments()
    setupScreen()
  }

  /**
   * Observers are attached before loadContractId so they see the request's states. The payment
   * type is reset to FIRST because onAnticipateClick aborts while it is null, and FIRST matches
   * the ascending order showSimulation produces.
   */
  private fun setupScreen() {
    setToolbarTitle(R.string.after_sales_anticipation_of_installments_toolbar_title)
    viewModel.clearInstallments()
    viewModel.setPaymentType(AmortizationPaymentType.FIRST)
    setupRecyclerView()
    observeAnticipation()
    observeInstallments()
    observeCardTopStatus()
    observeSimulation()
    loadContractId()
    setCardHeaderListener()
    configCardBottomListener()
    observeButtonStatus()
    observeEffectuate()
  }

  private fun configCardBottomListener() {
    cardBottom.setListener(this)
  }

  /**
   * A missing extra falls back to 0, which is still sent to the view model. The result is null
   * only when there is no intent. This is also the retry action for network errors and for the
   * launcher's try-again result.
   */
  private fun loadContractId(): Unit? = intent?.let {
    val contractId = it.getLongExtra("ARGS_ANTICIPATION_CONTRACT_ID", 0)
    viewModel.requestAnticipation(contractId)
  }

  /**
   * Like the other observers using observe(this), this observer is bound to the activity lifecycle
   * and is removed when the activity is destroyed.
   */
  private fun observeAnticipation() = viewModel.anticipationState.observe(this) { response ->
    when (response) {
      is StateLoading -> showInstallments(null)
      is StateSuccess -> handleAnticipationStatus(response)
      is StateError -> handleError(response)
      else -> showInstallments(null)
    }
  }

  /**
   * Only SIMULATION fills the list, and other statuses are ignored. If the success data is null,
   * nothing happens and the list stays as the loading state left it.
   */
  private fun handleAnticipationStatus(response: StateResponse<AnticipationOfInstallmentsVO>) {
    response.successData?.let {
      when(it.status) {
        AnticipationStatus.OUT_OF_SERVICE -> returnRenegotiationHours(it.startRenegotiationHour, it.stopRenegotiationHour)
        AnticipationStatus.CANT_RENEGOTIATE -> openBankSlipScreen()
        AnticipationStatus.HAS_BANKSLIP -> openBankSlip(it.bankSlip)
        AnticipationStatus.SIMULATION -> showSimulation(response.successData)
        else -> {}
      }
    }
  }

  private fun showSimulation(data: AnticipationOfInstallmentsVO?) {
    val installments = viewModel.toInstallmentList(data)
    // Sorts by installment number into a new ArrayList, e.g. numbers 3, 1, 2 become 1, 2, 3, which
    // matches the FIRST payment type set at start.
    val sorted = ArrayList(installments.sortedBy { it.number })
    viewModel.loadInstallments(sorted)
  }

  /**
   * Finishes so that going back from the open-bank-slip screen skips this one.
   */
  private fun openBankSlipScreen() {
    startActivity(Intent(this, AfterSalesLoanAnticipationOfInstallmentsOpenBankSlipActivity::class.java))
    finish()
  }

  /**
   * The tracking event fires first. If the bank slip is null, the elvis return leaves before
   * startActivity, so nothing opens. Otherwise a copy with this screen's title is passed on.
   */
  private fun openBankSlip(bankSlip: BankSlipVO?) {
    tracker.trackOpenBankSlipAnticipation()
    startActivity(
      routes.createBankSlipInstallmentsAnticipationIntent(
        this,
        bankSlip?.copy(title = getString(R.string.after_sales_title_bankslip_of_amortization_of_installments)) ?: return,
        AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS
      )
    )
  }

  private fun returnRenegotiationHours(
    startRenegotiationHour: String?,
    stopRenegotiationHour: String?
  ) {
    // The caller reads the renegotiation window from these two extras, and this screen closes
    // right after.
    val intent = Intent().apply {
      putExtra("START_RENEGOTIATION_HOUR", startRenegotiationHour)
      putExtra("STOP_RENEGOTIATION_HOUR", stopRenegotiationHour)
    }
    setResult(6790, intent)
    finish()
  }

  private fun observeInstallments() = viewModel.installments.observe(this) {
    showInstallments(it)
  }

  private fun observeCardTopStatus() = viewModel.topButtonStatus.observe(this) {
    when (it) {
      CardTopButtonStatus.Loading -> cardHeader.setButtonStatus(CardAnticipationView.ButtonStatus.LOADING)
      CardTopButtonStatus.LastSelected -> cardHeader.setButtonStatus(CardAnticipationView.ButtonStatus.LAST_SELECTED)
      CardTopButtonStatus.NextSelected -> cardHeader.setButtonStatus(CardAnticipationView.ButtonStatus.NEXT_SELECTED)
    }
  }

  /**
   * A null simulation clears the bottom card. Any value binds its totals and enables the button,
   * which bottomButtonStatus can later override, since the last emission wins.
   */
  private fun observeSimulation() = viewModel.simulation.observe(this) {
    when (it) {
      null -> cardBottom.reset()
      else -> {
        cardBottom.bind(
          CardBottomInstallmentsAnticipation.Model(
            total = it.totalValue,
            installmentsNumber = it.installmentsSelected,
            discount = it.totalDiscount,
            buttonStatus = CardBottomInstallmentsAnticipation.ButtonStatus.ENABLED
          )
        )
      }
    }
  }

  private fun setCardHeaderListener() {
    cardHeader.setListener(this)
  }

  /**
   * Each choice re-sorts the list and sets a matching payment type, so the submitted type follows
   * the visible order: LAST sorts descending, NEXT ascending. LOADING changes nothing.
   */
  override fun onButtonStatusChanged(buttonStatus: CardAnticipationView.ButtonStatus) {
    when (buttonStatus) {
      CardAnticipationView.ButtonStatus.LAST_SELECTED -> {
        tracker.trackLastInstallments()
        viewModel.sortInstallmentsDescending()
        viewModel.setPaymentType(AmortizationPaymentType.LAST)
      }
      CardAnticipationView.ButtonStatus.NEXT_SELECTED -> {
        tracker.trackNextInstallments()
        viewModel.sortInstallmentsAscending()
        viewModel.setPaymentType(AmortizationPaymentType.FIRST)
      }
      else -> {}
    }
  }

  /**
   * Both the anticipation and effectuate observers use this. In both cases the network-error retry
   * calls loadContractId and does not repeat the amortization post.
   */
  private fun <T> handleError(data: StateError<T>) {
    if (data.error.isNetworkError())
      showNetworkError()
    else
      showGenericError()
  }

  private fun showNetworkError() {
    GlobalErrors.showNetworkError(this) {
      loadContractId()
    }
  }

  private fun showGenericError() {
    GlobalErrors.showGenericError(this)
  }

  /**
   * The adapter is created on the first call, which is usually the loading state's null list, and
   * reused afterwards. It receives the view model and the two tracking callbacks for select-all
   * and single-item clicks.
   */
  private fun showInstallments(list: ArrayList<AfterSalesAnticipationInstallmentVO>?) {
    if (adapter == null) {
      adapter = AfterSalesAnticipationOfInstallmentsAdapter(this, viewModel, ::selectAllTracker, ::listViewItemClickTracker)
      rvInstallments.adapter = adapter
    }

    adapter?.setInstallments(list)
  }

  private fun selectAllTracker() {
    tracker.trackAnticipateAllInstallments()
  }

  private fun listViewItemClickTracker() {
    tracker.trackSelectInstallment()
  }

  private fun setupRecyclerView() {
    rvInstallments.layoutManager = LinearLayoutManager(this)
    rvInstallments.addDividerDecoration(this)
  }

  /**
   * The contract id arrives already converted to a string by onAnticipateClick.
   */
  private fun effectuateAmortization(contractId: String, type: AmortizationPaymentType, installments: Int) {
    val request = PostEffectuateAmortizationOfInstallmentsRequest(contractId, type, installments)
    viewModel.effectuateAmortization(request)
  }

  /**
   * The tracker fires before any check. The submission silently stops if the payment type or the
   * simulation is not set yet, e.g. before the first simulation arrives.
   */
  override fun onAnticipateClick() {
    tracker.trackConcludeAnticipation()
    intent?.let {
      val contractId = it.getLongExtra("ARGS_ANTICIPATION_CONTRACT_ID", 0)
      val type = viewModel.paymentType.value ?: return
      val selectInstallments = viewModel.simulation.value?.installmentsSelected ?: return
      effectuateAmortization(contractId.toString(), type, selectInstallments)
    }
  }

  private fun observeButtonStatus() = viewModel.bottomButtonStatus.observe(this) {
    cardBottom.setButtonStatus(it)
  }

  /**
   * Loading and other states are ignored, so the screen shows no progress of its own for the post.
   */
  private fun observeEffectuate() = viewModel.effectuateState.observe(this) { response ->
    when(response) {
      is StateSuccess -> handleEffectuateAction(response.data)
      is StateError -> handleError(response)
      else -> {}
    }
  }

  /**
   * Mirrors handleAnticipationStatus for the same three outcomes. There is no simulation branch,
   * and unlisted actions do nothing.
   */
  private fun handleEffectuateAction(effectuate: AfterSalesEffectuateAmortizationOfInstallmentsVO) {
    when(effectuate.action) {
      EffectuateAmortizationAction.OUT_OF_SERVICE -> returnRenegotiationHours(effectuate.startRenegotiationHour, effectuate.stopRenegotiationHour)
      EffectuateAmortizationAction.CANT_RENEGOTIATE -> openBankSlipScreen()
      EffectuateAmortizationAction.HAS_BANKSLIP -> openBankSlip(effectuate.bankSlip)
      else -> {}
    }
  }

}
