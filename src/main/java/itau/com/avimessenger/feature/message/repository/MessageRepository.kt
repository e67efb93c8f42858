/*
 * Connects the chat socket to the local message database. At construction the class registers
 * itself as the socket's listener for four kinds of events. Each incoming payload is turned by
 * MessageMapper into Message, Options or ItemNextEndSession rows and written through
 * MessengerDbWrapper, while outgoing bodies are built by the mapper and emitted on AppSocket.
 * Shared state lives in MessengerSession, whose historic flag, stage and event log are set here as
 * events arrive or are sent. Mapper failures that throw IllegalArgumentException are caught and
 * posted as IllegalArgumentErrorEvent on messageRepositoryEvent. In the friend-transfer flow, each
 * callback emits the next step, from init_transfer to the final messages request.
 */
package itau.com.avimessenger.feature.message.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.db.MessengerDbWrapper
import itau.com.avimessenger.feature.message.eventservice.EventListenerMessage
import itau.com.avimessenger.feature.message.mapper.MessageMapper
import itau.com.avimessenger.feature.message.model.ItemNextEndSession
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.Options
import itau.com.avimessenger.feature.message.model.StatusMessage
import itau.com.avimessenger.feature.message.model.response.ResponseEndSession
import itau.com.avimessenger.feature.message.model.response.ResponseLinksAvi
import itau.com.avimessenger.feature.message.model.response.ResponseMessage
import itau.com.avimessenger.feature.message.model.response.ResponseMessages
import itau.com.avimessenger.feature.message.model.response.ResponseReceived
import itau.com.avimessenger.feature.message.model.response.ResponseTyping
import itau.com.avimessenger.feature.message.repository.event.MessageRepositoryEvent
import itau.com.avimessenger.feature.transaction.eventservice.EventListenerAuthTransaction
import itau.com.avimessenger.feature.transaction.eventservice.EventListenerValidationTransaction
import itau.com.avimessenger.feature.transaction.model.AuthTransaction
import itau.com.avimessenger.feature.transaction.model.ValidationTransaction
import itau.com.avimessenger.feature.transferenciaamigos.eventservice.EventListenerTransferFriends
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.util.LiveEvent
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportEvents
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportUtils
import itau.com.avimessenger.util.sealeds.MessengerFlowStage
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * appSocket may be null; every listener registration and emit goes through a safe call, so without
 * a socket nothing is sent, but database writes and LiveData posts still happen.
 */
