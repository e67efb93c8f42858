/*
 * Backs the payment method picker. initialize reads the PaymentDTO from the extras, and start
 * tracks the screen view and asks the transfer validation use case for the methods, passing it
 * transactionInfoLiveData. onTransactionSuccess and onTransactionFailed take the outcome and fill
 * the balance, cards, add-card, card-limit and fee states. The list kept by onTransactionSuccess
 * is the one that selection marks and sends back through the one-shot actions event, so a
 * selection relies on an earlier success.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.SingleLiveEvent
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodStatus
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodType
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.TransferValidationUseCase
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics

/**
 * The payment methods screen: loads the methods the payment may use (balance and cards) through the
 * transfer validation, shows them, and hands back the one the user picks.
 */
class PaymentMethodsViewModel(
    private val transferValidationUseCase: TransferValidationUseCase,
    private val paymentMethodAnalytics: PaymentMethodAnalytics,
    private val isCardOnFileButtonEnabled: Boolean
) : BaseViewModel() {

    /**
     * Seeded with a default, so every copy in the handlers starts from a full state.
     */
    private val stateLiveData = MutableLiveData(PaymentMethodsViewState())
    val state: LiveData<PaymentMethodsViewState> get() = stateLiveData

    /**
     * Navigation and selection events are delivered once rather than replayed as a last value.
     */
    private val actionsLiveData = SingleLiveEvent<PaymentMethodsActionState>()
    val actions: LiveData<PaymentMethodsActionState> get() = actionsLiveData

    private val feeLiveData = MutableLiveData<FeeViewState>()
    val feeAvailability: LiveData<FeeViewState> get() = feeLiveData

    private val transactionInfoLiveData = MutableLiveData<TransactionInfoState>()
    val transactionInfo: LiveData<TransactionInfoState> get() = transactionInfoLiveData

    /**
     * Set only by initialize; when the extras lack it, it stays null and loadPaymentMethods fails
     * at once.
     */
    var paymentDto: PaymentDTO? = null
        private set

    /**
     * Replaced by each success; select flags the entries of this list.
     */
    private var paymentMethods = ArrayList<PaymentMethodVO>()

    fun initialize(extras: Bundle?) {
        @Suppress("DEPRECATION")
        paymentDto = extras?.getParcelable(EXTRA_PAYMENT_DTO)
    }

    fun start() {
        paymentMethodAnalytics.trackScreenView()
        loadPaymentMethods()
    }

    fun loadPaymentMethods() {
        // Both sections show loading first, even when the payment is missing and the next line
        // turns them into errors.
        stateLiveData.value = currentState().withBalanceAndCards(BalanceViewState.Loading, CardsViewState.Loading)
        val payment = paymentDto ?: return onTransactionFailed()
        // The request's subscription is added to the base view model's compositeDisposable.
        compositeDisposable.add(transferValidationUseCase.requestTransactionPayment(transactionInfoLiveData, payment))
    }

    fun onTransactionSuccess(paymentMethods: ArrayList<PaymentMethodVO>, paymentDto: PaymentDTO) {
        this.paymentMethods = paymentMethods
        // A missing amount counts as 0.0, both for the balance state and for every card.
        val value = paymentDto.amount ?: 0.0
        // The balance is the first bank account method; when there is none, the balance section
        // shows an error.
        val balance = paymentMethods.firstOrNull { it.type == PaymentMethodType.BANK_ACCOUNT.name }
        // Methods are matched by enum name strings, and every card except an INACTIVE one is kept;
        // three cards with one INACTIVE give two.
        val cards = paymentMethods.filter {
            it.type == PaymentMethodType.CARD.name && it.status != PaymentMethodStatus.INACTIVE.name
        }
        // A limit that is absent or not a number means no limit. With a limit of "3" and three
        // usable cards, the limit is reached, so the add button is disabled and the warning shows
        // 3.
        val cardsLimit = SessionUtil.getCardsLimit()?.toIntOrNull()
        val isCardsLimitReached = cardsLimit != null && cards.size >= cardsLimit

        stateLiveData.value = currentState().copy(
            balanceViewState = balance?.let { BalanceViewState.OnBalance(it.value ?: 0.0, value, it) }
                ?: BalanceViewState.OnError,
            cardsViewState = if (cards.isEmpty()) {
                CardsViewState.Empty(isCardOnFileButtonEnabled)
            } else {
                CardsViewState.OnCards(cards.map { it.toPaymentMethodCard(value) })
            },
            paymentValueState = PaymentValueState.SetValue(value),
            addCardViewState = when {
                // When the card-on-file feature is off, the add button is hidden whatever the
                // count; otherwise reaching the limit disables it.
                !isCardOnFileButtonEnabled -> AddCardViewState.Invisible
                isCardsLimitReached -> AddCardViewState.Disabled
                else -> AddCardViewState.Enabled
            },
            warningNumberCardsViewState = if (isCardsLimitReached) {
                // The !! holds because isCardsLimitReached can only be true when cardsLimit is
                // non-null.
                WarningNumberCardsViewState.Enabled(cardsLimit!!)
            } else {
                WarningNumberCardsViewState.Disabled
            }
        )
        // The fee note depends only on the usable cards, not on the balance: one card with a fee
        // is enough to enable it.
        feeLiveData.value = if (cards.any { it.fee != null }) FeeViewState.Enabled else FeeViewState.Disabled
    }

    fun onTransactionFailed() {
        // Both sections become errors, and the rest of the state is kept as it was.
        stateLiveData.value = currentState().withBalanceAndCards(BalanceViewState.OnError, CardsViewState.OnError)
    }

    fun onCardSelected(card: PaymentMethodCardVO) {
        // An activated card is selected, a card that needs activation leads to verification, and
        // any other status does nothing.
        when (card.paymentCardStatus) {
            PaymentCardStatus.Activated -> select(card.paymentMethodVO)
            PaymentCardStatus.NeedToActivate ->
                actionsLiveData.value = PaymentMethodsActionState.GoToVerifyCard(card.paymentMethodVO)
            else -> Unit
        }
    }

    fun onBalanceCardSelected(paymentMethodVO: PaymentMethodVO) = select(paymentMethodVO)

    /** Leaving keeps the methods as they came: nothing is selected. */
    fun onBackClick() = Unit

    fun onAddCardClick() {
        actionsLiveData.value = PaymentMethodsActionState.GoToAddNewCard
    }

    fun onInfoClick() {
        actionsLiveData.value = PaymentMethodsActionState.GoToInfoCards
    }

    private fun select(paymentMethodVO: PaymentMethodVO) {
        // Flags the entries equal to the picked method and clears the others, then sends the whole
        // list so the receiver can see which method is selected.
        paymentMethods.forEach { it.selected = it == paymentMethodVO }
        actionsLiveData.value = PaymentMethodsActionState.OnSelectedPaymentMethod(paymentMethods)
    }

    /**
     * Falls back to a default state if the LiveData has no value.
     */
    private fun currentState() = stateLiveData.value ?: PaymentMethodsViewState()

    companion object {
        /** The payment whose methods are shown, as ChangePaymentMethodActivity reads it too. */
        const val EXTRA_PAYMENT_DTO = "keyPaymentDTO"
    }
}
