/*
 * Runs the CNAE selection screen of business onboarding. On create it first hooks the search box
 * to the adapter's filter and observes the view model's CNAE state. It then requests the list load
 * and fills the header and recycler view. A success state pushes the loaded list into the adapter.
 * An error opens the generic error screen for network failures and the system error dialog
 * otherwise. Typing filters the shared adapter and announces the match count, while a tapped row
 * comes back through onCnaeSelected to the view model.
 */
package com.daldadex.iti.features.onboarding.pj.cnae

import android.os.Bundle
import android.text.Editable
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.extensions.startGenericError
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.successData
import com.daldadex.iti.core.util.EmojiFilter
import com.daldadex.iti.features.onboarding.BaseOnboardListActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

class OnboardCNAEActivity : BaseOnboardListActivity(R.layout.activity_onboard_default_list), OnboardCNAEListListener {

    @Inject
    lateinit var viewModel: OnboardCNAEViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    /**
     * One adapter instance serves both the recycler view and the search filter; it is built at
     * construction with this screen as its row listener.
     */
    private val adapter: OnboardCNAEListAdapter = OnboardCNAEListAdapter(this)

    override fun getScreenName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSearch()
        setupObservers()

        viewModel.loadCnaeList()

        // setItems keeps the list inside the adapter, so items delivered before the recycler view
        // is attached still show once it is.
        setupHeader()
    }

    private fun setupHeader() {
        updateListTexts(
            headerTitle = R.string.title_onboard_pj_data,
            listTitle = R.string.til_hint_cnae,
            searchHint = R.string.et_hint_cnae
        )

        setupRecyclerView()
    }

    private fun setupSearch() {
        filterEditText.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // The filter works off the main thread and calls back after publishResults has
                    // swapped the adapter's data, so itemCount already reflects the filtered list.
                    adapter.getFilter().filter(editable.toString()) {
                        announceFilterResult(it)
                    }
                }
            }
        )

        // += builds a new array of the existing input filters plus the emoji filter, so filters
        // set elsewhere are kept.
        filterEditText.filters += listOf(
            EmojiFilter.filter
        )
    }

    /**
     * Sets the field's content description and fires an announcement so screen readers speak it;
     * three matches, for example, give the found text filled with "3".
     */
    private fun announceFilterResult(it: Int) {
        filterEditText.apply {
            if (adapter.isNoResults()) {
                contentDescription = this@OnboardCNAEActivity.resources.getString(R.string.acs_cnae_notfound)
                sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            } else {
                contentDescription =
                    this@OnboardCNAEActivity.resources.getString(R.string.acs_cnae_found, adapter.itemCount.toString())
                sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }
        }
    }
    private fun setupRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@OnboardCNAEActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@OnboardCNAEActivity.adapter
        }
    }

    private fun setupObservers() {
        viewModel.cnaeState.observeState(this) { stateResponse ->
            if (stateResponse is StateSuccess) {
                adapter.setItems(stateResponse.successData().cnaeList)
            } else if (stateResponse is StateError) {
                if (stateResponse.error.isNetworkError()) {
                    startGenericError()
                } else {
                    showErrorDialog()
                }
            }
        }
        observeScreen(viewModel.screenState)
    }

    private fun showErrorDialog() {
        // Showing a dialog fragment that is already added throws, so repeated errors leave the
        // visible dialog in place.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(supportFragmentManager, localClassName)
        }
    }

    override fun getPrimaryButton(): Button? {
        return null
    }

    override fun onContinue() {

    }

    /**
     * The value received is the tapped item's CNAE code converted to Int by the view holder,
     * passed straight to updateCnae.
     */
    override fun onCnaeSelected(position: Int) {
        viewModel.updateCnae(position)
    }
}
