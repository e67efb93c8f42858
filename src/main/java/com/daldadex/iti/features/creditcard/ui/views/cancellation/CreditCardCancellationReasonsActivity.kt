/*
 * Shows a list of cancellation reasons, loaded through the view model, and lets the user pick one
 * before moving on to the email confirmation screen. onCreate sends a flow-start tracking event,
 * wires the views, subscribes to viewModel.reasons and then starts the load. Each emitted state is
 * mapped onto the radio group's state and the continue button's enabled flag. Picking an item
 * enables continue and stores the id and label in the view model. A network error also opens a
 * connection-error screen whose result can restart the load.
 */
package com.daldadex.iti.features.creditcard.ui.views.cancellation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.clique
import com.daldadex.iti.core.extensions.configureAccessibility
import com.daldadex.iti.core.extensions.deCaracteresEspeciais
import com.daldadex.iti.core.extensions.firstWord
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation.CreditCardCancellationReasonsViewModel
import com.daldadex.iti.features.creditcard.ui.extensions.forceFocus
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.elrerix.itiradiogroup.ItiRadioGroup
import com.elrerix.itiradiogroup.ItiRadioGroupState
import com.elrerix.itiradiogroup.ItiRadioItem
import javax.inject.Inject

class CreditCardCancellationReasonsActivity : BaseCoreActivity(R.layout.activity_creditcard_cancellation_reasons, true) {

    @Inject
    lateinit var viewModel: CreditCardCancellationReasonsViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val header: HeaderSimpleView by lazy {
        findViewById(R.id.headerCancellationReasons)
    }
    private val radioGroup: ItiRadioGroup by lazy {
        findViewById(R.id.rgCancellationReasons)
    }
    private val title: AppCompatTextView by lazy {
        findViewById(R.id.tvCancellationReasonsTitle)
    }
    private val subtitle: AppCompatTextView by lazy {
        findViewById(R.id.tvCancellationReasonsSubtitle)
    }
    private val headerGroup: View by lazy {
        findViewById(R.id.groupCancellationReasonsTitle)
    }
    private val btContinue: LoadingButton by lazy {
        findViewById(R.id.btCancellationReasonsContinue)
    }

    /**
     * setupViews runs before setObservers, so the radio group already has its retry and selection
     * actions when the first state is handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.enviarInicioFluxo()

        setupViews()
        setObservers()
        fetchReasons()
    }

    private fun setupViews() {
        setupTitle()
        setupHeaderAccessibility()
        setContinueButton()
        setRadioGroup()
    }

    /**
     * The retry action calls viewModel.loadReasons, the same call that fetchReasons makes, so both
     * paths feed the same observer.
     */
    private fun setRadioGroup() = radioGroup.apply {
        setRetryAction { viewModel.loadReasons() }
        // Continue is only enabled here, once an item has been picked; the loading and error
        // states turn it off again.
        itemSelectedAction = { option: ItiRadioItem ->
            setContinueEnabled(true)
            viewModel.saveReason(option.id, option.label)
        }
        setLoadingContentDescription(
            getString(R.string.credit_card_cancellation_reasons_options_loading_description)
        )
    }

    /**
     * The title is formatted with the first word of SessionUtil.userName, passed through
     * deCaracteresEspeciais.
     */
    private fun setupTitle() = title.apply {
        text = getString(
            R.string.credit_card_cancellation_reasons_header_title,
            SessionUtil.userName.firstWord().deCaracteresEspeciais()
        )
    }

    private fun setContinueButton() = btContinue.btWithLoading.clique {
        focusLauncher.launch(
            Intent(this, CreditCardEmailConfirmationActivity::class.java)
        )
    }

    /**
     * This must run after setupTitle, because the description joins the title's current text; an
     * earlier call would read the unformatted title.
     */
    private fun setupHeaderAccessibility() {
        headerGroup.contentDescription = "${title.text} ${subtitle.text}"
        headerGroup.configureAccessibility()
    }

    /**
     * Both launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity is started.
     */
    private val focusLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        scheduleFocus(result)
    }

    /**
     * The result is not inspected; any return from the confirmation screen moves focus to the
     * header title 300 ms later, on the calling thread's looper.
     */
    private fun scheduleFocus(result: ActivityResult?) {
        Handler().postDelayed({
            header.titleView.forceFocus()
        }, 300L)
    }

    private fun setObservers() {
        viewModel.reasons.observeChanges(this@CreditCardCancellationReasonsActivity, ::processReasonsState)
    }

    /**
     * Loading and any unmatched state disable continue, while success only swaps the list in and
     * leaves the button as it was.
     */
    private fun processReasonsState(it: StateResponse<List<ItiRadioItem>>) {
        when {
            it is StateLoading -> showLoading()
            it is StateSuccess -> showReasons(it.data)
            it is StateNetworkError -> showNetworkError()
            else -> showError()
        }
    }

    private fun showLoading() {
        radioGroup.setState(ItiRadioGroupState.Loading)
        setContinueEnabled(false)
    }

    private fun showReasons(content: List<ItiRadioItem>) {
        radioGroup.setState(ItiRadioGroupState.Loaded(content))
    }

    private fun showError() {
        radioGroup.setState(ItiRadioGroupState.Error)
        setContinueEnabled(false)
    }

    /**
     * showError runs first, so the group is already in its error state and continue is disabled
     * before the error screen opens.
     */
    private fun showNetworkError() {
        showError()
        errorLauncher.launch(
            CreditCardErrorRouter.connectionErrorIntent(this, tracker)
        )
    }

    private fun fetchReasons() {
        viewModel.loadReasons()
    }

    /**
     * This targets btWithLoading, the same inner button whose click handler is set in
     * setContinueButton.
     */
    private fun setContinueEnabled(enabled: Boolean) {
        btContinue.btWithLoading.isEnabled = enabled
    }

    /**
     * A null result or any other code leaves the screen in the error state it was in.
     */
    private val errorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it?.resultCode) {
            // Result code sent back by the error screen to retry loading
            1002 -> fetchReasons()
        }
    }}
