/*
 * Shows the device contacts as a list the user picks people from to charge, switching between
 * permission-request, loading, list, invite-friends, error and no-search-result panels. On view
 * creation it checks READ_CONTACTS: without it the request panel is shown, and setupScreen runs
 * once a permission result reports it granted. setupScreen starts the load and subscribes to the
 * view model's viewState, countState, countText and hasSelection LiveData, and each state renderer
 * makes one panel visible and hides the others. Item clicks go to the view model first and then
 * either scroll the list or open InputChargeValueActivity. The search filter's show and hide
 * callbacks animate the layout through ContactListAnimationHelper, which exists only after
 * setupSearchFilter has run.
 */
package com.daldadex.iti.features.receive.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.daldadex.iti.sdk.customviews.extensions.showFragmentSnackbar
import br.com.daldadex.iti.sdk.customviews.markertitle.MarkerTitle
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAnimationListener
import br.com.daldadex.iti.sdk.customviews.search.SearchFilterView
import br.com.daldadex.iti.sdk.customviews.tabviewpager.FragmentVisibleListener

import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.observe
import com.daldadex.iti.core.extensions.announceItemCount
import com.daldadex.iti.core.extensions.fragmentColor
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.core.extensions.invisible
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.core.extensions.setOnDebouncedClick
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.shareText
import com.daldadex.iti.core.extensions.showToast
import com.daldadex.iti.core.extensions.viewColor
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.analytics.ContactListAdobeTracker
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeInfoVO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactList

import javax.inject.Inject

/**
 * Receives search-filter expand and collapse events through SearchFilterAnimationListener, and tab
 * visibility changes through FragmentVisibleListener.
 */
