/*
 * Opens the hub cash-in screens and the shared error, success and final-menu screens directly,
 * with the intents and extras their callers use, without going through the menu. Each screen is
 * built through Robolectric's full setup. The tests then check what it shows, what it hands back
 * to its caller, and which analytics it reports into the per-test SetupTestFeature. Two tests
 * expect the build itself to throw, and they check only the exception type. pixScreen is one
 * ScreenContentModel, reused as the content of the pix, bank slip and transfer screens.
 */
package br.com.daldadex.iti.setup

import android.app.Activity
import android.content.Intent
import br.com.daldadex.iti.setup.SetupTestFeature.Companion.waitUntil
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.presentation.common.error.SetupErrorActivity
import br.com.daldadex.iti.setup.presentation.common.success.FinishActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.BankSlipActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.pix.PutMoneyPixHubCashInActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.transfer.TransferMoneyActivity
import br.com.daldadex.iti.setup.presentation.menu.finalmenu.FinalMenuActivity
import androidx.core.view.allViews
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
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

@RunWith(RobolectricTestRunner::class)
class SetupHubCashInScreensTest {

    /**
     * Created per test instance, so Setup is initialized again and the recording lists start empty
     * for each test.
     */
    private val feature = SetupTestFeature()

    /**
     * One content model with every text field set, passed as the extra to the pix, bank slip and
     * transfer screens.
     */
    private val pixScreen = ScreenContentModel(
        title = "Put money", btnGenerate = "Generate", successTitle = "Code ready",
        successSubtitle = "Pay it", btnCopyCode = "Copy code", btnCodeWasCopied = "Code copied", btnFinish = "Go to account"
    )

    @After
    fun stop() = feature.close()

    /**
     * peekNextStartedActivity leaves the intent in the queue, unlike nextStartedActivity, so
     * repeated reads return the same intent.
     */
    private fun Activity.nextStarted(): Intent? = shadowOf(this).peekNextStartedActivity()

    @Test
    fun `the pix code and bank slip screens stop at their currency input's hidden mask text`() {
        // Each screen is started with the extra key its caller uses: GENERATE_PIX_CODE for pix and
        // BANK_SLIP for the bank slip.
        listOf(
            Intent(RuntimeEnvironment.getApplication(), PutMoneyPixHubCashInActivity::class.java).putExtra("GENERATE_PIX_CODE", pixScreen),
            Intent(RuntimeEnvironment.getApplication(), BankSlipActivity::class.java).putExtra("BANK_SLIP", pixScreen)
        ).forEach { intent ->
            val failure = runCatching {
                // The activity class is rebuilt from the intent's component name, so one loop
                // serves both screens; the unchecked cast holds because both are activities.
                Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            }.exceptionOrNull()
            // The exception raised during setup may arrive wrapped, so the loop walks the cause
            // chain until it finds a StringIndexOutOfBoundsException or runs out. If setup
            // succeeded, failure is null and the assertion fails.
            var cause = failure
            while (cause != null && cause !is StringIndexOutOfBoundsException) cause = cause.cause
            // The message names the screen and the outer exception, so a mismatch shows which
            // screen raised what.
            assertTrue("${intent.component}: $failure", cause is StringIndexOutOfBoundsException)
        }
    }

    @Test
    fun `the error screen shows the error and answers the action of its button`() {
        // The button's second field, RETRY, comes back as the result action, and its third,
        // TentarDeNovo, is the label tracked on click.
        val error = HandleError(pageTag = "CarregamentoFalhou", subSectionTag = "Cashin", title = "It failed",
            subtitle = "Try again later", button = br.com.daldadex.iti.setup.domain.common.error.model.HandleErrorButton("Retry", "RETRY", "TentarDeNovo"))
        val activity = Robolectric.buildActivity(
            SetupErrorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SetupErrorActivity::class.java).putExtra(SetupErrorActivity.EXTRA_ERROR, error)
        ).setup().get()

        assertEquals("Try again later", activity.findViewById<IdsText>(R.id.subtitle_error_screen).text.toString())
        // One tap on the primary button sets the result, finishes the screen and tracks the
        // action.
        activity.findViewById<IdsFixedButtonLayout>(R.id.ids_fbl_footer_error_screen).primaryButton.performClick()

