/*
 * Shows the contacts the user can pick before the message screen opens, with a shimmer placeholder
 * while loading and a timeout retry panel when the view model reports a first timeout.
 * onViewCreated binds the views, gives the adapter the view model and subscribes five observers to
 * the view model's LiveData. It then asks the view model to join unless
 * MessengerSession.isTransFriend is set. Contact and welcome data flow from the view model into
 * the adapter and header, and a selection event is routed through FragmentListener to
 * AviMessageFragment. The host activity must implement both FragmentListener and ToolbarListener,
 * which onAttach checks.
 */
package itau.com.avimessenger.feature.contact.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.contact.ui.adapter.ContactListAdapter
import itau.com.avimessenger.feature.contact.ui.viewstate.ContactViewEvent
import itau.com.avimessenger.feature.contact.viewstate.JoinViewState
import itau.com.avimessenger.feature.di.initContactViewModel
import itau.com.avimessenger.feature.error.ui.timeout.TimeOutRetryFragment
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState
import itau.com.avimessenger.feature.message.ui.AviMessageFragment
import itau.com.avimessenger.util.autoCleared
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.Utils
import itau.com.avimessenger.util.adjust.AdjustUtil
import itau.com.avimessenger.util.adjust.model.StageEnum
import itau.com.avimessenger.util.analytics.AnalyticsUtil

/**
 * Bundle key under which newInstance stores the flag that isFromTimeOut reads back.
 */
private const val IS_FROM_TIME_OUT = "isFromTimeOut"

class ContactFragment : BaseFragment() {

    /**
     * Built lazily by initContactViewModel on first use; in onViewCreated that first use is the
     * adapter creation in initContactRecyclerView.
     */
    private val viewModel by lazy { initContactViewModel() }

    companion object {
        /**
         * Creates the fragment with the timeout flag in its arguments bundle, so the flag is kept
         * when the framework recreates the fragment.
         */
        fun newInstance(isFromTimeOut: Boolean): ContactFragment {
            val wfragment = ContactFragment()

            val args = Bundle()
            args.apply {
                putBoolean(IS_FROM_TIME_OUT, isFromTimeOut)
            }

            wfragment.arguments = args

            return wfragment
        }
    }

    /**
     * Read once and cached. Missing arguments or a missing key give false. joinObserver later
     * clears the arguments, but onViewCreated has already read this value, so the cached flag
     * stays for this instance.
     */
    private val isFromTimeOut: Boolean by lazy {
        arguments?.getBoolean(IS_FROM_TIME_OUT, false) ?: false
    }

    private var mAdapter: ContactListAdapter by autoCleared()
    private lateinit var fragmentListener: FragmentListener
    private lateinit var toolbarListener: ToolbarListener
    private lateinit var welcomeTitle: TextView
    private lateinit var welcomeSubTitle: TextView
    private lateinit var contactList: RecyclerView
    /**
     * Nullable unlike the other views, so every shimmer access uses a safe call.
     */
    private var shimmerContainer: ShimmerFrameLayout? = null
    private lateinit var dataContainer: ConstraintLayout
    private lateinit var flTimeOutRetry: FrameLayout

