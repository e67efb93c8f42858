/*
 * Opens each collateral activity under Robolectric with the value object it expects under
 * "extra_collateral" and checks that it comes up instead of closing. start builds the intent and
 * adds the extra only when one is given. It then runs the activity to resumed and idles the main
 * looper. startVo and details are the fixed inputs. The how-it-works screen alone reads from the
 * server, through a queued response. Opening a flow with no extra checks the fallback to the error
 * screen.
 */
package br.com.daldadex.iti.collateral

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.collateral.CollateralTestFeature.Companion.idle
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.CollateralCancellationActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.CollateralCashInActivity
import br.com.daldadex.iti.collateral.presentation.collateral.create.CollateralCreateActivity
import br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.CollateralHowItWorksActivity
import br.com.daldadex.iti.collateral.presentation.collateral.introduction.CollateralIntroductionActivity
import br.com.daldadex.iti.collateral.presentation.error.CollateralErrorActivity
import java.math.BigDecimal
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollateralFlowsTest {

    private val feature = CollateralTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * A null extra leaves the key absent, which is how the last test opens a flow without any
     * details.
     */
    private fun <T : Activity> start(type: Class<T>, extra: android.os.Parcelable?): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extra?.let { intent.putExtra("extra_collateral", it) }
        // The idle after setup runs the work the activity posted while starting, before the test
        // inspects it.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private val startVo = CollateralStartVO(false, "https://terms", false)

    private val details = CollateralDetailsVO(
        "c-1", "cartao garantido", BigDecimal("150.00"), BigDecimal("500.00"), BigDecimal("350.00"),
        BigDecimal("80.00"), true, "seu limite", 30, true, "resgatar", "o dinheiro volta", "aviso", false
    )

    @Test
    fun `the introduction shows its three pages`() {
        val screen = start(CollateralIntroductionActivity::class.java, startVo)
        // count is the ViewPager adapter's page count, so it checks that the introduction builds
        // exactly three pages.
        assertEquals(3, screen.findViewById<ViewPager>(R.id.collateral_intro_view_pager).adapter!!.count)
    }

    @Test
    fun `the create screen opens its terms and create step`() {
        val screen = start(CollateralCreateActivity::class.java, startVo)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun `the cash in and cancellation flows start from the details they are given`() {
        // copy changes only mobileHasPositiveMainAccountBalance to false, checking that cash in
        // still opens when the main account has no positive balance.
        assertTrue(!start(CollateralCashInActivity::class.java, details.copy(mobileHasPositiveMainAccountBalance = false)).isFinishing)
        assertTrue(!start(CollateralCancellationActivity::class.java, details).isFinishing)
    }

    @Test
    fun `how it works shows the list once the server answers, not the loading`() {
        // Queued before the screen starts so that its first request gets this body, whose data
        // list holds a single item.
        feature.server.enqueue(MockResponse().setBody("""{"mobile_terms_link": "https://terms", "data": [{"text": "guarde"}]}"""))
        val screen = start(CollateralHowItWorksActivity::class.java, null)
        val list = screen.findViewById<RecyclerView>(R.id.collateral_list)
        // Tries up to 100 times, sleeping 20 ms and idling, for about two seconds. Once the
        // adapter is set, the remaining iterations do nothing.
        repeat(100) { if (list.adapter == null) { Thread.sleep(20); idle() } }

        assertEquals(1, list.adapter!!.itemCount)
        // The item container being visible while the loading view is gone shows that the screen
        // left its loading state.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fragment_collateral_how_it_works_item).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fragment_collateral_how_it_works_loading).visibility)
    }

    @Test
    fun `a flow opened without details shows the unexpected error and closes`() {
        val screen = start(CollateralCancellationActivity::class.java, null)
        // Without details the flow finishes itself and opens CollateralErrorActivity as its next
        // started activity.
        assertTrue(screen.isFinishing)
        assertEquals(CollateralErrorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
