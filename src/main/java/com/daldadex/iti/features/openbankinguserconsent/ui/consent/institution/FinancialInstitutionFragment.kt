/*
 * Drives the screen where the user picks a financial institution for an open-banking consent and
 * saves that choice before leaving. Three lists feed it: a main list from the view model's
 * mainResult and a paged list collected from loadInstitutionsPerPage, stacked with headers in one
 * RecyclerView, plus a search list fed by searchResult while text is typed. Every check from any
 * list first empties the selection bar and unchecks all three adapters, then adds the new item, so
 * a check leaves one institution in the bar. Unchecks and taps on the bar remove that item from
 * the bar, the adapters and the view model. Submit, back and the bottom button all save the bar's
 * items through the view model and act only in its callback, usually by posting a refresh result
 * to the previous destination.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.presentation.components.searchable.SearchableView
import br.com.daldadex.iti.feature.presentation.consent.institution.adapter.FinancialInstitutionAdapter
import br.com.daldadex.iti.feature.presentation.consent.institution.adapter.FinancialInstitutionPagingAdapter
import br.com.daldadex.iti.feature.presentation.consent.institution.adapter.FinancialInstitutionSearchAdapter
import br.com.daldadex.iti.feature.presentation.consent.institution.adapter.InstitutionLoadStateAdapter
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.enableAccessibility
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.highlightForAccessibility
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setEnabledState
import com.elrerix.core.extensions.show
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingFinancialInstitutionAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.observeNavigationResultKeys
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithBundle
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.extensions.showNetworkErrorMessage
import com.daldadex.iti.features.openbankinguserconsent.extensions.createLazyObserver
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toInstitution
import com.daldadex.iti.features.openbankinguserconsent.model.mapper.toSelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemsView
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment
import com.daldadex.iti.features.openbankinguserconsent.R
import com.elrerix.icon.ItiIcon
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FinancialInstitutionFragment :
    BaseConsentFragment(R.layout.fragment_financial_institution), OpenBankingFinancialInstitutionAnalytics {

    /**
     * Runs each lambda that the view model emits on dialogEvent; invokeAction only calls it, so
     * the view model decides what happens.
     */
    private val institutionInsertedObserver by createLazyObserver(func = ::invokeAction)

    internal fun invokeAction(action: () -> Unit) {
        action.invoke()
    }

    /**
     * These observers are created lazily and attached in observeViewModel: selected items replace
     * the bar's contents, search results go to handleListState and main-list results go to
     * renderState.
     */
    private val selectedInstitutionObserver by createLazyObserver(func = ::updateSelectedItems)
    private val institutionSearchObserver by createLazyObserver(func = ::handleListState)
    private val institutionListObserver by createLazyObserver(func = ::renderState)

    private lateinit var contentLayout: ConstraintLayout
    private lateinit var retryContainer: ItiLoadingErrorView
    private lateinit var progressBar: ProgressBar
    private lateinit var mainRecyclerView: RecyclerView
    private lateinit var searchRecyclerView: RecyclerView

    private lateinit var institutionAdapter: FinancialInstitutionAdapter
    internal lateinit var pagingAdapter: FinancialInstitutionPagingAdapter
    private lateinit var searchAdapter: FinancialInstitutionSearchAdapter
    private lateinit var institutionLoadStateAdapter: InstitutionLoadStateAdapter

    private lateinit var searchableView: SearchableView
    private lateinit var selectedItemsView: SelectedItemsView
    private lateinit var barLayout: ConstraintLayout
    private lateinit var searchContainer: ConstraintLayout
    private lateinit var notFoundContainer: ScrollView
    private lateinit var typedInstitutionTitle: AppCompatTextView
    private lateinit var notFoundTitle: AppCompatTextView
    private lateinit var institutionsFooter: LinearLayout
    private lateinit var submitButton: ItiLoadingButton
    private lateinit var bottomButton: ItiButton
    private lateinit var titleText: AppCompatTextView
    private lateinit var backButton: ItiIcon

    /**
     * Set from the V2 flag in updateSubmitState; it decides whether the bottom button is shown and
     * wired, and how the submit button tracks its action.
     */
    private var showBottomButton: Boolean = false

    @Inject
    lateinit var financialInstitutionViewModel: FinancialInstitutionViewModel

    //region event lifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound first because every later step reads these lateinit fields;
        // updateSubmitState must run before setupListeners, because setupBottomButton attaches its
        // listener only if showBottomButton is already true.
        bindViews(view)
        setupNavigation()
        updateSubmitState()
        initAdapters()
        setupRecyclers()
        setupListeners()

        // Observers are attached before requestData starts the loads that feed them.
        observeViewModel()
        requestData()
        observeSavedStateRefresh()
        setupTitleAccessibility()
        trackScreenView()
        // Keeps the soft keyboard hidden when the screen opens, even though a search field is on
        // screen.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }
    //endregion

    private fun updateSubmitState() {
        // The only place that turns submit loading off; submit turns it on, so each new view
        // starts with a usable button.
        submitButton.setLoading(value = false)
        showBottomButton = baseConsentViewModel.isV2Enabled()
        if (showBottomButton) {
            (bottomButton.show())
        }
    }

    private fun observeSavedStateRefresh() {
        // Listens for a Boolean result under either the refresh key or the back-to-home key; true
        // restores the list layout and closes search, and false does nothing.
        observeNavigationResultKeys(
            mutableListOf(
                getString(R.string.navigation_component_refresh_financial_institution_key_saved_state_handle),
                getString(R.string.navigation_component_back_to_home_v2_key_saved_state_handle)
            )
        ) { shouldRefresh: Boolean ->

            if (!shouldRefresh) return@observeNavigationResultKeys

            applyLoadingVisibility()
            searchableView.cancel()
        }
    }

    private fun setupNavigation() {
        // Hands trackEvent the two navigation actions from this screen, to the redirect and to the
        // consent draft.
        trackEvent(
            selectedStart = R.id.action_financialInstitutionFragment_to_institutionRedirectFragment,
            selectedEnd = R.id.action_financialInstitutionFragment_to_consentDraftFragment
        )
    }

    private fun bindViews(view: View) {
        searchContainer = view.findViewById(R.id.searchContainer)
        searchableView = view.findViewById(R.id.searchableInstitution)
        selectedItemsView = view.findViewById(R.id.institutionSelectedItems)
        contentLayout = view.findViewById(R.id.content)
        searchRecyclerView = view.findViewById(R.id.institutionSearch)
        mainRecyclerView = view.findViewById(R.id.rvInstitution)
        typedInstitutionTitle = view.findViewById(R.id.tvInstitutionNameTypedTitle)
        backButton = view.findViewById(R.id.btBackFinancialInstitution)
        titleText = view.findViewById(R.id.tvFinancialInsitutionTitle)
        retryContainer = view.findViewById(R.id.containerRetryFinancialInstitutions)
        notFoundContainer = view.findViewById(R.id.containerNotFoundSearch)
        progressBar = view.findViewById(R.id.progressFinancialInstitution)
        notFoundTitle = view.findViewById(R.id.tvSearchInstitutionNotFoundTitle)
        institutionsFooter = view.findViewById(R.id.institutionsFooter)
        submitButton = view.findViewById(R.id.institutionsSubmit)
        bottomButton = view.findViewById(R.id.btnBottom)
        barLayout = view.findViewById(R.id.barFinancialInstitution)
    }

    private fun initAdapters() {
        // New adapters are made on every view creation, so the listeners and data set later all
        // target these instances.
        pagingAdapter = FinancialInstitutionPagingAdapter()
        institutionAdapter = FinancialInstitutionAdapter()
        searchAdapter = FinancialInstitutionSearchAdapter()
        institutionLoadStateAdapter = InstitutionLoadStateAdapter()
    }

    private fun setupRecyclers() {
        setupSearchRecycler()
        setupInstitutionsRecycler()
    }

    private fun setupSearchRecycler() {
        searchRecyclerView.itemAnimator = null
        searchRecyclerView.adapter = searchAdapter
    }

    private fun setupInstitutionsRecycler() {
        // The local name shadows the field: the field stays the plain paging adapter used by
        // listeners, retry and submitData, while the RecyclerView gets the wrapped version with
        // the load-state footer.
        val pagingAdapter = pagingAdapter.withLoadStateFooter(institutionLoadStateAdapter)
        // Item animators are off on both lists, so check changes redraw without animation.
        mainRecyclerView.itemAnimator = null

        // Fixed order: main header, main institutions, second header, then the paged institutions
        // with their footer, all scrolling as one list.
        mainRecyclerView.adapter = ConcatAdapter(
            HeaderMainInstitutionAdapter(),
            institutionAdapter,
            HeaderAllInstitutionAdapter(),
            pagingAdapter
        )
    }

    private fun setupListeners() {
        setupSearchableListeners()
        setupSearchableAdapterListeners()
        setupAdapterListeners()
        setupPagingListeners()
        setupSelectedListeners()
        setupRetryListener()
        setupLoaderStateRetry()
        setupBackButton()
        setupSubmitButton()
        setupBottomButton()
    }

    private fun setupSearchableListeners() {
        setupSearchableClick()
        setupSearchableCancel()
        setupSearchableTextTyped()
    }

    private fun setupSearchableAdapterListeners() {
        setupSearchAdapterDropDownClick()
        setupSearchAdapterCheck()
        setupSearchAdapterUncheck()
    }

    private fun setupAdapterListeners() {
        setupAdapterDropDownClick()
        setupAdapterCheck()
        setupAdapterUncheck()
    }

    private fun setupPagingListeners() {
        setupPagingDropDownClick()
        setupPagingCheck()
        setupPagingUncheck()
    }

    private fun setupSelectedListeners() {
        setupSelectedItemClick()
        setupSelectedItemsChanged()
        setupRemoteItemCallback()
    }

    private fun setupRetryListener() {
        // Retry reloads both sources: the main list through the view model and the paged list
        // through the adapter.
        retryContainer.setRetry {
            retryContainer.hide()
            progressBar.show()
            financialInstitutionViewModel.loadMainInstitutions()
            pagingAdapter.retry()
        }
    }

    private fun setupLoaderStateRetry() {
        // The footer's retry only retries paging; the main list is left unchanged.
        institutionLoadStateAdapter.setRetryListener { pagingAdapter.retry() }
    }

    private fun setupSearchableClick() {
        // Opening search hides the bar and the selection chips; applyLoadingVisibility shows them
        // again when search is cancelled.
        searchableView.onSearchableClick {
            barLayout.hide()
            selectedItemsView.hide()
        }
    }

    private fun setupSearchableCancel() {
        searchableView.onCancelClick { applyLoadingVisibility() }
    }

    private fun setupSearchableTextTyped() {
        // The first lambda is empty and the second gets each query. Every query is sent to search
        // before the validity check; an invalid one then returns the screen to its initial list
        // state.
        searchableView.onTextTyped({ }) { query ->
            financialInstitutionViewModel.search(query)
            if (!financialInstitutionViewModel.isQueryValid(query)) {
                showInitialState()
                return@onTextTyped
            } else {
                // The query is HTML-encoded before it goes into the formatted string, so typed
                // markup shows as text: typing A<b> becomes A&lt;b&gt;, which renders back as A<b>
                // instead of starting bold text.
                typedInstitutionTitle.text = HtmlCompat.fromHtml(
                    getString(R.string.select_institution_search_result, TextUtils.htmlEncode(query)),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // The spoken description takes the raw query, since no HTML parsing happens there.
                typedInstitutionTitle.contentDescription =
                    getString(R.string.select_institution_search_result_acs, query)
                typedInstitutionTitle.highlightForAccessibility()
                notFoundContainer.hide()
                mainRecyclerView.hide()
            }
        }
    }

    private fun setupSearchAdapterDropDownClick() {
        // All three lists open the same detail dialog when an institution's drop-down is tapped.
        searchAdapter.setOnInstitutionClickListener { institution ->
            openInstitutionDetail(institution)
        }
    }

    private fun setupAdapterDropDownClick() {
        institutionAdapter.setOnInstitutionClickListener { institution ->
            openInstitutionDetail(institution)
        }
    }

    private fun setupPagingDropDownClick() {
        pagingAdapter.setOnInstitutionDropDown { institution ->
            openInstitutionDetail(institution)
        }
    }

    private fun setupSearchAdapterCheck() {
        // Clearing first keeps a single selection. The new item then goes to the bar and the view
        // model, and the other two adapters are updated, by institution for paging and by id for
        // the main list.
        searchAdapter.setOnSelectedListener {
            restoreSelectedInstitutions()
            val item = it.second.toSelectedItemComponent(it.first)
            selectedItemsView.addItem(item)
            financialInstitutionViewModel.selectInstitution(institution = item)
            pagingAdapter.checkInstitution(institution = it.second)
            institutionAdapter.markSelected(selectedId = it.second.id)
        }
    }

    private fun setupSearchAdapterUncheck() {
        searchAdapter.setOnDeselectedListener { pairUm ->
            pairUm.second.let { item ->
                financialInstitutionViewModel.deselectInstitution(institutionId = item.id)
                // Removal from the bar goes through applySelectedText so that the accessibility
                // removal is used when it is on.
                applySelectedText(item.id)
                pagingAdapter.uncheckInstitution(institution = item)
                institutionAdapter.updateSelection(selectedId = item.id)
            }
        }
    }

    /**
     * Unchecks every selected institution in the adapters and view model, then empties the selection bar.
     */
    private fun restoreSelectedInstitutions() {
        for (component in selectedItemsView.getSelectedItems()) {
            pagingAdapter.uncheckInstitution(institution = component.toInstitution(false))
            institutionAdapter.updateSelection(selectedId = component.itemId)
            searchAdapter.updateSelection(selectedId = component.itemId)
            financialInstitutionViewModel.deselectInstitution(institutionId = component.itemId)
        }
        // The bar is emptied once, after every item has been read from it and unchecked
        // everywhere.
        selectedItemsView.clearItems()
    }

    private fun setupAdapterCheck() {
        // The same single-selection flow as the search check; here only the paging adapter is told
        // about the new check.
        institutionAdapter.setOnSelectedListener { pairDois ->
            restoreSelectedInstitutions()
            val item = pairDois.second.toSelectedItemComponent(pairDois.first)
            selectedItemsView.addItem(item)
            pagingAdapter.checkInstitution(institution = pairDois.second)
            financialInstitutionViewModel.selectInstitution(institution = item)
        }
    }

    private fun setupAdapterUncheck() {
        // Removes the chip by id directly instead of through applySelectedText, unlike the other
        // uncheck paths.
        institutionAdapter.setOnDeselectedListener { pairDois ->
            selectedItemsView.removeItemById(itemId = pairDois.second.id)
            financialInstitutionViewModel.deselectInstitution(institutionId = pairDois.second.id)
            pagingAdapter.uncheckInstitution(institution = pairDois.second)
        }
    }

    private fun setupPagingCheck() {
        // Mirrors the other checks: clear, add to the bar, mark the id in the main list, then
        // record the selection in the view model.
        pagingAdapter.setOnInstitutionCheck { pairDois ->
            restoreSelectedInstitutions()
            val item = pairDois.second.toSelectedItemComponent(pairDois.first)
            selectedItemsView.addItem(item = item)
            institutionAdapter.markSelected(selectedId = pairDois.second.id)
            financialInstitutionViewModel.selectInstitution(institution = item)
        }
    }

    private fun setupPagingUncheck() {
        // Deselects in the view model first, then removes the chip and unmarks the id in the main
        // list.
        pagingAdapter.setOnInstitutionUncheck { pair ->
            pair.second
                .let { item ->
                    financialInstitutionViewModel.deselectInstitution(institutionId = item.id)
                    selectedItemsView.removeItemById(itemId = item.id)
                    applySelectedText(item.id)
                    institutionAdapter.updateSelection(selectedId = item.id)
                }
        }
    }

    private fun setupSelectedItemClick() {
        // Tapping a chip removes that institution: the chip goes through applySelectedText, and
        // the view model and all three adapters drop it.
        selectedItemsView.setOnItemClickListener { item ->
            applySelectedText(item.itemId)
            financialInstitutionViewModel.deselectInstitution(institutionId = item.itemId)
            pagingAdapter.uncheckInstitution(institution = item.toInstitution(false))
            institutionAdapter.updateSelection(selectedId = item.itemId)
            searchAdapter.updateSelection(selectedId = item.itemId)
        }
    }

    private fun setupSelectedItemsChanged() {
        // Both buttons are enabled only while the bar holds at least one item; an empty list
        // disables them.
        selectedItemsView.setOnSelectedItemsChanged { change ->
            submitButton.setEnabledState(change.isNotEmpty())
            bottomButton.setEnabledState(change.isNotEmpty())
        }

    }

    private fun setupRemoteItemCallback() {
        // On each change the bar reports, accessibility focus moves to the back button.
        selectedItemsView.setOnChangeListener {
            backButton.focusAccessibility()
        }
    }

    private fun setupBackButton() {
        // Back here does not simply pop: it saves the current selection and posts the refresh
        // result from the save callback.
        backButton.setTextColor(requireContext().getColorCompat(R.color.black_dark_2A2A2A))
        backButton.setOnClickListener { submitSelectedInstitutions(::backAndRefresh) }
    }

    private fun setupSubmitButton() {
        submitButton.setOnClickListener {
            // Loading stays on until updateSubmitState runs again on the next view creation.
            submitButton.setLoading(value = true)
            // With the bottom button enabled, tracking runs inside the save callback and wraps
            // backAndRefresh. Otherwise trackContinueAction runs right after the save starts,
            // without waiting for its callback.
            if (showBottomButton) {
                submitSelectedInstitutions {
                    trackAndExecute { backAndRefresh() }
                }
            } else {
                submitSelectedInstitutions(::backAndRefresh)
                trackContinueAction()
            }
        }
    }

    private fun submitSelectedInstitutions(action: () -> Unit) {
        // Saves whatever is in the bar at call time; the action runs only when the view model
        // invokes the callback.
        financialInstitutionViewModel.saveSelectedInstitutions(
            itemComponents = selectedItemsView.getSelectedItems(),
            callback = action
        )
    }

    private fun setupBottomButton() {
        // Without the flag, the bottom button gets no click listener.
        if (showBottomButton) bottomButton.setOnClickListener { openInfoAndDeadlineDialog() }
    }

    private fun openInfoAndDeadlineDialog() = submitSelectedInstitutions {
        // Navigation to the info-and-deadline dialog happens only after the selection is saved,
        // with arguments naming this screen's container as the dialog's host view.
        navigateToDestinationWithBundle(
            R.id.action_financialInstitutionFragment_to_infoAndDeadlineFragment,
            InfoAndDeadlineFragment.createArguments(
                dialogContainerViewId = R.id.containerFinancialInstitutions,
                context = requireContext()
            )
        )
    }

    private fun applySelectedText(itemId: String) {
        // Comparing with true sends both a null and a false state to removeItemById.
        if (isAccessibilityEnabled == true) {
            selectedItemsView.removeInstitution(itemId)
        } else {
            selectedItemsView.removeItemById(itemId = itemId)
        }
    }

    //region observers
    private fun observeViewModel() {
        // All four streams are bound to viewLifecycleOwner, so they stop with the view and are
        // attached again on the next onViewCreated.
        with(financialInstitutionViewModel) {
            dialogEvent.observe(viewLifecycleOwner, institutionInsertedObserver)
            selectedItems.observe(viewLifecycleOwner, selectedInstitutionObserver)
            searchResult.observe(viewLifecycleOwner, institutionSearchObserver)
            mainResult.observe(viewLifecycleOwner, institutionListObserver)
        }
    }

    internal fun updateSelectedItems(items: List<SelectedItemComponent>) {
        // Whatever list the view model posts replaces the bar's contents wholesale.
        selectedItemsView.setItems(itemComponents = items)
    }

    internal fun handleListState(state: ResultState<List<Institution>>) {
        // Drives the search area only; the main list has its own handler in renderState.
        when (state) {
            is ResultLoading -> showLoadingState()
            is ResultSuccess -> showInstitutions(state.data)
            is ResultError -> showErrorState(error = state.error)
        }
    }

    private fun showInitialState() {
        // Returns to the main list with no search results, not-found view or retry view.
        retryContainer.hide()
        contentLayout.show()
        mainRecyclerView.show()
        searchContainer.hide()
        notFoundContainer.hide()
        institutionsFooter.show()
    }

    private fun showLoadingState() {
        retryContainer.hide()
        searchContainer.hide()
        notFoundContainer.hide()
        contentLayout.hide()
        // While a search loads, only the progress bar stays visible.
        progressBar.show()
    }

    private fun showInstitutions(institutions: List<Institution>) {
        // A successful response clears the view-model flag, so applyLoadingVisibility will show
        // the lists instead of the retry view.
        financialInstitutionViewModel.setSelectAll(false)
        if (institutions.isEmpty()) showNoResults()
        else {
            searchContainer.show()
            contentLayout.show()
            notFoundContainer.hide()
            institutionsFooter.show()
            searchAdapter.setInstitutions(institutions)
            // Announces the result count through a plural string: 3 results selects the plural
            // form for 3 and fills in 3. The announcement is skipped when no context is attached.
            context?.let { context ->
                context.announceForAccessibility(
                    resources.getQuantityString(
                        R.plurals.financial_institution_search_results_accessibility,
                        institutions.size,
                        institutions.size
                    )
                )
            }
        }
        // These run for both empty and non-empty results.
        retryContainer.hide()
        progressBar.hide()
    }

    private fun showNoResults() {
        contentLayout.show()
        notFoundContainer.show()
        searchContainer.hide()
        institutionsFooter.hide()
        // Makes the not-found title reachable by accessibility services once it is shown.
        notFoundTitle.enableAccessibility()
    }

    private fun showErrorState(error: ServerErrorMessage) {
        // Only a network error shows the network message and sets the flag that
        // applyLoadingVisibility reads; other errors only switch to the retry view.
        if (error.getErrorType() == CustomErrorType.NETWORK) {
            showNetworkErrorMessage()
            financialInstitutionViewModel.setSelectAll(isSelected = true)
        }
        progressBar.hide()
        mainRecyclerView.hide()
        searchContainer.hide()
        contentLayout.show()
        retryContainer.show()
        institutionsFooter.show()
        retryContainer.enableAccessibility()
    }

    internal fun renderState(state: ResultState<List<Institution>>) {
        // Any state other than success or error, such as loading, hides the content and shows only
        // the progress bar.
        when (state) {
            is ResultSuccess -> showList(state.data)
            is ResultError -> showError(state.error)
            else -> {
                searchContainer.hide()
                notFoundContainer.hide()
                contentLayout.hide()
                progressBar.show()
            }
        }
    }

    private fun showList(list: List<Institution>) {
        // As with search results, success clears the flag that chooses between the retry view and
        // the lists.
        financialInstitutionViewModel.setSelectAll(false)
        notFoundContainer.hide()
        retryContainer.hide()
        progressBar.hide()
        searchContainer.hide()
        contentLayout.show()
        mainRecyclerView.show()
        // The main adapter gets the whole list; the paged list is filled separately by
        // collectInstitutionsPerPage.
        institutionAdapter.setInstitutions(list)
    }

    private fun showError(error: ServerErrorMessage) {
        progressBar.hide()
        mainRecyclerView.hide()
        searchContainer.hide()
        contentLayout.show()
        retryContainer.show()
        retryContainer.enableAccessibility()
        // As in showErrorState, only a network error shows the message and sets the flag.
        if (error.getErrorType() == CustomErrorType.NETWORK) {
            showNetworkErrorMessage()
            financialInstitutionViewModel.setSelectAll(isSelected = true)
        }
    }
    //endregion

    private fun requestData() {
        // Three loads: the main list, the saved selection for the bar and the paged stream.
        requestInstitutions()
        requestSelectedInstitutions()
        collectInstitutionsPerPage()
    }

    private fun requestInstitutions() {
        financialInstitutionViewModel.loadMainInstitutions()
    }

    private fun requestSelectedInstitutions() {
        financialInstitutionViewModel.loadSelectedInstitution()
    }

    private fun setupTitleAccessibility() {
        // Highlights the title, then labels the back button and moves accessibility focus to it.
        titleText.highlightForAccessibility()
        backButton.contentDescription = getString(R.string.back)
        backButton.focusAccessibility()
    }

    private fun collectInstitutionsPerPage() =
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submission when new PagingData arrives, and the
            // view's lifecycle scope stops collection when the view is destroyed.
            financialInstitutionViewModel.loadInstitutionsPerPage().collectLatest { pagingData ->
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        }

    private fun openInstitutionDetail(institution: Institution) {
        navigateToDestinationWithLazyArgs(
            R.id.action_financialInstitutionFragment_to_institutionDetailDialogFragment
        ) {
            // The arguments are built lazily under the key the detail dialog reads.
            InstitutionDetailDialogFragment.createArguments(institution, requireContext())
        }
    }

    internal fun backAndRefresh() {
        // Posts true under the refresh key for the previous destination; observeSavedStateRefresh
        // here also listens on that same key.
        setNavigationResult(
            key = getString(R.string.navigation_component_refresh_financial_institution_key_saved_state_handle),
            value = true
        )
    }

    /**
     * Cancela função de onBackPressed do [BaseConsentFragment]
     * */
    override fun handleBackPressed() {
        // When both the retry view and the bar are gone, back closes search and restores the lists
        // instead of leaving; otherwise it saves and posts the refresh result.
        if (isSearchHidden()) {
            searchableView.cancel()
            applyLoadingVisibility()
        } else {
            submitSelectedInstitutions { backAndRefresh() }
        }
    }

    private fun applyLoadingVisibility() {
        // The flag set on network errors picks the layout: true shows the retry view with the
        // chips, bar and main list hidden, and false shows the chips, bar and main list.
        if (financialInstitutionViewModel.getSelectAll()) {
            retryContainer.show()
            retryContainer.enableAccessibility()
            selectedItemsView.hide()
            barLayout.hide()
            mainRecyclerView.hide()
        } else {
            retryContainer.hide()
            selectedItemsView.show()
            barLayout.show()
            mainRecyclerView.show()
            backButton.enableAccessibility()
        }
        // In both branches the footer is shown, the search views are hidden and the keyboard is
        // closed.
        institutionsFooter.show()
        notFoundContainer.hide()
        searchContainer.hide()
        requireActivity().hideKeyboard()
    }

    private fun isSearchHidden() =
        retryContainer.visibility == View.GONE && barLayout.visibility == View.GONE

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy, while requireActivity still returns the
        // host activity.
        requireActivity().hideKeyboard()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