    /**
     * Set when the view is created; getCancelHitName subtracts it to report how many seconds
     * loading ran before the fragment was destroyed.
     */
    private var initialTime: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.contact_fragment, container, false)

    /**
     * Views are bound before the adapter and observers are set up, so the lateinit views exist
     * before any observer callback writes to them. The join and timeout checks run last, after
     * every observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialTime = System.currentTimeMillis()
        emitAdjustShowContact()
        trackPageContact()
        bindViews(view)
        initContactRecyclerView()
        observeContact()
        observeHeaderWelcome()
        observeGoMessenger()
        observeConnectionStatus()
        observeRetryConnection()
        configureAccessibility()
        configureTitle()
        closeKeyBoard()
        initShimmer()
        checkTimeOutRetryConnection()
        // In the isTransFriend state no join is requested; the selection observer resets that flag
        // when a contact is opened.
        if (!MessengerSession.isTransFriend) {
            viewModel.requestJoin(isFromTimeOut)
        }
    }

    private fun trackPageContact() {
        AnalyticsUtil.trackPage("Assunto")
        AnalyticsUtil.trackActionViewed(
            "Assunto",
            "Assunto:Visualizacao"
        )
    }

    private fun emitAdjustShowContact() {
        AdjustUtil.emitEventAdjust(
            "",
            StageEnum.START_CONTACT
        )
    }

    private fun bindViews(view: View) {
        shimmerContainer = view.findViewById(R.id.contact_fragment_shimmer_container)
        dataContainer = view.findViewById(R.id.contact_fragment_data_container)
        welcomeTitle = view.findViewById(R.id.contact_fragment_text_welcome)
        welcomeSubTitle = view.findViewById(R.id.contact_fragment_text_subject)
        contactList = view.findViewById(R.id.contact_fragment_list_contact)
        flTimeOutRetry = view.findViewById(R.id.contact_fragment_timeout_retry)
    }

    private fun initShimmer() {
        shimmerContainer?.startShimmer()
    }

    /**
     * Throws NotImplementedError, naming the missing interface, when the host lacks either
     * listener, so both lateinit listeners are set whenever later code uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) fragmentListener = context
        else throw NotImplementedError(
            getString(R.string.not_implemented_class, FragmentListener::class.simpleName)
        )
        if (context is ToolbarListener) toolbarListener = context
        else throw NotImplementedError(
            getString(R.string.not_implemented_class, ToolbarListener::class.simpleName)
        )
    }

    private fun closeKeyBoard() {
        activity?.apply { Utils.hideSoftKeyBoard(this) }
    }

    /**
     * With isTransFriend set, the flag is cleared, contactId is emptied and the message screen
     * opens with the default back stack behaviour. With an empty contactId it opens the same way.
     * When a contact id was already set it opens with addToBackStack = false, so going back does
     * not return here. IllegalArgumentEvent opens the unknown error screen with a fixed tag.
     */
    private val contactSelectedObserver = Observer<ContactViewEvent> {
        when (it) {
            is ContactViewEvent.ContactSelectedViewState -> {
                if (MessengerSession.isTransFriend) {
                    MessengerSession.isTransFriend = false
                    ChatMessenger.contactId = ""
                    fragmentListener.startFragment(AviMessageFragment())
                } else if (ChatMessenger.contactId.isEmpty()) {
                    fragmentListener.startFragment(AviMessageFragment())
                } else {
                    fragmentListener.startFragment(AviMessageFragment(), addToBackStack = false)
                }
            }
            is ContactViewEvent.IllegalArgumentEvent -> {
                fragmentListener.startUnknownErrorFragment(
                    "ContactIllegalArgument"
                )
            }
        }
    }

    private val welcomeObserver = Observer<Welcome> {
        it?.let {
            welcomeTitle.text = it.title
            welcomeSubTitle.text = it.subtitle
        }
    }

    /**
     * If any contact's id equals ChatMessenger.contactId, that contact is selected at once and no
     * list is shown. Otherwise the list, minus contacts with a fixed set of excluded ids, is
     * loaded. A null value clears the adapter. Example: contactId is empty and no contact has an
     * empty id, so the filtered list is shown.
     */
    private val listContactObserver = Observer<List<Contact>> {
        it?.let { listContact ->
            listContact.find {
                it.contactId == ChatMessenger.contactId
            }?.apply {
                AnalyticsUtil.trackEvent("Sucesso:Joined:EntradaDoChat")
                viewModel.selectContact(this)
            } ?: loadContactList(listContact.filterNot {
                it.contactId == "f612a083-8152-4a10-b205-030f505fc1e2" ||
                        it.contactId == "9652e4ba-1d71-a146-f814-4f2a99ab5671" ||
                        it.contactId == "9652e4ba-1d71-a146-f814-4f2a99ab5671" ||
                        it.contactId == "a6c03cb6-c62d-11ec-9d64-0242ac120002"
            })
        } ?: mAdapter.submitList(listOf())
    }

    /**
     * Only the joined state acts: it clears the arguments and hides the retry panel. Every other
     * state is ignored.
     */
    private val joinObserver = Observer<JoinViewState> {
        when (it) {
            is JoinViewState.JoinedViewState -> {
                arguments?.clear()
                flTimeOutRetry.visibility = View.GONE
            }
            else -> Unit
        }
    }

    /**
     * Only FirstTimeOutRetry shows the retry panel; null and every other state are ignored.
     */
    private val retryConnectionObserver = Observer<TimeOutRetryViewState> {
        it?.let { it ->
            when (it) {
                is TimeOutRetryViewState.FirstTimeOutRetry -> {
                    showRetryConnection()
                }
                else -> Unit
            }
        }
    }

    private fun configureTitle() {
        toolbarListener.changeTitle(getString(ChatMessenger.chatTitle))
    }

    private fun configureAccessibility() {
        toolbarListener.focusAccessibilityButtonBack()
    }

    /**
     * An empty list changes nothing, so the shimmer keeps running and the data stays hidden;
     * isLoading can then still report true when the fragment is destroyed.
     */
    private fun loadContactList(contacts: List<Contact>) {
        if (contacts.isNotEmpty()) {
            AnalyticsUtil.trackEvent("Sucesso:Joined:TelaDeAmigo")
            mAdapter.submitList(contacts)

            shimmerContainer?.stopShimmer()
            shimmerContainer?.visibility = View.GONE
            dataContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter gets the view model itself, and the list scrolls vertically in normal order.
     */
    private fun initContactRecyclerView() {
        mAdapter = ContactListAdapter(viewModel)

        contactList.context.let {
            contactList.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            contactList.adapter = mAdapter
        }
    }

    private fun checkTimeOutRetryConnection() {
        this.viewModel.checkTimeOutRetryConnection(this.isFromTimeOut)
    }

    private fun observeGoMessenger() {
        viewModel.viewContactSelected.observe(viewLifecycleOwner, contactSelectedObserver)
    }

    private fun observeHeaderWelcome() {
        viewModel.resultWelcome.observe(viewLifecycleOwner, welcomeObserver)
    }

    private fun observeContact() {
        viewModel.listContact.observe(viewLifecycleOwner, listContactObserver)
    }

    private fun observeConnectionStatus() {
        viewModel.viewJoinStatus.observe(viewLifecycleOwner, joinObserver)
    }

    private fun observeRetryConnection() {
        viewModel.viewRetryConnection.observe(viewLifecycleOwner, retryConnectionObserver)
    }

    /**
     * Puts a new TimeOutRetryFragment into the flTimeOutRetry container through the activity's
     * fragment manager. It then hides the shimmer, moves accessibility focus back to the toolbar's
     * back button and shows the container. The data container's visibility is left as it was.
     */
    private fun showRetryConnection() {
        activity?.apply {
            this.supportFragmentManager.beginTransaction()
                .replace(flTimeOutRetry.id, TimeOutRetryFragment()).commit()
        }
        shimmerContainer?.visibility = View.GONE
        configureAccessibility()
        flTimeOutRetry.visibility = View.VISIBLE
    }

    /**
     * A fragment destroyed while still loading is recorded as a cancelled join. Then each observer
     * instance is detached from its LiveData.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isLoading())
            AnalyticsUtil.trackError(getCancelHitName())

        viewModel.viewContactSelected.removeObserver(contactSelectedObserver)
        viewModel.resultWelcome.removeObserver(welcomeObserver)
        viewModel.listContact.removeObserver(listContactObserver)
        viewModel.viewJoinStatus.removeObserver(joinObserver)
        viewModel.viewRetryConnection.removeObserver(retryConnectionObserver)

    }

    /**
     * Whole seconds since initialTime, cut down by integer division. Example: initialTime 10000
     * and endTime 13500 give 3500 / 1000 = 3, so the result is "Erro:TimeOut:Cancelado:3:Join".
     */
    private fun getCancelHitName(): String {
        val endTime = System.currentTimeMillis()
        val totalLoadTime = (endTime - initialTime) / 1000
        return "Erro:TimeOut:Cancelado:$totalLoadTime:Join"
    }

    /**
     * True only when the shimmer is visible and the view model also reports loading. A null
     * shimmer gives false, because null never equals View.VISIBLE.
     */
    private fun isLoading(): Boolean {
        val isShimmer = shimmerContainer?.visibility == View.VISIBLE
        val isContactListEmpty =
            viewModel.isLoading()

        return isShimmer && isContactListEmpty
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