class MessageRepository(
    private val appSocket: AppSocket?,
    private val messageMapper: MessageMapper,
    private val messengerDbWrapper: MessengerDbWrapper
) : EventListenerMessage, EventListenerTransferFriends, EventListenerValidationTransaction,
    EventListenerAuthTransaction {

    private val newMessage = MutableLiveData<Boolean>()
    val newSendMessage: LiveData<Boolean> = newMessage

    /**
     * Loading state for the transfer-to-friend flow: true when onInitTransfer starts, false after
     * onStartedSessionTransfer emits messages, and null after removeObservableLoadingTransfer.
     */
    private val openLoadingTransFriends = MutableLiveData<Boolean>()
    val viewOpenLoadingTransFriends: LiveData<Boolean> = openLoadingTransFriends

    /**
     * One-shot events for the UI; every catch block in this class posts IllegalArgumentErrorEvent
     * here, and onReceived also posts MessageReceivedByServer.
     */
    val messageRepositoryEvent = LiveEvent<MessageRepositoryEvent>()

    /**
     * postValue is asynchronous, so if several values are posted before the main thread runs,
     * observers receive only the last one.
     */
    fun removeObservableLoadingTransfer(){
        openLoadingTransFriends.postValue(null)
    }


    /**
     * Init blocks and property initializers run in declaration order, so the LiveData fields above
     * already exist before any callback can reach this instance.
     */
    init {
        appSocket?.setEventListenerChat(this)
        appSocket?.setEventListenerTransferFriends(this)
        appSocket?.setEventListenerValidationTransaction(this)
        appSocket?.setEventListenerAuthTransaction(this)
    }

    /**
     * Handles a batch: sets the historic flag from the response direction, maps the batch and
     * inserts the whole list, then asks the server to delete pending messages. That request is
     * attempted even when responseMessages is null, because emitDeletePendingMessages sits outside
     * the let block.
     */
    override fun onMessages(responseMessages: ResponseMessages?) {
        try {
            Log.d(javaClass.name, "messages $responseMessages")
            responseMessages?.let {
                isOnMessagesHistoric(responseMessages)
                messageMapper.fromResponseMessagesToListMessages(responseMessages)?.let { m ->
                    insertMessagesDb(m)
                }
            }
            emitDeletePendingMessages()
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Only the exact direction value "before" marks the batch as history; any other value sets
     * historic to false.
     */
    fun isOnMessagesHistoric(response: ResponseMessages) {
        MessengerSession.historic = (response.direction == "before")
    }

    /**
     * A single live message clears the historic flag left by an earlier onMessages batch before it
     * is stored, and feedback messages are dropped by the single-argument insertMessageDb.
     */
    override fun onMessage(responseMessage: ResponseMessage?) {
        try {
            Log.d(javaClass.name, "message $responseMessage")
            responseMessage?.let {
                MessengerSession.historic = false
                insertMessageDb(messageMapper.fromResponseMessageToMessage(responseMessage))
            }
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Stores the link message and its option rows together through the overload that takes
     * options, which, unlike the single-argument one, does not skip feedback messages.
     */
    override fun onLinksAvi(responseLinksAvi: ResponseLinksAvi?) {
        try {
            Log.d(javaClass.name, "links_avi $responseLinksAvi")
            responseLinksAvi?.let { r ->
                insertMessageDb(
                    messageMapper.fromResponseLinksAviToMessage(responseLinksAvi),
                    messageMapper.fromOnLinksAviToListOptions(responseLinksAvi)
                )
            }
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    override fun onEndSession(responseEndSession: ResponseEndSession?) {
        try {
            Log.d(javaClass.name, "end_session $responseEndSession")
            responseEndSession?.let { r ->
                val sessionId = UUID(System.nanoTime(), Random(System.currentTimeMillis()).nextLong()).toString()
                insertMessageDb(
                    messageMapper.fromResponseEndSessionToMessage(responseEndSession,sessionId),
                    messageMapper.fromResponseEndSessionToListOptions(responseEndSession,sessionId)
                )
                insertItemNextEndSession(
                    messageMapper.fromResponseEndSessionToListItemNextEndSession(responseEndSession,sessionId)
                )
            }
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Routing by the mapped message. With a non-empty clientCtrl, a message that is neither from
     * avi nor of type feedback updates the existing row. Otherwise it is inserted only when msgId
     * is non-empty. Example: clientCtrl "c1", from "user", type "text" goes to updateMessage.
     * Example: clientCtrl "c1", from "avi", msgId "m9" is inserted. A feedback message in that
     * branch is still not stored, because the single-argument insertMessageDb drops it.
     */
    override fun onReceived(responseReceived: ResponseReceived?) {
        try {
            Log.d(javaClass.name, "received $responseReceived")
            responseReceived?.let{ r ->
                val message = messageMapper.fromResponseReceivedToMessage(responseReceived)
                if(message.clientCtrl != ""){
                    if(message.from != "avi" && message.type != "feedback"){
                        updateMessage(message)
                    } else if (message.msgId != "") {
                        insertMessageDb(message)
                    }
                }else if (message.msgId != "") {
                    insertMessageDb(message)
                }
            }
            // Posted whenever the callback finishes without an exception, including when
            // responseReceived is null.
            messageRepositoryEvent.postValue(MessageRepositoryEvent.MessageReceivedByServer)
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Both msgId and status must be non-null, otherwise the event is ignored; only the read flag
     * is written.
     */
    override fun onRead(responseMessage: ResponseMessage?) {
        Log.d(javaClass.name, "read $responseMessage")
        responseMessage?.msgId?.let { msgid  ->
            responseMessage.status?.let { status ->
                updateReadStatus( msgid, status)
            }
        }
    }

    /**
     * Same null rules as onRead, but only the delivered flag is written.
     */
    override fun onDelivered(responseMessage: ResponseMessage?) {
        Log.d(javaClass.name, "delivered $responseMessage")
        responseMessage?.msgId?.let { id  ->
            responseMessage.status?.let { status ->
                updateDeliveredStatus( id, status)
            }
        }
    }

    override fun onStartTyping(responseTyping: ResponseTyping?) {
        Log.d(javaClass.name, "start_typing")

        responseTyping?.let  {
            insertMessageDb(messageMapper.fromResponseTypingToMessage(responseTyping))
        }
    }

    /**
     * Deletes through deleteMessage, which removes the row stored under an empty message id.
     */
    override fun onStopTyping() {
        Log.d(javaClass.name, "stop_typing")
        deleteMessage()

    }

    override fun destroyMessagesHistory() {
        messengerDbWrapper.deleteAllMessage()
    }

    /**
     * Acts only when a contact is selected: it emits leave_room for that contact, records the
     * event and moves the session stage to Leaving. With no selected contact, nothing is sent and
     * the stage is unchanged.
     */
    override fun emitLeaveRoom() {
        try {
            MessengerSession.contactSelected?.let { c ->
                val bodyJson = messageMapper.fromResponseReceivedToLeaveRoom(c.contactId)
                appSocket?.requestEmit("leave_room", bodyJson)

                MessengerSession.registerEvent("leave_room")
                MessengerSession.stage = MessengerFlowStage.Leaving()
            }
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    fun loadMessagesOptions(contactId: String): LiveData<List<MessageOptions>>{
        return messengerDbWrapper.getListMessageOptions(contactId)
    }

    /**
     * Generic emit, used here for delete_pending_messages; callers pass the event name and a
     * prebuilt JSON body.
     */
    fun onMessageFor(event: String, message: String){
        appSocket?.requestEmit(event, message)
    }

    /**
     * Messages of type feedback are never stored through this overload; all others are inserted
     * with null options.
     */
    fun insertMessageDb(message: Message){
        if(message.type != "feedback") {
            messengerDbWrapper.insertMessage(message, null)
        }
    }

    private fun insertMessagesDb(messages: List<Message>){
        messengerDbWrapper.insertListMessage(messages)
    }

    /**
     * Unlike the overload above, this one stores a message of any type together with its options.
     */
    fun insertMessageDb(message: Message, options: List<Options>){
        messengerDbWrapper.insertMessage(message, options)
    }

    fun deleteAllMessageOptions(){
        messengerDbWrapper.deleteAllOptions()
    }

    fun deleteAllMessage(msgId: String){
        messengerDbWrapper.deleteMessageById(msgId)
    }


    fun deleteAllItemNextEndSession(){
        messengerDbWrapper.deleteNextEndSession()
    }

    /**
     * Deletes by an empty message id; onStopTyping is its only caller in this class.
     */
    private fun deleteMessage(){
        messengerDbWrapper.deleteMessageById("")
    }

    private fun updateMessage(message: Message){
        messengerDbWrapper.updateMessage(message)
    }

    /**
     * Writes only status.read; the delivered field of the same StatusMessage is ignored here, and
     * updateDeliveredStatus does the reverse.
     */
    private fun updateReadStatus(msgId: String, status: StatusMessage){
        messengerDbWrapper.updateMessageReadStatus(msgId,status.read)
    }

    private fun updateDeliveredStatus(msgId: String, status: StatusMessage){
        messengerDbWrapper.updateMessageDeliveredStatus(msgId,status.delivered)
    }

    private fun insertItemNextEndSession(list: List<ItemNextEndSession>){
        messengerDbWrapper.insertNextEndSession(list)
    }

    /**
     * Suspends and runs the database read on Dispatchers.IO, so a coroutine on the main thread can
     * call it.
     */
    suspend fun getItemNext (contactId: String, sessionId: String): List<ItemNextEndSession>{
        return withContext(Dispatchers.IO){
            messengerDbWrapper.getNextEndSession(contactId, sessionId)
        }
    }

    /**
     * Sends delete_pending_messages only when ChatMessenger.managerId is non-empty and a contact
     * is selected, and then also reports a Crashlytics event. In every other case contactId stays
     * null and nothing happens.
     */
    private fun emitDeletePendingMessages(){
        var contactId : String? = null
        if (ChatMessenger.managerId.isNotEmpty()) {
            MessengerSession.contactSelected?.let { contact ->
                contactId = contact.contactId
            }
        }
        contactId?.let {
            onMessageFor("delete_pending_messages", messageMapper.getDeletePendingMessagesJson(it))
            CrashlyticsReportUtils.reportCrashlyticsEvent(
                CrashlyticsReportEvents.deletePendingMessagesEventCrashlytics
            )
        }
    }

    /**
     * Starts the transfer chain. It posts loading true first, and the leave_room body is built
     * before alterChangeContactIdToNewContactId is called on the mapper. The join_transfer body is
     * built after that call, from the same responseSocket. Both emits are recorded in
     * MessengerSession, and the stage moves to Leaving between them.
     */
    override fun onInitTransfer(responseSocket: String) {
        Log.d(javaClass.name, "init_transfer $responseSocket")
        openLoadingTransFriends.postValue(true)
        try {
            val bodyJson = messageMapper.fromResponseReceivedToLeaveRoom()
            messageMapper.alterChangeContactIdToNewContactId(responseSocket)
            appSocket?.requestEmit("leave_room", bodyJson)
            MessengerSession.registerEvent("leave_room")
            MessengerSession.stage = MessengerFlowStage.Leaving()
            val transferJson = messageMapper.fromResponseReceivedToDataTransfer(responseSocket)
            appSocket?.requestEmit("join_transfer", transferJson)
            MessengerSession.registerEvent("join_transfer")
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Second step: builds a body from the reply payload and emits join_contact_transfer.
     */
    override fun onJoinedTransfer(responseSocket: String) {
        try {
            val bodyJson = messageMapper.fromResponseReceivedJoinedTransfer(responseSocket)
            appSocket?.requestEmit("join_contact_transfer", bodyJson)
            MessengerSession.registerEvent("joined_contact_transfer")
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Third step: builds a body from the reply payload and emits start_session_transfer.
     */
    override fun onJoinedContactTransfer(responseSocket: String) {
        try {
            val bodyJson = messageMapper.fromResponseReceivedContactTransfer(responseSocket)
            appSocket?.requestEmit("start_session_transfer", bodyJson)
            MessengerSession.registerEvent("start_session_transfer")
        }catch (e: IllegalArgumentException){
            messageRepositoryEvent.postValue(MessageRepositoryEvent.IllegalArgumentErrorEvent)
        }
    }

    /**
     * Final step: serializes the mapper's data with a lenient Gson instance, requests messages,
     * then posts false to end the loading state. There is no try/catch here, so a mapper exception
     * reaches the socket caller.
     */
    override fun onStartedSessionTransfer() {
        val gson: Gson = GsonBuilder().setLenient().create()

        val data = messageMapper.fromResponseReceivedToStartSessionTransfer()
        appSocket?.requestEmit("messages", gson.toJson(data))
        openLoadingTransFriends.postValue(false)
    }


    /**
     * Stores the parsed validation in MessengerSession first, then maps the same payload into a
     * ResponseEndSession and renders it through onStartTransaction.
     */
    override fun onValidationTransaction(responseSocket: String) {
        MessengerSession.startValidationTransaction = messageMapper.fromValidationTransactionJson(responseSocket)

        onStartTransaction(messageMapper.fromResquestTransactionResponseEndSession(responseSocket))

    }

    /**
     * Forwards the parsed auth transaction to ChatMessenger.transactionListener; if no listener is
     * set, the transaction is not delivered anywhere.
     */
    override fun onAuthTransaction(responseSocket: String) {
        val transaction: AuthTransaction = messageMapper.fromAuthTransactionJson(responseSocket)
        ChatMessenger.transactionListener?.onAuthTransaction(transaction)
    }

    /**
     * Builds the transaction message, its options and its next items under one fresh session id;
     * fromResponseList returns the options as first and the items as second. Every branch inserts
     * the same rows. The only difference is that when the last stored message is an options event
     * with exactly the fixed prompt text, that row is deleted first.
     */
    private fun onStartTransaction(responseEndSession: ResponseEndSession) {
        val sessionId = UUID(System.nanoTime(), Random(System.currentTimeMillis()).nextLong()).toString()
        val message = messageMapper.fromResponseMessageListMessageTransaction(responseEndSession,sessionId)
        val responseCompilation = messageMapper.fromResponseList(responseEndSession,sessionId)
        val listOptions = responseCompilation.first
        val itemsNext = responseCompilation.second
        val lastMessageInDb = messengerDbWrapper.getLastMessage()
        if(lastMessageInDb != null){
            // Drops the previous confirmation prompt before inserting the new transaction message
            if(lastMessageInDb.event == "options" && lastMessageInDb.text == "Eu continuo te ajudando por aqui, mas antes preciso de uma confirmação. Vamos lá?") {
                messengerDbWrapper.deleteMessageById(lastMessageInDb.msgId)
                insertMessageDb(message, listOptions)
                insertItemNextEndSession(itemsNext)
            }else{
                insertMessageDb(message, listOptions)
                insertItemNextEndSession(itemsNext)
            }
        }else{
            insertMessageDb(message, listOptions)
            insertItemNextEndSession(itemsNext)
        }
    }

    /**
     * Emits under the caller-chosen event name, with a body built from the validation and
     * messageStatus.
     */
    fun onActionTransaction(validationTransaction: ValidationTransaction, event: String, messageStatus: String) {
        val bodyJson = messageMapper.fromResponseDataStartTransaction(validationTransaction, messageStatus)
        appSocket?.requestEmit(event, bodyJson)
    }

    /**
     * Emits start_transacao with the map serialized by the mapper; getObjectFinishTransaction
     * builds such a map from a result string.
     */
    fun sendEventOnFinishTrasaction(trasaction: Map<String,String>){
        appSocket?.requestEmit("start_transacao", messageMapper.fromReturnJsonDefault(trasaction))
     }

    fun getObjectFinishTransaction(result: String): Map<String,String>{
        return messageMapper.fromResponseFinishTransaction(result)
    }

    fun getOnMessageFor(item: ItemNextEndSession ): String {
        return messageMapper.fromOnMessageFor(item)
    }

    fun getOnMessageForTransaction(actionTransaction: String): String {
        return messageMapper.fromOnMessageTransaction(actionTransaction)
    }

    fun sendEventNPSEndJourney() {
        val json = messageMapper.fromReturnInfoNPS()
        appSocket?.requestEmit("", json)
    }
}
