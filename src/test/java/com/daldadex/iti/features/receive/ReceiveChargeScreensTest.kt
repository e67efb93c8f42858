package com.daldadex.iti.features.receive

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyView
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeInfoVO
import com.daldadex.iti.features.receive.domain.model.contacts.ContactErrorListVO
import com.daldadex.iti.features.receive.domain.model.contacts.HolderInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.PhoneBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.receive.di.ReceiveModule
import com.daldadex.iti.features.receive.presentation.ContactListFragment
import com.daldadex.iti.features.receive.presentation.ContactListViewState
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactItem
import com.daldadex.iti.features.receive.ui.components.contactlist.ContactList
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiveTestApplication::class)
class ReceiveChargeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as ReceiveTestApplication

    private fun contact(name: String, holder: String, type: String, account: String) = SynchronizedContactBO(
        name, PhoneBO("55", "11", "9$account"), HolderInfoBO(holder, type, BankInfoBO("341", "0500", account, "1"))
    )

    private val bia = contact("Bia", "Beatriz Lima", "PF", "222")
    private val caio = contact("Caio", "Caio Ltda", "PJ", "333")
    private val davi = contact("Davi", "Davi Rocha", "PF", "444")

    private fun json(c: SynchronizedContactBO) =
        """{"name":"${c.name}","phone":{"country_code":"55","area_code":"11","number":"${c.phone.number}"},""" +
            """"holder_info":{"name":"${c.holderInfo.name}","type":"${c.holderInfo.type}","bank_account":""" +
            """{"bank":"341","branch":"0500","account_number":"${c.holderInfo.bankAccountBO.accountNumber}","check_digit":"1"}}}"""

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ReceiveTestApplication.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The contacts tab inside a host like the app's receive screen (a ConstraintLayout with its header first). */
    private fun contactsTab(): Pair<AppCompatActivity, ContactListFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(ConstraintLayout(host).apply {
            addView(View(host).apply { id = View.generateViewId() })
            addView(container)
        })
        val fragment = ContactListFragment()
        host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        idle()
        return host to fragment
    }

    private fun ContactListFragment.list() = requireView().findViewById<ContactList>(R.id.iclChargeContacts).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun Intent.chargeInfo() = getParcelableExtra<ChargeInfoVO>("CHARGE_INFO_INTENT_BUNDLE")!!

    @Test
    fun `without the contacts permission the tab asks for it`() {
        val (_, tab) = contactsTab()

        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.layoutReadContactsPermissionRequest).visibility)
        assertEquals(View.INVISIBLE, tab.requireView().findViewById<View>(R.id.iclChargeContacts).visibility)
        assertEquals(emptyList<String>(), app.api.requestsOf("contacts"))
    }

    @Test
    fun `the synced contacts are listed by section and a tap on one opens the charge value for that contact`() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        app.api.answers["contacts"] = """{"frequent_contacts":[${json(bia)}],"contacts":[${json(caio)},${json(davi)}]}"""

        val (host, tab) = contactsTab()
        val list = tab.list()

        assertEquals(listOf("""{"contacts":[]}"""), app.api.requestsOf("contacts"))
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(host.getString(R.string.receive_frequent_header_label), list.row(0).findViewById<TextView>(R.id.tvContactListHeaderTitle).text.toString())
        assertEquals("Caio", list.row(3).findViewById<TextView>(R.id.tvContactListItemName).text.toString())
        list.row(3).performClick()

        val next = shadowOf(host).nextStartedActivity
        assertEquals(InputChargeValueActivity::class.java.name, next.component?.className)
        assertEquals(listOf(caio), next.chargeInfo().receivers)
    }

    @Test
    fun `in selection mode the chosen contacts are charged together, and the kept list answers the next visit`() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        app.api.answers["contacts"] = """{"frequent_contacts":[],"contacts":[${json(caio)},${json(davi)}]}"""
        val (host, tab) = contactsTab()

        tab.list().row(0).findViewById<Button>(R.id.btContactListHeaderAction).performClick()
        idle()
        tab.list().row(1).performClick()
        tab.list().row(2).performClick()
        idle()
        val charge = tab.requireView().findViewById<Button>(R.id.btChargePerson)
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.flChargePerson).visibility)
        assertEquals(host.getString(R.string.receive_charge_people, 2), charge.text.toString())
        charge.performClick()

        assertEquals(listOf(caio, davi), shadowOf(host).nextStartedActivity.chargeInfo().receivers)
        contactsTab()
        assertEquals(1, app.api.requestsOf("contacts").size)
    }

    @Test
    fun `the charge value is capped at the receiver's limit and goes on to the confirmation`() {
        app.api.answers["limits"] = """[{"rule_id":901,"amount_limit":500.0},{"rule_id":902,"amount_limit":3000.0}]"""
        val screen = Robolectric.buildActivity(
            InputChargeValueActivity::class.java,
            Intent(app, InputChargeValueActivity::class.java).putExtra("CHARGE_INFO_INTENT_BUNDLE", ChargeInfoVO(listOf(caio)))
        ).setup().get()
        val input = screen.findViewById<InsertMoneyView>(R.id.imvChargeInputValue)

        input.etValueCode.setText("500000")
        input.button.performClick()

        assertEquals(
            """{"source_holder":{"bankaccount":{"bank":"341","branch":"0500","account_number":"12345","check_digit":"6"}}}""",
            app.api.requestsOf("limits").single()
        )
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SimpleChargeConfirmationActivity::class.java.name, next.component?.className)
        assertEquals(3000.0, next.chargeInfo().chargeValue, 0.0)
    }

    @Test
    fun `confirming a charge sends it to each contact and returns home`() {
        app.api.answers["charge"] = "{}"
        val screen = Robolectric.buildActivity(
            SimpleChargeConfirmationActivity::class.java,
            Intent(app, SimpleChargeConfirmationActivity::class.java)
                .putExtra("CHARGE_INFO_INTENT_BUNDLE", ChargeInfoVO(listOf(caio), 25.0))
        ).setup().get()

        screen.findViewById<Button>(R.id.btChargeConfirmationConfirm).performClick()
        idle()

        assertEquals(
            """{"source_holder":{"bankaccount":{"bank":"341","branch":"0500","account_number":"12345","check_digit":"6"}},""" +
                """"destination_holders":[{"bankaccount":{"bank":"341","branch":"0500","account_number":"333","check_digit":"1"},""" +
                """"type":"PAYREQ","amount":25.0}]}""",
            app.api.requestsOf("charge").single()
        )
        assertEquals("test.homeIntent", shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `contacts the middleware refuses in a batch are listed on the partial error screen, which resends`() {
        app.api.failures["charge"] = middlewareError(
            """{"user_errors":[{"bankaccount":{"bank":"341","branch":"0500","account_number":"444","check_digit":"1"}}]}"""
        )
        val batch = Robolectric.buildActivity(
            BatchChargeConfirmationActivity::class.java,
            Intent(app, BatchChargeConfirmationActivity::class.java)
                .putExtra("CHARGE_INFO_INTENT_BUNDLE", ChargeInfoVO(listOf(bia, davi), 10.0))
        ).setup().get()

        batch.findViewById<Button>(R.id.btChargeConfirmationConfirm).performClick()
        idle()

        val next = shadowOf(batch).nextStartedActivity
        assertEquals(BatchChargePartialErrorActivity::class.java.name, next.component?.className)
        assertEquals(listOf(davi), next.getParcelableExtra<ContactErrorListVO>("CONTACT_ERROR_LIST_INTENT_BUNDLE")!!.contactErrorList)

        val partial = Robolectric.buildActivity(BatchChargePartialErrorActivity::class.java, next).setup().get()
        val resend = partial.findViewById<Button>(R.id.btResendCharges)
        assertEquals(partial.getString(R.string.resend_batch_charges_partial_error, "1"), resend.text.toString())
        resend.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(partial).resultCode)
        assertTrue(partial.isFinishing)
    }

    @Test
    fun `a failed sync shows the error state, whose refresh syncs again`() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        app.api.failures["contacts"] = middlewareError("""{"codigo":"500","mensagem":"erro"}""")
        val (_, tab) = contactsTab()
        val view = tab.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutContactsListErrorState).visibility)

        app.api.failures.clear()
        app.api.answers["contacts"] = """{"frequent_contacts":[],"contacts":[${json(caio)}]}"""
        view.findViewById<View>(R.id.clRefreshButton).performClick()
        idle()

        assertEquals(2, app.api.requestsOf("contacts").size)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iclChargeContacts).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.layoutContactsListErrorState).visibility)
    }

    @Test
    fun `searching finds iti contacts by name or phone and bolds the match`() {
        app.api.answers["contacts"] = """{"frequent_contacts":[${json(bia)}],"contacts":[${json(caio)},${json(davi)}]}"""
        val viewModel = ReceiveModule.ReceiveProvidingModule().let {
            it.provideContactListViewModel(it.provideGetContactsUseCase(app.contactRepository, app.localRepository))
        }
        viewModel.loadContacts()
        idle()
        viewModel.requestRefresh()
        idle()

        viewModel.getFilter().filter("AVI")
        // The filter runs on its own worker thread and answers on the main one.
        repeat(200) { if (viewModel.countState.value == null) { Thread.sleep(10); idle() } }

        val found = (viewModel.viewState.value as ContactListViewState.SuccessState).data.map { it as ContactItem }
        assertEquals(listOf("Davi"), found.map { it.name.toString() })
        val name = found.single().name as Spanned
        val bold = name.getSpans(0, name.length, StyleSpan::class.java).single()
        assertEquals(1 to 4, name.getSpanStart(bold) to name.getSpanEnd(bold))
        assertEquals(1, (viewModel.countState.value as StateSuccess).data)
    }
}
