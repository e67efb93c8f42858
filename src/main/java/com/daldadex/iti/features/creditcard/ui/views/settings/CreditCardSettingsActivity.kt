/*
 * Lets the user block or unblock the physical card and turn contactless payments on or off, with
 * each control gated by a flag that an intent extra can override. createIntent writes the card
 * state as a string plus a boolean, statusFromIntent reads it back, and the result is passed to
 * the view model. The view model's physicalCardStatus stream then sets which switches are visible
 * and checked. Taps reach the view model through listeners installed by setChecked. The four
 * request streams enable the switches again, or on failure flip them back and open an error
 * screen.
 */
package com.daldadex.iti.features.creditcard.ui.views.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.calendar.CalendarReminder
import com.daldadex.iti.features.creditcard.presentation.viewmodels.settings.CreditCardSettingsViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity
import javax.inject.Inject
import javax.inject.Named

/**
 * The card's settings: blocking and unblocking the physical card, its contactless (NFC) payments
 * and the way to reissue it, each shown only when its toggle is on. The card's state comes in the
 * intent (see createIntent) and goes through the view model.
 */
class CreditCardSettingsActivity : BaseCoreActivity(R.layout.activity_creditcard_settings, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    @Inject
    lateinit var viewModel: CreditCardSettingsViewModel

    @Inject
    lateinit var calendarReminder: CalendarReminder

    /**
     * Each flag is a public field filled by the named injection and may be overwritten by
     * readToggleExtras in onCreate.
     */
    @JvmField
    @field:[Inject Named("feat_creditcard_reissue_card_android")]
    var toggleReissue: Boolean = false

    @JvmField
    @field:[Inject Named("feat_creditcard_physical_card_block_unblock_android")]
    var togglePhysicalCardBlock: Boolean = false

    @JvmField
    @field:[Inject Named("feat_creditcard_physical_nfc_android")]
    var togglePhysicalCardNfc: Boolean = false

    private val switchBlockCard by lazy { findViewById<SwitchCompat>(R.id.switchCreditCardSettingsBlock) }
    private val switchNfc by lazy { findViewById<SwitchCompat>(R.id.switchCreditCardSettingsNfc) }
    private val btnReissue by lazy { findViewById<Button>(R.id.btnCreditCardSettingsReissue) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be read before the reissue button's visibility is set and before any
        // status reaches showPhysicalCardStatus, which reads the other two flags.
        readToggleExtras()
        btnReissue.setVisible(toggleReissue)
        btnReissue.setOnClickListener {
            // Reissue is opened with null as its second argument, and this screen stays
            // underneath.
            startActivity(CreditCardReIssueInformationActivity.createIntent(this, null))
        }
        observeState(viewModel.physicalCardStatus, this) { showPhysicalCardStatus(it) }
        // nfcEnabled only sets the NFC switch's checked state. Its visibility is decided in
        // showPhysicalCardStatus.
        observeState(viewModel.nfcEnabled, this) { enabled -> setChecked(switchNfc, enabled) }
        // Block and unblock share the block switch, and NFC enable and disable share the NFC
        // switch, so a failure in either direction reverts the same control.
        observeState(viewModel.blockCardState, this) { handleCardRequest(it, switchBlockCard) }
        observeState(viewModel.unblockCardState, this) { handleCardRequest(it, switchBlockCard) }
        observeState(viewModel.nfcEnableState, this) { handleCardRequest(it, switchNfc) }
        observeState(viewModel.nfcDisableState, this) { handleCardRequest(it, switchNfc) }
        // Only an ACTIVE or BLOCKED state in the intent seeds the view model. Without one, nothing
        // is set here, and the switches wait for whatever physicalCardStatus publishes.
        statusFromIntent()?.let { viewModel.setPhysicalCardStatus(it) }
    }

    /** The deep link router may hand the toggles in; they win over the injected values. */
    private fun readToggleExtras() {
        // hasExtra tells an absent flag from a false one. createIntent writes a flag only when it
        // is passed as non-null, so a null keeps the injected value. Example: createIntent(ctx,
        // togglePhysicalCardNfc = false) turns NFC off even when the injected flag is true.
        if (intent.hasExtra(EXTRA_TOGGLE_REISSUE)) toggleReissue = intent.getBooleanExtra(EXTRA_TOGGLE_REISSUE, false)
        if (intent.hasExtra(EXTRA_TOGGLE_BLOCK)) togglePhysicalCardBlock = intent.getBooleanExtra(EXTRA_TOGGLE_BLOCK, false)
        if (intent.hasExtra(EXTRA_TOGGLE_NFC)) togglePhysicalCardNfc = intent.getBooleanExtra(EXTRA_TOGGLE_NFC, false)
    }

    private fun statusFromIntent(): PhysicalCardStatus? {
        // Contactless defaults to false when it is absent. A missing or unknown state string gives
        // null, not a default status. Example: BLOCKED with contactless true gives
        // BlockedByUser(true).
        val contactless = intent.getBooleanExtra(EXTRA_CONTACTLESS, false)
        return when (intent.getStringExtra(EXTRA_CARD_STATE)) {
            STATE_ACTIVE -> PhysicalCardStatus.Active(contactless)
            STATE_BLOCKED -> PhysicalCardStatus.BlockedByUser(contactless)
            else -> null
        }
    }

    /**
     * The block switch shows for an active or user-blocked card when its flag is on. The NFC
     * switch shows only for an active card. Any other status hides both. A blocked card checks the
     * block switch. For both card states the NFC switch is set from contactlessEnabled, even when
     * it is hidden.
     */
    private fun showPhysicalCardStatus(status: PhysicalCardStatus) {
        val hasCard = status is PhysicalCardStatus.Active || status is PhysicalCardStatus.BlockedByUser
        switchBlockCard.setVisible(togglePhysicalCardBlock && hasCard)
        switchNfc.setVisible(togglePhysicalCardNfc && status is PhysicalCardStatus.Active)
        setChecked(switchBlockCard, status is PhysicalCardStatus.BlockedByUser)
        when (status) {
            is PhysicalCardStatus.Active -> setChecked(switchNfc, status.contactlessEnabled)
            is PhysicalCardStatus.BlockedByUser -> setChecked(switchNfc, status.contactlessEnabled)
            else -> Unit
        }
    }

    /** Sets a switch without sending its change to the server again. */
    private fun setChecked(switch: SwitchCompat, checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        // A fresh listener is installed on each call, and it picks its action by comparing with
        // switchBlockCard, so any other switch passed here is treated as the NFC switch.
        switch.setOnCheckedChangeListener { _, isChecked ->
            when (switch) {
                // Checked means blocked: turning the switch on calls blockPhysicalCard and turning
                // it off calls unblockPhysicalCard, each with true.
                switchBlockCard -> if (isChecked) viewModel.blockPhysicalCard(true) else viewModel.unblockPhysicalCard(true)
                else -> if (isChecked) viewModel.enablePhysicalCardNfc() else viewModel.disablePhysicalCardNfc()
            }
        }
    }

    /** A failed request puts the switch back and shows the error screen. */
    private fun handleCardRequest(state: StateResponse<Any>, switch: SwitchCompat) {
        // The switch stays disabled while its request loads, so it cannot be toggled again until
        // the request ends. Any later state enables it again.
        switch.isEnabled = state !is StateLoading
        when (state) {
            is StateError -> {
                // The switch already shows the user's change, so inverting it restores the earlier
                // value, and setChecked does this without firing a new request. Example: the user
                // turns blocking on, the request fails, and the switch goes back to off.
                setChecked(switch, !switch.isChecked)
                CreditCardErrorRouter.showSystemError(this, tracker)
            }
            is StateNetworkError -> {
                setChecked(switch, !switch.isChecked)
                CreditCardErrorRouter.showConnectionError(this, tracker)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * These keys and state strings are shared by createIntent and the readers in onCreate, so
         * both sides must use the same values.
         */
        private const val EXTRA_CARD_STATE = "BUNDLE_PHYSICAL_CARD_STATE"
        private const val EXTRA_CONTACTLESS = "BUNDLE_PHYSICAL_CARD_CONTACTLESS"
        private const val EXTRA_TOGGLE_REISSUE = "BUNDLE_TOGGLE_REISSUE"
        private const val EXTRA_TOGGLE_BLOCK = "BUNDLE_TOGGLE_PHYSICAL_CARD_BLOCK"
        private const val EXTRA_TOGGLE_NFC = "BUNDLE_TOGGLE_PHYSICAL_CARD_NFC"
        private const val STATE_ACTIVE = "ACTIVE"
        private const val STATE_BLOCKED = "BLOCKED"

        /**
         * Every argument but context is optional. A null status, or any status other than Active
         * and BlockedByUser, writes no card-state extras. A null flag writes no flag extra, so the
         * screen falls back to its injected value. Example: Active with contactlessEnabled true
         * writes ACTIVE and true.
         */
        fun createIntent(
            context: Context,
            physicalCardStatus: PhysicalCardStatus? = null,
            toggleReissue: Boolean? = null,
            togglePhysicalCardBlock: Boolean? = null,
            togglePhysicalCardNfc: Boolean? = null
        ): Intent = Intent(context, CreditCardSettingsActivity::class.java).apply {
            when (physicalCardStatus) {
                is PhysicalCardStatus.Active -> putExtra(EXTRA_CARD_STATE, STATE_ACTIVE)
                    .putExtra(EXTRA_CONTACTLESS, physicalCardStatus.contactlessEnabled)
                is PhysicalCardStatus.BlockedByUser -> putExtra(EXTRA_CARD_STATE, STATE_BLOCKED)
                    .putExtra(EXTRA_CONTACTLESS, physicalCardStatus.contactlessEnabled)
                else -> Unit
            }
            toggleReissue?.let { putExtra(EXTRA_TOGGLE_REISSUE, it) }
            togglePhysicalCardBlock?.let { putExtra(EXTRA_TOGGLE_BLOCK, it) }
            togglePhysicalCardNfc?.let { putExtra(EXTRA_TOGGLE_NFC, it) }
        }
    }
}
