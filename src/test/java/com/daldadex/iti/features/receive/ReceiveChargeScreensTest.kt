/*
 * Tests the receive feature's contact list and charge flow at two levels. Screens built on the app
 * graph are expected to stop during injection, while the partial error screen builds fully and is
 * driven through its buttons. The other tests build view models through ReceiveBelow over an
 * answering API that records each request as JSON. Each of them sets an answer or failure per
 * operation, calls the view model, drains the main looper, and compares the sent JSON with the
 * resulting state. setUp swaps the Rx computation and main-thread schedulers for trampoline so
 * that chains run on the calling thread.
 */
package com.daldadex.iti.features.receive

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.sdk.android.core.SignedInSession
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeLimitBO
import com.daldadex.iti.features.receive.domain.model.contacts.ContactErrorListVO
import com.daldadex.iti.features.receive.domain.model.contacts.HolderInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.PhoneBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.features.receive.presentation.ContactListFragment
import com.daldadex.iti.features.receive.presentation.ContactListViewState
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactItem
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReceiveChargeScreensTest {

    @get:Rule
    val session = SignedInSession()

    /**
     * A plain Lazy rather than a delegate, so tearDown can call isInitialized() and shut down only
     * a graph that some test actually built.
     */
    private val graph = lazy { AppGraph() }
    /**
     * Built per test instance, so answers, failures and recorded requests start empty in every
     * test.
     */
    private val below by lazy { ReceiveBelow(RuntimeEnvironment.getApplication()) }

    /**
     * Every contact has bank 341, branch 0500 and check digit 1, and only the account number
     * differs. The phone number is 9 followed by that account, for example 9333.
     */
    private fun contact(name: String, holder: String, type: String, account: String) = SynchronizedContactBO(
        name, PhoneBO("55", "11", "9$account"), HolderInfoBO(holder, type, BankInfoBO("341", "0500", account, "1"))
    )

    private val bia = contact("Bia", "Beatriz Lima", "PF", "222")
    private val caio = contact("Caio", "Caio Ltda", "PJ", "333")
    private val davi = contact("Davi", "Davi Rocha", "PF", "444")
    /**
     * The sender account as requests are expected to carry it; it matches the session user that
     * ReceiveBelow.signIn() sets.
     */
    private val source = """"source_holder":{"bankaccount":{"bank":"341","branch":"0500","account_number":"12345","check_digit":"6"}}"""

    /**
     * Writes a contact in the same shape the contacts answer is parsed from, so a parsed contact
     * can be compared with the fixture it came from.
     */
    private fun json(c: SynchronizedContactBO) =
        """{"name":"${c.name}","phone":{"country_code":"55","area_code":"11","number":"${c.phone.number}"},""" +
            """"holder_info":{"name":"${c.holderInfo.name}","type":"${c.holderInfo.type}","bank_account":""" +
            """{"bank":"341","branch":"0500","account_number":"${c.holderInfo.bankAccountBO.accountNumber}","check_digit":"1"}}}"""

    @Before
    fun setUp() {
        // Trampoline runs each scheduled task at once on the current thread, so results are
        // already set when the asserts run.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The requests read the sender account from the session user, so the user must be set
        // before any view model call.
        ReceiveBelow.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun tearDown() {
        // Resets both plugins so the trampoline swap does not carry over into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        if (graph.isInitialized()) graph.value.shutdown()
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Builds the contact list view model from the module's providers, over the same contact and
     * local repositories that every other view model here uses.
     */
    private fun contactList() = below.module.let {
        it.provideContactListViewModel(it.provideGetContactsUseCase(below.contactRepository, below.localRepository))
    }

    private fun chargeViewModel() = below.module.let {
        it.provideChargeConfirmationViewModel(it.provideRequestChargePaymentUseCase(below.contactRepository))
    }

    @Test
    fun `the contacts tab and the charge screens stop in their injection, where the receive middleware's service meets sdk-core's TLS pin table`() {
        // Each charge screen is started with an empty intent and must stop inside its own
        // subcomponent.
        listOf(InputChargeValueActivity::class.java, SimpleChargeConfirmationActivity::class.java, BatchChargeConfirmationActivity::class.java).forEach {
            assertStopsAtTlsPin("${it.simpleName}SubcomponentImpl") { graph.value.onGraph(Robolectric.buildActivity(it, Intent())).create() }
        }
        // A plain host activity on the graph, so the fragment's own injection is what gets checked
        // when the fragment is added.
        val host = graph.value.onGraph(Robolectric.buildActivity(AppCompatActivity::class.java)).setup().get()
        assertStopsAtTlsPin("ContactListFragmentSubcomponentImpl") {
            // commitNow runs the add synchronously, so the failure is raised inside the
            // assertion's block.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, ContactListFragment()).commitNow()
        }
    }

    @Test
    fun `the partial error screen lists the refused contacts, resends, or closes to the real router's home`() {
        // One refused contact in the extra, so the resend button's text is built with the count
        // "1".
        val intent = Intent().putExtra("CONTACT_ERROR_LIST_INTENT_BUNDLE", ContactErrorListVO(mutableListOf(davi)))
        val partial = graph.value.onGraph(Robolectric.buildActivity(BatchChargePartialErrorActivity::class.java, intent)).setup().get()

        val resend = partial.findViewById<Button>(R.id.btResendCharges)
        assertEquals(partial.getString(R.string.resend_batch_charges_partial_error, "1"), resend.text.toString())
        partial.findViewById<ButtonIcon>(R.id.biChargeBatchPartialErrorClose).performClick()
        // The router builds the home intent that the close button is expected to start; only the
        // component names are compared.
        val home = ModularizationRouterImpl().homeIntent(partial)
        assertEquals(home.component, shadowOf(partial).nextStartedActivity.component)
        resend.performClick()
        // Resend reports RESULT_OK to the caller and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(partial).resultCode)
        assertTrue(partial.isFinishing)
    }

    @Test
    fun `the synced contacts are listed by section and each item's id gives its contact`() {
        // One frequent contact and two other contacts.
        below.api.answers["contacts"] = """{"frequent_contacts":[${json(bia)}],"contacts":[${json(caio)},${json(davi)}]}"""
        val model = contactList()

        model.loadContacts()
        idle()

        // The sync request is expected to be sent with an empty contacts list.
        assertEquals(listOf("""{"contacts":[]}"""), below.api.requestsOf("contacts"))
        val items = (model.viewState.value as ContactListViewState.SuccessState).data
        // Three contacts in two sections give five items, so index 3 is expected to hold the first
        // of the two non-frequent contacts.
        assertEquals(5, items.size)
        assertEquals(caio, model.getContactById((items[3] as ContactItem).id))
    }

    @Test
    fun `a failed sync shows the error state, and syncing again lists the contacts`() {
        // The API throws this on the first sync, and the resulting ErrorState is read before the
        // looper is drained.
        below.api.failures["contacts"] = middlewareError("""{"codigo":"500","mensagem":"erro"}""")
        val model = contactList()
        model.loadContacts()
        assertTrue(model.viewState.value is ContactListViewState.ErrorState)

        // Clearing the failure and setting an answer lets the same view model load again.
        below.api.failures.clear()
        below.api.answers["contacts"] = """{"frequent_contacts":[],"contacts":[${json(caio)}]}"""
        model.loadContacts()
        idle()

        // Both loads reached the API, and a single contact in its section gives two items.
        assertEquals(2, below.api.requestsOf("contacts").size)
        assertEquals(2, (model.viewState.value as ContactListViewState.SuccessState).data.size)
    }

    @Test
    fun `the charge value is capped at the limit of the receiver's kind`() {
        // Two limits keyed by rule id; asking for PJ is expected to select rule 902 and its cap of
        // 3000.0.
        below.api.answers["limits"] = """[{"rule_id":901,"amount_limit":500.0},{"rule_id":902,"amount_limit":3000.0}]"""
        val model = below.module.let { it.provideInputChargeValueViewModel(it.provideGetChargeLimitUseCase(below.contactRepository)) }

        model.requestLimit("PJ")
        idle()

        // The limits request carries only the sender account taken from the session.
        assertEquals("{$source}", below.api.requestsOf("limits").single())
        assertEquals(ChargeLimitBO(902, 3000.0), (model.limitData.value as StateSuccess).data)
    }

    @Test
    fun `confirming a charge sends it to each contact`() {
        below.api.answers["charge"] = "{}"
        val model = chargeViewModel()

        // One contact, a null second argument and an amount of 25.0. The request is expected to
        // list one destination of type PAYREQ with that contact's account and the amount.
        model.requestCharge(listOf(caio), null, 25.0)
        idle()

        assertEquals(
            """{$source,"destination_holders":[{"bankaccount":{"bank":"341","branch":"0500","account_number":"333","check_digit":"1"},""" +
                """"type":"PAYREQ","amount":25.0}]}""",
            below.api.requestsOf("charge").single()
        )
        assertTrue(model.responseData.value is StateSuccess)
    }

    @Test
    fun `the contacts the middleware refuses in a batch are read from its answer`() {
        // The failure body lists account 444 as refused, and the view model is expected to map it
        // back to the contact that owns that account.
        below.api.failures["charge"] = middlewareError(
            """{"user_errors":[{"bankaccount":{"bank":"341","branch":"0500","account_number":"444","check_digit":"1"}}]}"""
        )
        val model = chargeViewModel()

        model.requestCharge(listOf(bia, davi), null, 10.0)
        idle()

        // mapBackendErrors reads the StateError's throwable and returns contacts, compared here by
        // bank account only.
        val refused = model.mapBackendErrors((model.responseData.value as StateError).error).map { it.bankAccountBO }
        assertEquals(listOf(davi.holderInfo.bankAccountBO), refused)
    }

    @Test
    fun `searching finds iti contacts by name or phone and bolds the match`() {
        below.api.answers["contacts"] = """{"frequent_contacts":[${json(bia)}],"contacts":[${json(caio)},${json(davi)}]}"""
        val viewModel = contactList()
        viewModel.loadContacts()
        idle()
        viewModel.requestRefresh()
        idle()

        // An upper-case, three-letter query. Only one fixture name contains those letters when
        // case is ignored, and the match starts at index 1.
        viewModel.getFilter().filter("AVI")
        // The filter runs on its own worker thread and answers on the main one.
        repeat(200) { if (viewModel.countState.value == null) { Thread.sleep(10); idle() } }

        // The polling stops once countState is set, after at most 200 tries 10 ms apart. The view
        // state then holds only the matching contacts.
        val found = (viewModel.viewState.value as ContactListViewState.SuccessState).data.map { it as ContactItem }
        assertEquals(listOf("Davi"), found.map { it.name.toString() })
        val name = found.single().name as Spanned
        val bold = name.getSpans(0, name.length, StyleSpan::class.java).single()
        // A three-letter match that starts at index 1 gives a span from 1 to 4, since the span end
        // is exclusive.
        assertEquals(1 to 4, name.getSpanStart(bold) to name.getSpanEnd(bold))
        // countState carries the number of matches, here one.
        assertEquals(1, (viewModel.countState.value as StateSuccess).data)
    }
}
