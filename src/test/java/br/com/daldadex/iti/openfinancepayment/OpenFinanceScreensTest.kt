/*
 * Exercises single open-finance screens and components in isolation under Robolectric. Every test
 * first builds an OpenFinancePaymentTestFeature so the feature is initialized, and the server is
 * shut down afterwards. stopsIn builds and sets up an activity and returns whatever it threw, and
 * decodedIn walks that throwable's cause chain looking for a stack frame whose class name ends
 * with a given suffix. The remaining tests check list binding, a countdown button on a virtual
 * clock, and a parcel round trip of the generic screen's config.
 */
package br.com.daldadex.iti.openfinancepayment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigButtonsStackBuilder
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ItiLogoInstitutions
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.OpfpBalanceLabel
import br.com.daldadex.iti.openfinancepayment.presentation.authorizelater.TransferOpenFinanceAuthorizeLaterActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.countprogressbuttomview.CountProgressButtonView
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleDetailDates.DetailDatesScheduleActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.genericipactivity.OPFPGenericIPActivity
import br.com.daldadex.iti.openfinancepayment.presentation.crossdevicesuccessful.CrossDeviceTransferSuccessfulActivity
import br.com.daldadex.iti.openfinancepayment.presentation.transferredirect.TransferOpenBankingRedirectActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenFinanceScreensTest {

    private lateinit var feature: OpenFinancePaymentTestFeature

    @Before
    fun setUp() {
        feature = OpenFinancePaymentTestFeature()
    }

    @After
    fun tearDown() = feature.shutdown()

    /**
     * Returns null when setup completes, otherwise the throwable from any lifecycle step it ran.
     */
    private fun <T : Activity> stopsIn(type: Class<T>): Throwable? =
        runCatching { Robolectric.buildActivity(type).setup() }.exceptionOrNull()

    /**
     * Checks the receiver and then each cause in turn, returning true at the first throwable with
     * a matching frame; a null receiver yields false.
     */
    private fun Throwable?.decodedIn(className: String): Boolean {
        var cause = this
        while (cause != null) {
            if (cause.stackTrace.any { it.className.endsWith(className) }) return true
            cause = cause.cause
        }
        return false
    }

    @Test
    fun scheduleDatesScreenListsTheDates() {
        // Three dates are passed under listItems, so the adapter is expected to report three
        // items.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailDatesScheduleActivity::class.java)
            .putExtra("listItems", arrayListOf("06/05/2024", "13/05/2024", "20/05/2024"))
        val activity = Robolectric.buildActivity(DetailDatesScheduleActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_detail_items)
        // Zero is the UNSPECIFIED measure spec, letting the list measure itself before layout.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter?.itemCount)
        // The holder is created and bound by hand at position 1, so the check does not rely on
        // layout having created that row; it should show the second date.
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(1))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 1)
        assertEquals("13/05/2024", holder.itemView.findViewById<TextView>(R.id.item_description).text.toString())
    }

    @Test
    fun countdownButtonFinishesWhenItsCountRunsOut() {
        var finished = 0
        val button = CountProgressButtonView(RuntimeEnvironment.getApplication())
        button.initProgressConfigs("Ir para o banco", true, 5, null) { finished++ }
        // idleFor moves the main looper's clock ahead 5 s, running every timed step of a count of
        // 5, after which the finish callback should have run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, finished)
    }

    @Test
    fun authorizeLaterStopsAtTheHiddenAnalyticsFeatureName() {
        // Setup is expected to throw, with some throwable in the cause chain having a frame from
        // OPFPBaseAdobeTracker; the next two tests expect the same for their activities.
        assertTrue(stopsIn(TransferOpenFinanceAuthorizeLaterActivity::class.java).decodedIn("OPFPBaseAdobeTracker"))
    }

    @Test
    fun genericScreenStopsAtTheHiddenAnalyticsFeatureName() {
        assertTrue(stopsIn(OPFPGenericIPActivity::class.java).decodedIn("OPFPBaseAdobeTracker"))
    }

    @Test
    fun redirectStopsAtTheHiddenAnalyticsFeatureName() {
        assertTrue(stopsIn(TransferOpenBankingRedirectActivity::class.java).decodedIn("OPFPBaseAdobeTracker"))
    }

    @Test
    fun crossDeviceSuccessStopsAtItsHiddenScreenName() {
        // Besides the frame from the activity itself, the cause chain must hold a
        // StringIndexOutOfBoundsException.
        val error = stopsIn(CrossDeviceTransferSuccessfulActivity::class.java)
        assertTrue(error.decodedIn("CrossDeviceTransferSuccessfulActivity"))
        var cause = error
        while (cause != null && cause !is StringIndexOutOfBoundsException) cause = cause.cause
        assertTrue("$error", cause != null)
    }

    @Test
    fun genericScreenConfigSurvivesTheIntent() {
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_time_out,
            title = "Tempo esgotado",
            description = "Tente de novo",
            titleButtonPrimary = "Ok",
            actionOnBackButton = "homeActivity",
            configButtonsStackBuilder = ConfigButtonsStackBuilder(
                destinyTaskStackBuilderOnPrimaryButtonClick = listOf(Intent("host.CONTACTS"))
            ),
            setCodeResult = 250,
            itiInstitutionLogo = ItiLogoInstitutions("Banco Y", "341", "https://logo"),
            balanceLabel = OpfpBalanceLabel(true, null, "Seu saldo: R$ 10,00"),
            isCountdownEnable = true
        )
        // Writes the config into a Parcel and reads it back through CREATOR, as happens when it
        // travels in an Intent.
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, reading would begin at the end of the
        // written data.
        parcel.setDataPosition(0)
        val read = ConfigGenericIpActivity.CREATOR.createFromParcel(parcel)
        // The builder is nulled on both sides because Intent does not override equals, so its list
        // is compared through the intent action on the next line.
        assertEquals(config.copy(configButtonsStackBuilder = null), read.copy(configButtonsStackBuilder = null))
        assertEquals("host.CONTACTS", read.configButtonsStackBuilder?.destinyTaskStackBuilderOnPrimaryButtonClick?.single()?.action)
        assertEquals(250, read.setCodeResult)
    }
}
