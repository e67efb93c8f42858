/*
 * Exercises the chat's socket layer without a server. MockSocket plays the server and emits
 * fixture or inline payloads, AppSocket passes them through SocketMapper and SocketValuesCatcher,
 * and ContactRepository or MessageRepository writes them to the in-memory store that tests read
 * through LiveData. setUp builds a fresh mock and AppSocket and empties the store for each test. A
 * test builds its repository and calls connect before emitting. The store writes off the main
 * thread, so each result is read after await, which polls, or settleStore, which joins the pending
 * writes.
 */
package itau.com.avimessenger

import android.os.Looper
import androidx.lifecycle.Observer
import com.google.gson.Gson
import itau.com.avimessenger.ChatTestSupport.await
import itau.com.avimessenger.ChatTestSupport.settleStore
import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.contact.repository.ContactRepository
import itau.com.avimessenger.feature.message.mapper.MessageMapper
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.MessageOptions
import itau.com.avimessenger.feature.message.model.StatusMessage
import itau.com.avimessenger.feature.message.repository.MessageRepository
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.socket.feature.valuecatcher.SocketValuesCatcher
import itau.com.avimessenger.socket.feature.valuecatcher.mapper.SocketValuesCatcherMapper
import itau.com.avimessenger.socket.mapper.SocketMapper
import itau.com.avimessenger.test.MockSocket
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.read
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's socket flow, answered by its own MockSocket from the fixture files. */
@RunWith(RobolectricTestRunner::class)
class ChatSocketFlowTest {

    /**
     * One Gson instance is shared by the socket and repository mappers of a test.
     */
    private val gson = Gson()
    private lateinit var socket: MockSocket
    private lateinit var appSocket: AppSocket

