/*
 * Drives the rentability screens as Robolectric activities: the hub, the first-run carousel, the
 * simulator, the yield tree and the error screen. Each test queues server answers on its
 * `RentabilityTestFeature`, builds an activity through `start`, then idles or polls the main
 * looper until views show data that arrived from background requests. Pager moves are given
 * virtual time with `later`. The signed-in session rule runs around every test.
 */
package br.com.daldadex.iti.rentability

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.HUB_JSON
import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.SIMULATOR_JSON
import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.idle
import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.waitFor
import br.com.daldadex.iti.rentability.domain.vo.RentabilityTreeItemVO
import br.com.daldadex.iti.rentability.domain.vo.TreeInfoItemVO
import br.com.daldadex.iti.rentability.presentation.error.RentabilityErrorActivity
import br.com.daldadex.iti.rentability.presentation.features.carousel.CarouselRentabilityActivity
import br.com.daldadex.iti.rentability.presentation.features.hub.HubRentabilityActivity
import br.com.daldadex.iti.rentability.presentation.features.simulator.RentabilitySimulatorActivity
import br.com.daldadex.iti.rentability.presentation.features.simulator.RentabilitySimulatorTreeActivity
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class RentabilityScreensTest {

    /**
     * Provides a signed-in session around each test.
     */
    @get:Rule
    val signedIn = SignedInSession()

    /**
     * A `var`, because the carousel test swaps in a feature whose first-run flag is already set.
     */
    private var feature = RentabilityTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * `setup` takes the activity through create, start, resume and visible. The extra idle runs
     * the work those steps posted to the main looper.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get().also { idle() }
    }

    /**
     * Reads a TextView's current text. It throws if the id is missing from the layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Advances the main looper's clock by 2 s, so delayed posts such as page changes get to run.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun `the hub shows the server's yields from its first start month`() {
        feature.answer(HUB_JSON)
        val hub = start(HubRentabilityActivity::class.java)
        // The title is filled only after the IO-thread request answers, so the test waits on it
        // before reading other views.
        waitFor { hub.text(R.id.rentability_hub_txt_title) == "seus rendimentos" }

        // A total income of 12.5 is shown in Brazilian currency format, with a comma for decimals.
        assertEquals("R$ 12,50", hub.text(R.id.rentability_hub_txt_total_income))
        assertEquals("projecao", hub.text(R.id.rentability_hub_txt_projection))
        // a month without start_month counts as a start month, so the first one is shown
        assertEquals("Janeiro 2024", hub.text(R.id.rentability_txt_monthly_header))
    }

    @Test
    fun `the hub's buttons stop at the analytics' hidden tag before they navigate`() {
        feature.answer(HUB_JSON)
        val hub = start(HubRentabilityActivity::class.java)
        waitFor { hub.text(R.id.rentability_hub_txt_title).isNotEmpty() }

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            hub.findViewById<TextView>(R.id.rentability_hub_btn_simulator).performClick()
        }
        assertNull(shadowOf(hub).nextStartedActivity)
    }

    @Test
    fun `a failed hub call stops at the error screen's hidden extra key`() {
        feature.server.enqueue(MockResponse().setResponseCode(500))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            start(HubRentabilityActivity::class.java)
            waitFor { false }
        }
    }

    @Test
    fun `the carousel pages on and its last page stores that it was seen, then stops at the hidden tag`() {
        // A fresh feature stores the first-run flag as false, so the carousel stays open instead
        // of forwarding to the hub.
        val carousel = start(CarouselRentabilityActivity::class.java)
        val pager = carousel.findViewById<ViewPager>(R.id.view_pager)
        val button = carousel.findViewById<TextView>(R.id.btn_continue)

        // Each click moves the pager one page. `later` lets the move settle before `currentItem`
        // is read.
        button.performClick(); later()
        assertEquals(1, pager.currentItem)
        button.performClick(); later()
        assertEquals(2, pager.currentItem)

        assertThrows(ArrayIndexOutOfBoundsException::class.java) { button.performClick() }
        // The flag is read from the same SharedPreferences the feature was given, after the last
        // page's click.
        assertTrue(feature.preferences.getBoolean("FIRST_RUN_CAROUSEL", false))
    }

    @Test
    fun `a carousel already seen opens the hub`() {
        // The new feature stores the first-run flag as true, and the hub answer is queued for the
        // hub the carousel opens.
        feature.close()
        feature = RentabilityTestFeature(firstRunDone = true)
        feature.answer(HUB_JSON)
        val carousel = start(CarouselRentabilityActivity::class.java)

        // When the flag is already set, the carousel starts the hub at once and finishes itself.
        assertEquals(HubRentabilityActivity::class.java.name, shadowOf(carousel).nextStartedActivity.component!!.className)
        assertTrue(carousel.isFinishing)
    }

    @Test
    fun `the simulator shows the server's defaults and re-estimates on a new contribution`() {
        feature.answer(SIMULATOR_JSON)
        val simulator = start(RentabilitySimulatorActivity::class.java)
        // The result text starts with the server's `yield_balance_box_title` only after the first
        // estimate has run.
        waitFor { simulator.text(R.id.rentability_simulator_txt_result).startsWith("voce teria") }

        assertEquals("simulador", simulator.text(R.id.rentability_simulator_txt_title))
        assertEquals("colocar dinheiro", simulator.text(R.id.rentability_simulator_btn_cashin))
        val before = simulator.text(R.id.rentability_simulator_txt_result)

        // One plus click raises the contribution from the server's default of 100 to 200 and
        // triggers a new estimate.
        simulator.findViewById<android.view.View>(R.id.rentability_btn_plus).performClick()
        waitFor { simulator.text(R.id.rentability_simulator_txt_result) != before }
        assertEquals("R$ 200,00", simulator.text(R.id.rentability_simulator_txt_contribution))
    }

    @Test
    fun `the yield tree shows the first period and closes without its data`() {
        // Three periods. Only the first period's message is expected on screen at start.
        val tree = RentabilityTreeItemVO(
            "arvore",
            arrayListOf(
                TreeInfoItemVO("em 3 meses R$ 10", "R$ 10", "3 meses"),
                TreeInfoItemVO("em 6 meses R$ 20", "R$ 20", "6 meses"),
                TreeInfoItemVO("em 1 ano R$ 40", "R$ 40", "1 ano")
            )
        )
        // The tree reaches the screen through the `rentability_tree_data` extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), RentabilitySimulatorTreeActivity::class.java)
            .putExtra("rentability_tree_data", tree)
        val screen = start(RentabilitySimulatorTreeActivity::class.java, intent)
        assertEquals("em 3 meses R$ 10", screen.text(R.id.rentability_tv_animation))

        // Started without the extra, the tree screen finishes at once.
        val empty = start(RentabilitySimulatorTreeActivity::class.java)
        assertTrue(empty.isFinishing)
    }

    @Test
    fun `the error screen stops at its hidden extra key`() {
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(RentabilityErrorActivity::class.java).setup()
        }
    }
}
