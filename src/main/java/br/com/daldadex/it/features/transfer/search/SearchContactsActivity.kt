/*
 * Runs a contact search screen with two result lists: locally cached beneficiaries, filtered as
 * the user types in searchFilterView, and external contacts, fetched when the search button is
 * pressed. onCreate builds the adapters and click handlers, onStart subscribes to three view-model
 * streams (search results, cached contacts, delete outcome), and onResume asks the view model to
 * reload the cache. Filter-view callbacks move and enable the search button through a shared
 * ConstraintSet and swap between result, loading, error and empty views. Picking a contact returns
 * it in a result Intent, and deleting one goes through a dialog and the view model. The
 * companion's decoders each lock a shared state object so that concurrent calls cannot mix up its
 * counters.
 */
package br.com.daldadex.it.features.transfer.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintSet

import br.com.daldadex.it.R
import br.com.daldadex.it.features.error.SystemErrorDialog
import br.com.daldadex.it.features.payment.adapters.PaymentBeneficiaryListener
import br.com.daldadex.it.model.domain.contactsbeneficiaries.ContactsBeneficiariesResponse
import br.com.daldadex.it.model.domain.contactsbeneficiaries.SearchContactsResponse
import br.com.daldadex.it.model.exceptions.RxBusinessException
import br.com.daldadex.iti.sdk.customviews.extensions.showAlertDialog
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAnimationListener

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announceQuantity
import com.daldadex.iti.core.extensions.announceResource
import com.daldadex.iti.core.extensions.announceText
import com.daldadex.iti.core.extensions.dpToPx
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.isVisible
import com.daldadex.iti.core.extensions.lookupValue
import com.daldadex.iti.core.extensions.rootViewGroup
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.extensions.setupWithAdapter
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeData

import cipher.BlockCipherState
import cipher.PairCipherState
import cipher.XorCipherState

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_search_contacts.*

