/*
 * Shows the screen that lists the recurring, temporary and physical card options. Feature toggles
 * and the virtual card list loaded by the view model decide which cards appear and what their
 * buttons say. onCreate wires the observers, accessibility headings and click handlers. onResume
 * reloads the list each time the screen returns, so button labels reflect cards created or removed
 * on other screens. Loading and error states toggle the overlay over containerView, and errors
 * open an error screen through the shared launcher, whose result code 1002 triggers another
 * reload.
 */
package com.daldadex.iti.features.creditcard.ui.views.virtual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCard
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual.CreditCardVirtualTypesViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.CardExclusionInfoView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import javax.inject.Inject

class CreditCardVirtualTypesActivity : BaseCoreActivity(
    R.layout.activity_creditcard_virtual_types,
    true,
    false,
    R.id.btSimpleHeaderBack,
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardVirtualTypesViewModel

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    private val containerView by lazy { findViewById<ConstraintLayout>(R.id.containerViewCards) }

    private val titleRecurring by lazy { findViewById<TextView>(R.id.tvVirtualRecurringCardTitle) }
    private val textCardRecurring by lazy { findViewById<TextView>(R.id.tvCardRecurring) }
    private val btRecurring by lazy { findViewById<Button>(R.id.btnCardRecurring) }
    private val btVirtualCardCvv by lazy { findViewById<Button>(R.id.btnCardCVV) }

    private val titleTemporary by lazy { findViewById<TextView>(R.id.tvVirtualTemporaryCardTitle) }
    private val btTemporary by lazy { findViewById<Button>(R.id.btnVirtualCards) }

    private val btPhysical by lazy { findViewById<Button>(R.id.btnPhyicalCard) }

    private val progressLoadingCards by lazy { findViewById<LoadingScreenView>(R.id.progressLoadingCards) }
    private val cardPhysical by lazy { findViewById<android.view.View>(R.id.cardPhysical) }
    private val cardTemporary by lazy { findViewById<android.view.View>(R.id.cardTemporary) }
    private val titlePhysical by lazy { findViewById<TextView>(R.id.tvPhysicalCardTitle) }
    private val tvExpiringTime by lazy { findViewById<TextView>(R.id.tvExpiresTime) }

    /**
     * Read lazily on first access in onCreate; false when the extra is absent. Because the intent
     * survives recreation, the dialog can show again after a configuration change.
     */
    private val isVirtualCardDeleted by lazy {
        intent.getBooleanExtra("FLAG_VIRTUAL_CARD_DELETED", false)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Any result code other than 1002 leaves the screen unchanged.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == 1002) loadVirtualCards()
        }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CreditCardVirtualTypesActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        initObserver()
        setupAccessibility()
        initViews()
        // Runs after initViews, so the dialog opens over a screen whose card visibility is already
        // set from the toggles.
        showVirtualCardDeletedDialog(isVirtualCardDeleted)
    }

    override fun onResume() {
        super.onResume()
        // Also covers the first display, since onResume follows onCreate; there is no separate
        // initial load.
        loadVirtualCards()
    }

    private fun initObserver() {
        observe(viewModel.getVirtualTypesState(), this) {
            setVirtualTypesResponse(it)
        }

        // Each emission re-checks whether any card type is still visible, so the empty-screen exit
        // below can trigger on any update, not just the first.
        observe(viewModel.physicalCardEnabled, this) {
            setPhysicalCardVisibility(it)
        }
    }

    private fun setPhysicalCardVisibility(physicalCardEnabled: Boolean) {
        cardPhysical.visibility = if (physicalCardEnabled) View.VISIBLE else View.GONE

        // All three sources off means nothing would be shown. Example: both management toggles
        // disabled and physicalCardEnabled false leads to the error screen being launched and this
        // activity finishing.
        if (!isVirtualCardManagementEnabled() && !isTemporaryCardManagementEnabled() && !physicalCardEnabled) {
            val error = CreditCardErrorRouter.buildErrorIntent(
                this,
                1000,
                getString(R.string.credit_card_virtual_type_nocard_error_title),
                getString(R.string.credit_card_virtual_type_nocard_error_subtitle),
                getString(R.string.credit_card_virtual_type_nocard_error_button),
                false,
                true,
                null,
                R.drawable.ic_erro_carregamento
            )
            this.launcher.launch(error)
            finish()
        }
    }

    /**
     * Any state other than success, loading or network error, including unknown subclasses, is
     * treated as a system error.
     */
    private fun setVirtualTypesResponse(response: StateResponse<List<VirtualTypeCard>>) {
        when (response) {
            is StateSuccess -> showVirtualTypes(response.data)
            is StateLoading -> showLoading()
            is StateNetworkError -> showConnectionError()
            else -> showSystemError()
        }
    }

    /**
     * Both label setters run before the overlay is hidden, so the buttons never show stale text
     * once visible.
     */
    private fun showVirtualTypes(data: List<VirtualTypeCard>) {
        setRecurringCardTexts(data)
        setTemporaryCardTexts(data)

        progressLoadingCards.setLoading(isLoading = false, view = containerView)
    }

    private fun showSystemError() {
        progressLoadingCards.setLoading(isLoading = false, view = containerView)
        this.launcher.launch(CreditCardErrorRouter.systemErrorIntent(this, tracker))
    }

    private fun showConnectionError() {
        progressLoadingCards.setLoading(isLoading = false, view = containerView)
        this.launcher.launch(CreditCardErrorRouter.connectionErrorIntent(this, tracker))
    }

    private fun showLoading() {
        progressLoadingCards.setLoading(isLoading = true, view = containerView)
        progressLoadingCards.announceForAccessibility(
            progressLoadingCards.context.getString(R.string.acs_loading)
        )
    }

    private fun setupAccessibility() {
        titleRecurring.setAccessibilityHeading()
        titleTemporary.setAccessibilityHeading()
        titlePhysical.setAccessibilityHeading()
    }

    private fun showVirtualCardDeletedDialog(show: Boolean) {
        if (show) {
            CreditCardRouter.openExclusionInfoViewDialog(
                this,
                tracker,
                CardExclusionInfoView.ViewState.ConfirmVirtualCardSuccess
            )

        }
    }

    /**
     * A toggle missing from the provider yields null, and null is never ToggleState.Enabled, so
     * each check below defaults to false. Note that DYNAMIC_CVV_DISABLED is inverted: enabled
     * means the CVV variant is hidden.
     */
    private fun isTemporaryCard24HourEnabled(): Boolean =
        CreditCardFeature.toggleProvider.getToggle("TEMPORARY_CARD_24_HOUR_DURATION")?.state is ToggleState.Enabled

    private fun isDynamicCvvDisabled(): Boolean =
        CreditCardFeature.toggleProvider.getToggle("DYNAMIC_CVV_DISABLED")?.state is ToggleState.Enabled

    private fun isVirtualCardManagementEnabled(): Boolean =
        CreditCardFeature.toggleProvider.getToggle("VIRTUAL_CARD_MANAGEMENT_SCREEN")?.state is ToggleState.Enabled

    private fun isTemporaryCardManagementEnabled(): Boolean =
        CreditCardFeature.toggleProvider.getToggle("TEMPORARY_CARD_MANAGEMENT_SCREEN")?.state is ToggleState.Enabled

    /**
     * Toggles are read only here, once per activity instance; toggle changes take effect only when
     * the activity is created again. The temporary card's expiry text is filled with "24" or "48"
     * by the same kind of check.
     */
    private fun initViews() {

//      Exibir o card recorrente de acordo com Toggle
        findViewById<CardView>(R.id.cardRecurring).visibility =
            if (isVirtualCardManagementEnabled()) View.VISIBLE
            else View.GONE

        // Exibir botão do card recorrente com CVV ou sem CVV de acordo com toggle
        btVirtualCardCvv.visibility = if (!isDynamicCvvDisabled()) View.VISIBLE else View.GONE
        // Exactly one of btVirtualCardCvv and btRecurring is visible, because their visibility
        // uses opposite results of isDynamicCvvDisabled. Both track the same click and open the
        // recurring card.
        btVirtualCardCvv.setSafeClickListener {
            tracker.trackRecurringClick()
            openVirtualCard(CreditCardVirtualType.RECURRING)
        }

        btRecurring.visibility = if (isDynamicCvvDisabled()) View.VISIBLE else View.GONE
        btRecurring.setSafeClickListener {
            tracker.trackRecurringClick()
            openVirtualCard(CreditCardVirtualType.RECURRING)
        }

        //Exibir Card Temporário de acordo com o Toggle
        cardTemporary.visibility =
            if (isTemporaryCardManagementEnabled()) View.VISIBLE
            else View.GONE

        // Unlike the recurring buttons, this handler is attached even when cardTemporary is GONE.
        // It only fires while the card is visible.
        btTemporary.setSafeClickListener {
            tracker.trackTemporaryClick()
            openVirtualCard(CreditCardVirtualType.TEMPORARY)
        }

        // Opens the reissue flow as a plain start, not through the launcher, so returning from it
        // only reloads through onResume.
        btPhysical.setSafeClickListener {
            tracker.trackPhysicalCardClick()
            startActivity(creditCardRoutes.intentReissue())
        }

//        Validade do card temporário (24 ou 48 horas) de acordo com o Toggle
        tvExpiringTime.text =  getString(R.string.credit_card_virtual_card_temporary_generate_text_one,
            if (isTemporaryCard24HourEnabled()) "24"
            else "48")

        // FROM_HTML_MODE_LEGACY parses any markup in the chosen string resource into styled text
        // rather than showing the tags literally.
        textCardRecurring.text = HtmlCompat.fromHtml(
            getString(
                if (isDynamicCvvDisabled()) R.string.credit_card_virtual_card_recurring_message
                else R.string.credit_card_virtual_card_recurring_cvv_message
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun openVirtualCard(virtualCardType: CreditCardVirtualType) {
        val intent = Intent(this, CreditCardVirtualCardActivity::class.java)
        // The cast picks the Parcelable overload of putExtra and throws ClassCastException at
        // runtime if the enum does not implement Parcelable.
        intent.putExtra("virtualType", virtualCardType as Parcelable)
        startActivity(intent)
    }

    private fun loadVirtualCards() {
        viewModel.loadVirtualTypes()
    }

    /**
     * The label starts as "create" and switches to "access" when any entry's type string equals
     * the enum name. Duplicates change nothing, and an empty list keeps "create". Example: a list
     * holding only TEMPORARY leaves this button on "create".
     */
    private fun setRecurringCardTexts(types: List<VirtualTypeCard>) {
        btRecurring.text =
            getString(R.string.credit_card_virtual_card_recurring_create_btn)

        types.forEach {
            if (it.type == CreditCardVirtualType.RECURRING.name)
                btRecurring.text =
                    getString(R.string.credit_card_virtual_card_recurring_access_btn)
        }
        // Copied so whichever recurring button is visible shows the same label.
        btVirtualCardCvv.text = btRecurring.text
    }

    /**
     * Same rule as the recurring label, matched against TEMPORARY. A list with only RECURRING
     * leaves this button on "create".
     */
    private fun setTemporaryCardTexts(types: List<VirtualTypeCard>) {
        btTemporary.text =
            getString(R.string.credit_card_virtual_card_temporary_create_btn)

        types.forEach {
            if (it.type == CreditCardVirtualType.TEMPORARY.name)
                btTemporary.text =
                    getString(R.string.credit_card_virtual_card_temporary_access_btn)
        }
    }

}
