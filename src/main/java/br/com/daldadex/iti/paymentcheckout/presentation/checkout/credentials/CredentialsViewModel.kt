package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.Card
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.presentation.common.BrandModel
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials.CredentialsTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import com.daldadex.ids.components.IdsCardHolderAvatar
import kotlinx.coroutines.flow.StateFlow

/**
 * The credentials method view model that contains all contract for your interface
 * to share data necessary to your [View]
 */
abstract class CredentialsViewModel(
    private val tracker: CredentialsTracker
) : ViewModel(), CredentialsTracker {

    /**
     * start and reset have no default behaviour here; each subclass defines what they do to the
     * state flows.
     */
    abstract fun start()

    abstract fun reset()

    /**
     * Get the alert to be shown
     */
    abstract val alert: StateFlow<AlertModel>

    /**
     * Get the list of payment methods that can be shown
     */
    abstract val paymentMethods: StateFlow<List<PaymentMethodModel>>

    /**
     * React when user select one of these payment methods
     *
     * @param [index] the item selected position
     */
    abstract fun selectPaymentMethod(index: Int)

    /**
     * Shows or hides the balance of the iti account
     */
    abstract fun toggleBalanceVisibility()

    /**
     * React when user click the continue button
     */
    abstract fun onContinueClicked()

    /**
     * Delegates to the tracker
     */
    override fun goBack() {
        // The tracker is private, so subclasses reach it only through these forwarding overrides;
        // each one passes the call on unchanged and does nothing else.
        tracker.goBack()
    }

    /**
     * Delegates to the tracker
     */
    override fun continuePayment() {
        tracker.continuePayment()
    }

    /**
     * Delegates to the tracker
     */
    override fun viewBalance() {
        tracker.viewBalance()
    }

    /**
     * Delegates to the tracker
     */
    override fun viewCredentials() {
        tracker.viewCredentials()
    }

    /**
     * Delegates to the tracker
     */
    override fun openItiCredential() {
        tracker.openItiCredential()
    }

    /**
     * Delegates to the tracker
     */
    override fun schedulePayment() {
        tracker.schedulePayment()
    }

    /**
     * Get the balance visibility state flow
     */
    abstract val balanceVisibility: StateFlow<BalanceVisibilityModel>

    abstract fun setCredentials(credentials: ListCredentialsEntity)

    /**
     * Get the continue button model [ContinueButtonModel]
     */
    abstract val continueButton: StateFlow<ContinueButtonModel>

    /**
     * Delegates to the tracker
     */
    override fun openCardCredential() {
        // Overrides stay open in Kotlin unless marked final, so a subclass that overrides one of
        // these must call super or the event is not tracked.
        tracker.openCardCredential()
    }

    /**
     * Delegates to the tracker
     */
    override fun registerCard() {
        tracker.registerCard()
    }

    /**
     * Delegates to the tracker
     */
    override fun addCard() {
        tracker.addCard()
    }

    /**
     * Delegates to the tracker
     */
    override fun clickBanner() {
        tracker.clickBanner()
    }

    /**
     * Get the header title model [HeaderTitleModel]
     */
    abstract val headerTitle: StateFlow<HeaderTitleModel>
}

internal fun Credential.toPaymentMethodModel(): PaymentMethodModel {
    return when (this) {
        is Account -> PaymentMethodItiBalanceModel(
            title = alias.ifBlank { name },
            isSelected = isDefault,
            hiddenBalanceSubtitle = HIDDEN_BALANCE,
            description = balance.formatCurrency(),
            brandModel = BrandModel.from(bank)
        )
        is Card -> PaymentMethodCardModel(
            title = label,
            tagLabel = tag,
            subtitle = value,
            isSelected = selected,
            isEnabled = available,
            cardHolderType = network.toCardHolderType(),
            continueButtonLabel = button,
            isRegistered = this is RegisteredCard,
        )
    }
}

fun Card.Network.toCardHolderType(): IdsCardHolderAvatar.CardHolderType {
    return when (this) {
        Card.Network.MASTERCARD -> IdsCardHolderAvatar.CardHolderType.Master
        Card.Network.VISA -> IdsCardHolderAvatar.CardHolderType.Visa
        else -> IdsCardHolderAvatar.CardHolderType.Placeholder
    }
}

private const val HIDDEN_BALANCE = "R$ ••••"
