/*
 * Starts each screen of the card request and unlock flows under Robolectric, on a fresh
 * MultipleCardTestFeature and under the SignedInSession rule. Tests that load data queue the
 * server's answer before building the activity. They then poll with
 * MultipleCardTestFeature.waitUntil until the view or fragment that answer drives appears.
 * Password screens are driven by typing into the EditText inside CustomItiPassword and clicking
 * the main button. The other screens get their content from intent extras and are checked right
 * after setup, or only for not finishing.
 */
package br.com.daldadex.iti.multiplecard

import android.content.Intent
import android.view.View
import android.widget.EditText
import br.com.daldadex.iti.component.customitipassword.CustomItiPassword
import br.com.daldadex.iti.multiplecard.presentation.address.CardAddressActivity
import br.com.daldadex.iti.multiplecard.presentation.balancezero.BalanceZeroActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingDoubleCheckActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingWaitActivity
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueActivity
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO
import br.com.daldadex.iti.multiplecard.presentation.password.confirm.ConfirmPasswordActivity
import br.com.daldadex.iti.multiplecard.presentation.password.create.CreatePasswordActivity
import br.com.daldadex.iti.multiplecard.presentation.recharge.RechargeLinkTransportActivity
import br.com.daldadex.iti.multiplecard.presentation.success.UnlockSuccessActivity
import br.com.daldadex.sdk.android.core.SignedInSession
import com.daldadex.ids.components.IdsText
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each screen of the request and unlock flows, started with its real layout on the feature's Koin. */
@RunWith(RobolectricTestRunner::class)
class MultipleCardFlowScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    private lateinit var feature: MultipleCardTestFeature
    /**
     * A getter, so the application is read each time it is used and not at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Two addresses where only the second has main set to true. The address test expects the
     * second one, so list order alone does not decide.
     */
    private val person = """{"data":{"name":"ana","addresses":[
        {"street":"Rua A","number":"10","main":false,"city":"Recife","state":"PE"},
        {"street":"Rua B","number":"20","main":true,"neighborhood":"Centro","city":"Sao Paulo","state":"SP","zip_code":"01000-000"}
    ]}}"""

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    @Test
    fun addressShowsThePersonsMainAddress() {
        feature.server.enqueue(MockResponse().setBody(person))
        val activity = Robolectric.buildActivity(CardAddressActivity::class.java).setup().get()
        val label = activity.findViewById<IdsText>(R.id.ids_label)
        // Polls until the label has text, since the address arrives from the server after setup.
        MultipleCardTestFeature.waitUntil { label.text.isNotEmpty() }

        // The label joins street and number as Rua B, 20. The description joins neighbourhood,
        // then city - state, then zip code.
        assertEquals("Rua B, 20", label.text.toString())
        assertEquals(
            "Centro, Sao Paulo - SP, 01000-000",
            activity.findViewById<IdsText>(R.id.ids_description).text.toString()
        )
    }

    @Test
    fun aPersonWithoutAddressesGetsTheErrorInsteadOfACrash() {
        feature.server.enqueue(MockResponse().setBody("""{"data":{"name":"ana","addresses":[]}}"""))
        val activity = Robolectric.buildActivity(CardAddressActivity::class.java).setup().get()
        // An empty address list must lead to a fragment tagged multiplecard_error.
        MultipleCardTestFeature.waitUntil { activity.supportFragmentManager.findFragmentByTag("multiplecard_error") != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("multiplecard_error"))
    }

    @Test
    fun createPasswordShowsItsTitle() {
        val activity = Robolectric.buildActivity(CreatePasswordActivity::class.java).setup().get()

        assertEquals(
            activity.getString(R.string.create_password_title),
            activity.findViewById<IdsText>(R.id.ids_title_password).text.toString()
        )
    }

    @Test
    fun createPasswordValidatesAndPassesOnTheTypedPassword() {
        feature.server.enqueue(MockResponse().setBody("""{"data":{}}"""))
        val activity = Robolectric.buildActivity(CreatePasswordActivity::class.java).setup().get()
        // The first child of CustomItiPassword is taken to be its EditText, and the text is set
        // there directly.
        val input = activity.findViewById<CustomItiPassword>(R.id.ip_password_input)
        (input.getChildAt(0) as EditText).setText("1357")

        activity.findViewById<View>(R.id.ids_main_btn_password).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still take it.
        MultipleCardTestFeature.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // 1357 passes both password rules in MultipleCardRulesTest, so the click goes on to the
        // next screen. That screen's intent carries the typed password under inserted_password.
        assertEquals("1357", shadowOf(activity).nextStartedActivity.getStringExtra("inserted_password"))
    }

    @Test
    fun confirmPasswordRefusesAnotherPassword() {
        feature.server.enqueue(MockResponse().setBody(person))
        // The expected password 1357 comes in as the extra the create screen sets, while 2468 is
        // typed, so the two differ.
        val intent = Intent(app, ConfirmPasswordActivity::class.java).putExtra("inserted_password", "1357")
        val activity = Robolectric.buildActivity(ConfirmPasswordActivity::class.java, intent).setup().get()
        val input = activity.findViewById<CustomItiPassword>(R.id.ip_password_input)
        (input.getChildAt(0) as EditText).setText("2468")

        activity.findViewById<View>(R.id.ids_main_btn_password).performClick()
        // A cleared input signals that the mismatch was handled; the title then shows the mismatch
        // string instead of its own.
        MultipleCardTestFeature.waitUntil { input.getPassword().isEmpty() }

        assertEquals(
            activity.getString(R.string.confirm_password_mismatch),
            activity.findViewById<IdsText>(R.id.ids_title_password).text.toString()
        )
    }

    @Test
    fun unlockSuccessShowsTheCardSuccessContent() {
        // CardSuccessVO goes in as the card_success_data extra, and its title is read back
        // unchanged.
        val intent = Intent(app, UnlockSuccessActivity::class.java)
            .putExtra("card_success_data", CardSuccessVO(title = "Card unlocked", subtitle = "Ready to use"))
        val activity = Robolectric.buildActivity(UnlockSuccessActivity::class.java, intent).setup().get()

        assertEquals("Card unlocked", activity.findViewById<IdsText>(R.id.ids_success_title).text.toString())
    }

    @Test
    fun balanceZeroShowsTheMinimumBalance() {
        // A parcelable extra under minimum_balance_data fills both the title and the description.
        val intent = Intent(app, BalanceZeroActivity::class.java)
            .putExtra("minimum_balance_data", MinimumBalanceVO(title = "Add money", message = "Your balance is zero"))
        val activity = Robolectric.buildActivity(BalanceZeroActivity::class.java, intent).setup().get()

        assertEquals("Add money", activity.findViewById<IdsText>(R.id.ids_title).text.toString())
        assertEquals("Your balance is zero", activity.findViewById<IdsText>(R.id.ids_description).text.toString())
    }

    @Test
    fun unlockScreensStart() {
        // These only check that the screens survive setup; card id 5 is supplied as their card_id
        // extra.
        val doubleCheck = Intent(app, UnlockingDoubleCheckActivity::class.java).putExtra("card_id", 5L)
        assertFalse(Robolectric.buildActivity(UnlockingDoubleCheckActivity::class.java, doubleCheck).setup().get().isFinishing)
        assertFalse(Robolectric.buildActivity(UnlockingWaitActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun deliveryOverdueAndRechargeStart() {
        val overdue = Intent(app, DeliveryOverdueActivity::class.java).putExtra("card_id", 5L)
        assertFalse(Robolectric.buildActivity(DeliveryOverdueActivity::class.java, overdue).setup().get().isFinishing)
        assertFalse(Robolectric.buildActivity(RechargeLinkTransportActivity::class.java).setup().get().isFinishing)
    }
}
