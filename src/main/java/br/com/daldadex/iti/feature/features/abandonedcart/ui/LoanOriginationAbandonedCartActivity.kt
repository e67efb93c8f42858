/*
 * Shows the user's unfinished loan proposals, taken from the launch intent, and lets them resume
 * one, cancel one, or cancel all of them. Intent extras fill proposalIds and the adapter, and the
 * adapter calls back into onProposalDismissed and onProposalSelected. Cancel requests go to the
 * view model, and its three observed streams drive row removal, toasts, closing the sheet and
 * navigation. A failed cancel opens an error screen with a result code, and the activity result
 * launcher maps that code back to a retry of the same cancel, a chat, or finish.
 */
package br.com.daldadex.iti.feature.features.abandonedcart.ui

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import br.com.daldadex.iti.feature.domain.model.abandonedcart.LoanOriginationProposalPositionModel
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.home.Proposals
import br.com.daldadex.iti.feature.domain.model.home.ProposalsResponse
import br.com.daldadex.iti.feature.features.abandonedcart.adapter.LoanOriginationAbandonedCartAdapter
import br.com.daldadex.iti.feature.features.abandonedcart.viewmodel.LoanOriginationAbandonedCartViewModel
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationHomeActivity
import br.com.daldadex.iti.feature.features.openloan.ui.LoanOriginationOpenLoanLoadingActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityDefaults
import br.com.daldadex.iti.sdk.itiktxcore.extensions.asBackendException
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanOriginationAbandonedCartActivity : BaseLoanOriginationActivity(
    R.layout.loan_origination_abandoned_cart_activity
), LoanOriginationAbandonedCartAdapter.AbandonedCartListener {

    // Result codes: 95 fraud error, 7777 retry cancel all, 8888 retry single cancel
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            95 -> openChat()
            // Both retries resend the original request. Cancel-all sends the current proposalIds,
            // and the single cancel reuses proposalPosition, which survives recreation through the
            // saved instance state.
            7777 -> cancelAllProposals()
            8888 -> cancelSelectedProposals()
            else -> finish()
        }
    }

    /**
     * The two entry points differ in which extra key carries the payload and in IS_NEW_HOME, which
     * decides how navigateBack leaves this screen.
     */
    companion object {
        fun createHomeIntent(homeResponse: LoanOriginationHomeResponse, context: Context): Intent {
            return Intent(context, LoanOriginationAbandonedCartActivity::class.java)
                    .apply {
                        // readIntentExtras reads this key as a LoanOriginationHomeResponse and
                        // keeps it in homeResponse, which navigateBack needs to rebuild the home
                        // screen when IS_NEW_HOME is false.
                        this.putExtra("PARAM_ABANDONED_CART", homeResponse)
                        this.putExtra("IS_NEW_HOME", false)
                    }
        }

        fun createProposalsIntent(proposalsResponse: ProposalsResponse, context: Context): Intent {
            return Intent(context, LoanOriginationAbandonedCartActivity::class.java)
                    .apply {
                        this.putExtra("ACTION_PARAM_ABANDONED_CART", proposalsResponse)
                        this.putExtra("IS_NEW_HOME", true)
                        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
        }
    }

    private val viewModel by viewModel<LoanOriginationAbandonedCartViewModel>()

    private val abandonedCartContainer by lazy { findViewById<ConstraintLayout>(R.id.abandoned_cart_container) }
    private val rvProposals by lazy { findViewById<RecyclerView>(R.id.rvProposals) }
    private val btnCancelAllProposals by lazy { findViewById<ConstraintLayout>(R.id.btnCancelAllProposals) }
    private val btLoanLater by lazy { findViewById<Button>(R.id.btLoanLater) }

    /**
     * Holds the ids in the order the adapter shows them. The remainingCount observer removes an id
     * at the same index as the animated row, and an empty list closes the screen.
     */
    private var proposalIds: ArrayList<String> = ArrayList()

    private lateinit var adapter: LoanOriginationAbandonedCartAdapter
    /**
     * Holds the id and row index of the single proposal being cancelled. It is set only when a
     * single cancel is confirmed and is needed by the 8888 retry.
     */
    private lateinit var proposalPosition: LoanOriginationProposalPositionModel
    /**
     * Holds whichever sheet was shown last, either the single-cancel or the cancel-all sheet,
     * because each show replaces it.
     */
    private lateinit var cancelBottomSheet: LoanOriginationCancelProposalAbandonedCartBottomSheet
    private var isNewHome = false

    private lateinit var homeResponse: LoanOriginationHomeResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.loan_origination_abandoned_toolbar_proposal)
        setupViews()
        // The id key exists only if proposalPosition was initialized before the screen was
        // recreated. For example, id "abc" at row 2 is rebuilt as ("abc", 2), so a later 8888
        // retry still has its target.
        savedInstanceState?.getString("PROPOSAL_POSITION_ID")?.let {
            proposalPosition = LoanOriginationProposalPositionModel(it, savedInstanceState.getInt("PROPOSAL_POSITION_INDEX"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::proposalPosition.isInitialized) {
            outState.putString("PROPOSAL_POSITION_ID", proposalPosition.proposalId)
            outState.putInt("PROPOSAL_POSITION_INDEX", proposalPosition.position)
        }
    }

    /**
     * Observers are attached here, inside onCreate. LiveData delivers values only once the
     * activity is started, so the adapter built by readIntentExtras exists by then, as long as one
     * of the extras matched.
     */
    private fun setupViews() {
        configureAccessibility()
        setupCloseButton()
        analytics.estacionamentoSucesso()
        observeViewModel()
        readIntentExtras()

        InstrumentationCallbacks.setOnClickListenerCalled(btLoanLater) {
            analytics.estacionamentoVerMaisTarde()
            navigateBack()
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnCancelAllProposals) {
            analytics.estacionamentoNaoTenhoInteresseTodas()
            showCancelSheet()
        }
    }

    /**
     * The two extras are checked independently, and whichever is present fills proposalIds and
     * builds the adapter. Only the home path sets homeResponse.
     */
    private fun readIntentExtras() {
        val uri = intent.data
        val output: Parcelable? = intent.getParcelableExtra("PARAM_ABANDONED_CART")

        if (output is LoanOriginationHomeResponse) {
            homeResponse = output
            // map is used only for its side effect of adding ids. A null proposals object or list
            // adds nothing.
            homeResponse.proposals?.proposals?.map {
                proposalIds.add(it.id)
            }
            bindHomeProposals(homeResponse)
        }

        val actionOutput = intent.getParcelableExtra<Parcelable>("ACTION_PARAM_ABANDONED_CART") as? ProposalsResponse
        actionOutput?.run {
            this.proposals.map {
                proposalIds.add(it.id)
            }
            bindProposals(this)
        }

        // An intent without this flag is treated as the home entry point.
        isNewHome = intent.getBooleanExtra("IS_NEW_HOME", false)
    }

    private fun configureAccessibility() {
        btnCancelAllProposals.applyAccessibilityDefaults()
    }

    /**
     * Uses the plural texts. Only onCancelDismissed acts: it turns the sheet into a loading state
     * and sends every id in proposalIds.
     */
    private fun showCancelSheet() {
        val title = getString(R.string.loan_origination_cancel_proposal_abandoned_card_bottom_sheet_title_plural)
        val subtitle = getString(R.string.loan_origination_cancel_proposal_abandoned_card_bottom_sheet_sub_title_plural)

        val listener = object : CancelProposalAbandonedCardListener {
            override fun onCancelRequested() {
            }
            override fun onCancelConfirmed() {
            }
            override fun onCancelDismissed() {
                // The sheet stays open while loading. An error dismisses it, while success calls
                // navigateBack without dismissing it first.
                cancelBottomSheet.showLoading()
                cancelBottomSheet.getLoadingLayout().accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                cancelBottomSheet.getLoadingLayout().contentDescription = getString(R.string.loan_origination_subtitle_loading_abandoned_cart_bottom_sheet_accessibility)
                cancelAllProposals()
            }
        }

        cancelBottomSheet = LoanOriginationCancelProposalAbandonedCartBottomSheet(title, subtitle, listener)
        cancelBottomSheet.show(supportFragmentManager, javaClass.name)
    }

    private fun setupCloseButton() {
        toolbar.closeButton.setOnClickListener {
            analytics.estacionamentoSair()
            navigateBack()
        }
    }

    /**
     * Only this path sets the cancel-all visibility. When proposals is null, the size is 0 and the
     * button stays visible.
     */
    private fun bindHomeProposals(response: LoanOriginationHomeResponse) {
        setCancelAllVisibility(response.proposals?.proposals?.size ?: 0)
        // The CHANGING transition animates the container when its children change size, such as
        // when rows are removed.
        abandonedCartContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        rvProposals.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (rvProposals.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = LoanOriginationAbandonedCartAdapter(this, this)
        adapter.addProposals(response.proposals?.proposals.orEmpty())
        rvProposals.adapter = adapter
    }

    private fun bindProposals(response: ProposalsResponse) {
        abandonedCartContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        rvProposals.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (rvProposals.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = LoanOriginationAbandonedCartAdapter(this, this)
        adapter.addProposals(response.proposals)
        rvProposals.adapter = adapter
    }

    /**
     * For example, one proposal hides the cancel-all button, while 0 or 3 proposals show it.
     */
    private fun setCancelAllVisibility(size: Int) {
        if (size == 1) {
            btnCancelAllProposals.visibility = View.GONE
        } else {
            btnCancelAllProposals.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        // The emitted value is used as the row index of the removed proposal. If no view is laid
        // out at that index, for example because it is scrolled off screen, the lambda returns
        // without removing the id or checking for an empty list.
        viewModel.remainingCount.observeNonNull(this) { remaining ->
            val view = rvProposals.layoutManager?.findViewByPosition(remaining) ?: return@observeNonNull
            val list = proposalIds

            // The bound check keeps removeAt in range. For example, with 3 ids and remaining 1,
            // row 1 animates out and 2 ids remain. When the last one goes, the size is 0 and the
            // screen closes.
            if (remaining < list.size) {
                adapter.animateRemoveItem(view, remaining)
                proposalIds.removeAt(remaining)
            }

            if (proposalIds.size == 0) {
                navigateBack()
            }
        }

        viewModel.cancelWithRefreshState.observeNonNull(this) { state: StateResponse<Any> ->
            when (state) {
                is StateSuccess -> {
                    dismissCancelSheet()
                    Toast.makeText(this, getString(R.string.loan_origination_proposal_canceled), Toast.LENGTH_SHORT).show()
                }
                is StateError -> {
                    dismissCancelSheet()
                    // Failures on this stream are retried as a single cancel, while failures on
                    // cancelState are retried as cancel-all, through the result code passed to the
                    // error screen.
                    handleStateError(state, 8888)
                }
                else -> Unit
            }
        }

        viewModel.cancelState.observeNonNull(this) { state: StateResponse<Any> ->
            when (state) {
                is StateSuccess -> {
                    Toast.makeText(this, getString(R.string.loan_origination_proposal_canceled_plural), Toast.LENGTH_SHORT).show()
                    // Clearing the ids before leaving keeps the list in step with the server after
                    // a successful cancel-all.
                    proposalIds.clear()
                    navigateBack()
                }
                is StateLoading -> {
                }
                is StateError -> {
                    dismissCancelSheet()
                    handleStateError(state, 7777)
                }
                else -> Unit
            }
        }
    }

    /**
     * A screen recreated after its sheet was shown has no sheet to dismiss.
     */
    private fun dismissCancelSheet() {
        if (::cancelBottomSheet.isInitialized) cancelBottomSheet.dismiss()
    }

    /**
     * When isNewHome is false, this relies on homeResponse having been set, which only the
     * PARAM_ABANDONED_CART path does.
     */
    private fun navigateBack() {
        if (isNewHome) {
            onBackPressed()
        } else {
            val intent = LoanOriginationHomeActivity.createIntent(homeResponse, this)
            startActivity(intent)
            finish()
        }
    }

    /**
     * A network failure is checked before a BackendException. Anything else falls through to the
     * generic error. cancelOperation becomes the error screen's result code, so its result returns
     * to activityLauncher as a retry.
     */
    private fun <T> handleStateError(error: StateError<T>, cancelOperation: Int) {
        val throwable = error.error
        when {
            throwable.isNetworkError() -> showNetworkError(cancelOperation)
            throwable is BackendException -> handleBackendError(throwable, cancelOperation)
            else -> showGenericError(cancelOperation)
        }
    }

    private fun handleBackendError(throwable: BackendException, cancelOperation: Int) {
        val erro = throwable.asBackendException()
        // Only CANT_CONTINUE opens the fraud screen, with result 95, which leads to openChat.
        // Every other backend code gets the generic error with a retry.
        when (erro.errorCode) {
            "CANT_CONTINUE" -> {
                analytics.negado()
                activityLauncher.launch(navigator.openFraudError(this, 95))
            }
            else -> showGenericError(cancelOperation)
        }
    }

    private fun showNetworkError(cancelOperation: Int) {
        analytics.errorInternet()
        activityLauncher.launch(navigator.openNetworkError(this, cancelOperation))
    }

    private fun showGenericError(cancelOperation: Int) {
        analytics.errorApi()
        activityLauncher.launch(navigator.openGenericError(this, cancelOperation))
    }

    /**
     * Each sheet event is logged with the proposal code. Only onCancelDismissed actually cancels.
     */
    override fun onProposalDismissed(item: Proposals, position: Int) {
        analytics.estacionamentoNaoTenhoInteresse(item.proposalCode)
        val title = getString(R.string.loan_origination_cancel_proposal_abandoned_card_bottom_sheet_title)
        val subtitle = getString(R.string.loan_origination_cancel_proposal_abandoned_card_bottom_sheet_sub_title)

        val listener = object : CancelProposalAbandonedCardListener {
            override fun onCancelRequested() {
                analytics.estacionamentoCancelarMaisTarde(item.proposalCode)
            }
            override fun onCancelConfirmed() {
                analytics.estacionamentoCancelarVoltar(item.proposalCode)
            }
            override fun onCancelDismissed() {
                // The position is recorded before the request is sent, so both the 8888 retry and
                // onSaveInstanceState have it even if the request fails.
                proposalPosition = LoanOriginationProposalPositionModel(item.id, position)
                analytics.estacionamentoCancelarConfirmar(item.proposalCode)
                cancelProposalById(item.id, position)
            }
        }
        cancelBottomSheet = LoanOriginationCancelProposalAbandonedCartBottomSheet(title, subtitle, listener)
        cancelBottomSheet.show(supportFragmentManager, javaClass.name)
        analytics.estacionamentoCancelarBottomSheet()
    }

    private fun cancelProposalById(proposalId: String, position: Int) {
        analytics.estacionamentoCancelar()
        cancelBottomSheet.showLoading()
        // Sends a one-element list with the row position, so the view model can report which row
        // to remove.
        viewModel.cancelProposals(arrayListOf(proposalId), position, false)
    }

    override fun onProposalSelected(item: Proposals) {
        analytics.estacionamentoContinuarContratacao(item.proposalCode)
        val id = item.id
        // The loading screen is started without finishing this one, so returning shows the same
        // list.
        startActivity(LoanOriginationOpenLoanLoadingActivity.createIntent(this, true, id))
    }

    private fun openChat() {
        analytics.chatAutenticacao()
        val intent = navigator.openChatGate(this, null)
        startActivity(intent)
    }

    private fun cancelSelectedProposals() {
        // This needs proposalPosition to be initialized. It is reached only after a single cancel
        // has set it, or after it was restored in onCreate.
        viewModel.cancelProposals(arrayListOf(proposalPosition.proposalId), proposalPosition.position, false)
    }

    private fun cancelAllProposals() {
        // Passes the live proposalIds list and no position, so the request covers every proposal
        // still shown.
        viewModel.cancelProposals(proposalIds, refresh = true)
    }
}
