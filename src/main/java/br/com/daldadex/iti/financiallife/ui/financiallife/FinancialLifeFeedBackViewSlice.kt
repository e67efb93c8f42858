/*
 * Shows a feedback dialog and closes it based on view-model state. start stores the lifecycle,
 * view model and coroutine scope, and begins collecting send results, which close the current
 * dialog in different ways. observeFeedbackDialog collects consent data, waits its timer, then
 * builds and shows a dialog whose callbacks send answers back to the view model. start must run
 * before observeFeedbackDialog, because that method reads the lateinit fields that start sets.
 */
package br.com.daldadex.iti.financiallife.ui.financiallife

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import br.com.daldadex.iti.financiallife.analytics.FeedbackTrackerImpl
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.state.FeedBackSendState
import br.com.daldadex.iti.financiallife.utils.extensions.showFeedbackDialog
import br.com.daldadex.iti.financiallife.utils.extensions.toItiFeedbackDialogAskView
import br.com.daldadex.iti.sdk.itiktxcore.base.ViewSliceBase
import com.elrerix.feedbackdialog.presentation.ItiFeedbackDialogAskView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class FinancialLifeFeedBackViewSlice : ViewSliceBase() {
    private var initialized = false
    private lateinit var viewModel: FinancialLifeViewModel
    private lateinit var lifecycle: Lifecycle
    private lateinit var jobActivity: CoroutineScope
    private var feedbackDialog: ItiFeedbackDialogAskView? = null

    fun start(
        lifecycle: Lifecycle,
        viewModel: FinancialLifeViewModel,
        jobActivity: CoroutineScope,
    ) {
        // Later calls are ignored, so the observer and the send-state collector are registered
        // only once.
        if (!initialized) {
            this.lifecycle = lifecycle
            lifecycle.addObserver(this)
            this.viewModel = viewModel
            this.jobActivity = jobActivity
            observeSendFeedBack()
            initialized = true
        }
    }

    private fun observeSendFeedBack() {
        lifecycle.coroutineScope.launchWhenCreated {
            // The collector runs in jobActivity, so jobActivity's scope, not the lifecycle scope,
            // decides when it stops.
            jobActivity.launch {
                viewModel.feedBackSendState.collect { state ->
                    handleSendState(state)
                }
            }
        }
    }

    /**
     * Every branch uses the safe call, so nothing happens if no dialog has been built yet. On
     * success the first and third arguments are opposites: hasExtraAnswer true gives (false,
     * false, true). The two failure states differ only in the second argument, which is true for a
     * network failure.
     */
    private fun handleSendState(state: FeedBackSendState) = when {
        state is FeedBackSendState.SuccessSendFeedBack -> feedbackDialog?.dismissWithAnimation(
            !state.hasExtraAnswer,
            false,
            state.hasExtraAnswer
        )
        state is FeedBackSendState.FailureGenericSendFeeBack -> feedbackDialog?.dismissWithAnimation(
            false,
            false,
            isOpenField = state.isOpenField
        )

        state is FeedBackSendState.FailureNetworkSendFeeBack -> feedbackDialog?.dismissWithAnimation(
            false,
            true,
            isOpenField = state.isOpenField
        )
        state == FeedBackSendState.SendFeedBack -> Unit
        state == FeedBackSendState.SuccessSendFeedBackOpenField ->
            feedbackDialog?.dismissWithAnimation(
                isSend = true
            )
        else -> Unit
    }

    private fun initFeedBack(
        context: Context,
        bo: FeedBackConsentBO,
    ) {
        // This replaces any earlier dialog reference. Both send callbacks pass the same bo to the
        // view model with each answer.
        feedbackDialog = toItiFeedbackDialogAskView(
            bo.toAskVO(),
            sendFeedbackCallback = { vo ->
                viewModel.sendFeedBackOptions(feedbackSendVO = vo, feedBackConsentBO = bo)
            },
            closeCallback = {

            },
            trackerInterface = FeedbackTrackerImpl,
            sendOpenFieldCallBack = { field ->
                viewModel.sendFeedBackOpenField(
                    openField = field,
                    feedBackConsentBO = bo
                )
            },
            isOpenFieldEnabled = bo.hasExtraAnswer
        )
        // For any other context the dialog is built but not shown, yet dismissFeedBack and the
        // send-state handling can still reach it.
        if (context is AppCompatActivity) {
            context.showFeedbackDialog(
                feedBackAskDialog = feedbackDialog!!
            )
        }
    }

    fun observeFeedbackDialog(
        context: Context,
    ) {
        lifecycle.coroutineScope.launchWhenCreated {
            jobActivity.launch {
                viewModel.feedBackConsentState.collect { bo ->
                    bo?.let {
                        // Null emissions are skipped. Because collect handles emissions one at a
                        // time, a newer consent waits until this delay and display have finished.
                        delay(bo.timer)
                        initFeedBack(context, bo)
                    }
                }
            }
        }
    }

    /**
     * Returns null when no dialog has been built.
     */
    fun dismissFeedBack() = feedbackDialog?.dismiss()
}
