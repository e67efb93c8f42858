/*
 * Holds the open conversation for one contact: the session's selected contact, or else
 * ChatMessenger.contactId, taken once when the view model is built. Outgoing text is first stored
 * locally under a fresh UUID, then emitted as JSON through the repository; the stored list comes
 * back as the LiveData the fragment shows. Balloon taps arrive with a MessageOptions and an option
 * index, and an index outside the list is ignored. As ProcessTransactionListener it passes itself
 * to the host's transaction listener and forwards the host's answers to the repository. The two
 * LiveEvents tell the fragment to focus the field or open the subject picker.
 */
package itau.com.avimessenger.feature.message.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.base.BaseViewModel
import itau.com.avimessenger.feature.feedback.di.FeedbackServiceLocator
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.StatusMessage
import itau.com.avimessenger.feature.message.model.request.RequestMessage
import itau.com.avimessenger.feature.message.repository.MessageRepository
import itau.com.avimessenger.feature.transaction.eventservice.ProcessTransactionListener
import itau.com.avimessenger.feature.transaction.model.ValidationTransaction
import itau.com.avimessenger.socket.model.AviCard
import itau.com.avimessenger.util.LiveEvent
import itau.com.avimessenger.util.MessengerSession
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The conversation: the selected contact's messages, what the user sends and the options the
 * user taps in the balloons.
 */
class AviMessageViewModel(
    private val messageRepository: MessageRepository,
    private val gson: Gson
) : BaseViewModel(), ProcessTransactionListener {

    /**
     * Fixed at construction; choosing another contact later does not change this view model's
     * conversation.
     */
    private val contactId: String = MessengerSession.contactSelected?.contactId ?: ChatMessenger.contactId

    val listMessage: LiveData<List<MessageOptions>> = messageRepository.loadMessagesOptions(contactId)

    /** Set when a tap on an option is done and the message field is to get the focus again. */
    val focusMessageField = LiveEvent<Boolean>()

    /** Set when the user asks to pick another subject. */
    val changeSubject = LiveEvent<Boolean>()

    /**
     * Read on each access, so it reflects ChatMessenger.listCard at that moment.
     */
    val listAviCard: List<AviCard> get() = ChatMessenger.listCard

    /**
     * Shows the message at once (its status empty until the server confirms it) and emits it.
     */
    fun sendMessage(text: String) {
        // One UUID serves as both clientCtrl and msgId in the request and in the local row, so the
        // two share a single id.
        val clientCtrl = UUID.randomUUID().toString()
        val from = ChatMessenger.hashId
        val request = RequestMessage(
            data = null,
            clientCtrl = clientCtrl,
            textSend = text,
            msgId = clientCtrl,
            from = from,
            to = contactId,
            type = "text",
            tenantId = ChatMessenger.tenantId,
            nickname = ChatMessenger.nickName,
            contactId = contactId
        )
        // The row is written before the emit, so the balloon shows at once; StatusMessage() is its
        // unconfirmed state.
        messageRepository.insertMessageDb(
            Message(
                msgId = clientCtrl,
                tenantId = ChatMessenger.tenantId,
                clientCtrl = clientCtrl,
                contactId = contactId,
                type = "text",
                from = from,
                text = text,
                to = contactId,
                nickname = ChatMessenger.nickName,
                event = "message",
                status = StatusMessage()
            )
        )
        // Counts messages sent in this session, incremented before each emit.
        MessengerSession.contMessageSendAvi++
        messageRepository.onMessageFor(SEND_EVENT, gson.toJson(request))
    }

    fun copyTextMessage(text: String) {
        // Uses the application context, so copying does not depend on the fragment's context.
        val clipboard = ChatMessenger.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text))
    }

    /** Sends each step that the tapped end-of-session option holds, in order. */
    fun onClickOptionEndSession(message: MessageOptions, position: Int) {
        // A stale or out-of-range position returns without doing anything.
        val option = message.listOptions.getOrNull(position) ?: return
        // The lookup runs inside a coroutine, and the steps are emitted one by one in the order
        // the repository returns them.
        launch {
            messageRepository.getItemNext(message.message.msgId, option.label).forEach { item ->
                messageRepository.onMessageFor(item.event, messageRepository.getOnMessageFor(item))
            }
        }
    }

    /** Hands the transaction the server asked to confirm to the host app, with the chosen option. */
    fun onClickOptionTransaction(message: MessageOptions, position: Int) {
        val option = message.listOptions.getOrNull(position) ?: return
        // Nothing happens if the host set no transaction listener. The option's next.event names
        // the choice, and the answer returns through onActionTransaction or onFinishTransaction
        // below.
        ChatMessenger.transactionListener?.onValidateTransaction(
            MessengerSession.startValidationTransaction,
            option.next.event,
            this
        )
    }

    fun onClickSelectedCard(message: Message, card: AviCard) {
        // Stored in the session, then the card's name is sent as an ordinary text message.
        MessengerSession.selectedCard = card
        sendMessage(card.nameCard)
    }

    fun onClickSelectedChangeSubject() {
        // The selected subject is cleared first, so the picker opens with none chosen.
        MessengerSession.selectedSubject = null
        changeSubject.value = true
    }

    fun openExternalChat() {
        ChatMessenger.externalChatListener?.invoke()
    }

    /** The clarifying option is sent as the user's own message. */
    fun sendMessageClarify(message: MessageOptions, position: Int) {
        val option = message.listOptions.getOrNull(position) ?: return
        // Example: an option labelled "Sim" whose next.textSend is empty sends "Sim".
        sendMessage(option.next.textSend.ifEmpty { option.label })
    }

    fun sendNPSEndJourney() {
        messageRepository.sendEventNPSEndJourney()
    }

    fun setFocusAfterClickOption() {
        // The fragment reacts to any value with requestFocus; true carries no meaning of its own.
        focusMessageField.value = true
    }

    fun finishInactivityFeedback(human: Boolean) {
        FeedbackServiceLocator.feedbackRepository.finishInactivityFeedback(human)
    }

    override fun onActionTransaction(validationTransaction: ValidationTransaction, event: String, messageStatus: String) {
        messageRepository.onActionTransaction(validationTransaction, event, messageStatus)
    }

    override fun onFinishTransaction(result: String) {
        // The host's result text is turned into the repository's finish object before it is sent.
        messageRepository.sendEventOnFinishTrasaction(messageRepository.getObjectFinishTransaction(result))
    }

    companion object {
        /**
         * The socket event name and the clipboard label share the text "message".
         */
        private const val SEND_EVENT = "message"
        private const val CLIP_LABEL = "message"
    }
}
