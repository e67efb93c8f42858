/*
 * Drives the chat's fragments and its feedback activity under Robolectric and asserts on the views
 * they show. Fragments are hosted in MainActivityForTest, while the feedback activity is launched
 * on its own. Data reaches the screens as in the app: MockSocket answers emitted events from
 * fixture files, AppSocket and a repository write them into the singleton store in
 * MessengerDBServiceLocator, and the fragments observe that store. The store posts to the main
 * thread, so every step that changes it is followed by a looper run. setUp empties the store, and
 * tearDown destroys every started activity so that no screen keeps observing it.
 */
package itau.com.avimessenger

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import itau.com.avimessenger.ChatTestSupport.await
import itau.com.avimessenger.db.di.MessengerDBServiceLocator
import itau.com.avimessenger.feature.contact.mapper.ContactMapper
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.repository.ContactRepository
import itau.com.avimessenger.feature.contact.ui.ContactFragment
import itau.com.avimessenger.feature.contact.ui.ContactViewModel
import itau.com.avimessenger.feature.contact.ui.ContactViewModelFactory
import itau.com.avimessenger.feature.contact.ui.adapter.ContactListAdapter
import itau.com.avimessenger.feature.error.model.TimeOutRetry
import itau.com.avimessenger.feature.error.ui.ErrorFragment
import itau.com.avimessenger.feature.error.ui.timeout.TimeOutRetryFragment
import itau.com.avimessenger.feature.error.util.TimeOutRetryUtils
import itau.com.avimessenger.feature.feedback.ui.AviMessengerFeedback
import itau.com.avimessenger.feature.message.mapper.MessageMapper
import itau.com.avimessenger.feature.message.repository.MessageRepository
import itau.com.avimessenger.feature.message.ui.AviMessageFragment
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.feature.subject.ui.SubjectViewModel
import itau.com.avimessenger.feature.subject.ui.SubjectViewModelFactory
import itau.com.avimessenger.feature.subject.ui.adapter.SubjectListAdapter
import itau.com.avimessenger.util.read
import itau.com.avimessenger.socket.AppSocket
import itau.com.avimessenger.socket.feature.valuecatcher.SocketValuesCatcher
import itau.com.avimessenger.socket.feature.valuecatcher.mapper.SocketValuesCatcherMapper
import itau.com.avimessenger.socket.mapper.SocketMapper
import itau.com.avimessenger.test.MainActivityForTest
import itau.com.avimessenger.test.MockSocket
import itau.com.avimessenger.util.MessengerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The chat's screens in its own test host (MainActivityForTest) and its feedback activity. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    /**
     * Runs every task queued on the main looper, which delivers posted LiveData values and pending
     * fragment transactions before the asserts that follow.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Holds every controller created through start (and the one built in the recreation test), so
     * tearDown can pause, stop and destroy each activity.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * setup moves the activity through create, start and resume until it is visible, and the
     * controller is recorded before the activity is returned.
     */
    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { controllers.add(it) }.get()

    /**
     * The host is started first and then passed to configure as the chat's FragmentListener, so
     * fragments the chat asks to show land in this activity.
     */
    private fun startHost(): MainActivityForTest {
        val activity = start(MainActivityForTest::class.java)
        ChatTestSupport.configure(activity)
        return activity
    }

    /** The contacts of the joined fixture, put in the chat's store through the socket. */
    private fun joinThroughMockSocket() {
        val gson = Gson()
        // The events are named here rather than taken from the mock's default list; the join
        // handshake uses join and joined.
        val socket = MockSocket(ChatTestSupport.context, customEvents = listOf("join", "joined"))
        // The joined answer is set up before the join is emitted below.
        socket.addJoinedResponse()
        val appSocket = AppSocket(socket, SocketMapper(gson), SocketValuesCatcher(SocketValuesCatcherMapper()))
        val mapper = ContactMapper(gson)
        // The repository writes to the same singleton store the screens read from.
        val repository = ContactRepository(appSocket, mapper, MessengerDBServiceLocator.messengerDbWrapperDataBase)
        appSocket.connect()
        repository.emitJoin(mapper.createRequestJoin(), 5_000)
        // Waits until the store holds both fixture contacts, so a screen started afterwards finds
        // them already there.
        repository.loadContact().await { it?.size == 2 }
    }

    @Before
    fun setUp() {
        // The chat is configured with the default no-op FragmentListener before any store access,
        // and the session is reset because tests set isAvi and contactSelected on it.
        ChatTestSupport.configure()
        MessengerSession.reset()
        // The store is the chat's singleton: each test starts from an empty one.
        MessengerDBServiceLocator.messengerDbWrapperDataBase.clear()
        // Delivers anything the clear posted before the test body runs.
        idle()
    }

    /** The screens observe the chat's singleton store: they go before the next test posts to it. */
    @After
    fun tearDown() {
        // Each controller's teardown is wrapped on its own, so an exception from one activity does
        // not leave the others alive.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // A failure while running the looper here is swallowed, so it cannot fail a test that has
        // already finished.
        runCatching { idle() }
    }

    @Test
    fun `the contact screen lists the joined contacts and a tap opens the conversation`() {
        // The contacts are stored before the host exists, so the fragment's first observation
        // already sees them.
        joinThroughMockSocket()
        val activity = startHost()

        // newInstance is given false here, while the timeout test below passes true and expects
        // the retry countdown.
        activity.startFragment(ContactFragment.newInstance(false), false)
        idle()

        val list = activity.findViewById<RecyclerView>(R.id.contact_fragment_list_contact)
        // The adapter shows two rows because the joined fixture carries two contacts.
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Olá, eu sou a Avi", activity.findViewById<TextView>(R.id.contact_fragment_text_welcome).text.toString())
        assertEquals("Chat", activity.findViewById<TextView>(R.id.action_bar_title_chat).text.toString())

        // A RecyclerView creates view holders only during layout, so without this measure and
        // layout, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Taps the container of the first row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.item_view_contact_container).performClick()
        idle()

        // The tap records the chosen contact in the session, and the host's main container then
        // shows the conversation.
        assertEquals("contact-avi", MessengerSession.contactSelected?.contactId)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_container) is AviMessageFragment)
    }

    @Test
    fun `a join that timed out shows the retry countdown over the contacts`() {
        // The countdown state is reset so that one left by an earlier test cannot change what this
        // one shows.
        TimeOutRetryUtils.resetTimeOutRetryViewState()
        val activity = startHost()
        // Configures again with the host, now with a retry time and the two retry texts; the first
        // text is the title asserted below.
        ChatTestSupport.configure(activity).withTimeOutRetry(30_000, TimeOutRetry("Estamos com instabilidade", "Tentando de novo"))

        activity.startFragment(ContactFragment.newInstance(true), false)
        idle()

        // The countdown sits in its own container inside the contact fragment, not in the host's
        // main container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.contact_fragment_timeout_retry) is TimeOutRetryFragment)
        assertEquals("Estamos com instabilidade", activity.findViewById<TextView>(R.id.timeout_retry_fragment_messenger_count_title).text.toString())
    }

    @Test
    fun `a recycled contact or subject row bound to one without an icon shows no icon`() {
        // A bare parent is enough, because rows are created and bound directly without a
        // RecyclerView.
        val parent = FrameLayout(ChatTestSupport.context)
        val avi = Contact(0, null, "contact-avi", "tenant-1", "Avi", "e900", "avi", "Avi", null)
        val contacts = ContactListAdapter(ContactViewModelFactory().create(ContactViewModel::class.java))
        contacts.submitList(listOf(avi, avi.copy(contactId = "contact-cards", name = "Cartões", icon = null)))
        // One holder is bound twice, first to a contact with an icon and then to one whose icon is
        // null, as when a row is reused; the second bind must clear the first bind's icon text.
        val contactRow = contacts.createViewHolder(parent, 0)
        contacts.bindViewHolder(contactRow, 0)
        contacts.bindViewHolder(contactRow, 1)
        assertEquals("", contactRow.itemView.findViewById<TextView>(R.id.item_view_contact_text_icon).text.toString())

        val subjects = SubjectListAdapter(SubjectViewModelFactory().create(SubjectViewModel::class.java))
        // Subject rows get the same check: "e901" first, then a null icon.
        subjects.submitList(listOf(Subject("s1", null, 1, "Fatura", "e901"), Subject("s2", null, 2, "Limite", null)))
        val subjectRow = subjects.createViewHolder(parent, 0)
        subjects.bindViewHolder(subjectRow, 0)
        subjects.bindViewHolder(subjectRow, 1)
        assertEquals("", subjectRow.itemView.findViewById<TextView>(R.id.subject_item_icon).text.toString())
    }

    @Test
    fun `the conversation shows the contact's history, and a sent balloon stops at its hidden hour text`() {
        joinThroughMockSocket()
        // The conversation fragment reads the selected contact from the session, so the first
        // contact in the store is put there before the screen starts.
        MessengerSession.contactSelected = MessengerDBServiceLocator.messengerDbWrapperDataBase.getListContact().value!!.first()
        val gson = Gson()
        // A second mock, naming only the messages event, feeds the history.
        val socket = MockSocket(ChatTestSupport.context, customEvents = listOf("messages"))
        val appSocket = AppSocket(socket, SocketMapper(gson), SocketValuesCatcher(SocketValuesCatcherMapper()))
        // The repository is not kept: only its creation is relied on for the history emitted below
        // to reach the store.
        MessageRepository(appSocket, MessageMapper(gson), MessengerDBServiceLocator.messengerDbWrapperDataBase)
        appSocket.connect()
        socket.emit("messages", ChatTestSupport.context.assets.read("fixtures/socket/onMessages"))
        val activity = startHost()
        activity.startFragment(AviMessageFragment(), false)

        // The also { idle() } step runs the looper before the lookup, so the startFragment
        // transaction is committed when findFragmentById looks for it.
        val fragment = activity.supportFragmentManager.also { idle() }
            .findFragmentById(R.id.activity_main_container) as AviMessageFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.avi_message_fragment_list)
        // The history is written off the main thread, so this polls for up to 5 seconds, running
        // the looper every 20 ms, until both messages are in the adapter.
        val end = System.currentTimeMillis() + 5000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
        }
        assertEquals(2, list.adapter?.itemCount)

        // A message sent now has no server stamp yet; its balloon falls back to an hour text
        // whose data the file holds empty.
        activity.findViewById<EditText>(R.id.avi_message_fragment_field).setText("Obrigada")
        activity.findViewById<ImageButton>(R.id.avi_message_fragment_button_send).performClick()
        // Sending clears the field at once, before the new balloon is drawn.
        assertEquals("", activity.findViewById<EditText>(R.id.avi_message_fragment_field).text.toString())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            // The exception surfaces only while the looper runs, so this loop runs it for up to 5
            // seconds, and the assert needs the loop to end by throwing; a loop that runs out of
            // time fails the test.
            val stop = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < stop) {
                idle(); Thread.sleep(20)
            }
        }
    }

    @Test
    fun `an invalid session shows the error screen and back closes the host`() {
        val activity = startHost()

        // Shows the invalid-session error screen in the host's main container.
        activity.startInvalidSessionFragment()
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_container) is ErrorFragment)
        assertEquals("Algo deu errado", activity.findViewById<TextView>(R.id.chat_empty_message_title).text.toString())
        // Pressing back while the error screen shows finishes the host activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the feedback screen shows Avi's NPS question and exit closes it with OK`() {
        // isAvi picks the feedback question: true asks about Avi, and false (last test) asks about
        // the specialist.
        MessengerSession.isAvi = true
        val activity = start(AviMessengerFeedback::class.java)
        idle()

        assertEquals(
            "Como foi o seu atendimento com a Avi?",
            activity.findViewById<TextView>(R.id.feedback_evaluate_fragment_text_title).text.toString()
        )
        // Exit finishes the activity with RESULT_OK, which Robolectric's shadow reports back.
        activity.findViewById<android.view.View>(R.id.feedback_avi_button_exit).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `the feedback screen survives recreation and exit still closes it with OK`() {
        MessengerSession.isAvi = true
        // The controller is kept because recreate replaces the activity, and get() then returns
        // the new instance.
        val controller = Robolectric.buildActivity(AviMessengerFeedback::class.java).setup().also { controllers.add(it) }

        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does.
        controller.recreate()
        idle()

        controller.get().findViewById<android.view.View>(R.id.feedback_avi_button_exit).performClick()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun `after a specialist, leaving the feedback stops at the feedback mapper's hidden text`() {
        // With isAvi false, the title names the specialist, and exit ends in
        // StringIndexOutOfBoundsException instead of finishing the activity.
        MessengerSession.isAvi = false
        val activity = start(AviMessengerFeedback::class.java)
        idle()

        assertEquals(
            "Como foi o seu atendimento com o especialista?",
            activity.findViewById<TextView>(R.id.feedback_evaluate_fragment_text_title).text.toString()
        )
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.findViewById<android.view.View>(R.id.feedback_avi_button_exit).performClick()
        }
    }
}