class ContactListFragment : BaseCoreFragment(R.layout.contact_list_fragment, true), SearchFilterAnimationListener,
    FragmentVisibleListener {

    @Inject
    lateinit var tracker: ContactListAdobeTracker

    /**
     * Both injected fields must be set before onViewCreated, because setupScreen and the
     * permission panel use them straight away.
     */
    @Inject
    lateinit var viewModel: ContactListViewModel

    /**
     * Assigned in setupSearchFilter, so onShowFilter and onHideFilter need setupScreen to have run
     * first or this lateinit access throws.
     */
    private lateinit var contactListAnimationHelper: ContactListAnimationHelper

    // The charge button and its shadow keep their own visibility, which is restored when the search collapses.
    private var emptyStateVisible = false

    // Set while the contacts are loading, so the tab accessibility action runs only once the result arrives.
    private var loading = false
    /**
     * Set and cleared by the tab visibility callbacks, and checked before the tab accessibility
     * action runs.
     */
    private var visibleToUser = false
    /**
     * Starts as an empty lambda, so the view-state observer can invoke it before
     * setupTabRequestAccessibility is ever called.
     */
    private var tabRequestAccessibilityAction: () -> Unit = {}

    /**
     * Wraps the caller's action so it runs only while the tab is visible and a load is pending,
     * and clears loading so later states do not repeat it. If the result arrives while the tab is
     * hidden, loading stays true and the action waits for the next state that invokes it.
     */
    fun setupTabRequestAccessibility(tabAccessibilityAction: () -> Unit) {
        this.tabRequestAccessibilityAction = {
            if (visibleToUser && loading) {
                loading = false
                tabAccessibilityAction()
            }
        }
    }

    /**
     * Each view is looked up on first access and then cached by lazy; if the fragment has no view
     * at that moment, null is cached instead.
     */
    private val layoutReadContactsPermissionRequest: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.layoutReadContactsPermissionRequest) }
    private val layoutContactsListEmptyState: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.layoutContactsListEmptyState) }
    private val layoutContactsListLoading: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.layoutContactsListLoading) }
    private val layoutContactsListErrorState: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.layoutContactsListErrorState) }
    private val layoutSearchEmptyState: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.layoutSearchEmptyState) }
    private val errorTitle: MarkerTitle? by lazy { view?.findViewById<MarkerTitle>(R.id.markerTitleContactsListError) }
    private val btAllowAccessToContacts: Button? by lazy { view?.findViewById<Button>(R.id.btAllowAccessToContacts) }
    private val btnInviteFriends: Button? by lazy { view?.findViewById<Button>(R.id.btnInviteFriends) }
    private val searchFilterView: SearchFilterView? by lazy { view?.findViewById<SearchFilterView>(R.id.sfvReceiveContactListSearchView) }
    private val refreshButton: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.clRefreshButton) }
    /**
     * The safe cast returns null when the id resolves to a view of another type, so every use
     * below goes through ?.
     */
    private val btChargePerson: Button? by lazy { view?.findViewById<View>(R.id.btChargePerson) as? Button }
    private val flChargePerson: FrameLayout? by lazy { view?.findViewById<View>(R.id.flChargePerson) as? FrameLayout }
    private val chargeButtonShadowView: ConstraintLayout? by lazy { view?.findViewById(R.id.clChargeButtonShadowView) }
    private val iclChargeContacts: ContactList? by lazy { view?.findViewById<View>(R.id.iclChargeContacts) as? ContactList }
    private val clContactListBackground: ConstraintLayout? by lazy { view?.findViewById(R.id.clContactListBackground) }
    private val tvPermissionReadContactsTitle: TextView? by lazy { view?.findViewById(R.id.tvPermissionReadContactsTitle) }

    companion object {
        /**
         * Duration of the ChangeBounds transition that createTransition builds for expanding and
         * collapsing the search filter.
         */
        private const val TRANSITION_DURATION_MS = 300L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing else is set up until the permission is known, so observers and list callbacks
        // exist only on the granted path.
        checkContactsPermission()
    }

    /**
     * takeIf yields the activity only when READ_CONTACTS is held, and also then returns that
     * non-null activity. The elvis branch therefore runs only when the permission is missing or
     * the fragment has no activity.
     */
    private fun checkContactsPermission() {
        activity?.takeIf {
            it.hasPermission(Manifest.permission.READ_CONTACTS)
        }?.also {
            setupScreen()
        } ?: showPermissionRequest()
    }

    /**
     * showLoading runs before loadContacts so the loading flag is already true when the first
     * result reaches the tab accessibility action. setupSearchFilter comes last and creates the
     * animation helper that the filter callbacks need.
     */
    private fun setupScreen() {
        iclChargeContacts?.visible()
        showLoading()
        viewModel.loadContacts()
        observeContact()
        observeSearchResultsState()
        setupList()
        setupChargeButton()
        setupSearchFilter()
    }

    /**
     * Focus handling is switched on only while the tab is shown.
     */
    override fun onFragmentVisible() {
        visibleToUser = true
        searchFilterView?.enableFocusHandling()
    }

    /**
     * Switches search focusability again when the tab is left.
     */
    override fun onFragmentInvisible() {
        visibleToUser = false
        searchFilterView?.toggleFocusable()
    }

    /**
     * countText supplies the button label. hasSelection shows or hides the charge button and its
     * shadow and stores the value so onHideFilter can restore it.
     */
    private fun setupChargeButton() {
        observe(viewModel.countText, this) {
            btChargePerson?.setText(it)
        }
        viewModel.hasSelection.observe(viewLifecycleOwner) { hasSelection ->
            emptyStateVisible = hasSelection
            flChargePerson?.setVisible(hasSelection)
            chargeButtonShadowView?.setVisible(hasSelection)
        }
        // The debounced click sends every contact currently selected in the view model to the
        // charge screen.
        btChargePerson?.setOnDebouncedClick {
            openChargeScreen(viewModel.selectedContacts)
        }
    }

    /**
     * The charge button, its shadow and the background panel are hidden while the search is open,
     * and the list is drawn on an off-white background.
     */
    override fun onShowFilter() {
        (contactListAnimationHelper.expand(createTransition()))
        flChargePerson?.invisible()
        chargeButtonShadowView?.invisible()
        clContactListBackground?.invisible()
        iclChargeContacts?.setBackgroundColor(fragmentColor(R.color.white_off_F9F9F9))
        viewModel.requestRefresh()
    }

    /**
     * Brings back the charge button only if a selection existed before the search opened, instead
     * of always showing it.
     */
    override fun onHideFilter() {
        contactListAnimationHelper.collapse(createTransition())
        flChargePerson?.setVisible(emptyStateVisible)
        chargeButtonShadowView?.setVisible(emptyStateVisible)
        clContactListBackground?.visible()
        iclChargeContacts?.setBackgroundColor(fragmentColor(R.color.white_FFFFFF))
    }

    /**
     * The search view is bound to this fragment for show and hide events and to the view model,
     * with the name-search hint.
     */
    private fun setupSearchFilter() {
        searchFilterView?.setup(
            null,
            this,
            viewModel,
            getString(R.string.receive_search_by_name)
        )
        // The search field's focus is toggled here until onFragmentVisible calls
        // enableFocusHandling.
        searchFilterView?.toggleFocusable()
        contactListAnimationHelper = ContactListAnimationHelper(requireActivity())
        // Cancel clears the query and asks the view model to publish the list again.
        searchFilterView?.btnCancel?.setOnClickListener {
            searchFilterView?.reset()
            viewModel.publishList()
        }
    }

    /**
     * Re-checks READ_CONTACTS directly instead of reading requestCode or grantResults, so any
     * permission result runs setupScreen once that permission is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setupScreen()
        }
    }

    private fun observeContact() {
        // EmptyState, SuccessState and ErrorState each end by invoking the tab accessibility
        // action, while StateLoading goes through showLoading, which sets loading back to true.
        observe(viewModel.viewState, this) {
            when (it) {
                is ContactListViewState.EmptyState -> {
                    showInviteFriends()
                    tabRequestAccessibilityAction.invoke()
                }
                is ContactListViewState.SuccessState -> {
                    iclChargeContacts?.setItems(it.data)
                    showContactList()
                    // A SuccessState with hideSearch set also clears the search view after the new
                    // items are shown.
                    if (it.hideSearch) {
                        searchFilterView?.reset()
                    }
                    tabRequestAccessibilityAction.invoke()
                }
                is ContactListViewState.ErrorState -> {
                    showEmptyState()
                    // A network error adds the delayed no-connection message on top of the error
                    // panel.
                    if (it.error.isNetworkError()) {
                        showNoNetworkMessage()
                    }
                    tabRequestAccessibilityAction.invoke()
                }
                is ContactListViewState.StateLoading -> showLoading()
                else -> showEmptyState()
            }
        }
    }

    private fun observeSearchResultsState() {
        // countState carries the number of search matches. The count is announced for
        // accessibility, with the zero string when it is 0, and then either the list or the
        // no-results panel is shown. Any non-success state falls back to the list.
        observe(viewModel.countState, this) {
            when (it) {
                is StateSuccess -> {
                    val count: Int = it.data.toInt()
                    activity?.announceItemCount(
                        count,
                        R.string.acs_item_quantity_zero,
                        R.plurals.acs_itens_found
                    )
                    if (count > 0) {
                        showContactList()
                    } else {
                        showNoSearchResults()
                    }
                }

                else -> {
                    showContactList()
                }
            }
        }
    }

    private fun showNoNetworkMessage() {
        // The no-argument Handler posts to the looper of the calling thread, and 500 ms later
        // shows the same no-connection text as both a snackbar and a toast.
        Handler().postDelayed({
            showFragmentSnackbar(
                textSnackBar = getString(R.string.no_network_connection),
                icon = R.string.icon_warning
            )
            context?.showToast(R.string.no_network_connection)
        }, 500)
    }

    /**
     * Reports the list view to the tracker on each call, including after every non-empty search
     * count, and re-enables the filter.
     */
    private fun showContactList() {
        tracker.trackContactList()
        searchFilterView?.visible()
        iclChargeContacts?.visible()
        layoutContactsListLoading?.invisible()
        layoutReadContactsPermissionRequest?.invisible()
        layoutContactsListEmptyState?.invisible()
        layoutContactsListErrorState?.invisible()
        layoutSearchEmptyState?.invisible()
        enableFilter()
    }

    /**
     * The search view stays visible and enabled so the user can change a query that matched
     * nothing, while the list and the charge button are hidden.
     */
    private fun showNoSearchResults() {
        searchFilterView?.visible()
        iclChargeContacts?.invisible()
        flChargePerson?.invisible()
        layoutContactsListLoading?.invisible()
        layoutReadContactsPermissionRequest?.invisible()
        layoutContactsListEmptyState?.invisible()
        layoutContactsListErrorState?.invisible()
        layoutSearchEmptyState?.visible()
        enableFilter()
    }

    /**
     * Despite its name, shows the error layout with its retry button and greys out the filter, and
     * reports an empty state to the tracker.
     */
    private fun showEmptyState() {
        tracker.trackEmptyState()
        setupErrorView()
        flChargePerson?.invisible()
        searchFilterView?.visible()
        layoutContactsListErrorState?.visible()
        layoutReadContactsPermissionRequest?.invisible()
        iclChargeContacts?.invisible()
        layoutContactsListEmptyState?.invisible()
        layoutContactsListLoading?.invisible()
        layoutSearchEmptyState?.invisible()
        disableFilter()
    }

    /**
     * Sets loading so the tab accessibility action fires on the next result, and announces the
     * load with a toast.
     */
    private fun showLoading() {
        searchFilterView?.visible()
        flChargePerson?.invisible()
        layoutContactsListLoading?.visible()
        iclChargeContacts?.invisible()
        layoutReadContactsPermissionRequest?.invisible()
        layoutContactsListEmptyState?.invisible()
        layoutContactsListErrorState?.invisible()
        layoutSearchEmptyState?.invisible()
        disableFilter()
        loading = true
        context?.showToast(R.string.acs_contacts_list_loading)
    }

    /**
     * The refresh button is exposed to accessibility services as a Button, and a click reloads the
     * contacts and so restarts the loading path.
     */
    private fun setupErrorView() {
        errorTitle?.let {
            it.applyTitleStyle()
            it.setTitle(getString(R.string.iti_contacts))
        }
        refreshButton?.run {
            setAccessibilityProperties(className = "android.widget.Button")
            setOnDebouncedClick {
                viewModel.loadContacts()
            }
        }
    }

    /**
     * The search view is hidden along with every other panel, so only the permission request can
     * be used.
     */
    private fun showPermissionRequest() {
        tracker.trackPermissionRequest()
        layoutReadContactsPermissionRequest?.visible()
        searchFilterView?.invisible()
        flChargePerson?.invisible()
        layoutContactsListErrorState?.invisible()
        layoutContactsListEmptyState?.invisible()
        iclChargeContacts?.invisible()
        layoutContactsListLoading?.invisible()
        layoutSearchEmptyState?.invisible()

        // Mark the title as an accessibility heading
        tvPermissionReadContactsTitle?.setHeading()

        // Two tracker events are sent before the system request with code 510. The answer comes
        // back through onRequestPermissionsResult.
        btAllowAccessToContacts?.setOnClickListener {
            tracker.trackPermissionClick()
            tracker.trackPermissionRequested()
            PermissionUtil.requestFragmentPermission(
                fragment = this,
                requestCode = 510,
                permissionName = Manifest.permission.READ_CONTACTS
            )
        }
    }

    /**
     * Shown when the contact load returns EmptyState: the search view is hidden and only the
     * invite panel remains.
     */
    private fun showInviteFriends() {
        tracker.trackInviteFriends()
        flChargePerson?.invisible()
        layoutContactsListEmptyState?.visible()
        layoutContactsListLoading?.invisible()
        layoutReadContactsPermissionRequest?.invisible()
        searchFilterView?.invisible()
        layoutContactsListErrorState?.invisible()
        layoutContactsListLoading?.invisible()
        iclChargeContacts?.invisible()
        layoutSearchEmptyState?.invisible()

        // The invite click opens a share chooser with the invite text.
        btnInviteFriends?.setOnClickListener {
            tracker.trackInviteClick()
            requireActivity().shareText(
                descriptionRes = R.string.invite_friend_content,
                titleRes = R.string.invite_friend_chooser_title
            )
        }
    }

    /**
     * Turns off the text field and greys its content; enableFilter reverses both.
     */
    private fun disableFilter() {
        searchFilterView?.run {
            etFilter.isEnabled = false
            setFilterContentColor(viewColor(R.color.grey_light_929292))
        }
    }

    /**
     * The ChargeInfoVO goes into the intent under the key CHARGE_INFO_INTENT_BUNDLE, and
     * InputChargeValueActivity reads it by that same key.
     */
    private fun openChargeScreen(contacts: List<SynchronizedContactBO>) {
        startActivity(
            Intent(
                context,
                InputChargeValueActivity::class.java
            ).putExtra(
                "CHARGE_INFO_INTENT_BUNDLE",
                ChargeInfoVO(receivers = contacts)
            )
        )
    }

    /**
     * The first callback handles contact taps and the second handles the header's action button.
     */
    private fun setupList() {
        iclChargeContacts?.setCallbacks(
            { list, item, i, view ->
                viewModel.onItemClicked(list, item, i, view)
                // The view model has already handled the click, so this checks the mode that
                // results from it.
                if (viewModel.isMultiSelect()) {
                    // The cast requires the list to use a LinearLayoutManager and throws with any
                    // other layout manager.
                    val layoutManager = iclChargeContacts?.layoutManager as LinearLayoutManager
                    // Scrolls only for selectable items at or just above the last visible row. For
                    // example, with the last visible position at 10, a tap on position 9 or 10
                    // scrolls to it, while a tap on 8 does not.
                    if (i >= layoutManager.findLastVisibleItemPosition() - 1 && item.isSelectable) {
                        scrollToPosition(i)
                    }
                } else {
                    // In single mode the tapped id is looked up, and a contact that is not found
                    // opens nothing.
                    viewModel.getContactById(item.id)?.run {
                        openChargeScreen(contacts = listOf(this))
                    }
                }
            },
            { headerItem ->
                val accessibilityEnabled = isAccessibilityEnabled ?: false
                // With accessibility on, the clear action first announces that the selection was
                // cleared and toggles selection mode 1500 ms later. In every other case it toggles
                // at once.
                val isClearButton = headerItem.actionButtonStringId == R.string.receive_clear
                if (isClearButton && accessibilityEnabled) {
                    view?.announceForAccessibility(getString(R.string.receive_iti_selected_contacts_cleared))
                    val h = Handler()
                    h.postDelayed(Runnable {
                        viewModel.toggleSelectionMode()
                    }, 1500)
                } else {
                    viewModel.toggleSelectionMode()
                }
            }
        )
    }

    /**
     * A new ChangeBounds is built on each expand or collapse. The anticipate-overshoot
     * interpolator first moves slightly backwards and then past the target before settling.
     */
    private fun createTransition() = ChangeBounds().apply {
        duration = TRANSITION_DURATION_MS
        interpolator = AnticipateOvershootInterpolator()
    }

    private fun scrollToPosition(i: Int) {
        iclChargeContacts?.scrollToPosition(i)
    }

    /**
     * Re-enables the text field and restores the pink content color that disableFilter replaced
     * with grey.
     */
    private fun enableFilter() {
        searchFilterView?.run {
            etFilter.isEnabled = true
            setFilterContentColor(viewColor(R.color.pink_california_FF5592))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