class SearchContactsActivity : BaseCoreActivity(R.layout.activity_search_contacts, true),
    SearchFilterAnimationListener,
    PaymentBeneficiaryListener,
    SearchContactsListener,
    SearchContactsAdobeTracker {

    // Set by onDeleteBeneficiaryClicked before the confirmation dialog opens, so it holds the most
    // recently clicked name.
    internal var pendingDeleteName: String? = null
    private var pendingDeletePosition: Int = 0

    @Inject
    lateinit var viewModel: SearchContactsViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    // Records which ConstraintSet layout of btSearchContacts was last applied, so the transition
    // only runs when the layout really changes. hideEmptyStateView and showExternalContacts reset
    // it to false without touching the constraints, which makes the next hideSearchButtonView
    // apply its layout again.
    private var isSearchButtonHidden = false

    // Read only once, when setupLocalContacts builds the local adapter, so a later change to this
    // field does not reach the adapter.
    @Inject
    @JvmField
    var isDeleteBeneficiaryEnabled: Boolean = false

    private lateinit var localContactsAdapter: SearchLocalContactsAdapter
    private lateinit var externalContactsAdapter: SearchExternalContactsAdapter
    // Only read in this class: while false, each cached-contacts success reattaches
    // localContactsAdapter to rvLocalContacts.
    private var hasPendingLoad = false

    // Lazy, so it copies searchMainView's constraints on first use, after the layout exists. Later
    // clear/connect calls change this same copy, so each layout change builds on the previous one.
    private val constraintSet by lazy {
        ConstraintSet().apply {
            clone(searchMainView)
        }
    }

    // setupLocalContacts reads viewModel and isDeleteBeneficiaryEnabled, so both must already be
    // injected when it runs.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalContacts()
        trackInitialState()
    }

    override fun onStart() {
        super.onStart()
        // The three streams are subscribed here with this activity as owner, not in onCreate.
        observeSearchContacts()
        observeCachedContacts()
        observeDeleteBeneficiary()
    }

    override fun onResume() {
        super.onResume()
        // Requests the cache again on every resume, for example when returning from another
        // screen, and the cached-contacts observer then refreshes the list.
        viewModel.loadCachedContacts()
    }

    // Ends the screen with finishAfterTransition. navigateBack also comes here.
    override fun onBackPressed() {
        finishAfterTransition()
    }

    private fun setupLocalContacts() {
        localContactsAdapter = SearchLocalContactsAdapter(
            this,
            this,
            viewModel.isAdapterRefactorEnabled(),
            isDeleteBeneficiaryEnabled
        )
        // Clicking search hides the button, clears the local filter, shows the local result group
        // if it has items, then starts the external search with the current filter text.
        btSearchContacts.setOnClickListener {
            btSearchContacts.visible(false)

            localContactsAdapter.resetFilter()

            // With no local items nothing is shown here; the empty state is decided later in
            // showExternalContacts.
            when {
                localContactsAdapter.hasItems() -> onFilterApplied()
            }

            announceMessage(R.string.acs_searching_contacts_list_initiating_loading)

            viewModel.searchExternalContacts(searchFilterView.getFilterText())
            hideKeyboard()
        }

        // The regex is built from decodeBlock's output and passed to the filter view as
        // regexFilter.
        searchFilterView.setup(
            null,
            this,
            localContactsAdapter,
            getString(R.string.hint_search_filter_payment),
            regexFilter = Regex(decodeBlock(TextUtils.indexOf("", "", 0), charArrayOf()).intern())
        )

        // External results only scroll with the outer container because nested scrolling is turned
        // off.
        externalContactsAdapter = SearchExternalContactsAdapter(this)
        rvExternalContacts.setupWithAdapter(this, externalContactsAdapter)
        rvExternalContacts.isNestedScrollingEnabled = false

        tvMyContacts.setupAccessibility(true)
    }

    private fun observeSearchContacts() {
        viewModel.searchContacts().observeData(this) {
            // Every emission first hides all external views, so each state below shows only its
            // own view.
            hideExternalResults()
            when (it) {
                is StateSuccess -> {
                    showExternalContacts(it.data)
                }
                is StateError -> showExternalErrorLayout()
                is StateLoading -> showExternalLoadingState()
                else -> Unit
            }
        }
    }

    private fun observeCachedContacts() {
        viewModel.getCachedContacts().observeData(this) {
            when (it) {
                is StateLoading -> {
                    rvLocalContacts.visible(false)
                    pbLocalContacts.visible(true)
                }
                else -> {
                    pbLocalContacts.visible(false)
                    rvLocalContacts.visible(true)
                    when (it) {
                        is StateSuccess -> showLocalSuccessView(it)
                        is StateError -> showLocalErrorView(it)
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun showLocalErrorView(it: StateError<List<ContactsBeneficiariesResponse>>) {
        // A business error shows the empty state. Any other error only changes the reload text,
        // and only if that text is already visible.
        if (it.error is RxBusinessException) {
            gEmptyState.visible(true)
        } else {
            if (tvReloadDescription.isVisible()) {
                tvReloadDescription.text = getString(R.string.try_again)
            }
        }
    }

    private fun showLocalSuccessView(it: StateSuccess<List<ContactsBeneficiariesResponse>>) {
        // Focus goes back to the filter field so the user can keep typing after a reload.
        searchFilterView.etFilter.requestFocus()

        rvLocalContacts.visible(true)

        if (!hasPendingLoad) {
            rvLocalContacts.setupWithAdapter(this, localContactsAdapter)
            rvLocalContacts.isNestedScrollingEnabled = false
        }

        // Items are replaced first and then filtered with the current text, so reloaded data keeps
        // the query the user has already typed.
        localContactsAdapter.setItems(it.data)

        localContactsAdapter.filter(searchFilterView.getFilterText())
    }

    // The filter view shows and hides are routed to the same handlers as the
    // SearchContactsListener callbacks.
    override fun onShowFilter() = hideSearchButton()

    override fun onHideFilter() = onFilterDismissed()

    // These callbacks change views, so their work is posted through runOnUiThread.
    override fun onFilterApplied() {
        runOnUiThread {
            hideEmptyStateView()
        }
    }

    override fun onFilterReset() {
        runOnUiThread {
            showEmptyStateView()
        }
    }

    override fun onFilterDismissed() {
        runOnUiThread {
            toggleSearchButtonView()
        }
    }

    override fun hideSearchButton() {
        runOnUiThread {
            hideSearchButtonView()
        }
    }

    override fun enableSearchButton() {
        runOnUiThread {
            enableSearchButtonView()
        }
    }

    override fun navigateBack() = onBackPressed()

    // Returns the chosen contact and an integer in the result Intent under keys from decodeXor,
    // then finishes with RESULT_OK.
    override fun finishWithResult(response: ContactsBeneficiariesResponse, integer: Int?) {
        val resultIntent = Intent()
        resultIntent.putExtra(
            decodeXor(
                resources.getString(R.string.common_signin_button_text_long).substring(9, 10).codePointAt(0) + 38216,
                charArrayOf()
            ).intern(),
            response
        )
        // A null integer is sent as 0, so the caller always gets this extra.
        resultIntent.putExtra(decodeXor(KeyEvent.keyCodeFromString("") + 2459, charArrayOf()).intern(), integer ?: 0)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onSearchFilterChanged() {
        // Passes the value that lookupValue finds for a decoded key to refreshContacts.
        viewModel.refreshContacts(
            lookupValue(
                decodeXor(
                    resources.getString(R.string.abc_action_mode_done).substring(1, 3).length + 32139,
                    charArrayOf()
                ).intern()
            )
        )
    }

    // Shows the local result group and announces its size, for example itemCount 3 reads the
    // acs_itens_found plural for 3.
    private fun hideEmptyStateView() {
        isSearchButtonHidden = false
        gEmptyState.visible(false)
        gResultLocalContacts.visible(true)
        announceText(
            resources.getQuantityString(
                R.plurals.acs_itens_found,
                localContactsAdapter.itemCount,
                localContactsAdapter.itemCount
            )
        )
    }

    // Hides local results, shows the empty state and announces zero items.
    private fun showEmptyStateView() {
        trackScreenExit()
        gResultLocalContacts.visible(false)
        gEmptyState.visible(true)
        announceQuantity(0, R.string.acs_item_quantity_zero, R.plurals.acs_itens_found)
    }

    // Name and position are stored first, then the dialog opens. The lambda given to
    // showAlertDialog calls deleteBeneficiary with the name and a value from lookupValue.
    override fun onDeleteBeneficiaryClicked(name: String, position: Int) {
        pendingDeleteName = name
        pendingDeletePosition = position
        showAlertDialog(R.string.beneficiary_delete_account,
                R.string.beneficiary_delete_account_description,
                R.string.beneficiary_delete,
                R.string.beneficiary_cancel) {
            viewModel.deleteBeneficiary(
                name,
                lookupValue(
                    decodePairs(
                        (Color.alpha(0) + 79).toByte(),
                        charArrayOf(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 32
                    ).intern()
                )
            )
        }
    }

    // Re-enables the button, then hides the external views and the local list. Only on a change of
    // layout does it drop the bottom anchor and put the button's top edge at the parent's bottom
    // edge.
    private fun toggleSearchButtonView() {
        hideExternalEmptyState()

        btSearchContacts.apply {
            isEnabled = true
            if (isSearchButtonHidden) {
                isSearchButtonHidden = false

                with(constraintSet) {
                    clear(this@apply.id, ConstraintSet.BOTTOM)
                    connect(this@apply.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                // beginDelayedTransition is called before applyTo, so the transition captures the
                // old layout and animates to the new one.
                TransitionManager.beginDelayedTransition(searchMainView, getFilterAnimationBounds())
                constraintSet.applyTo(searchMainView)
            }
            rvLocalContacts.visible(false)
        }
    }

    // Disables the button and, only on a change of layout, swaps the top anchor for a bottom
    // anchor 16dp above the parent's bottom.
    private fun hideSearchButtonView() {
        hideExternalEmptyState()

        btSearchContacts.apply {
            isEnabled = false

            if (!isSearchButtonHidden) {
                isSearchButtonHidden = true

                with(constraintSet) {
                    clear(this@apply.id, ConstraintSet.TOP)
                    connect(this@apply.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                            dpToPx(16))
                }

                TransitionManager.beginDelayedTransition(searchMainView, getFilterAnimationBounds())
                constraintSet.applyTo(searchMainView)
            }
        }
    }

    // Shows and enables the button without touching constraints or isSearchButtonHidden.
    private fun enableSearchButtonView() {
        hideExternalEmptyState()

        btSearchContacts.apply {
            visible(true)
            isEnabled = true
        }
    }

    // Hides the shared empty state as well as every external result view.
    private fun hideExternalEmptyState() {
        gEmptyState.visible(false)
        hideExternalResults()
    }

    private fun hideExternalResults() {
        gResultExternalContacts.visible(false)
        llErrorExternalContacts.visible(false)
        pbExternalContacts.visible(false)
    }

    private fun showExternalLoadingState() {
        pbExternalContacts.visible(true)
    }

    private fun showExternalErrorLayout() {
        // With accessibility on, focus moves to the error title so the error is read first.
        if (isAccessibilityEnabled()) {
            tvErrorTitle.requestFocus()
        }
        trackScreenView()
        llErrorExternalContacts.visible(true)

        // A click listener is added only if the retry button has none yet. Later errors keep the
        // first one, and a retry repeats the search with the current filter text.
        btErrorTryAgain.takeIf {
            !it.hasOnClickListeners()
        }?.run {
            setOnClickListener {
                trackContactSearch()
                viewModel.searchExternalContacts(searchFilterView.getFilterText())
            }
        }
    }

    private fun showExternalContacts(list: List<SearchContactsResponse>) {
        // Non-empty results go to the external adapter. Empty results show the empty state only
        // when the local list is empty too; otherwise nothing more is shown, because the observer
        // has already hidden the external views.
        if (list.isNotEmpty()) {
            isSearchButtonHidden = false
            trackContactsLoaded()
            externalContactsAdapter.updateContacts(list, searchFilterView.getFilterText())
            gResultExternalContacts.visible(true)
            announceMessage(R.string.acs_searching_contacts_list_finishing_loading)
        } else if (!localContactsAdapter.hasItems()) {
            onFilterReset()
            announceMessage(R.string.acs_searching_contacts_list_finishing_loading)
        }
    }

    private fun announceMessage(message: Int) {
        // Messages are spoken only when accessibility is on; otherwise the call does nothing.
        if (!isAccessibilityEnabled()) {
            return
        }
        announceResource(getString(message))
    }

    override fun onOnlyFavoritesChanged(show: Boolean) {
        // The local progress bar's visibility follows the flag directly.
        pbLocalContacts.visible(show)
    }

    // Called after a delete succeeds: the list returned by the view model replaces the adapter's
    // items, and then onBeneficiaryDeleted gets the root view group.
    internal fun updateLocalContacts(it: List<ContactsBeneficiariesResponse>) {
        localContactsAdapter.setItems(it)
        onBeneficiaryDeleted(rootViewGroup())
    }

    private fun observeDeleteBeneficiary() {
        // Only success is handled. Loading and error states of a delete change nothing on this
        // screen.
        viewModel.deleteBeneficiaryState().observeData(this) {
            when (it) {
                is StateSuccess -> updateLocalContacts(it.data)
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Keys that are mixed into every char in decodeXor and decodeBlock.
         */
        private const val XOR_KEY = -4124590280177496747L
        private const val BLOCK_KEY = 3622627414242169108L
        private val PAIR_TABLE = charArrayOf()
        /**
         * Side length of the square table in decodePairs: a code c sits at row c / 5 and column c
         * % 5, so the table indices run from 0 to 24.
         */
        private const val PAIR_SIZE = '\u0005'

        // Restores an obfuscated string by xoring each char with its index, the given key and XOR_KEY.
        private fun decodeXor(key: Int, data: CharArray): String {
            // The key and loop index live on the shared XorCipherState, so the lock keeps
            // concurrent calls from overwriting each other's counters.
            synchronized(XorCipherState.lock) {
                XorCipherState.key = key
                val result = CharArray(data.size)
                XorCipherState.index = 0
                while (XorCipherState.index < data.size) {
                    // Each char is xored with index times key, widened to Long, xored with
                    // XOR_KEY, and cut back to a Char. For example, at index 2 with key 10, the
                    // char is first xored with 20.
                    result[XorCipherState.index] =
                        ((data[XorCipherState.index].code xor XorCipherState.index * XorCipherState.key).toLong() xor XOR_KEY)
                            .toInt().toChar()
                    XorCipherState.index++
                }
                return String(result)
            }
        }

        // Restores an obfuscated string whose first four chars act as a rolling key; they are cut from the result.
        private fun decodeBlock(seed: Int, data: CharArray): String {
            // Holds BlockCipherState's lock, since its index and offset fields are shared by all
            // callers.
            synchronized(BlockCipherState.lock) {
                val result = BlockCipherState.unpack(BLOCK_KEY, data, seed)
                BlockCipherState.index = 4
                while (BlockCipherState.index < result.size) {
                    BlockCipherState.offset = BlockCipherState.index - 4
                    // Each char from index 4 on is xored with one of the first four chars, chosen
                    // by index % 4, and with offset times BLOCK_KEY. For example, index 6 uses
                    // result[2] and offset 2.
                    result[BlockCipherState.index] =
                        ((result[BlockCipherState.index].code xor result[BlockCipherState.index % 4].code).toLong() xor
                            BlockCipherState.offset * BLOCK_KEY).toInt().toChar()
                    BlockCipherState.index++
                }
                // The first four chars are left out of the returned string.
                return String(result, 4, result.size - 4)
            }
        }

        // Restores an obfuscated string encoded in char pairs over a square lookup table.
        private fun decodePairs(shift: Byte, data: CharArray, length: Int): String {
            // Locks PairCipherState because its index, codes, rows and columns are shared fields.
            synchronized(PairCipherState.lock) {
                val table = PAIR_TABLE
                val size = PAIR_SIZE.code
                val result = CharArray(length)
                val pairedLength: Int
                // When the length is odd, the last char is only shifted back and stays out of the
                // pair loop. For example, a length of 5 gives two pairs plus index 4.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (data[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    PairCipherState.index = 0
                    while (PairCipherState.index < pairedLength) {
                        PairCipherState.first = data[PairCipherState.index].code
                        PairCipherState.second = data[PairCipherState.index + 1].code
                        // Two equal codes in a pair are just shifted back by shift, without using
                        // the table.
                        if (PairCipherState.first == PairCipherState.second) {
                            result[PairCipherState.index] = (PairCipherState.first - shift).toChar()
                            result[PairCipherState.index + 1] = (PairCipherState.second - shift).toChar()
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / size
                            PairCipherState.firstColumn = PairCipherState.first % size
                            PairCipherState.secondRow = PairCipherState.second / size
                            PairCipherState.secondColumn = PairCipherState.second % size
                            // Same column: both rows move up one and wrap. For example, codes 7
                            // and 12 (column 2, rows 1 and 2) become rows 0 and 1, which gives
                            // table indices 2 and 7.
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size
                                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size
                                val firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn
                                val secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn
                                result[PairCipherState.index] = table[firstPosition]
                                result[PairCipherState.index + 1] = table[secondPosition]
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size
                                val firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn
                                val secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn
                                result[PairCipherState.index] = table[firstPosition]
                                result[PairCipherState.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = PairCipherState.firstRow * size + PairCipherState.secondColumn
                                val secondPosition = PairCipherState.secondRow * size + PairCipherState.firstColumn
                                result[PairCipherState.index] = table[firstPosition]
                                result[PairCipherState.index + 1] = table[secondPosition]
                            }
                        }
                        PairCipherState.index += 2
                    }
                }
                // A final xor with 0x359a is applied to every char, whether it came from a pair, a
                // shift or the odd last char.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                return String(result)
            }
        }
    }
}