        assertTrue(activity.isFinishing)
        assertEquals("RETRY", shadowOf(activity).resultIntent.getStringExtra(SetupErrorActivity.EXTRA_ACTION))
        // The tracked extras run in this order: button label, "Setup", subSectionTag, pageTag.
        assertEquals(listOf("TentarDeNovo", "Setup", "Cashin", "CarregamentoFalhou"), feature.actions.last())
    }

    @Test
    fun `the success screen shows the value and its button copies it`() {
        // The first argument, "Cashin", and the last, "GerarCodigoPix", reappear in the tracked
        // action after "Setup", in that order. In the container, valueText is both shown and
        // copied, and copyValue becomes the copy button's label after the tap.
        val success = HandleSuccess(
            "Cashin",
            br.com.daldadex.iti.setup.domain.common.successmodel.HeaderSuccess("Code ready", "Pay it", true),
            br.com.daldadex.iti.setup.domain.common.successmodel.ContainerSuccess(
                valueText = "00020101PIXCODE", buttonText = "Copy code", copyValue = "Code copied"
            ),
            br.com.daldadex.iti.setup.domain.common.successmodel.FooterButtonSuccess(buttonText = "Go to account", analyticsLabel = "AcessarConta"),
            "GerarCodigoPix"
        )
        // FinishActivity reads the model from the SetupOnSuccess extra.
        val activity = Robolectric.buildActivity(
            FinishActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FinishActivity::class.java).putExtra("SetupOnSuccess", success)
        ).setup().get()

        assertEquals("00020101PIXCODE", activity.findViewById<IdsText>(R.id.txt_container_value_finish_setup).text.toString())
        val copy = activity.findViewById<IdsFixedButtonLayout>(R.id.fbl_container_finish_setup)
        copy.primaryButton.performClick()

        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("00020101PIXCODE", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After the copy, the button shows copyValue while the clipboard holds valueText.
        assertEquals("Code copied", copy.primaryButton.text)

        // The screen holds two IdsFixedButtonLayouts, the copy one and the footer. The footer is
        // the first one in the view tree that is not the copy layout, and first throws
        // NoSuchElementException if there is none.
        val footer = activity.window.decorView.allViews.filterIsInstance<IdsFixedButtonLayout>().first { it !== copy }
        footer.primaryButton.performClick()
        // The test routes' buildIntentWithBack builds the action as "home:" plus the deeplink, and
        // a null deeplink would read "home:null". So "home:" shows that the footer passed an empty
        // deeplink.
        assertEquals("home:", activity.nextStarted()!!.action)
        assertEquals(listOf("AcessarConta", "Setup", "Cashin", "GerarCodigoPix"), feature.actions.last())
    }

    @Test
    fun `the final menu shows its loading and success dialogs, then answers that the setup is done`() {
        // Built with no extras, because the screen runs its loading and success dialogs and
        // finishes on its own.
        val activity = Robolectric.buildActivity(FinalMenuActivity::class.java).setup().get()
        // Waits up to ten seconds of real sleep for the screen to finish by itself.
        waitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The final menu reports its screen as "Setup", "CardapioTelasFinais".
        assertEquals(listOf("Setup", "CardapioTelasFinais"), feature.screens.last())
    }

    @Test
    fun `the transfer screen stops at its hidden extra key when opened as the menu opens it`() {
        // The same TRANSFER extra that the menu test sees the menu pass.
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferMoneyActivity::class.java)
            .putExtra("TRANSFER", pixScreen)
        // Unlike the loop above, the cause chain is not walked, so the
        // ArrayIndexOutOfBoundsException must surface unwrapped from setup.
        val failure = runCatching { Robolectric.buildActivity(TransferMoneyActivity::class.java, intent).setup() }
        assertTrue("${failure.exceptionOrNull()}", failure.exceptionOrNull() is ArrayIndexOutOfBoundsException)
        assertFalse(failure.isSuccess)
    }
}