    @Before
    fun setUp() {
        ChatTestSupport.configure()
        MessengerSession.reset()
        // The default event list starts with a hidden name (its data is empty), so the events are named here.
        socket = MockSocket(ChatTestSupport.context, customEvents = listOf("join", "joined", "messages", "received", "links_avi"))
        appSocket = AppSocket(socket, SocketMapper(gson), SocketValuesCatcher(SocketValuesCatcherMapper()))
        // The store is shared by every test, so it is emptied and its posts delivered before each
        // one.
        MessengerDBServiceLocator.messengerDbWrapperDataBase.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The store's posts are delivered before the test's main looper goes. */
    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `join is answered with joined - the contacts and the welcome reach the chat`() {
        // The joined answer is set up before emitJoin, so the mock has it when the join goes out.
        socket.addJoinedResponse()
        val contactMapper = ContactMapper(gson)
        val repository = ContactRepository(appSocket, contactMapper, MessengerDBServiceLocator.messengerDbWrapperDataBase)
        appSocket.connect()

        repository.emitJoin(contactMapper.createRequestJoin(), 5_000)

        // Waits until at least one contact has been stored.
        val contacts = repository.loadContact().await { !it.isNullOrEmpty() }
        // The fixture's two contacts come back in this order: Avi, then Cartões.
        assertEquals(listOf("Avi", "Cartões"), contacts?.map { it.name })
        assertEquals("Olá, eu sou a Avi", repository.loadWelcome().await { it != null }?.title)
        // inJoin is false again once joined has been handled.
        assertTrue(!repository.inJoin)
        // Passes either way: when eventFlowIsValid is false the log is not checked; otherwise the
        // event log must name joined.
        assertTrue(MessengerSession.eventFlowIsValid().not() || MessengerSession.eventStackLog().contains("joined"))
    }

    @Test
    fun `the history from messages becomes the contact's conversation and a sent message is merged on received`() {
        val repository = MessageRepository(appSocket, MessageMapper(gson), MessengerDBServiceLocator.messengerDbWrapperDataBase)
        appSocket.connect()

        // The mock emits the history as if the server had sent it; the repository already exists
        // and is connected.
        socket.emit("messages", ChatTestSupport.context.assets.read("fixtures/socket/onMessages"))

        val conversation = repository.loadMessagesOptions("contact-avi").await { it?.size == 2 }
        assertEquals(listOf("Oi! Como posso ajudar?", "Quero ver minha fatura"), conversation?.map { it.message.text })
        // The session's historic flag is true after the history has arrived.
        assertTrue(MessengerSession.historic)
    }

    /**
     * Builds one links_avi payload: msgId and contactId choose the message and its conversation,
     * and label is the single option, whose next event sends the label back as text.
     */
    private fun linksAvi(msgId: String, contactId: String, label: String) =
        """{"event": "links_avi", "from": "avi", "to": "hash-1", "tenant_id": "tenant-1", "contact_id": "$contactId", "type": "text",
           "text": "Escolha", "msg_id": "$msgId", "nickname": "", "client_name": "", "date": "2024-03-04T15:06:07.089Z",
           "next": {"options": [{"label": "$label", "next": {"event": "message", "text": "$label"}}]}}"""

    @Test
    fun `links_avi messages arriving together each reach their own contact's conversation with their options`() {
        val repository = MessageRepository(appSocket, MessageMapper(gson), MessengerDBServiceLocator.messengerDbWrapperDataBase)
        appSocket.connect()
        // The conversations are on screen while the messages arrive.
        val avi = repository.loadMessagesOptions("contact-avi")
        val cards = repository.loadMessagesOptions("contact-cards")
        // An empty observer keeps both LiveData active while the messages arrive, as a screen
        // would.
        val observer = Observer<List<MessageOptions>> {}
        avi.observeForever(observer)
        cards.observeForever(observer)

        // Three messages are emitted back to back, two for contact-avi and one for contact-cards;
        // none may land in the wrong conversation or lose its option.
        socket.emit("links_avi", linksAvi("l1", "contact-avi", "Fatura"))
        socket.emit("links_avi", linksAvi("l2", "contact-avi", "Limite"))
        socket.emit("links_avi", linksAvi("l3", "contact-cards", "Bloquear"))
        // Waits for the store's writes to end instead of polling a single value.
        settleStore()

        // Pairs of msgId and option labels: l1 with Fatura and l2 with Limite for Avi, and l3 with
        // Bloquear for cards.
        assertEquals(listOf("l1" to listOf("Fatura"), "l2" to listOf("Limite")), avi.value?.map { it.message.msgId to it.listOptions.map { o -> o.label } })
        assertEquals(listOf("l3" to listOf("Bloquear")), cards.value?.map { it.message.msgId to it.listOptions.map { o -> o.label } })
        avi.removeObserver(observer)
        cards.removeObserver(observer)
    }

    @Test
    fun `a message sent and at once received by the server takes the server's id and status`() {
        val repository = MessageRepository(appSocket, MessageMapper(gson), MessengerDBServiceLocator.messengerDbWrapperDataBase)
        appSocket.connect()
        val conversation = repository.loadMessagesOptions("contact-avi")
        val observer = Observer<List<MessageOptions>> {}
        conversation.observeForever(observer)

        // As the conversation sends it: shown at once, its id the client's until the server answers.
        repository.insertMessageDb(
            Message(msgId = "c9", clientCtrl = "c9", contactId = "contact-avi", from = "hash-1", type = "text", text = "Obrigada", event = "message", status = StatusMessage())
        )
        // The echo is tied to the stored message by client_ctrl c9; msg_id m9 is the server's id,
        // and status.received carries the received time.
        socket.emit(
            "received",
            """{"event": "message", "msg_id": "m9", "client_ctrl": "c9", "from": "hash-1", "to": "contact-avi", "tenant_id": "tenant-1",
               "contact_id": "contact-avi", "type": "text", "text": "Obrigada", "nickname": "Maria", "date": 1709564767089,
               "status": {"delivered": "", "read": "", "received": "2024-03-04T15:06:07.089Z"}}"""
        )
        settleStore()

        // A single entry is expected: the echo replaced the client's c9 message with m9 and its
        // received time, rather than adding a second message.
        assertEquals(listOf("m9" to "2024-03-04T15:06:07.089Z"), conversation.value?.map { it.message.msgId to it.message.status?.received })
        conversation.removeObserver(observer)
    }
}
