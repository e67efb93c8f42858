/*
 * Connects a container view to a payment validation flow. When a validation result arrives, it
 * hides the keyboard, copies the payment methods and card amounts into the transfer's payment DTO,
 * and starts the transfer confirmation screen for a result. A failed transaction-info lookup shows
 * an error through the errors router. One of the init methods must run before the lifecycle's
 * ON_CREATE, or onCreate throws. The first init call fixes the activity, the routers and the
 * lifecycle observer, while the transfer state is replaced on every call. The newer init also
 * starts validation and a toggle fetch whose result overwrites useInstallments.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

import com.daldadex.iti.core.base.ViewSliceBase
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.observe
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO

class TransferValidationViewSlice : ViewSliceBase(), PaymentAdobeTracker {

    private lateinit var activity: AppCompatActivity
    /**
     * Set by the first init call; later calls skip re-binding the activity and routers and
     * re-registering the lifecycle observer.
     */
    private var initialized: Boolean = false
    override lateinit var containerView: View
    private var transferTypeState: TransferTypeState? = null
    private lateinit var paymentsModularizationRouter: PaymentsModularizationRouter<TransferTypeState>
    private lateinit var transferValidationErrorsRouter: TransferValidationErrorsRouter
    /**
     * Null makes showPaymentMethods use its default request code.
     */
    private var requestCode: Int? = null
    /**
     * Handed to the confirmation router; whichever of init, updateUseInstallments or the pix
     * toggle result writes last wins.
     */
    private var useInstallments: Boolean = false

    @Deprecated(message = "use another #init()")
    fun init(
        lifecycle: Lifecycle,
        containerView: View,
        transferValidationState: MutableLiveData<TransferValidationState>? = null,
        transferTypeState: TransferTypeState? = null,
        paymentsModularizationRouter: PaymentsModularizationRouter<TransferTypeState>
    ) {
        // Only the first call sets things up; later calls just replace transferTypeState below.
        if (!initialized) {
            lifecycle.addObserver(this)
            this.containerView = containerView
            setupActivity()
            this.paymentsModularizationRouter = paymentsModularizationRouter
            this.transferValidationErrorsRouter = TransferValidationErrorsRouter(paymentsModularizationRouter)
            transferValidationState?.let { observeValidationResponse(it) }
            initialized = true

        }
        this.transferTypeState = transferTypeState
    }

    fun updateUseInstallments(useInstallments: Boolean) {
        this.useInstallments = useInstallments
    }

    /**
     * Takes the host activity from the view's context and throws if that context is not itself an
     * AppCompatActivity, even when it wraps one.
     */
    private fun setupActivity() {
        activity = (containerView.context as? AppCompatActivity)
            ?: throw IllegalArgumentException("This Slice must be used on a view which has a Activity Context")
    }

    fun init(
        lifecycle: Lifecycle,
        containerView: View,
        transferTypeState: TransferTypeState,
        paymentsModularizationRouter: PaymentsModularizationRouter<TransferTypeState>,
        transferValidationErrorsRouter: TransferValidationErrorsRouter,
        transferValidationViewmodel: TransferValidationViewModel,
        requestCode: Int?,
        useInstallments: Boolean,
        onAction: (() -> Unit)?
    ) {
        // These three fields are updated on every call, even after initialization, so a reused
        // slice works on the latest transfer.
        this.useInstallments = useInstallments
        this.transferTypeState = transferTypeState
        this.requestCode = requestCode
        if (!initialized) {
            this.containerView = containerView
            setupActivity()
            this.paymentsModularizationRouter = paymentsModularizationRouter
            this.transferValidationErrorsRouter = transferValidationErrorsRouter
            this.initialized = true
            lifecycle.addObserver(this)
        }

        // Starts validation; its result arrives through transferValidationState, observed further
        // down.
        this.transferTypeState?.let { transferValidationViewmodel.validatePayment(it.paymentDTO) }

        // Success stores the transaction payment on the DTO and loads the transaction info. Any
        // other state shows an error and detaches both observers from this activity, so later
        // emissions do not reopen the flow.
        transferValidationViewmodel.transactionInfoState.observe(activity) { transactionInfoState ->
            if (transactionInfoState is TransactionInfoState.Success) {
                transferTypeState.paymentDTO.transactionPayment = transactionInfoState.transactionPaymentVO
                transferValidationViewmodel.loadTransactionInfo(transferTypeState, transactionInfoState.transactionPaymentVO)
            } else {
                showError(transactionInfoState, onAction = onAction)
                transferValidationViewmodel.transactionInfoState.removeObservers(activity)
                transferValidationViewmodel.transferValidationState.removeObservers(activity)
            }
        }

        // Clears earlier observers on this activity so that repeated init calls do not stack
        // observers, which would launch confirmation once per observer.
        transferValidationViewmodel.transferValidationState.removeObservers(activity)
        observeValidationResponse(transferValidationViewmodel.transferValidationState as MutableLiveData<TransferValidationState>)
        // The toggle value replaces the useInstallments argument, so the flag used depends on when
        // the fetch completes.
        transferValidationViewmodel.pixToggleState.observe(activity) {
            this.useInstallments = it
        }
        transferValidationViewmodel.fetchPixToggle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!initialized)
            throw IllegalStateException("Function #init() must be called before this Slice being initialized")
    }

    private fun observeValidationResponse(transferValidationState: MutableLiveData<TransferValidationState>) {
        // Other state types only hide the keyboard and are otherwise ignored.
        transferValidationState.observe(activity) { transferValidationState ->
            hideKeyboard(activity)
            when (transferValidationState) {
                is HasItiBalanceState -> showPaymentMethods(transferValidationState.paymentMethods)
                is HasPaymentsMethodsState -> showPaymentMethods(
                    transferValidationState.paymentMethods,
                    transferValidationState.cardDetails
                )
            }
        }
    }

    private fun showPaymentMethods(
        paymentMethods: List<PaymentMethodVO>,
        cardPaymentMethodDetailsVO: CardPaymentMethodDetailsVO? = null
    ) {
        val hostActivity = activity
        // Without a transfer state, nothing is written and no screen starts.
        transferTypeState?.let {
            val paymentDTO = it.paymentDTO
            // The shared DTO is changed before the intent is built. For HasItiBalanceState there
            // are no card details, so both card amounts become null.
            paymentDTO.paymentMethods = paymentMethods
            paymentDTO.amountTransfersWithCardLimit = cardPaymentMethodDetailsVO?.amountTransfersWithCardLimit
            paymentDTO.amountTransfersWithCardUse = cardPaymentMethodDetailsVO?.amountTransfersWithCardUse

            val intent = paymentsModularizationRouter.openTransferConfirmation(
                activity,
                it,
                useInstallments,
                cardPaymentMethodDetailsVO
            )
            // Falls back to request code 200 when none was given
            hostActivity.startActivityForResult(intent, requestCode ?: 200)

        }
    }

    fun showError(
        errorState: TransactionInfoState,
        isFinal: Boolean = true,
        transactionType: String = "",
        onAction: (() -> Unit)? = null
    ) {
        // The with block puts the router in scope so its showTransferError extension can be called
        // on the activity.
        with(transferValidationErrorsRouter) {
            activity.showTransferError(errorState, isFinal, transactionType, onAction)
        }
    }

    companion object
}
