/*
 * Shows one virtual credit card of the type given in the intent. It loads the card through the
 * injected view model and renders shimmer, card fields, accessibility descriptions and the copy
 * and delete actions as states arrive. onCreate sets up the static views, subscribes handler
 * objects to the view model's fetch and delete results, and then starts the load. The internal
 * handleCardResponse and handleDeleteResponse react to those states. Error screens open with
 * request code 2010 for loading and 2011 for deletion, and onActivityResult retries or finishes
 * based on their result. The DYNAMIC_CVV_DISABLED toggle decides the CVV alert, the security code
 * label mark, the info card and whether the load asks for the alert. Back navigation is blocked
 * while either result is loading.
 */
package com.daldadex.iti.features.creditcard.ui.views.virtual

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.sdk.customviews.extensions.applyCopy3sAnimation
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.extensions.bold
import com.daldadex.iti.core.extensions.colored
import com.daldadex.iti.core.extensions.copyToClipboard
import com.daldadex.iti.core.extensions.createAccessibilityEventListener
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.getColorFromResources
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.invisible
import com.daldadex.iti.core.extensions.replaceWithSpan
import com.daldadex.iti.core.extensions.setEnabledButton
import com.daldadex.iti.core.extensions.unmask
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.extensions.visibleIf
import com.daldadex.iti.core.subscribe
import com.daldadex.iti.core.util.AccessibilityComponent
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.extensions.isAccessDenied
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.presentation.model.VirtualCardViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual.CreditCardVirtualCardViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.CardExclusionInfoView
import com.daldadex.iti.features.creditcard.ui.extensions.adjustHeader
import com.daldadex.iti.features.creditcard.ui.extensions.flagActivityClearTaskAndNewTask
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_creditcard_virtual_card.infoCardContainer
import o.CipherState

