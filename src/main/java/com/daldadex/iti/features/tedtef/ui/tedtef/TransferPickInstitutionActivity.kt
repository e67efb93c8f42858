/*
 * Shows a searchable list of financial institutions and routes the user's pick to the right
 * transfer form or account-type sheet. An intent extra picks the tracking variant and the initial
 * mode, and the view model's transactionAvailable value decides at tap time which routing branch
 * applies. Two list states fill one adapter, while errors open one of two error screens. A tap
 * either opens a form, asks the view model to check availability, or stores a selected institution
 * that drives the account sheet. The show_type_account extra and initialStateFlag let a returning
 * form reopen this screen with its sheet shown, reusing this instance.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAnimationListener
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.configureAccessibility
import com.daldadex.iti.core.extensions.doOnAccessibilityEvent
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setVisibleOrGone
import com.daldadex.iti.core.extensions.setupRecyclerView
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.tedtef.R
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.features.tedtef.tracker.TransferPickInstitutionAdobeTracking
import com.daldadex.iti.features.tedtef.tracker.TransferPickInstitutionBankListTracking
import com.daldadex.iti.features.tedtef.tracker.TransferPickInstitutionPixInstitutionTracking
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity
import com.daldadex.iti.features.tedtef.ui.router.TransferPickInstitutionLauncher
import javax.inject.Inject

/**
 * Screen that lists institutions, filters them through SearchFilterView and turns a selection into
 * a transfer flow, acting as listener for the adapter, the search animation and the account-type
 * sheet.
 */
