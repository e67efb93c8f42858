/*
 * Drives the Pix keys screens end to end under Robolectric against PixMyKeysTestServer. Each test
 * seeds the server's root entry or keys, calls startPixMyKeys to set the feature up, and only then
 * builds one activity from the feature's route intents and clicks through it. Asynchronous work is
 * awaited by idling the main looper in a polling loop. The next started activity is then taken
 * from Robolectric's queue and its class and extras are checked. The server's recorded calls and
 * analytics tags confirm which requests and events the flow produced.
 */
package br.com.daldadex.iti.pix.keys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.DictRootEntryResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.Notification
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key.PixKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.confirmation.ConfirmationCreateKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.error.KeyAlreadyClaimedActivity
import br.com.daldadex.iti.pix.keys.presentation.create.phone.PixRegisterPhoneKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.solicitation.CreateKeySolicitationSentActivity
import br.com.daldadex.iti.pix.keys.presentation.delete.DeleteKeySolicitationSentActivity
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoActivity
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoClaimSentFragment
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoPortabilityReceivedFragment
import br.com.daldadex.iti.pix.keys.presentation.keyregistered.PixKeyAlreadyRegisteredActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.PixUserKeysActivity
import br.com.daldadex.iti.pix.keys.presentation.onboarding.PixMyKeysOnboardingActivity
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackActivity
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import br.com.daldadex.iti.pix.keys.presentation.selectkeys.SelectPixKeyCategoryToAddActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType as RouteKeyType
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PixMyKeysFlowsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh server and
     * recorded calls never carry over between tests.
     */
    private val server = PixMyKeysTestServer()
    /**
     * Resolved on each access, so it returns the application Robolectric set up for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 300 times. Each round runs every task queued on the main looper, tests the
     * condition and then sleeps 10 ms, so work on other threads gets about three seconds to land.
     * It returns silently when the condition never holds, and the caller's next assertion then
     * reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and making it visible, so views and
     * fragments added during creation exist when this returns.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Waits until an intent is queued and then consumes it, so a later call sees the following
     * start rather than this one. Returns null when nothing was started within the wait.
     */
    private fun Activity.nextStarted(): Intent? {
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Waits until the most recent dialog is an IdsActionSheet. If no sheet appears, the cast
     * throws and the test fails at this point.
     */
    private fun latestSheet(): IdsActionSheet {
        waitFor { ShadowDialog.getLatestDialog() is IdsActionSheet }
        return ShadowDialog.getLatestDialog() as IdsActionSheet
    }

    @Test
    fun `the onboarding's last page opens the user's keys when there are some`() {
        // The root entry carries one CPF key in state ENTRY_CREATED, the case in which the
        // onboarding's end goes to the key list.
        server.root = DictRootEntryResponse(keys = listOf(server.key("12345678900", KeyType.CPF, "ENTRY_CREATED")))
        startPixMyKeys(server)

        val activity = start(PixMyKeysOnboardingActivity::class.java, PixMyKeys.routes().myKeysOnboardingIntent(app))
        // The primary onboarding button is pressed twice: the first press moves on a page and the
        // second, on the last page, starts the next screen.
        val next = activity.findViewById<View>(com.daldadex.ids.components.R.id.ids_template_onboarding_primary)
        next.performClick()
        next.performClick()

        assertEquals(PixUserKeysActivity::class.java.name, activity.nextStarted()?.component?.className)
        // Reaching the list must also record the onboarding button's analytics tag.
        assertTrue(server.analytics.contains("Pix/OnboardingDICT2/BtnMinhasChaves"))
    }

    @Test
    fun `a random key's disclaimer opens its confirmation under the name the server creates it for`() {
        startPixMyKeys(server, firstAccess = false)

        // The key value is passed as an empty string with the RANDOM type.
        val activity = start(
            ConfirmationCreateKeyActivity::class.java,
            PixMyKeys.routes().confirmationCreateKeyIntent(app, PixMyKeysIntentParams("", RouteKeyType.RANDOM))
        )
        activity.findViewById<IdsFixedButtonLayout>(R.id.btn_continue).primaryButton.performClick()

        // After continuing, the confirmation does not receive the value given here: it gets "evp"
        // with the same RANDOM type, read back under the params extra name.
        val next = activity.nextStarted()
        assertEquals(ConfirmCreateKeyActivity::class.java.name, next?.component?.className)
        assertEquals(
            ConfirmCreateKeyActivityParams("evp", RouteKeyType.RANDOM),
            next!!.getParcelableExtra<ConfirmCreateKeyActivityParams>("br.com.daldadex.iti.pix.keys.presentation.create.confirm.params")
        )
    }

    @Test
    fun `a notification shows before the list and its action opens its link, marking it read`() {
        val opened = mutableListOf<String>()
        // The root has one e-mail key plus a notification whose only action carries a deep link.
        server.root = DictRootEntryResponse(
            keys = listOf(server.key("joao@mail.com", KeyType.EMAIL, "ENTRY_CREATED")),
            notification = Notification("n1", "Aviso", "Texto", primaryAction = Notification.Action("Ver", "iti://pix/faq"))
        )
        // Only openDeepLink records anything, so a non-empty list proves the notification's action
        // went through openDeepLink and not openUrl.
        startPixMyKeys(server, firstAccess = false, externalRoutes = object : PixMyKeysExternalRoutes {
            override fun openUrl(context: Context, url: String) = Unit
            override fun openLoginDocument(context: Context) = Unit
            override fun openDeepLink(context: Context, deepLink: String) { opened += deepLink }
        })

        start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))
        // The notification shows as an action sheet over the list, and its primary button runs the
        // notification's action.
        latestSheet().getFixedButtonLayout()!!.primaryButton.performClick()
        // Waits for both effects, since opening the link and the server's read call need not
        // complete together.
        waitFor { opened.isNotEmpty() && server.calls.contains("read:n1") }

        // Exactly one link was opened, and it is the action's deep link.
        assertEquals(listOf("iti://pix/faq"), opened)
        assertTrue(server.calls.contains("read:n1"))
    }

    @Test
    fun `a key claimed from another person opens the claim screen from the list`() {
        // The only key has status ENTRY_KEY_OWNED_BY_DIFFERENT_PERSON.
        server.root = DictRootEntryResponse(keys = listOf(server.key("joao@mail.com", KeyType.EMAIL, "ENTRY_KEY_OWNED_BY_DIFFERENT_PERSON")))
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))
        // The list fills only after the keys load, hence the wait for a count of one.
        waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_generic_list)?.adapter?.itemCount == 1 }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_generic_list)
        // A RecyclerView creates view holders only during layout. Without measuring and laying it
        // out at an exact 1080 by 1920 size, findViewHolderForAdapterPosition(0) returns null and
        // the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // A tap on this key leads to the transfer screen. An ENTRY_CREATED key opens the key's
        // details instead.
        val next = activity.nextStarted()
        assertEquals(
            br.com.daldadex.iti.pix.keys.presentation.transferkey.PixUserKeysTransferActivity::class.java.name,
            next?.component?.className
        )
    }

    @Test
    fun `a received portability is refused from the key's details and its feedback shown`() {
        // server.keys is keyed by the key's value, which is the name PixKeyInfoParams asks for. A
        // PORTABILITY claim with status PORTABILITY_WAITING_RESOLUTION is the case that must put
        // PixKeyInfoPortabilityReceivedFragment in the action menu.
        server.keys["joao@mail.com"] = server.key(
            "joao@mail.com", KeyType.EMAIL, "PORTABILITY_WAITING_RESOLUTION",
            claim = PixKeyResponse.Claim(ClaimOperation.PORTABILITY)
        )
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixKeyInfoActivity::class.java, PixMyKeys.routes().keyInfoIntent(app, PixKeyInfoParams("joao@mail.com")))
        // The action-menu fragment is added only after the key is fetched, so the test waits for
        // its view to exist.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.actionMenu)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.actionMenu)
        // The type is asserted before the cast, so a wrong fragment fails as an assertion and not
        // as a cast error. The fragment's root view is the button layout itself, and its primary
        // button refuses the portability.
        assertTrue(fragment is PixKeyInfoPortabilityReceivedFragment)
        (fragment!!.requireView() as IdsFixedButtonLayout).primaryButton.performClick()

        val next = activity.nextStarted()
        assertEquals(PixKeyFeedbackActivity::class.java.name, next?.component?.className)
        // The feedback screen must receive the DENIED_PORTABILITY type in its params extra.
        assertEquals(
            PixKeyFeedbackType.DENIED_PORTABILITY,
            next!!.getParcelableExtra<PixKeyFeedbackParams>("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_FEEDBACK")?.type
        )
    }

    @Test
    fun `a claim the user sent is cancelled after confirming and the list opens`() {
        // An OWNERSHIP claim in CLAIMER_RESOLUTION_PERIOD with status OWNERSHIP_OPEN is the case
        // expected to show PixKeyInfoClaimSentFragment.
        server.keys["joao@mail.com"] = server.key(
            "joao@mail.com", KeyType.EMAIL, "OWNERSHIP_OPEN",
            claim = PixKeyResponse.Claim(ClaimOperation.OWNERSHIP, period = "CLAIMER_RESOLUTION_PERIOD")
        )
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixKeyInfoActivity::class.java, PixMyKeys.routes().keyInfoIntent(app, PixKeyInfoParams("joao@mail.com")))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.actionMenu)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.actionMenu)
        // The secondary button only asks for confirmation; nothing is cancelled until the sheet's
        // primary button is pressed.
        assertTrue(fragment is PixKeyInfoClaimSentFragment)
        (fragment!!.requireView() as IdsFixedButtonLayout).secondaryButton.performClick()
        latestSheet().getFixedButtonLayout()!!.primaryButton.performClick()

        assertEquals(PixUserKeysActivity::class.java.name, activity.nextStarted()?.component?.className)
        // The server records the cancellation tagged with the key's value.
        assertTrue(server.calls.contains("cancelAcquireClaim:joao@mail.com"))
    }

    @Test
    fun `a phone that is not a whole number is told on the form and not checked`() {
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixRegisterPhoneKeyActivity::class.java, PixMyKeys.routes().registerPhoneKeyIntent(app, null))
        // A four-digit number is typed, which the form must reject.
        activity.findViewById<IdsInputTextField>(R.id.phone_input_text_field).setText("1199")
        activity.findViewById<IdsFixedButtonLayout>(R.id.bt_continue).primaryButton.performClick()

        // The error text is read right after the click without polling, so the check runs on the
        // main thread within the click.
        assertEquals(activity.getString(R.string.pix_my_keys_invalid_phone), activity.findViewById<IdsText>(R.id.errorText).text.toString())
        // The country prefix shown beside the field stays at +55.
        assertEquals("+55", activity.findViewById<IdsText>(R.id.txtSpinner).text.toString())
    }

    @Test
    fun `the outcome screens lead to the key list or to another key`() {
        startPixMyKeys(server, firstAccess = false)
        // One routes object builds the intents for all four outcome screens in turn.
        val routes = PixMyKeys.routes()

        // The title is expected to be the string resource formatted with the key's value.
        val registered = start(PixKeyAlreadyRegisteredActivity::class.java, routes.keyAlreadyRegisteredIntent(app, "joao@mail.com"))
        assertEquals(registered.getString(R.string.pix_my_keys_already_registered, "joao@mail.com"),
            registered.findViewById<TextView>(R.id.tv_title_already_registered).text.toString())
        registered.findViewById<View>(R.id.bt_choose_another_key).performClick()
        // Choosing another key returns to the category selection.
        assertEquals(SelectPixKeyCategoryToAddActivity::class.java.name, registered.nextStarted()?.component?.className)

        val claimed = start(KeyAlreadyClaimedActivity::class.java, routes.keyAlreadyClaimedIntent(app))
        claimed.findViewById<IdsFixedButtonLayout>(R.id.button).primaryButton.performClick()
        assertEquals(SelectPixKeyCategoryToAddActivity::class.java.name, claimed.nextStarted()?.component?.className)

        val created = start(CreateKeySolicitationSentActivity::class.java, routes.createKeySolicitationSentIntent(app, false))
        created.findViewById<IdsFixedButtonLayout>(R.id.button).primaryButton.performClick()
        // Acknowledging a creation request leads to the key list.
        assertEquals(PixUserKeysActivity::class.java.name, created.nextStarted()?.component?.className)

        val deleted = start(DeleteKeySolicitationSentActivity::class.java, routes.deleteKeySolicitationSentIntent(app))
        deleted.findViewById<IdsFixedButtonLayout>(R.id.button).primaryButton.performClick()
        assertEquals(PixUserKeysActivity::class.java.name, deleted.nextStarted()?.component?.className)
        // The deletion outcome screen records this analytics tag.
        assertTrue(server.analytics.contains("Pix/ChaveExcluida"))
    }
}
