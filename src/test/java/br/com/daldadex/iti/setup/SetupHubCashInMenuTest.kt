/*
 * Drives the hub cash-in menu activity under Robolectric, with a MockWebServer answering its
 * custom-content and pix-keys requests, then checks what the menu shows and where its taps lead.
 * Each test first installs the dispatcher with answer, then calls start, which builds the activity
 * and runs the main looper until the menu's scroll view becomes visible. The key list passed to
 * answer decides which layout the menu takes. With a key, the formatted key leads and the actions
 * follow. With none, the first configured action leads and the rest go to the secondary list.
 */
package br.com.daldadex.iti.setup

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.setup.SetupTestFeature.Companion.waitUntil
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.BankSlipActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.menu.MenuHubCashInActivity
import com.daldadex.ids.components.IdsText
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hub cash-in menu, started with the feature as the app starts it, its texts and keys from MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class SetupHubCashInMenuTest {

    /**
     * A new SetupTestFeature per test instance re-runs Setup.initialize and starts a fresh
     * MockWebServer, so no dispatcher or recorded state carries over between tests.
     */
    private val feature = SetupTestFeature()

    /**
     * Shuts the server down after each test, so no listening server outlives its test.
     */
    @After
    fun stop() = feature.close()

    /**
     * Replaces the server's dispatcher so that every request, including those the activity makes
     * while starting, is answered from this table; it must be called before start. The custom
     * config always carries two actions: BANK_SLIP with screen content, and TRANSFER without. Only
     * the pix-keys body varies per test, and any other path gets a 404.
     */
    private fun answer(keys: String) {
        feature.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/setupbff/custom" -> MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"config":{"title":"Put money","subtitle":"Choose","btnMenu":"Later","actionList":[
                    {"type":"BANK_SLIP","title":"Bank slip","subtitle":"Two days","icon":"b","screenContent":{"title":"Slip","btnGenerate":"Generate"}},
                    {"type":"TRANSFER","title":"Transfer","subtitle":"Same day","icon":"t"}]}}"""
                )
                "/pix/keys" -> MockResponse().setHeader("Content-Type", "application/json").setBody(keys)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * Runs the activity through create, start and resume, then waits, because the requests finish
     * on IO threads. The scroll view turning visible is taken as the sign that the answers have
     * been applied. waitUntil gives up without failing, so a menu that never shows fails at the
     * later assertions rather than here.
     */
    private fun start(): MenuHubCashInActivity {
        val activity = Robolectric.buildActivity(MenuHubCashInActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.scroll_screen_setup_menu_hub_cash_in).visibility == View.VISIBLE }
        return activity
    }

    private fun MenuHubCashInActivity.label(id: Int) = findViewById<IdsText>(id).text.toString()

    @Test
    fun `with a pix key the key leads the menu, formatted, and tapping it copies the key`() {
        // One CPF key in CREATED status; the test expects it shown as 123.456.789-01 and copied
        // raw as 12345678901.
        answer("""{"items":[{"key":"12345678901","keyType":"CPF","status":"CREATED"}]}""")
        val activity = start()
        // The copy icon of the leading option becomes visible after the scroll view, so it needs
        // its own wait.
        waitUntil { activity.findViewById<View>(R.id.container_icon_main_option_menu_hub_cash_in).visibility == View.VISIBLE }

        assertEquals("Choose", activity.label(R.id.subtitle_menu_hub_cashin))
        // With a key leading, this label uses a different string resource from the one checked in
        // the no-key test.
        assertEquals(activity.getString(R.string.txt_others_options_menu), activity.label(R.id.txt_other_options_menu_hub_cashin))
        val container = activity.findViewById<View>(R.id.container_menu_hub_cash_in)
        // The card's content description joins the title string, the formatted key and "Copy" with
        // ", ", so a screen reader reads the whole card as one item.
        assertEquals(
            activity.getString(R.string.your_key_pix_title_menu_hub_cash_in) + ", 123.456.789-01, Copy",
            container.contentDescription.toString()
        )
        // Robolectric lays nothing out wider than 0, so the copy button goes below the key, inside the card.
        val icon = activity.findViewById<View>(R.id.container_icon_main_option_menu_hub_cash_in).layoutParams as ConstraintLayout.LayoutParams
        // The copy icon must hang under the options list and reach the card's bottom, with
        // topToTop left unset.
        assertEquals(R.id.rv_main_options_menu_hub_cashin, icon.topToBottom)
        assertEquals(R.id.container_into_card_base_setup_cash_in, icon.bottomToBottom)
        assertEquals(ConstraintLayout.LayoutParams.UNSET, icon.topToTop)
        // The list spans to the card's end instead of stopping at the icon's start, since the icon
        // now sits below it.
        val list = activity.findViewById<View>(R.id.rv_main_options_menu_hub_cashin).layoutParams as ConstraintLayout.LayoutParams
        assertEquals(R.id.container_into_card_base_setup_cash_in, list.endToEnd)
        assertEquals(ConstraintLayout.LayoutParams.UNSET, list.endToStart)

        // Tapping the whole card, not only the icon, triggers the copy.
        container.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the raw digits, not the formatted text shown on screen.
        assertEquals("12345678901", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.bt_copied_transfer_money), activity.label(R.id.ids_right_txt_bt_copy_setup_menu_hub_cash_in))
    }

    @Test
    fun `without a key the first action leads and each other action opens its screen with its content`() {
        // An empty items list, so the first configured action, Bank slip, takes the leading card.
        answer("""{"items":[]}""")
        val activity = start()

        assertEquals(activity.getString(R.string.txt_other_option_menu), activity.label(R.id.txt_other_options_menu_hub_cashin))
        // Without a key, the description is the action's title and subtitle joined by ", ".
        assertEquals("Bank slip, Two days", activity.findViewById<View>(R.id.container_menu_hub_cash_in).contentDescription.toString())
        val others = activity.findViewById<RecyclerView>(R.id.rv_other_options_menu_hub_cashin)
        // Only TRANSFER is left for the secondary list, since BANK_SLIP leads.
        assertEquals(1, others.adapter!!.itemCount)
        // The RecyclerView is not laid out here unless measure and a fixed 1000 by 1000 layout are
        // called. Without them no view holder exists, and findViewHolderForAdapterPosition returns
        // null.
        others.measure(0, 0)
        others.layout(0, 0, 1000, 1000)
        others.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // nextStartedActivity removes the intent from the queue, so the later read sees only the
        // bank slip start.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(br.com.daldadex.iti.setup.presentation.hubcashin.transfer.TransferMoneyActivity::class.java.name, next.component!!.className)
        // The transfer action has no screenContent in the config, so only the presence of the
        // TRANSFER extra is checked.
        assertTrue(next.hasExtra("TRANSFER"))

        // Same manual measure and layout as above, now for the main list.
        val main = activity.findViewById<RecyclerView>(R.id.rv_main_options_menu_hub_cashin)
        main.measure(0, 0)
        main.layout(0, 0, 1000, 1000)
        main.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val slip = shadowOf(activity).nextStartedActivity
        assertEquals(BankSlipActivity::class.java.name, slip.component!!.className)
        // The BANK_SLIP extra carries the action's screenContent as parsed from the config, so
        // btnGenerate arrives as "Generate".
        assertEquals("Generate", slip.getParcelableExtra<ScreenContentModel>("BANK_SLIP")!!.btnGenerate)
    }

    @Test
    fun `opened again with the same key, the menu is built again with the key leading`() {
        // Two menu activities are started in one test against the same answers, and the second
        // must still build its menu with the key leading.
        answer("""{"items":[{"key":"12345678901","keyType":"CPF","status":"CREATED"}]}""")
        start()
        val again = start()

        // The safe call turns a missing description into an assertion failure rather than a
        // NullPointerException.
        assertEquals(
            again.getString(R.string.your_key_pix_title_menu_hub_cash_in) + ", 123.456.789-01, Copy",
            again.findViewById<View>(R.id.container_menu_hub_cash_in).contentDescription?.toString()
        )
    }
}