class TransferPickInstitutionActivity : BaseCoreActivity(
    R.layout.activity_transfer_pick_institution,
    true
), TransferPickInstitutionListener, SearchFilterAnimationListener, PixSelectAccountListener {
    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: TransferPickInstitutionViewModel

    @Inject
    lateinit var selectTypeAccountDialog: SelectTypeAccountPixSheetDialog

    private val tvEmptyState: TextView by lazy { findViewById(R.id.tvEmptyState) }
    private val clTransferPickInstitution: ConstraintLayout by lazy { findViewById(R.id.clTransferPickInstitution) }
    private val searchFilterView: SearchFilterView by lazy { findViewById(R.id.searchFilterView) }
    private val gToggleDisabledTED: ConstraintLayout by lazy { findViewById(R.id.gToggleDisabledTED) }
    private val tvWarningIcon: TextViewIcon by lazy { findViewById(R.id.tvWarningIcon) }
    private val tvWarningMessage: TextView by lazy { findViewById(R.id.tvWarningMessage) }
    private val rvInstitution: RecyclerView by lazy { findViewById(R.id.rvInstitution) }
    private val headerPickInstitution: HeaderSimpleView by lazy { findViewById(R.id.headerPickInstitution) }
    private val lineHeader: View by lazy { findViewById(R.id.lineHeader) }
    private val gEmptyState: ConstraintLayout by lazy { findViewById(R.id.gEmptyState) }

    private var searchCleanIcon: TextViewIcon? = null
    /**
     * Starts true and is set false only by onNewIntent when show_type_account is true.
     * onSelectionCancelled sets it back to true. startTransferForm reads it to choose between a
     * plain form launch and a launch that comes back to this same instance.
     */
    private var initialStateFlag: Boolean = true
    private lateinit var institutionAdapter: TransferPickInstitutionAdapter
    internal lateinit var adobeTracking: TransferPickInstitutionAdobeTracking

    /**
     * Cloned from the root layout on first use and then shared by onShowFilter and onHideFilter,
     * so each call edits the constraints left by the one before.
     */
    private val constraintSet by lazy { ConstraintSet().apply { clone(clTransferPickInstitution) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra counts as true, so callers that don't pass it get the Pix tracking and
        // Pix-mode request.
        val togglePix = intent.getBooleanExtra("toggle_pix", true)

        adobeTracking = if (togglePix) {
            TransferPickInstitutionPixInstitutionTracking()
        } else {
            TransferPickInstitutionBankListTracking()
        }

        // The adapter must exist before setupSearchAndList, the observers and
        // updateEmptyStateAccessibility, all of which read institutionAdapter.
        institutionAdapter = TransferPickInstitutionAdapter(this, adobeTracking)

        // The warning check in setupSearchAndList gets this combined value, not the raw extra.
        // With toggle_pix false, the value is false, so the warning depends only on
        // isPixTransferEnabled.
        val isP2P = togglePix && viewModel.isTransferEnabled()
        setupSearchAndList(isP2P)

        viewModel.updateTransactionAvailable(togglePix)

        observeViewModel()

        adobeTracking.trackScreen()

        updateEmptyStateAccessibility()
    }

    private fun observeViewModel() {
        observeViewModelResponse()
        observePixViewModelResponse()
        observeTransactionAvailability()
        observeTogglePix()
        observeInstitutionSelected()
    }

    private fun updateEmptyStateAccessibility() {
        hideTooltipOutsideTalkBackFocus()
        tvEmptyState.configureAccessibility(true)
    }

    private fun observeTogglePix() {
        // Every change rebuilds the search setup with the matching hint. The Pix header is applied
        // only on true and is never reverted on false.
        viewModel.transactionAvailable.observeChanges(this) { isPix ->
            if (isPix) {
                initPixHeader()
            }
            updateSearchHint(isPix)
        }
    }

    private fun hideTooltipOutsideTalkBackFocus() {
        // Any accessibility event in the root layout dismisses the adapter's hint, so the tooltip
        // closes once TalkBack focus moves.
        clTransferPickInstitution.doOnAccessibilityEvent { _, _, _ -> institutionAdapter.dismissHint() }
    }

    private fun requestInstitutions() {
        viewModel.refreshInstitutions()
    }

    override fun onStart() {
        super.onStart()
        // The list is reloaded each time the screen becomes visible, including on return from a
        // transfer form.
        requestInstitutions()
    }

    private fun observeViewModelResponse() {
        // Both list states fill the same adapter, and loading or other states are ignored. Only
        // the error screen differs: this state opens the bank-list error, the Pix state the Pix
        // error.
        viewModel.bankListState.observeChanges(this) {
            when (it) {
                is StateSuccess -> institutionAdapter.updateItems(it.data)
                is StateError -> launchPickerFromBankList()
                else -> Unit
            }
        }
    }

    private fun observePixViewModelResponse() {
        viewModel.pixBankListState.observeChanges(this) {
            when (it) {
                is StateSuccess -> institutionAdapter.updateItems(it.data)
                is StateError -> runLaunchPickerWithTrackingLocal()
                else -> Unit
            }
        }
    }

    private fun observeInstitutionSelected() {
        // The selected institution drives the account sheet. A null value dismisses it, and a
        // non-null value opens it.
        viewModel.selectedInstitution.observeChanges(this) { institutionBO ->
            if (institutionBO == null) {
                selectTypeAccountDialog.dismissAllowingStateLoss()
            } else {
                showAccountSheet(institutionBO)
            }
        }
    }

    private fun observeTransactionAvailability() {
        // Availability results from checkTransactionAvailability go to
        // TransactionAvailabilityObserver, which receives this activity.
        viewModel.institutionTransactionState.observeChanges(this, TransactionAvailabilityObserver(this))
    }

    private fun showAccountSheet(institutionBO: InstitutionBO?) {
        hideKeyboard()
        // The keyboard is hidden even when there is no institution. This covers onNewIntent
        // arriving with nothing selected.
        institutionBO ?: return
        selectTypeAccountDialog.show(
            supportFragmentManager, institutionBO, this, adobeTracking
        )
    }

    override fun onSearchResultsFound() {
        // Posted with runOnUiThread so the views change on the main thread whichever thread the
        // filter calls back on.
        runOnUiThread { showItemCount() }
    }

    private fun showItemCount() {
        gEmptyState.setVisible(false)
        rvInstitution.setVisible(true)
        // The item count serves as both plural quantity and format argument, so 3 matches pick the
        // plural form with 3 inserted.
        announceForAccessibility(
            resources.getQuantityString(
                R.plurals.acs_itens_found,
                institutionAdapter.itemCount,
                institutionAdapter.itemCount
            )
        )
    }

    override fun onCancelled() {
        runOnUiThread { showEmptyState() }
    }

    private fun showEmptyState() {
        // The empty state is tracked before it is shown and announced with a count of 0.
        adobeTracking.trackEmptyState()
        gEmptyState.setVisible(true)
        rvInstitution.setVisible(false)
        announceForAccessibility(
            resources.getQuantityString(
                R.plurals.acs_itens_found, 0, 0
            )
        )
    }

    private fun setupSearchAndList(togglePix: Boolean) {
        searchCleanIcon = searchFilterView.findViewById(R.id.tviSearchClean)
        searchFilterView.setTextInputType(InputType.TYPE_CLASS_TEXT)

        // The TED-disabled warning appears only when both the passed flag and Pix transfer are
        // off. Otherwise it keeps its layout default.
        if (togglePix.not() && viewModel.isPixTransferEnabled().not()) {
            gToggleDisabledTED.setVisibleOrGone(true)
            tvWarningIcon.setTextColor(
                getColorCompat(R.color.black_dark_2A2A2A)
            )
            tvWarningMessage.setText(R.string.payment_ted_disabled)
        }

        rvInstitution.setupRecyclerView(this, institutionAdapter)
    }

    private fun initPixHeader() {
        headerPickInstitution.configure {
            headerContentColor = this@TransferPickInstitutionActivity.getColorCompat(R.color.grey_dark_cc_2A2A2A)
            setBackgroundColor(this@TransferPickInstitutionActivity.getColorCompat(R.color.white_FFFFFF))
        }

        headerPickInstitution.setTitle(
            getString(R.string.tv_header_pix_bank_picker)
        )
        lineHeader.visibility = View.VISIBLE
    }

    private fun updateSearchHint(isPix: Boolean) {
        val hint = if (isPix) getString(R.string.pick_pix_institution_hint)
        else getString(R.string.pick_institution_hint)

        // Called again on each transactionAvailable change, so the hint and both listeners are
        // reapplied each time.
        searchFilterView.setup(
            animationListener = this,
            adapterListener = institutionAdapter,
            hintFilter = hint
        )

        if (isPix && SessionUtil.entityType() != EntityType.PJ.character) {
            searchFilterView.setFilterContentColor(getColorCompat(R.color.colorAccent))
        }
    }

    override fun onShowFilter() {
        with(constraintSet) {
            // Clears one anchor of the header and connects another, then animates the new bounds
            // with a ChangeBounds transition before applying the set to the root.
            clear(headerPickInstitution.id, (3))
            connect(headerPickInstitution.id, (4), 0, (3))
            TransitionManager.beginDelayedTransition(clTransferPickInstitution, createBoundsTransition())
            applyTo(clTransferPickInstitution)
        }
    }

    override fun onHideFilter() {
        with(constraintSet) {
            // Removes only the anchor added in onShowFilter and animates the header back with the
            // same bounds transition.
            clear(headerPickInstitution.id, (4))
            TransitionManager.beginDelayedTransition(clTransferPickInstitution, createBoundsTransition())
            applyTo(clTransferPickInstitution)
        }
    }

    private fun createBoundsTransition(): Transition = ChangeBounds()

    override fun onInstitutionSelected(institution: InstitutionBO) {
        // Traced in order: with Pix on and an only-current, non-P2P institution, go straight to
        // the form as CURRENT. With Pix on and other account types, store the selection so the
        // sheet opens. With Pix on and an only-current institution that is P2P, check P2P
        // availability. With Pix off, check TED for another bank or TEF for the same bank.
        val isInTransferPix =
            isPixToggleOn() && institution.hasOnlyCurrentAccount() && !institution.isP2P()

        when {
            isInTransferPix -> {
                proceedWithInstitution(institution, TypePixAccount.CURRENT)
            }

            isPixToggleOn() && !institution.hasOnlyCurrentAccount() -> {
                selectPixInstitution(institution)
            }

            isPixToggleOn() && institution.hasOnlyCurrentAccount() -> {
                viewModel.checkTransactionAvailability(
                    PaymentTransactionType.P2P, institution
                )
            }

            !institution.isSameBank() -> {
                viewModel.checkTransactionAvailability(
                    PaymentTransactionType.TED, institution
                )
            }

            else -> {
                viewModel.checkTransactionAvailability(
                    PaymentTransactionType.TEF, institution
                )
            }
        }
    }

    private fun selectPixInstitution(institution: InstitutionBO) {
        viewModel.selectInstitution(institution)
    }

    internal fun proceedWithInstitution(
        institutionBO: InstitutionBO, type: TypePixAccount? = null
    ) {
        // For example, with Pix off and the same bank, the first branch opens the same-bank form.
        // With Pix on, an only-current P2P institution opens the P2P form, and everything else
        // opens the general form.
        when {
            !isPixToggleOn() && institutionBO.isSameBank() -> {
                startActivityForResult(
                    Intent(this, TransferAccountItauFormActivity::class.java),
                    200
                )
                hideKeyboard()
            }

            isPixToggleOn() && institutionBO.hasOnlyCurrentAccount() && institutionBO.isP2P() -> {
                startActivity(
                    TransferAccountP2PFormActivity.createIntent(
                        this, institutionBO
                    )
                )
                hideKeyboard()
            }

            else -> {
                // This branch is reached only when the two above fail, so the flag equals
                // isPixToggleOn(). With Pix on, the P2P-only case was already taken above.
                startTransferForm(
                    institutionBO, type,
                    isPixTransferFormActivity = isPixToggleOn() &&
                        !(institutionBO.hasOnlyCurrentAccount() && institutionBO.isP2P())
                )
                hideKeyboard()
            }
        }
    }

    private fun startTransferForm(
        institutionBO: InstitutionBO,
        type: TypePixAccount?,
        isPixTransferFormActivity: Boolean
    ) {
        // The form receives the institution, the optional account type, the Pix-form flag and an
        // intent for this screen under the finish key.
        Intent(this, TransferAccountFormActivity::class.java).also { intent ->
            intent.putExtra("keyInstitutionPicked", institutionBO)
            intent.putExtra("typePixAccount", type)
            intent.putExtra("isPixTransferFormActivity", isPixTransferFormActivity)

            val finishIntent =
                Intent(this, TransferPickInstitutionActivity::class.java)
            intent.putExtra("finish_activity_on_back_pressed_intent", finishIntent)
            // Clearing show_type_account on this activity's own intent also changes what getIntent
            // returns here afterwards. The later put replaces the finish Intent extra under the
            // same key with a boolean false.
            if (!initialStateFlag) {
                // Coming back reuses this screen instead of opening the account sheet again
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP
                val onBackPressedIntent =
                    this@TransferPickInstitutionActivity.intent.apply {
                        putExtra("show_type_account", false)
                    }

                intent.putExtra("on_back_pressed_intent", onBackPressedIntent)
                intent.putExtra("finish_activity_on_back_pressed_intent", false)
            }
            startActivityForResult(intent, 200)
        }
    }

    override fun onPixAccountSelected(institution: InstitutionBO, type: TypePixAccount) {
        // A sheet choice always opens the general form, with the Pix flag taken from the current
        // toggle, and then closes the sheet.
        startTransferForm(
            institution, type, isPixToggleOn()
        )
        selectTypeAccountDialog.dismissAllowingStateLoss()
    }

    override fun onSelectionCancelled() {
        initialStateFlag = true
    }

    private fun isPixToggleOn(): Boolean {
        // Before the view model has posted a value, the toggle reads as off.
        return viewModel.transactionAvailable.value ?: false
    }

    private fun runLaunchPickerWithTrackingLocal() {
        adobeTracking.trackError()
        TransferPickInstitutionLauncher().showPixInstitutionError(this)
    }

    private fun launchPickerFromBankList() {
        adobeTracking.trackError()
        TransferPickInstitutionLauncher().showInstitutionError(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                // Only request code 1000 is acted on. A non-OK result there does nothing, while an
                // OK result resets tracking and reloads the list.
                if (resultCode != Activity.RESULT_OK) return
                adobeTracking.reset()
                requestInstitutions()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent lets onBackPressed read the on_back_pressed_intent carried by the
        // latest launch, not the first one.
        setIntent(intent)
        val shouldShowAccountSheet = intent?.extras?.getBoolean("show_type_account", false) ?: false
        if (shouldShowAccountSheet) {
            initialStateFlag = false
            // The sheet reopens with the institution still held by the view model, and
            // initialStateFlag now routes the next form through the reorder-to-front launch.
            showAccountSheet(viewModel.selectedInstitution.value)
        }
    }

    override fun onBackPressed() {
        val backIntent = intent.getParcelableExtra<Intent>("on_back_pressed_intent")

        // When a back intent was passed in, it is started and this screen finishes. Otherwise the
        // default back handling runs.
        backIntent?.let {
            startActivity(it)
            finish()
        } ?: super.onBackPressed()
    }

    companion object
}
