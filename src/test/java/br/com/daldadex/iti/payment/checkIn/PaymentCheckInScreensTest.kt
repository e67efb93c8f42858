/*
 * Drives the payment check-in screens under Robolectric against a MockWebServer of the test
 * feature. The init block installs a dispatcher that serves each request from a queue in answers
 * keyed by method and path, so each test queues exactly the replies its flow asks for and anything
 * unqueued gets a 500. awaitUntil idles the main looper and polls a condition, while startedFrom,
 * restoredHub and hubViewModel read started intents, build the hub as if restored, and fetch its
 * view model. Assertions then check the route names the host recorded in feature.routes, the
 * intents passed between activities, and the exceptions some screens are expected to throw.
 */
package br.com.daldadex.iti.payment.checkIn

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.ParticipantAccountBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeature
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubActivity
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.adapter.RecentPaymentsAdapter
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.OnItemRecentContacts
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPixKeyPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus.PaymentStatusActivity
import br.com.daldadex.iti.payment.checkIn.presentation.pixdown.PixOutActivity
import br.com.daldadex.iti.payment.checkIn.presentation.router.PaymentCheckInRouterActivity
import br.com.daldadex.iti.payment.checkIn.presentation.value.PaymentTransferValueActivity
import com.daldadex.ids.components.IdsActionSheet
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentCheckInScreensTest {

    /**
     * JUnit builds a new test instance for every test, so the feature, server and answers map here
     * are fresh each time.
     */
    private val feature = PaymentCheckInTestFeature()
    private val context = RuntimeEnvironment.getApplication()
    private val answers = mutableMapOf<String, MutableList<MockResponse>>()

    init {
        feature.server.dispatcher = object : Dispatcher() {
            // Each request takes the head of the queue stored under its method and path, for
            // example GET /payments/pix/status; once that queue is empty or no key matches, the
            // reply is a 500.
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers["${request.method} ${request.path}"]?.removeFirstOrNull() ?: MockResponse().setResponseCode(500)
        }
    }

    @After
    fun tearDown() = feature.close()

    private fun answer(request: String, body: String, code: Int = 200) {
        // Answers queued under one key are served in order, and the default code is 200.
        answers.getOrPut(request) { mutableListOf() } += MockResponse().setResponseCode(code).setBody(body)
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // At most 250 rounds of idle, check and 20 ms sleep, about 5 s; it returns quietly on
        // timeout, so the assertions that follow report the failure.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Peeks instead of popping, so a later nextStartedActivity still returns the same intent.
     */
    private fun startedFrom(activity: android.app.Activity): () -> Intent? =
        { shadowOf(activity).peekNextStartedActivity() }

    /**
     * Passing a Bundle to setup gives onCreate a non-null saved state, as when the hub is
     * restored.
     */
    private fun restoredHub(): PaymentHubActivity =
        Robolectric.buildActivity(PaymentHubActivity::class.java).setup(Bundle()).get()

    private fun hubViewModel(hub: PaymentHubActivity) = ViewModelProvider(hub)[PaymentHubViewModel::class.java]

    private fun Throwable.causes() = generateSequence(this) { it.cause }.toList()

    @Test
    fun `the status screen goes back to the Pix hub when sent there, else opens Pix out while Pix is down`() {
        // The first status screen gets PIX_ON from the first answer, and the second gets the
        // PIX_OFF_WITH_TED answer with its message.
        answer("GET /payments/pix/status", """{"status":"PIX_ON"}""")
        answer("GET /payments/pix/status", """{"status":"PIX_OFF_WITH_TED","message":"Pix is down"}""")
        val routes = PaymentCheckInFeature.getRoutes()

        val toPixHub = Robolectric.buildActivity(
            PaymentStatusActivity::class.java, routes.createStatusIntent(context, true)
        ).setup().get()
        // Asked to go back to the Pix hub, the screen should finish after recording the back
        // route.
        awaitUntil { toPixHub.isFinishing }
        val pixDown = Robolectric.buildActivity(
            PaymentStatusActivity::class.java, routes.createStatusIntent(context, false)
        ).setup().get()
        awaitUntil(startedFrom(pixDown).let { next -> { next() != null } })

        assertEquals(listOf("back"), feature.routes)
        val pixOut = shadowOf(pixDown).nextStartedActivity
        assertEquals(PixOutActivity::class.java.name, pixOut.component?.className)
        // TED mode and the message from the answer should reach the Pix out screen as extras, and
        // the status screen should finish.
        assertEquals(listOf(true, "Pix is down"), listOf(pixOut.getBooleanExtra("TED_MODE", false), pixOut.getStringExtra("PIX_OUT_SUBTITLE")))
        assertTrue(pixDown.isFinishing)
    }

    @Test
    fun `the hub and Pix out action lists stop at the hidden strings of their items`() {
        val uncaught = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        // Failures from Pix out may reach the main thread's uncaught handler instead of setup, so
        // they are collected here; the original handler is restored before the hub is built.
        mainThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, error -> uncaught += error }
        val pixOut = Robolectric.buildActivity(
            PixOutActivity::class.java,
            Intent(context, PixOutActivity::class.java).putExtra("TED_MODE", true).putExtra("PIX_OUT_SUBTITLE", "Pix is down")
        )
        val pixOutError = runCatching { pixOut.setup() }.exceptionOrNull()
        mainThread.uncaughtExceptionHandler = handler
        val hubError = runCatching { Robolectric.buildActivity(PaymentHubActivity::class.java).setup() }.exceptionOrNull()

        // Either path counts, as long as some cause in the chain is a
        // StringIndexOutOfBoundsException.
        assertTrue((uncaught + listOfNotNull(pixOutError)).flatMap { it.causes() }.any { it is StringIndexOutOfBoundsException })
        assertTrue(hubError!!.causes().any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun `the hub shows the feature launch sheet on the first access and sends its actions to the host`() {
        val hub = restoredHub()
        // The launch sheet is shown on the first access, so polling waits until it is the latest
        // dialog.
        awaitUntil { ShadowDialog.getLatestDialog() is IdsActionSheet }
        val sheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        val viewModel = hubViewModel(hub)

        // The five calls should record five routes in call order, matching the list asserted
        // below; the sheet should stay showing meanwhile.
        viewModel.onBarcodeClicked()
        viewModel.onRetryClicked()
        viewModel.onPixKeyValidated()
        viewModel.onCloseClicked()
        viewModel.onNewPaymentClicked()
        awaitUntil { feature.routes.size == 5 }

        assertTrue(sheet.isShowing)
        assertEquals(
            context.getString(R.string.payment_checkin_new_features_pix),
            sheet.findViewById<TextView>(com.daldadex.ids.components.R.id.ids_action_sheet_title)!!.text.toString()
        )
        assertEquals(listOf("home", "checkIn", "camera", "login", "settings"), feature.routes)
    }

    @Test
    fun `a chosen destination goes through the router to the amount screen, whose tracker stops at a hidden string`() {
        // An empty toggle list is queued for the flow that follows the chosen destination.
        answer("GET /payments/toggles", """{"toggles":[]}""")
        val hub = restoredHub()
        val destination = PixDestinationInfoExternalDTO(
            name = "Ana", documentNumber = "111.444.777-35", entityType = "PF", ispb = "1", participantName = "Bank",
            branch = "1", accountNumber = "2", checkDigit = "3", accountType = "CC"
        )

        hubViewModel(hub).onDestinationSelected(destination)
        // The hub should start the router, which in turn should start the amount screen and then
        // finish.
        awaitUntil(startedFrom(hub).let { next -> { next() != null } })
        val routerIntent = shadowOf(hub).nextStartedActivity
        val router = Robolectric.buildActivity(PaymentCheckInRouterActivity::class.java, routerIntent).setup().get()
        awaitUntil(startedFrom(router).let { next -> { next() != null } })
        val valueIntent = shadowOf(router).nextStartedActivity
        // The amount screen asks for the limit at once, and its tracker stops at a hidden string.
        val valueError = runCatching {
            Robolectric.buildActivity(PaymentTransferValueActivity::class.java, valueIntent).setup()
        }.exceptionOrNull()

        assertEquals(PaymentCheckInRouterActivity::class.java.name, routerIntent.component?.className)
        assertEquals(PaymentTransferValueActivity::class.java.name, valueIntent.component?.className)
        // The destination's name and document should arrive in the amount screen's intent under
        // this extra key.
        val information = valueIntent.getParcelableExtra<PaymentValueInformationDTO>(
            "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION"
        )!!
        assertEquals(listOf("Ana", "111.444.777-35"), listOf(information.name, information.documentNumber))
        assertTrue(router.isFinishing)
        assertTrue(valueError!!.causes().any { it is ArrayIndexOutOfBoundsException })
    }

    @Test
    fun `my accounts lists the user's own accounts and pays one again through the router`() {
        answer(
            "GET /payments/recents",
            """{"recents":[],"myAccounts":{"displayName":"Me","documentNumber":"9","name":"Me Too","entityType":"PF","title":"Your accounts",
               "recents":[{"transactionId":"t3","displayDestination":"Bank 3","participantAccount":{"branch":"0001"}}]},"iticon":"qr"}"""
        )
        answer(
            "GET /payments/recents/t3/destination",
            """{"recentTransactionDestination":{"name":"Me Too","documentNumber":"9","participantAccount":{"branch":"0001"}}}"""
        )
        val hub = restoredHub()
        val viewModel = hubViewModel(hub)
        // After onBackClicked the test waits until myAccounts carries the title from the recents
        // answer.
        viewModel.onBackClicked()
        awaitUntil { viewModel.myAccounts.value?.title == "Your accounts" }

        viewModel.onPixKeyInputClicked()
        val accounts = { hub.findViewById<RecyclerView>(R.id.my_accounts_recent_list) }
        // Waits until the list has laid out its first row, which only then has a view holder to
        // click.
        awaitUntil { accounts()?.findViewHolderForAdapterPosition(0) != null }
        val rows = accounts().adapter!!.itemCount
        accounts().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.recent_payment_contact_card).performClick()
        // Clicking the single account row should request that account's destination and start the
        // router, whose intent carries the name from the destination answer.
        awaitUntil(startedFrom(hub).let { next -> { next() != null } })

        assertEquals(1, rows)
        val router = shadowOf(hub).nextStartedActivity
        assertEquals(PaymentCheckInRouterActivity::class.java.name, router.component?.className)
        assertEquals(
            "Me Too",
            router.getParcelableExtra<PaymentValueInformationDTO>(
                "br.com.daldadex.iti.payment.checkIn.presentation.value.extra.PAYMENT_VALUE_INFORMATION"
            )!!.name
        )
    }

    @Test
    fun `recent payments management lists the contacts and removes one after its sheet is confirmed`() {
        answer(
            "GET /payments/recents/management",
            """{"title":"Manage","subtitle":"Pick","payAgain":{"title":"Pay again","modalDelete":{"title":"Delete?","description":"d","subtitle":"s"},
               "recents":[{"transactionId":"t9","displayName":"Caio","documentNumber":"3","participantAccount":{"ispb":"1"}}]}}"""
        )
        // An empty 200 answer confirms the removal.
        answer("DELETE /payments/recents/t9", "")
        val hub = restoredHub()
        awaitUntil { ShadowDialog.getLatestDialog() is IdsActionSheet }
        // Kept so the next wait can spot the remove sheet by identity, as the launch sheet is
        // already the latest dialog.
        val launchSheet = ShadowDialog.getLatestDialog()

        hubViewModel(hub).onRecentPaymentsToggled()
        val payAgain = { hub.findViewById<RecyclerView>(R.id.pay_again_list) }
        awaitUntil { payAgain()?.findViewHolderForAdapterPosition(0) != null }
        val subtitle = hub.findViewById<TextView>(R.id.subtitle_pay_again_list)
        val shownTitle = subtitle.text.toString()
        payAgain().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitUntil { ShadowDialog.getLatestDialog() !== launchSheet }
        val removeSheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        // Pressing the primary button should send the DELETE, close the sheet, empty the list,
        // hide the subtitle and hide the loading view.
        removeSheet.getFixedButtonLayout()!!.primaryButton.performClick()
        awaitUntil { payAgain().adapter?.itemCount == 0 }

        assertEquals("Pay again", shownTitle)
        assertEquals(
            "Delete?",
            removeSheet.findViewById<TextView>(com.daldadex.ids.components.R.id.ids_action_sheet_title)!!.text.toString()
        )
        assertEquals(View.GONE, subtitle.visibility)
        assertFalse(removeSheet.isShowing)
        assertEquals(View.GONE, hub.findViewById<FrameLayout>(R.id.loading).visibility)
    }

    @Test
    fun `the recents list puts my accounts first and hands clicks the adapter position`() {
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val clicks = mutableListOf<Pair<String, Int>>()
        val adapter = RecentPaymentsAdapter().apply {
            setListener(object : OnItemRecentContacts {
                override fun onRecentContactClicked(item: RecentPaymentVO, position: Int, isAdapterVisible: Boolean) {
                    clicks += item.transactionId to position
                }
                override fun onMyAccountsClicked() {
                    clicks += "my accounts" to 0
                }
            })
        }
        val payments = listOf("t1", "t2").map {
            RecentPixKeyPaymentVO(
                displayName = "Ana", documentNumber = "1", name = "Ana S", transactionId = it,
                type = "PIX", participantAccount = ParticipantAccountBO()
            )
        }

        // With a title, the adapter puts a my-accounts header at position 0, giving three items,
        // and each contact row reports its adapter position, so t1 is at 1 and t2 at 2.
        adapter.updateRecentPayments(payments, "My accounts")
        val withTitle = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also {
                adapter.bindViewHolder(it, position)
            }
        }
        withTitle.forEach { it.itemView.findViewById<View>(R.id.recent_payment_contact_card).performClick() }
        // A blank title drops the header, so only the two payments remain.
        adapter.updateRecentPayments(payments, " ")

        assertEquals(listOf("my accounts" to 0, "t1" to 1, "t2" to 2), clicks)
        assertEquals(2, adapter.itemCount)
    }
}
