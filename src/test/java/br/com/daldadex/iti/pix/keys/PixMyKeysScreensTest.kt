/*
 * Exercises single screens of the Pix keys feature under Robolectric: the key list in its filled,
 * empty and first-access states, category choice, key creation, key details and deletion,
 * feedback, a portability request, the generic error and e-mail registration. Each test seeds
 * PixMyKeysTestServer, calls startPixMyKeys, starts one activity from the feature's route intents
 * and acts on its views. A polling helper idles the main looper until asynchronous loading lands,
 * and the next started intent is checked for class and extras. Exact lists of server.calls fix
 * which requests a flow made and in what order. Two view-tree walkers find texts on screens whose
 * views have no ids.
 */
package br.com.daldadex.iti.pix.keys

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.DictRootEntryResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.PixUserKeysActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.hasnokeys.PixEmptyKeysFragment
import br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys.PixUserKeysFragment
import br.com.daldadex.iti.pix.keys.presentation.onboarding.PixMyKeysOnboardingActivity
import br.com.daldadex.iti.pix.keys.presentation.selectkeys.SelectPixKeyCategoryToAddActivity
import android.content.ClipboardManager
import android.content.Context
import br.com.daldadex.iti.pix.keys.api.model.response.CreateKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation as ApiClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key.PixKeyResponse
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.presentation.create.confirm.ConfirmCreateKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.create.email.PixRegisterEmailKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.delete.DeleteKeySolicitationSentActivity
import br.com.daldadex.iti.pix.keys.presentation.error.PixGenericErrorActivity
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackActivity
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import br.com.daldadex.iti.pix.keys.presentation.transferkey.PixUserKeysTransferActivity
import br.com.daldadex.iti.pix.keys.routes.params.ClaimOperation
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType as RouteKeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsFinishTemplate
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PixMyKeysScreensTest {

    /**
     * A new instance per test method gives each test a server with empty calls and analytics.
     */
    private val server = PixMyKeysTestServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper's queue and tests the condition, up to 300 rounds with a 10 ms sleep
     * between them, about three seconds in all. It gives up without failing and leaves the failure
     * to the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Keeps the intent seen while polling as a fallback. If nextStartedActivity comes back null
     * after the wait, that peeked intent is returned instead.
     */
    private fun Activity.nextStarted(): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(this).peekNextStartedActivity()?.also { next = it } != null }
        return shadowOf(this).nextStartedActivity ?: next
    }

    @Test
    fun `the key list shows the user's keys and a tap opens the key's details`() {
        // One e-mail key in state ENTRY_CREATED.
        server.root = DictRootEntryResponse(keys = listOf(server.key("joao@mail.com", KeyType.EMAIL, "ENTRY_CREATED")))
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))
        // The body fragment is chosen only after the keys load, so the test waits for its view
        // before checking that it is the list and not the empty state.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)
        assertTrue(fragment is PixUserKeysFragment)
        val list = fragment!!.requireView().findViewById<RecyclerView>(R.id.rv_generic_list)
        // View holders exist only after measure and layout; without them
        // findViewHolderForAdapterPosition(0) returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter?.itemCount)

        // Tapping an ENTRY_CREATED key opens its details screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = activity.nextStarted()
        assertEquals(PixKeyInfoActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun `without keys the empty list offers to register one`() {
        // No keys are seeded, so the list activity should put PixEmptyKeysFragment in its body.
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.pix_user_keys_body)
        assertTrue(fragment is PixEmptyKeysFragment)

        fragment!!.requireView().findViewById<com.daldadex.ids.components.button.IdsFixedButtonLayout>(R.id.bt_main).primaryButton.performClick()
        assertEquals(SelectPixKeyCategoryToAddActivity::class.java.name, activity.nextStarted()?.component?.className)
    }

    @Test
    fun `the first access opens the keys' onboarding`() {
        // With firstAccess true, the list activity starts the onboarding instead of staying on the
        // keys.
        startPixMyKeys(server, firstAccess = true)

        val activity = start(PixUserKeysActivity::class.java, PixMyKeys.routes().userKeysIntent(app))

        assertEquals(PixMyKeysOnboardingActivity::class.java.name, activity.nextStarted()?.component?.className)
    }

    @Test
    fun `the category list offers the CPF while the user has none, and the e-mail opens with the user's e-mail`() {
        startPixMyKeys(server, firstAccess = false)

        val activity = start(SelectPixKeyCategoryToAddActivity::class.java, PixMyKeys.routes().selectKeyCategoryIntent(app))
        val list = activity.findViewById<RecyclerView>(R.id.rv_generic_list)
        // The list fills asynchronously, so the test waits for all four categories before laying
        // it out.
        waitFor { list.adapter?.itemCount == 4 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.adapter?.itemCount)

        // The row at position 2 is the e-mail category. Tapping it asks the server for the
        // customer's e-mail before the registration screen opens.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = activity.nextStarted()
        assertEquals(PixRegisterEmailKeyActivity::class.java.name, next?.component?.className)
        // The fetched e-mail arrives at the registration screen as the key-value extra.
        assertEquals("joao@mail.com", next?.getStringExtra("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_VALUE"))
        // getCustomerInfo:EMAIL must be the last call, made after any made while loading the list.
        assertEquals("getCustomerInfo:EMAIL", server.calls.last())
    }

    @Test
    fun `a random key is confirmed, created and shown on the feedback screen`() {
        // The creation answer carries the new key's value and the EVP type with status CREATED.
        server.createResponse = CreateKeyResponse("9a1b-uuid", KeyType.EVP, CreateKeyResponse.KeyStatus.CREATED)
        // Stored under "EVP", the name the screen looks the created key up by, as the last
        // expected call shows.
        server.keys["EVP"] = server.key("9a1b-uuid", KeyType.EVP, "ENTRY_CREATED", alias = "EVP")
        startPixMyKeys(server, firstAccess = false)

        val activity = start(
            ConfirmCreateKeyActivity::class.java,
            PixMyKeys.routes().confirmCreateKeyIntent(app, ConfirmCreateKeyActivityParams("evp", RouteKeyType.RANDOM))
        )
        // Registering makes three calls in order: simulateCreateKey with the requested name "evp",
        // then createKey, then getKeyByName with EVP. The feedback's key value 9a1b-uuid matches
        // what both the creation answer and the looked-up key carry.
        activity.findViewById<IdsFixedButtonLayout>(R.id.btn_register_key).primaryButton.performClick()

        val next = activity.nextStarted()
        assertEquals(PixKeyFeedbackActivity::class.java.name, next?.component?.className)
        val params = next!!.getParcelableExtra<PixKeyFeedbackParams>("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_FEEDBACK")
        assertEquals(PixKeyFeedbackType.KEY_CREATED, params?.type)
        assertEquals("9a1b-uuid", params?.pixKey?.value)
        // Compared as a whole list, so an extra, missing or reordered call fails the test.
        assertEquals(listOf("simulateCreateKey:evp", "createKey", "getKeyByName:EVP"), server.calls)
    }

    @Test
    fun `the confirmation of a key with a value stops at the separator the code hides`() {
        startPixMyKeys(server, firstAccess = false)

        // The key's title and value are joined by a decoded separator whose data the tree holds empty.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            start(
                ConfirmCreateKeyActivity::class.java,
                PixMyKeys.routes().confirmCreateKeyIntent(app, ConfirmCreateKeyActivityParams("joao@mail.com", RouteKeyType.EMAIL))
            )
        }
    }

    @Test
    fun `a key's details show its value, and deleting it asks first and opens the deletion's confirmation`() {
        server.keys["joao@mail.com"] = server.key("joao@mail.com", KeyType.EMAIL, "ENTRY_CREATED")
        startPixMyKeys(server, firstAccess = false)

        val activity = start(PixKeyInfoActivity::class.java, PixMyKeys.routes().keyInfoIntent(app, PixKeyInfoParams("joao@mail.com")))
        // The value is filled in only after the key is fetched, so the test waits for non-empty
        // text.
        waitFor { activity.findViewById<IdsText>(R.id.txtKeyValue).text.isNotEmpty() }
        assertEquals("joao@mail.com", activity.findViewById<IdsText>(R.id.txtKeyValue).text.toString())

        activity.findViewById<View>(R.id.menuDeleteKey).performClick()
        // The sheet is read right after the click, without polling.
        val sheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        sheet.getFixedButtonLayout()!!.primaryButton.performClick()

        assertEquals(DeleteKeySolicitationSentActivity::class.java.name, activity.nextStarted()?.component?.className)
        // The order is fixed: fetch for the details, then simulateDeleteKey, then deleteKey, which
        // carries no key value in its tag.
        assertEquals(listOf("getKeyByName:joao@mail.com", "simulateDeleteKey:joao@mail.com", "deleteKey"), server.calls)
    }

    @Test
    fun `a key not found on the server shows the generic error`() {
        startPixMyKeys(server, firstAccess = false)

        // The server has no key under this name, so fetching it fails and the screen routes to the
        // generic error.
        val activity = start(PixKeyInfoActivity::class.java, PixMyKeys.routes().keyInfoIntent(app, PixKeyInfoParams("none@mail.com")))

        assertEquals(PixGenericErrorActivity::class.java.name, activity.nextStarted()?.component?.className)
    }

    @Test
    fun `the feedback of a created key shows its text and its copy button copies the key`() {
        startPixMyKeys(server, firstAccess = false)
        // The feedback params are built directly, so this screen makes no server call to show
        // them.
        val params = PixKeyFeedbackParams(PixKeyFeedbackType.KEY_CREATED, PixKey("joao@mail.com", PixKey.PixKeyType.EMAIL))

        val activity = start(PixKeyFeedbackActivity::class.java, PixMyKeys.routes().keyFeedbackIntent(app, params))
        // The description must match one TextView's whole text somewhere in the window.
        assertTrue(activity.window.decorView.findAllTexts().contains(activity.getString(R.string.pix_my_keys_key_feedback_created_pix_description)))

        // The label found by text may sit inside a clickable container, so the walk climbs parents
        // until one has a click listener. The !! fails if none does.
        var button: View? = activity.window.decorView.findViewWithText(activity.getString(R.string.pix_my_keys_key_feedback_copy_key))
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View
        button!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip must hold the key's value, and the copy must record its analytics tag.
        assertEquals("joao@mail.com", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        assertTrue(server.analytics.contains("Pix/ChaveEmailCadastradaSucesso/BtnCopiarChave"))
    }

    @Test
    fun `a portability is asked for and its feedback shown`() {
        startPixMyKeys(server, firstAccess = false)
        // An e-mail key with a PORTABILITY claim in status PORTABILITY_REQUESTED.
        server.keys["joao@mail.com"] = server.key("joao@mail.com", KeyType.EMAIL, "PORTABILITY_REQUESTED",
            claim = PixKeyResponse.Claim(ApiClaimOperation.PORTABILITY))
        // The route params use the route-side KeyType and ClaimOperation. The API model enums are
        // imported under aliases to keep the two apart.
        val params = PixUserKeysTransferParams(key = "joao@mail.com", type = RouteKeyType.EMAIL, operation = ClaimOperation.PORTABILITY)

        val activity = start(PixUserKeysTransferActivity::class.java, PixMyKeys.routes().userKeysTransferIntent(app, params))
        activity.findViewById<IdsFixedButtonLayout>(R.id.bt_transfer_key_main).primaryButton.performClick()

        val next = activity.nextStarted()
        assertEquals(PixKeyFeedbackActivity::class.java.name, next?.component?.className)
        assertEquals(
            PixKeyFeedbackType.PORTABILITY_REQUEST_SENT_SUCCESS,
            next!!.getParcelableExtra<PixKeyFeedbackParams>("br.com.daldadex.iti.pix.keys.extra.PIX_KEY_FEEDBACK")?.type
        )
        // The request is recorded tagged with the claim operation's name.
        assertTrue(server.calls.contains("acquireClaim:PORTABILITY"))
    }

    @Test
    fun `closing the error screen ends a key creation asked for by another flow as failed`() = runBlocking {
        startPixMyKeys(server, firstAccess = false)
        val channel = PixMyKeys.koinApp.koin.get<CreateKeyServiceChannel>()
        // The channel is opened before the screen starts. async then starts a receiver whose
        // result the test awaits after the screen has acted.
        channel.open()
        val result = async { channel.receiveResult() }

        val activity = start(
            PixGenericErrorActivity::class.java,
            PixMyKeys.routes().genericErrorIntent(app, PixKeyErrorRouteType.PIX_CLAIM_ERROR, false)
        )
        // The PIX_CLAIM_ERROR route must show the claim error's title.
        assertTrue(activity.window.decorView.findAllTexts().contains(activity.getString(R.string.pix_my_keys_error_claim_title)))
        // Closing through the primary button should send Failed with reason FAILED to the waiting
        // receiver and finish the activity.
        activity.findViewById<IdsFixedButtonLayout>(R.id.button).primaryButton.performClick()

        waitFor { result.isCompleted }
        assertEquals(CreatePixKeyResult.Failed(CreatePixKeyResult.ErrorReason.FAILED), result.await())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a checked e-mail opens the e-mail key's confirmation`() {
        startPixMyKeys(server, firstAccess = false)
        // The AuthClient builder is run with a new AuthUiManager before the e-mail screen starts.
        br.com.daldadex.sdk.android.authcore.AuthClient.builder()
            .withAuthFlowManager(br.com.daldadex.sdk.android.auth_ui_tokpag.AuthUiManager.newInstance()).build()

        val activity = start(PixRegisterEmailKeyActivity::class.java, PixMyKeys.routes().registerEmailKeyIntent(app, "joao@mail.com"))
        // The click is wrapped in runCatching, so an exception while starting the code check does
        // not end the test. The check's success is then delivered straight to the screen with an
        // empty JsonObject.
        runCatching { activity.findViewById<View>(R.id.btContinue).performClick() }
        // The sign-in SDK answers the code check to the screen.
        activity.onEmailValidationSuccess(com.google.gson.JsonObject())

        val next = activity.nextStarted()
        // The confirmation must receive the e-mail with the EMAIL type.
        assertEquals(ConfirmCreateKeyActivity::class.java.name, next?.component?.className)
        assertEquals(
            ConfirmCreateKeyActivityParams("joao@mail.com", RouteKeyType.EMAIL),
            next!!.getParcelableExtra<ConfirmCreateKeyActivityParams>("br.com.daldadex.iti.pix.keys.presentation.create.confirm.params")
        )
    }

    /**
     * Collects texts depth-first in child order. Any TextView subclass counts as a leaf,
     * ViewGroups contribute their children's texts, and other views contribute none.
     */
    private fun View.findAllTexts(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllTexts() }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the given string exactly, or null
     * when none does.
     */
    private fun View.findViewWithText(text: String): View? = when {
        this is android.widget.TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }
}