class CreditCardVirtualCardActivity : BaseCoreActivity(
    R.layout.activity_creditcard_virtual_card,
    true
) {
    /**
     * The "virtualType" extra must be present and be a CreditCardVirtualType, or the cast fails on
     * first access, which already happens in setupViews during onCreate.
     */
    private val virtualType: CreditCardVirtualType by lazy {
        intent.getParcelableExtra<Parcelable>("virtualType") as CreditCardVirtualType
    }

    /**
     * Resolved on first access and then kept: whatever the fetch result holds at that moment (a
     * successful card's id, or the empty string) is what the temporary label and every later
     * delete call use.
     */
    private val cardId: String by lazy {
        (viewModel.getVirtualCardResult().value as? StateSuccess<VirtualCardViewData>)?.data?.cardId ?: emptyString()
    }

    /**
     * Once registered in onCreate, any view receiving accessibility focus marks the header as
     * important for accessibility; all other event types are ignored.
     */
    private val accessibilityListener: AccessibilityComponent.OnAccessibilityEventListener =
        createAccessibilityEventListener { event ->
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                header.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

    /**
     * Both injected fields are read right after super.onCreate, so injection must have completed
     * by then.
     */
    @Inject
    lateinit var viewModel: CreditCardVirtualCardViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Each view lookup runs on first access and is then cached; the first accesses all happen
     * after super.onCreate, once the layout passed to the base class is in place.
     */
    private val header: HeaderSimpleView by lazy { findViewById<HeaderSimpleView>(R.id.virtualCreditCardHeader) }
    private val shimmerGroup: Group by lazy { findViewById<Group>(R.id.virtualCardShimmerGroup) }
    private val loading: View by lazy { findViewById<View>(R.id.virtualCardLoadingContainer) }

    private val availableLimitText: TextView by lazy { findViewById<TextView>(R.id.tvVirtualCardLimitValue) }
    private val availableLimitGroup: Group by lazy { findViewById<Group>(R.id.virtualCardLimitContainer) }

    private val nameText: TextView by lazy { findViewById<TextView>(R.id.tvVirtualCardNameValue) }
    private val nameGroup: Group by lazy { findViewById<Group>(R.id.virtualCardNameGroup) }

    private val numberText: TextView by lazy { findViewById<TextView>(R.id.tvVirtualCardNumberValue) }
    private val numberGroup: Group by lazy { findViewById<Group>(R.id.virtualCardNumberGroup) }

    private val copyIcon: TextViewIcon by lazy { findViewById<TextViewIcon>(R.id.tvCopyVirtualCardIcon) }
    private val copyLabel: TextView by lazy { findViewById<TextView>(R.id.tvCopyVirtualCardLabel) }
    private val copyGroup: Group by lazy { findViewById<Group>(R.id.virtualCardCopyGroup) }

    private val expirationDateText: TextView by lazy { findViewById<TextView>(R.id.tvVirtualCardExpirationDateValue) }
    private val expirationDateGroup: Group by lazy { findViewById<Group>(R.id.virtualCardExpirationDateGroup) }

    private val securityCodeText: TextView by lazy { findViewById<TextView>(R.id.tvVirtualCardSecurityCodeValue) }
    private val securityCodeLabel: TextView by lazy { findViewById<TextView>(R.id.tvVirtualCardSecurityCodeLabel) }
    private val securityCodeGroup: Group by lazy { findViewById<Group>(R.id.virtualCardSecurityCodeGroup) }

    private val deleteCardContainer: View by lazy { findViewById<View>(R.id.deleteVirtualCardContainer) }

    private val temporaryLabelText: TextView by lazy { findViewById<TextView>(R.id.virtualCardTemporaryLabel) }

    private val cvvAlertCard: CardView by lazy { findViewById<CardView>(R.id.cvvAlertCard) }
    private val cvvAlertMessage: TextView by lazy { findViewById<TextView>(R.id.cvvAlertMessage) }

    /**
     * Observers are subscribed before initLoad so the handlers are attached when the load starts
     * publishing states.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackView()

        setupViews(isDynamicCvvDisabled())
        subscribeObservers()
        initLoad()
        registerAccessibilityListener(accessibilityListener)
    }

    /**
     * Any other combination of codes is ignored; a result of 0 is Activity.RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2011 comes back from the delete error screen, 2010 from the load error screen
        when {
            requestCode == 2011 && resultCode == 1002 -> deleteVirtualCard()

            requestCode == 2010 && resultCode == 1002 -> initLoad()

            requestCode == 2010 && resultCode == 0 -> finish()
        }
    }

    private fun setupViews(isDynamicCvvDisabled: Boolean) {
        // Builds a fresh span on every call, so the alert and the label each get their own
        // instance instead of sharing one.
        fun requiredMark(): SpannableStringBuilder =
            "*".bold().colored(getColorFromResources(R.color.pink_california_FF5592))

        hideKeyboard()
        header.run {
            adjustHeader()
            // RECURRING gets the recurring title; every other type falls back to the temporary
            // title.
            setTitle(
                getString(
                    if (virtualType == CreditCardVirtualType.RECURRING) R.string.virtual_credit_recurring
                    else R.string.virtual_credit_temporary
                )
            )
            // The header arrow goes through the same handleBack as the system back button, so both
            // respect the loading guard.
            backButton.setOnClickListener { handleBack() }
        }

        // The wildcard string is formatted into the alert text, and then that same substring is
        // replaced with a bold copy of itself; the required mark is prepended.
        cvvAlertMessage.text = TextUtils.concat(
            requiredMark(),
            getString(R.string.credit_card_cvv_wildcard).let { wildcard ->
                getString(R.string.credit_card_cvv_alert, wildcard).replaceWithSpan(wildcard, wildcard.bold())
            }
        )

        // When the toggle reads disabled, the label is extended from its current text rather than
        // replaced; bindAccessibilityLabels later reads this text, so the addition also reaches
        // the security code's content description.
        securityCodeLabel.let { label ->
            label.text = if (isDynamicCvvDisabled) {
                TextUtils.concat(
                    label.text,
                    decode(
                        (resources.getString(br.com.daldadex.it.R.string.FaceTec_accessibility_tap_guidance)
                            .substring(1, 2).codePointAt(0) + 42734).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        resources.getString(R.string.KMC_LO_DEVICE_REG_LICENSING_ERROR)
                            .substring(0, 79).length - 541101119
                    ).intern(),
                    requiredMark()
                )
            } else {
                label.text
            }
        }

        // The alert card only appears while the toggle reads disabled, matching the extended
        // label.
        cvvAlertCard.visibility = if (isDynamicCvvDisabled) View.VISIBLE else View.GONE

        // Needs both conditions: for example a TEMPORARY card with the toggle disabled still hides
        // the info card.
        infoCardContainer.visibility =
            if (this.isDynamicCvvDisabled() && virtualType == CreditCardVirtualType.RECURRING)
                View.VISIBLE else View.GONE
    }

    /**
     * Runs on every successful fetch, making the number, copy and delete areas visible and
     * replacing their listeners; tapping the number or the copy area does the same thing.
     */
    private fun bindClickListeners() {
        numberGroup.run {
            visible()
            setOnClickListener { copyCardNumber() }
        }

        copyGroup.run {
            visible()
            setOnClickListener { copyCardNumber() }
        }

        deleteCardContainer.run {
            visible()
            setOnClickListener {
                // Deletion is not immediate: the confirmation dialog receives deleteVirtualCard as
                // its callback.
                CreditCardRouter.openExclusionInfoViewDialog(
                    this@CreditCardVirtualCardActivity,
                    tracker,
                    CardExclusionInfoView.ViewState.ConfirmVirtualCardExclusion,
                    this@CreditCardVirtualCardActivity::deleteVirtualCard
                )
            }
        }
    }

    /**
     * The owner defaults to the activity itself; onCreate ignores the returned view model.
     */
    private fun subscribeObservers(owner: LifecycleOwner = this): CreditCardVirtualCardViewModel {
        return viewModel.apply {
            getDeleteResult().subscribe(owner, CreditCardVirtualCardExclusionHandler(this@CreditCardVirtualCardActivity))
            getVirtualCardResult().subscribe(owner, CreditCardVirtualCardFetchHandler(this@CreditCardVirtualCardActivity))
        }
    }

    /**
     * Text goes in first, then accessibility descriptions, then the actions are shown and made
     * clickable.
     */
    private fun showCardData(data: VirtualCardViewData) = data.run {
        bindCardText(data)
        bindAccessibilityLabels(data)
        bindClickListeners()
    }

    private fun bindCardText(data: VirtualCardViewData) = data.run {
        availableLimitText.text = limitAvailable
        nameText.text = printedName
        numberText.text = cardNumber
        expirationDateText.text = expirationDate
        securityCodeText.text = securityCode
    }

    /**
     * Switched off while loading and back on after success; the copy group and delete container
     * are not part of this set.
     */
    private fun setFieldsFocusable(focusable: Boolean) {
        availableLimitGroup.isFocusable = focusable
        nameGroup.isFocusable = focusable
        expirationDateGroup.isFocusable = focusable
        securityCodeGroup.isFocusable = focusable
        numberGroup.isFocusable = focusable
    }

    /**
     * Each group's description joins its label and value through one format resource, so a screen
     * reader reads the group as a single item.
     */
    private fun bindAccessibilityLabels(data: VirtualCardViewData) = data.run {
        availableLimitGroup.contentDescription = getString(
            R.string.acs_credit_card_label_and_value,
            getString(R.string.credit_card_limit_available),
            limitAvailable
        )

        nameGroup.contentDescription =
            getString(
                R.string.acs_credit_card_label_and_value,
                getString(R.string.credit_card_name),
                printedName
            )
        expirationDateGroup.contentDescription =
            getString(
                R.string.acs_credit_card_label_and_value,
                getString(R.string.credit_card_expiration_date),
                expirationDate
            )
        // Uses the label's current text, including anything setupViews appended, rather than a
        // fixed string resource.
        securityCodeGroup.contentDescription = getString(R.string.acs_credit_card_label_and_value, securityCodeLabel.text, securityCode)
        numberGroup.contentDescription =
            getString(R.string.acs_credit_card_virtual_card_number, cardNumber)
        deleteCardContainer.run {
            contentDescription = getString(R.string.credit_card_delete)
            setEnabledButton()
        }
        copyGroup.apply {
            contentDescription = getString(R.string.credit_card_copy_description)
            setEnabledButton()
        }
    }

    internal fun handleCardResponse(response: StateResponse<VirtualCardViewData>) {
        when (response) {
            is StateLoading -> {
                // The default false means a TEMPORARY card's label is kept invisible (holding its
                // space), while a RECURRING card's label is gone.
                updateTemporaryLabel()
                setFieldsFocusable(false)
                shimmerGroup.visibleIf(true)
            }
            is StateSuccess -> {
                // The chat screen opens only when the data asks for onboarding and
                // shouldShowCvvAlert holds, that is for a RECURRING card with the toggle disabled.
                if (response.data.showOnboarding) {
                    if (shouldShowCvvAlert()) {
                        startActivity(CreditCardFeature.routes.getChatIntent())
                    }
                }
                // Passing true makes a TEMPORARY card's label visible once data has loaded;
                // RECURRING still hides it.
                updateTemporaryLabel(true)
                setFieldsFocusable(true)
                shimmerGroup.visibleIf(false)
                showCardData(response.data as VirtualCardViewData)
            }
            is StateCancelled -> finish()
            is StateNetworkError -> {
                shimmerGroup.visibleIf(false)
                // Request code 2010 lets onActivityResult reload on 1002 or finish on cancel.
                CreditCardErrorRouter.showConnectionError(this, tracker, 2010)
            }
            is StateError -> handleError(response.error)
            else -> handleError()
        }
    }

    /**
     * An access-denied error goes to the navigation intent only when the feature flag is on;
     * otherwise, and for a null throwable from an unrecognised state, the generic error screen
     * opens with 2010.
     */
    private fun handleError(throwable: Throwable? = null) {
        shimmerGroup.visibleIf(false)
        if (throwable != null && throwable.isAccessDenied() &&
            SessionUtil.isFeatureEnabled("feat_creditcard_wayout_android")
        ) {
            startActivity(CreditCardErrorRouter.navigationIntent(this))
        } else {
            CreditCardErrorRouter.showVirtualCardError(this, tracker, 2010)
        }
    }

    internal fun handleDeleteResponse(response: StateResponse<Any>) {
        when (response) {
            is StateLoading -> loading.visible()
            is StateSuccess -> {
                loading.gone()
                // Clearing the task means this screen does not stay behind the types screen, which
                // receives the deleted flag.
                startActivity(
                    Intent(this, CreditCardVirtualTypesActivity::class.java)
                        .putExtra("FLAG_VIRTUAL_CARD_DELETED", true)
                        .flagActivityClearTaskAndNewTask()
                )
            }
            is StateCancelled -> loading.gone()
            is StateNetworkError -> {
                loading.gone()
                // Request code 2011 makes a 1002 result call deleteVirtualCard again with the same
                // kept cardId.
                CreditCardErrorRouter.showConnectionError(this, tracker, 2011)
            }
            else -> {
                loading.gone()
                CreditCardErrorRouter.showVirtualCardExclusionError(this, tracker, 2011)
            }
        }
    }

    private fun copyCardNumber() {
        copyToClipboard()
        announce(getString(R.string.acs_copied_number))
    }

    private fun copyToClipboard() {
        // The displayed number goes through unmask before reaching the clipboard under the
        // "virtual_credit_card_number" label.
        numberText.text.unmask().copyToClipboard("virtual_credit_card_number", this)
        // The label and the icon each run the 3000 ms copy animation with their own temporary text
        // and white color.
        applyCopy3sAnimation(
            copyLabel,
            3000L,
            getString(R.string.credit_card_copied),
            R.color.white_FFFFFF,
            this
        )
        applyCopy3sAnimation(
            copyIcon,
            3000L,
            getString(R.string.icon_split_payment_ok),
            R.color.white_FFFFFF,
            this
        )
    }

    /**
     * Routed through handleBack so the system back button is ignored while loading.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // While a load or delete is in progress the press is dropped without navigating.
        if (!isLoadingInProgress()) {
            super.onBackPressed()
        } else {
            return
        }
    }

    /**
     * Either result being StateLoading counts; a null value or any other state counts as not
     * loading.
     */
    private fun isLoadingInProgress(): Boolean {
        return viewModel.getVirtualCardResult().value is StateLoading || viewModel.getDeleteResult().value is StateLoading
    }

    /**
     * Any type other than RECURRING returns false; for RECURRING both checks read the same toggle,
     * so they agree.
     */
    private fun shouldShowCvvAlert(): Boolean {
        if (virtualType != CreditCardVirtualType.RECURRING) {
            return false
        } else {
            return isDynamicCvvDisabled() && checkDynamicCvvDisabled()
        }
    }

    private fun isDynamicCvvDisabled(): Boolean {
        // A missing toggle gives null, which is not ToggleState.Disabled, so the result is false.
        return CreditCardFeature.toggleProvider.getToggle("DYNAMIC_CVV_DISABLED")?.state is ToggleState.Disabled
    }

    private fun checkDynamicCvvDisabled(): Boolean {
        return CreditCardFeature.toggleProvider.getToggle("DYNAMIC_CVV_DISABLED")?.state is ToggleState.Disabled
    }

    /**
     * shouldShowCvvAlert is evaluated on each call, so a reload after the error screen reads the
     * toggle again.
     */
    private fun initLoad() = viewModel.loadVirtualCard(virtualType, shouldShowCvvAlert())

    private fun deleteVirtualCard() = viewModel.deleteVirtualCard(cardId)

    /**
     * For TEMPORARY: true shows the label and false makes it invisible; for every other type it is
     * gone whatever the argument.
     */
    private fun updateTemporaryLabel(isDynamicCvvDisabled: Boolean = false) {
        temporaryLabelText.run {
            text = getString(R.string.credit_card_temporary_label, cardId)
            if (virtualType == CreditCardVirtualType.TEMPORARY && isDynamicCvvDisabled) {
                visible()
            } else if (virtualType == CreditCardVirtualType.TEMPORARY && !isDynamicCvvDisabled) {
                invisible()
            } else {
                gone()
            }
        }
    }

    companion object {
        private val cipherChar = '\u0000'
        private val cipherOffset = 0
        private val cipherKey = 7883361851367645321L

        // Rebuilds a string that is kept in scrambled form
        private fun decode(seed: Char, key: CharArray, state: CharArray, data: CharArray, shift: Int): String {
            // The loop's counter and current value live in CipherState's shared fields, so the
            // whole rebuild holds CipherState.lock to keep concurrent calls from interleaving
            // them.
            synchronized(CipherState.lock) {
                // Clones are modified instead of the caller's arrays, which stay unchanged.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + shift.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // The two slots rotate with the counter: index 0 uses next 2 and target 3,
                    // index 1 uses next 3 and target 0.
                    val next = (CipherState.index + 2) % 4
                    val target = (CipherState.index + 3) % 4
                    CipherState.current =
                        ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                    stateCopy[target] = ((keyCopy[target].code * 32718 + stateCopy[next].code) / 65535).toChar()
                    keyCopy[target] = CipherState.current
                    result[CipherState.index] = (keyCopy[target].code.toLong() xor
                            data[CipherState.index].code.toLong() xor
                            cipherKey xor
                            cipherOffset.toLong() xor
                            cipherChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                // The result has exactly as many characters as data.
                return String(result)
            }
        }
    }
}
