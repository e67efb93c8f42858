/*
 * Shows a searchable list of occupations during onboarding and saves the chosen one through the
 * injected view model. onCreate sets the screen texts and asks the view model to load the list. It
 * then wires the recycler view, the state observers and the search field, in that order. Loaded
 * occupations flow from the view model's list state into the adapter. Typing in the search field
 * filters the adapter and announces the result for accessibility. Tapping an item comes back
 * through the list listener, which tracks the event and hands the occupation to the view model.
 */
package com.daldadex.iti.features.onboarding.occupation

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.extensions.startGenericError
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.isBlankText
import com.daldadex.iti.core.extensions.isConnectionError
import com.daldadex.iti.core.extensions.pluralText
import com.daldadex.iti.core.observeResponse
import com.daldadex.iti.core.util.EmojiFilter
import com.daldadex.iti.features.onboarding.BaseOnboardListActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

internal class OnboardOccupationActivity :
    BaseOnboardListActivity(R.layout.activity_onboard_default_list),
    OnboardOccupationListListener {

    @Inject
    lateinit var viewModel: OnboardOccupationViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    /**
     * The adapter is built with the activity as its listener, so item taps arrive in
     * onOccupationSelected.
     */
    private val adapter = OnboardOccupationListAdapter(this)

    override fun getPrimaryButton(): Button? = null

    override fun getScreenName(): String = "Profissao"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTooltipHidden()
        setupRecyclerView()
        setupObservers()
        isCustomScreen()
    }

    private fun isTooltipHidden() {
        updateListTexts(
            R.string.title_onboard_pf_data,
            R.string.til_hint_occupation,
            R.string.et_hint_occupation
        )
        // Loading starts here, before setupObservers registers the list observer later in
        // onCreate.
        viewModel.loadOccupationList()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun isCustomScreen() {
        filterEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                adapter.getFilter().filter(editable.toString()) {
                    // pluralText picks the not-found string or the plural found form based on
                    // adapter.filteredEmptyAmount.
                    val message = adapter.filteredEmptyAmount.pluralText(
                        this@OnboardOccupationActivity,
                        R.string.acs_occupation_notfound,
                        R.plurals.acs_occupation_found
                    )

                    updateAccessibility(isBlankText = editable.toString().isBlankText(), message)
                }
            }
        })
        filterEditText.run {
            // Appends the emoji filter to the existing input filters instead of replacing them, so
            // filters already set on the field keep working.
            filters = filters.plus(listOf(EmojiFilter.emojiFilter))
        }
    }

    private fun updateAccessibility(isBlankText: Boolean, message: String) {
        // The hidden label gets a description only below Android 8.0 (API 26). It holds the hint
        // while the field has text and is cleared when the field is blank.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!isBlankText) {
                findViewById<TextView>(R.id.txtLabelForAccessibility).contentDescription =
                    getString(R.string.et_hint_occupation)
            } else {
                findViewById<TextView>(R.id.txtLabelForAccessibility).contentDescription = null
            }
        }

        // The field's description is replaced by the result message, which is also announced so
        // screen readers hear it at once.
        filterEditText.contentDescription = message
        filterEditText.announceForAccessibility(message)
    }

    private fun setupRecyclerView() {
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@OnboardOccupationActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@OnboardOccupationActivity.adapter
            // The recycler view takes focus only when none of its items wants it.
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    override fun onContinue() { /*Not used*/
    }

    override fun onOccupationSelected(occupation: OccupationVO) {
        occupation.run {
            onboardingTracker.trackOccupationSelected()
            // The view model takes the ID, the CBO flag and the description in that order, which
            // differs from the field order of OccupationVO.
            viewModel.saveOccupation(occupationID, isCbo, occupationDescription)
        }
    }

    private fun setupObservers() {
        viewModel.getOccupationListState().observeResponse(this) { response ->
            when (response) {
                is StateSuccess -> {
                    adapter.updateItems(response.data.occupations)
                }
                is StateError -> {
                    // Only connection errors open the generic error screen. Other errors leave the
                    // list unchanged.
                    if (response.error.isConnectionError()) {
                        this.startGenericError()
                    }
                }
                else -> {
                    // Any state that is neither success nor error opens the system error dialog.
                    showErrorDialog()
                }
            }
        }

        // Screen-level state from the view model is passed to the inherited observeScreen.
        observeScreen(viewModel.getOnboardScreenState())
    }

    private fun showErrorDialog() {
        // The isAdded check stops the dialog fragment from being shown again while it is already
        // attached.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.show(supportFragmentManager, localClassName)

            // The listener is set after show. When the dialog fires it, the activity runs the
            // inherited onBackPressed.
            systemErrorDialog.setListener {
                super.onBackPressed()
            }
        }
    }
}
