/*
 * Shows one payment option (account balance, credit card or loan) inside a clickable card, along
 * with shimmer-loading and retry-error states. The init block inflates the layout into this view
 * and makes the card the click target. Child views are looked up lazily on first use. Each setup
 * method clears the loading and error views, then calls applyVisibility to show its own block and
 * hide the others, fills in the texts, sets the accessibility description and attaches the click
 * action. Disabled cases grey out text and replace the payment value with a message.
 */
package com.elrerix.itipaymentmethodcardview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.accessibilityAction
import com.elrerix.core.extensions.getCompatColor
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.resetAccessibility
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.toCurrencyString
import com.elrerix.core.extensions.visible
import com.elrerix.iticardthemeview.ItiCardThemeView
import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardTheme
import com.elrerix.ititextviewicon.ItiTextViewIcon
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import br.com.iti.itipaymentmethodcardview.R

class ItiPaymentMethodCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Each view below is looked up once, on first access, so none may be read before init has
     * inflated the layout into this view.
     */
    private val paymentMethodCard: CardView by lazy {
        findViewById(R.id.cvPaymentMethod)
    }

    private val balanceMethodLayout: ConstraintLayout by lazy {
        findViewById(R.id.viewBalanceMethod)
    }

    private val balanceText: TextView by lazy {
        findViewById(R.id.tvBalance)
    }

    private val moneyIcon: ItiTextViewIcon by lazy {
        findViewById(R.id.moneyIcon)
    }

    private val yourBalanceText: TextView by lazy {
        findViewById(R.id.tvYourBalance)
    }

    private val youWillPayText: TextView by lazy {
        findViewById(R.id.tvYouWillPay)
    }

    private val disablePaymentText: TextView by lazy {
        findViewById(R.id.tvDisablePayment)
    }

    private val chooseIcon: ItiTextViewIcon by lazy {
        findViewById(R.id.chooseIcon)
    }

    private val paymentValueText: TextView by lazy {
        findViewById(R.id.tvPaymentValue)
    }

    private val paymentValueLayout: ConstraintLayout by lazy {
        findViewById(R.id.clPaymentValue)
    }

    private val creditCardMethodLayout: ConstraintLayout by lazy {
        findViewById(R.id.viewCreditCardMethod)
    }

    private val creditCard: ItiCardThemeView by lazy {
        findViewById(R.id.creditCard)
    }

    private val cardNameText: TextView by lazy {
        findViewById(R.id.tvCardName)
    }

    private val cardNumberText: TextView by lazy {
        findViewById(R.id.tvCardNumber)
    }

    private val shimmerLayout: ShimmerFrameLayout by lazy {
        findViewById(R.id.shimmerLayout)
    }

    private val retryLoadingView: ItiLoadingErrorView by lazy {
        findViewById(R.id.viewRetryMethodPayment)
    }

    /**
     * A single grey, resolved once and shared by every disabled or loading state below.
     */
    private val disableColor by lazy {
        getCompatColor(R.color.iti_c_medium_gray)
    }

    private val loanMethodLayout: ConstraintLayout by lazy {
        findViewById(R.id.viewLoanMethod)
    }

    private val loanIcon: ItiTextViewIcon by lazy {
        findViewById(R.id.loanIcon)
    }

    private val loanTitleText: TextView by lazy {
        findViewById(R.id.tvLoanTitle)
    }

    private val loanDetailText: TextView by lazy {
        findViewById(R.id.tvLoanDetail)
    }

    /**
     * The view that receives each setup method's click action; it must be assigned in init before
     * any setup call.
     */
    private lateinit var actionView: View

    init {
        inflate(
            context,
            R.layout.itimalia_view_payment_method_card,
            this
        )

        // This runs after inflate, so the card lookup behind actionView finds the inflated card.
        initActionView()
    }

    /**
     * A null or false isDisableBalanceBlock leaves the card enabled. For example, balance 50.0 and
     * payment 80.0 with the flag null shows the insufficient-balance message and attaches no
     * click. With the flag true, the same values attach the click instead.
     */
    fun setupBalanceMethod(
        balance: Double,
        paymentValue: Double,
        isDisableBalanceBlock: Boolean? = null,
        action: () -> Unit?
    ) {
        hideLoading()
        applyVisibility(
            balanceBlock = VISIBLE
        )
        balanceText.text = balance.toCurrencyString()
        paymentValueText.text = paymentValue.toCurrencyString()

        // Only an explicit true disables the card; both null and false count as enabled.
        val isEnableCard = isDisableBalanceBlock != true

        // Sets the enabled accessibility focus first; showInsufficientBalance overrides it when
        // the balance falls short.
        updateAccessibilityState()

        // The comparison is strict, so a balance of 80.0 against a payment of 80.0 still attaches
        // the click action.
        if (isEnableCard && balance < paymentValue) {
            showInsufficientBalance()
        } else {
            actionView.setOnClickListener { action() }
        }
    }

    /**
     * When isEnabled is false, menDisabled becomes the text shown in place of the payment value;
     * it defaults to an empty message.
     */
    fun setupCreditCardMethod(
        cardName: String,
        brand: String,
        theme: String,
        lastDigits: String,
        paymentValue: Double,
        action: () -> Unit?,
        isEnabled: Boolean = true,
        menDisabled: String = ""
    ) {
        hideLoading()
        // Converts the raw brand and theme strings into the card-art enums that setupCard renders.
        val cardBrand = PlasticCardBrand.fromValue(brand)
        val cardTheme = PlasticCardTheme.fromValue(theme)
        creditCard.setupCard(cardBrand, cardTheme, isEnabled)
        applyVisibility(
            creditCardBlock = VISIBLE
        )
        cardNameText.text = cardName

        // Formats the secondary line from the raw brand string and the last digits.
        cardNumberText.text = context.getString(R.string.brand_last_digits, brand, lastDigits)
        paymentValueText.text = paymentValue.toCurrencyString()
        // This must run before updateContentDescription, because the disabled description reads
        // the message that applyDisabledState writes.
        if (!isEnabled) {
            applyDisabledState(menDisabled)
        }

        // Overwrites the blank description that applyDisabledState set, using the real brand,
        // digits and theme.
        updateContentDescription(isEnabled, brand, lastDigits, theme)

        actionView.setOnClickListener { action() }
    }

    fun setupLoanCardPaymentMethod(
        loanTitle: String,
        installmentNumber: Int,
        installmentValue: Double,
        paymentValue: Double,
        action: () -> Unit?
    ) {
        hideLoading()

        // Sets the icon glyph from a string resource before the loan block becomes visible.
        loanIcon.text = resources.getString(R.string.iti_icon_itaufonts_emprestimo_outline)

        applyVisibility(
            loanBlock = VISIBLE
        )

        loanTitleText.text = loanTitle

        // The installment count is passed as a string and the installment value as formatted
        // currency to fill the description template.
        loanDetailText.text = context.getString(
            R.string.loan_card_description,
            installmentNumber.toString(),
            installmentValue.toCurrencyString()
        )

        paymentValueText.text = paymentValue.toCurrencyString()

        updateLoanAccessibility(installmentNumber, installmentValue, paymentValue)

        actionView.setOnClickListener { action() }
    }

    /**
     * Removes the card's clickability for accessibility, greys the balance views and swaps the
     * payment value for the insufficient-balance text.
     */
    private fun showInsufficientBalance() {
        updateAccessibilityState(false)
        applyDisabledColors()
        val disabledMessage = context.getString(
            R.string.balance_less_than_payment_amount
        )
        showDisabledMessage(disabledMessage)
    }

    private fun applyDisabledColors() {
        chooseIcon.setTextColor(disableColor)
        moneyIcon.setTextColor(disableColor)
        balanceText.setTextColor(disableColor)
        yourBalanceText.setTextColor(disableColor)
        // The value area gets a separate gray background, not the grey used for text.
        paymentValueLayout.setBackgroundColor(
            getCompatColor(R.color.iti_c_gray)
        )
    }

    /**
     * Hides both the "you will pay" label and the value so that the message takes their place.
     */
    private fun showDisabledMessage(message: String) {
        youWillPayText.gone()
        paymentValueText.gone()

        disablePaymentText.text = message
        disablePaymentText.findViewById<TextView>(R.id.tvDisablePayment).visible()
    }

    /**
     * Greys the credit-card texts and shows the caller's message. The blank-argument description
     * it sets is replaced by the call that follows it in setupCreditCardMethod.
     */
    private fun applyDisabledState(menDisabled: String) {
        chooseIcon.setTextColor(disableColor)
        cardNameText.setTextColor(disableColor)
        cardNumberText.setTextColor(disableColor)
        paymentValueLayout.setBackgroundColor(
            getCompatColor(R.color.iti_c_gray)
        )
        showDisabledMessage(menDisabled)

        updateContentDescription(false, "", "", "")
    }

    /**
     * Toggles only the shimmer and greys the choose icon; unlike setupStateLoading, it leaves the
     * method blocks as they are.
     */
    fun setupLoadingCard(isLoading: Boolean) {
        shimmerLayout.setVisible(isLoading)
        chooseIcon.setTextColor(disableColor)
    }

    /**
     * applyVisibility's defaults hide all three method blocks, so only the retry view and an
     * invisible value area remain. Tapping retry runs the action.
     */
    fun setupErrorCard(action: () -> Unit) {
        retryLoadingView.visible()

        applyVisibility(
            paymentValue = INVISIBLE,
            chooseIcon = GONE
        )

        retryLoadingView.setRetry(action)
    }

    /**
     * Every setup method calls this first, so a previous loading or error state never overlays the
     * new content.
     */
    fun hideLoading() {
        retryLoadingView.gone()
        shimmerLayout.gone()
    }

    private fun updateContentDescription(
        isEnabled: Boolean,
        brand: String,
        lastDigits: String,
        theme: String
    ) {
        // The leading space and trailing comma let the colour name fit directly into the sentence
        // templates below.
        val themeStr = " ${context.getString(PlasticCardTheme.fromValue(theme).colorStrTemplate)},"
        if (isEnabled) {
            // The enabled description ends with the payment value text, which was already set by
            // the caller before this runs.
            paymentMethodCard.accessibilityAction()
            paymentMethodCard.contentDescription = context.getString(
                R.string.acs_card_views,
                brand,
                cardNameText.text,
                lastDigits,
                themeStr,
                paymentMethodCard.findViewById<TextView>(R.id.tvPaymentValue).text
            )
        } else {
            // The card is announced as a non-clickable button whose description ends with the
            // disabled message.
            paymentMethodCard.resetAccessibility(className = "android.widget.Button", isClickable = false)
            paymentMethodCard.contentDescription = context.getString(
                R.string.acs_card_not_enable,
                brand,
                cardNameText.text,
                lastDigits,
                themeStr,
                paymentMethodCard.findViewById<TextView>(R.id.tvDisablePayment).text
            )
        }
    }

    private fun updateLoanAccessibility(
        installmentNumber: Int,
        installmentValue: Double,
        paymentValue: Double
    ) {
        // The loan description combines the installment count, the installment value and the total
        // amount to pay.
        paymentMethodCard.accessibilityAction()
        paymentMethodCard.contentDescription = context.getString(
            R.string.loan_card_accessibility,
            installmentNumber.toString(),
            installmentValue.toCurrencyString(),
            paymentValue.toCurrencyString()
        )
    }

    /**
     * When enabled, accessibility focus goes to the payment value. Otherwise the card becomes
     * non-clickable and the disabled message takes the action.
     */
    private fun updateAccessibilityState(isEnabled: Boolean = true) {
        if (isEnabled) {
            paymentValueText.accessibilityAction()
        } else {
            paymentMethodCard.resetAccessibility(isClickable = false)
            disablePaymentText.accessibilityAction()
        }
    }

    private fun initActionView() {
        actionView = paymentMethodCard
    }

    /**
     * The card and balance blocks become INVISIBLE and keep their space under the shimmer, while
     * the loan block is GONE.
     */
    fun setupStateLoading() {
        shimmerLayout.visible()

        applyVisibility(
            paymentValue = INVISIBLE,
            chooseIcon = GONE,
            creditCardBlock = INVISIBLE,
            balanceBlock = INVISIBLE,
            loanBlock = GONE
        )
    }

    // paymentValue drives both the "you will pay" label and the payment value
    private fun applyVisibility(
        paymentValue: Int = VISIBLE,
        chooseIcon: Int = VISIBLE,
        creditCardBlock: Int = GONE,
        balanceBlock: Int = GONE,
        loanBlock: Int = GONE,
        disablePayment: Int = GONE
    ) {
        youWillPayText.visibility = paymentValue
        paymentValueText.visibility = paymentValue
        // The disabled message is hidden by default, so each setup call clears any message left by
        // an earlier disabled state.
        disablePaymentText.visibility = disablePayment
        this.chooseIcon.visibility = chooseIcon
        creditCardMethodLayout.visibility = creditCardBlock
        balanceMethodLayout.visibility = balanceBlock
        balanceMethodLayout.visibility = balanceBlock
        loanMethodLayout.visibility = loanBlock
    }
}
