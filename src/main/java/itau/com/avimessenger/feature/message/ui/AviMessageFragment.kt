/*
 * Shows one conversation. onAttach checks that the host activity implements the fragment, toolbar
 * and navigation listeners; the host then serves as all three. onViewCreated binds the views,
 * builds the adapter around the view model and observes its LiveData with the view's lifecycle.
 * Each new message list is diffed by msgId and scrolled to its last item, while the focus and
 * subject events move the cursor or open SubjectFragment. Text typed and sent with the button, and
 * a message preset on ChatMessenger, both end in viewModel.sendMessage.
 */
package itau.com.avimessenger.feature.message.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.listener.NavigationListener
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.di.base.WithoutDependenciesServiceLocator
import itau.com.avimessenger.feature.base.BaseFragment
import itau.com.avimessenger.feature.contact.di.ContactServiceLocator
import itau.com.avimessenger.feature.di.initAviMessageViewModel
import itau.com.avimessenger.feature.message.adapters.AviMessageAdapter
import itau.com.avimessenger.feature.message.di.MessageServiceLocator
import itau.com.avimessenger.feature.message.model.MessageAction
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.subject.ui.SubjectFragment

/**
 * The conversation screen: the messages of the selected contact, a field and a send button.
 */
class AviMessageFragment : BaseFragment() {

    /**
     * Created lazily on its first use, which is the adapter construction in onViewCreated.
     */
    private val viewModel: AviMessageViewModel by lazy { initAviMessageViewModel() }

    /**
     * All three are the same host object, set in onAttach before any view exists.
     */
    private lateinit var fragmentListener: FragmentListener
    private lateinit var toolbarListener: ToolbarListener
    private lateinit var navigationListener: NavigationListener
    /**
     * Set in onViewCreated; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var messageList: RecyclerView
    private lateinit var messageField: EditText
    private lateinit var buttonSend: ImageButton
    private lateinit var adapter: AviMessageAdapter

    /**
     * A null list is shown as empty. With 5 items the view scrolls to position 4, the newest
     * message at the bottom.
     */
    private val listMessageObserver = Observer<List<MessageOptions>> { list ->
        adapter.submitList(list ?: listOf())
        if (!list.isNullOrEmpty()) messageList.scrollToPosition(list.size - 1)
    }

    /**
     * Only true opens the subject picker; false leaves the screen as it is.
     */
    private val screenSubjectObserver = Observer<Boolean> { showSubjects ->
        if (showSubjects) fragmentListener.startFragment(SubjectFragment())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If any one of the three interfaces is missing, the fragment fails here at attach rather
        // than at the first listener call.
        if (context !is FragmentListener || context !is ToolbarListener || context !is NavigationListener) {
            throw NotImplementedError(getString(R.string.not_implemented_class, NavigationListener::class.simpleName))
        }
        // After the check above, context is smart-cast to all three types, so no casts are needed.
        fragmentListener = context
        toolbarListener = context
        navigationListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.avi_message_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageList = view.findViewById(R.id.avi_message_fragment_list)
        messageField = view.findViewById(R.id.avi_message_fragment_field)
        buttonSend = view.findViewById(R.id.avi_message_fragment_button_send)
        toolbarListener.changeTitle(getString(ChatMessenger.chatTitle))

        adapter = AviMessageAdapter(
            WithoutDependenciesServiceLocator.appExecutors,
            DIFF_CALLBACK,
            viewModel,
            requireContext(),
            navigationListener,
            MessageServiceLocator.getExternalUrlMapper()
        )
        // Laid out top to bottom, not reversed, so the last list item is at the bottom, where
        // listMessageObserver scrolls.
        messageList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        messageList.adapter = adapter

        buttonSend.setOnClickListener { sendTypedMessage() }
        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not add a second set.
        viewModel.listMessage.observe(viewLifecycleOwner, listMessageObserver)
        viewModel.focusMessageField.observe(viewLifecycleOwner) { messageField.requestFocus() }
        // This event and the repository's screen-subject event below both end in the same
        // SubjectFragment.
        viewModel.changeSubject.observe(viewLifecycleOwner) { fragmentListener.startFragment(SubjectFragment()) }
        ContactServiceLocator.contactRepository.getScreenSubjectEvent().observe(viewLifecycleOwner, screenSubjectObserver)
        // Runs last because PRE_TYPED writes into messageField, which must already be bound.
        handleMessageOnOpen()
    }

    /** The message the host handed in at start is sent, or only typed in the field. */
    private fun handleMessageOnOpen() {
        val message = ChatMessenger.message
        if (message.isEmpty()) return
        // Cleared before it is used, so the message is handled once; a recreated view finds it
        // empty and sends nothing again.
        ChatMessenger.message = ""
        when (ChatMessenger.messageAction) {
            MessageAction.SUBMIT_MESSAGE -> viewModel.sendMessage(message)
            MessageAction.PRE_TYPED -> messageField.setText(message)
        }
    }

    private fun sendTypedMessage() {
        // A null text or one of only spaces becomes "" and nothing is sent; "  hi " is sent as
        // "hi".
        val text = messageField.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        viewModel.sendMessage(text)
        // Cleared only after a send, so blank input is left in the field.
        messageField.text = null
    }

    /** The host closes the chat: the room is left. */
    fun onAviMessageFragmentFinish() {
        MessageServiceLocator.messageRepository.emitLeaveRoom()
    }

    companion object {
        /**
         * msgId decides row identity, so a message whose status changes keeps its row and is
         * rebound only when the MessageOptions values differ by equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageOptions>() {
            override fun areItemsTheSame(oldItem: MessageOptions, newItem: MessageOptions) =
                oldItem.message.msgId == newItem.message.msgId

            override fun areContentsTheSame(oldItem: MessageOptions, newItem: MessageOptions) = oldItem == newItem
        }
    }
}
