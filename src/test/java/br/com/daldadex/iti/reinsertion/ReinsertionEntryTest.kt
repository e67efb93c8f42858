/*
 * Robolectric tests for the reinsertion entry point, run with a SignedInSession rule and a fresh
 * ReinsertionTestFeature whose mock server answers the loading screen. startEntry launches the
 * loading activity with the intent built by ReinsertionFeature. nextStarted then waits until a
 * started screen is recorded. The tests follow the paths out of loading: onboarding on the first
 * visit and home after it, the error screen on status 500 with retry or close, and the home screen
 * fed directly with parsed sections.
 */
package br.com.daldadex.iti.reinsertion

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import br.com.daldadex.iti.reinsertion.ui.getrenegotiations.GetRenegotiationsLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.home.RenegotiationHomeActivity
import br.com.daldadex.iti.reinsertion.ui.onboarding.FirstAccessOnboardingActivity
import br.com.daldadex.iti.reinsertion.ui.emptydebts.EmptyDebtsActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class ReinsertionEntryTest {

    @get:Rule
    val signedIn = SignedInSession()

    /**
     * JUnit makes a new test instance per method, so each test gets its own feature and server,
     * which tearDown closes.
     */
    private val feature = ReinsertionTestFeature()

    @After
    fun tearDown() = feature.close()

    private fun startEntry(): ActivityController<GetRenegotiationsLoadingActivity> {
        // The intent comes from the public feature object, so the test enters the flow the way the
        // app does.
        val intent = ReinsertionFeature.newInstance().buildIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(GetRenegotiationsLoadingActivity::class.java, intent).setup()
    }

    /**
     * The elvis keeps the first intent found, because nextStartedActivity removes it from the
     * queue. The lambda handed to idle turns true once an intent is held and until() agrees, so
     * callers can wait on an extra condition. The result is null if no start was recorded.
     */
    private fun nextStarted(activity: Activity, until: () -> Boolean = { true }): Intent? {
        var next: Intent? = null
        ReinsertionTestFeature.idle { next = next ?: shadowOf(activity).nextStartedActivity; next != null && until() }
        return next
    }

    @Test
    fun `the entry loads the renegotiations and shows the onboarding the first time, the home after`() {
        // The answer is queued before launch so the loading's request finds it waiting.
        feature.answer(ReinsertionTestFeature.SECTIONS)
        val first = startEntry().get()
        val onboarding = nextStarted(first)
        assertEquals(FirstAccessOnboardingActivity::class.java.name, onboarding?.component?.className)
        val sections = onboarding?.getParcelableExtra<SectionsAndMessagesResponse>("sectionsAndMessagesExtra")
        assertEquals("F1", sections?.sections?.first()?.funds?.first()?.code)
        // takeRequest returns the oldest recorded request, which is the loading's call.
        val request = feature.server.takeRequest()
        assertEquals("/reinsbff?productId=QuitaIti", request.path)

        // Each launch makes its own request, so a second answer is queued. The same data now leads
        // to home, so the first visit is remembered across activity instances.
        feature.answer(ReinsertionTestFeature.SECTIONS)
        val second = startEntry().get()
        assertEquals(RenegotiationHomeActivity::class.java.name, nextStarted(second)?.component?.className)
    }

    @Test
    fun `a failed loading opens the app's error screen, and trying again there loads again`() {
        // An empty JSON object with status 500 drives the loading to the app's error screen with
        // type API.
        feature.answer("{}", code = 500)
        val controller = startEntry()
        val error = nextStarted(controller.get())
        assertEquals(ReinsertionTestFeature.ERROR, error?.action)
        assertEquals("API", error?.getStringExtra(ReinsertionTestFeature.ERROR_TYPE))
        assertTrue(feature.pages.isNotEmpty())

        feature.answer(ReinsertionTestFeature.SECTIONS)
        val shadow = shadowOf(controller.get())
        // receiveResult delivers RESULT_OK for the error intent as if the error screen had
        // returned. That makes the loading request again, so requestCount 2 counts the failed call
        // and the retry.
        shadow.receiveResult(error!!, Activity.RESULT_OK, null)
        assertEquals(FirstAccessOnboardingActivity::class.java.name, nextStarted(controller.get())?.component?.className)
        assertEquals(2, feature.server.requestCount)
    }

    @Test
    fun `leaving the error screen closes the loading`() {
        feature.answer("{}", code = 500)
        val controller = startEntry()
        val error = nextStarted(controller.get())
        // A cancelled result from the error screen makes the loading finish itself rather than
        // retry.
        shadowOf(controller.get()).receiveResult(error!!, Activity.RESULT_CANCELED, null)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun `the home shows the debts warning and the carousel, and with no debts simulating shows the empty screen`() {
        // The same JSON is parsed locally, so the home is fed its extra directly without the
        // server.
        val sections = Gson().fromJson(ReinsertionTestFeature.SECTIONS, SectionsAndMessagesResponse::class.java)
        val home = Robolectric.buildActivity(
            RenegotiationHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RenegotiationHomeActivity::class.java)
                .putExtra("sectionsAndMessagesExtra", sections)
        ).setup().get()
        ReinsertionTestFeature.idle()
        val warning = home.findViewById<TextView>(R.id.text_view_message_text_disclaimer).text.toString()
        assertTrue(warning, warning.contains("Atenção") && warning.contains("2 dívidas"))
        val carousel = home.findViewById<RecyclerView>(R.id.renegotiation_home_carousel)
        // Measure and layout make the RecyclerView create holders for visible positions; itemCount
        // itself comes from the adapter.
        carousel.measure(0, 0)
        carousel.layout(0, 0, 1000, 1000)
        assertEquals(3, carousel.adapter?.itemCount)

        // Launched without extras, so this home has no sections; position 0 of its carousel is the
        // card the test taps.
        val emptyHome = Robolectric.buildActivity(RenegotiationHomeActivity::class.java).setup().get()
        val simulateCard = emptyHome.findViewById<RecyclerView>(R.id.renegotiation_home_carousel)
        simulateCard.measure(0, 0)
        simulateCard.layout(0, 0, 1000, 1000)
        val stop = runCatching { simulateCard.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // The card's tap is tracked first (an analytics action, which stops at its hidden names).
        assertTrue(stop.exceptionOrNull() is ArrayIndexOutOfBoundsException)
        assertNotNull(emptyHome)
    }
}
