/*
 * Robolectric tests of how the analytics SDK routes events to Firebase, an engagement provider and
 * Adjust, and of the allow-list mapper. start builds a ServicesModel with Firebase on and lets
 * each test adjust it. It then creates the analytics view model from a ServiceBuilder with the
 * services map and clears the log, so later log lines come from the call under test. Firebase
 * sends are seen through Logcat lines beginning "Send Firebase: ", which is why switching the log
 * off leaves that list empty. Several tests pin calls that end in an exception.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.TrackEvents
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.data.mapper.AllowListModelMapper
import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.AllowListModel
import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.TogglesAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates.SDKAnalyticsSetup
import br.com.daldadex.sdk.android.analytics.infrastructure.engagement.DEPRECATED_TRACK_ACTION
import br.com.daldadex.sdk.android.analytics.infrastructure.engagement.IEngagementProvider
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.TrackState
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.model.ServicesModel
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.ItauDigitalAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.view.AnalyticsView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SDKAnalyticsTest {

    /**
     * services maps Constants.Services keys to values such as a Boolean or an SDKAnalyticsSetup.
     * configure runs after the defaults, so it can override them.
     */
    private fun start(services: Map<String, Any> = emptyMap(), configure: ServicesModel.() -> Unit = {}) {
        val servicesModel = ServicesModel().apply {
            contextApplication = RuntimeEnvironment.getApplication()
            firebase = true
            configure()
        }
        AnalyticsView.createViewModel(ServiceBuilder(servicesModel, services))
        // Clearing after setup keeps setup's own log lines out of the assertions.
        ShadowLog.clear()
    }

    /**
     * Only lines with this prefix count, each one event handed to Firebase.
     */
    private fun sentToFirebase() = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("Send Firebase: ") }

    @Test
    fun `a GA4 event reaches Firebase with its screen name written as a path`() {
        start()

        // Here cards:home is logged as screen_name=/cards/home, and the Long 10 as value=10.
        ItauDigitalAnalytics.track("click", bundleOf("screen_name" to "cards:home", "value" to 10L))

        val sent = sentToFirebase().single()
        assertTrue(sent, sent.startsWith("Send Firebase: click "))
        assertTrue(sent, sent.contains("screen_name=/cards/home"))
        assertTrue(sent, sent.contains("value=10"))
    }

    @Test
    fun `with the log switched off the event is sent without a log line`() {
        // LOG_CAT_EVENTS set to true switches the log off, so the event leaves no line and the
        // list is empty.
        start(mapOf(Constants.Services.LOG_CAT_EVENTS to true))

        ItauDigitalAnalytics.track("click", bundleOf("screen_name" to "cards"))

        assertEquals(emptyList<String>(), sentToFirebase())
    }

    @Test
    fun `with the allow list on but not readable the event is still sent, and the error is logged`() {
        val setup = object : SDKAnalyticsSetup {
            // The allow list is on, but this test gives it no readable list. The error path runs,
            // and the event is still sent once.
            override fun getAnalyticsToggles() = TogglesAnalytics(isAllowListEnable = { true })
        }
        start(mapOf(Constants.Services.FEATURE_TOGGLES to setup))

        ItauDigitalAnalytics.track("click", bundleOf("item" to "x"))

        assertEquals(1, sentToFirebase().size)
        // The error line is recognized by ERROR priority and a message starting with
        // Constants.ALLOW_LIST.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg.startsWith(Constants.ALLOW_LIST) })
    }

    @Test
    fun `with legacy engagement tracking on the event also reaches the app's engagement provider`() {
        val tracked = mutableListOf<Pair<String, String?>>()
        // Only track records anything; trackState, trackAction and setDefaultParameters do
        // nothing.
        val provider = object : IEngagementProvider {
            override fun trackState(actionId: String, params: Bundle) {}
            override fun track(actionId: String, params: Bundle) {
                tracked += actionId to params.getString("screen_name")
            }
            @Deprecated(DEPRECATED_TRACK_ACTION)
            override fun trackAction(valueAction: String, bundleAction: Bundle) {}
            override fun setDefaultParameters(params: Bundle) {}
        }
        val setup = object : SDKAnalyticsSetup {
            override fun getAnalyticsToggles() = TogglesAnalytics(isEngagementLegacyTrackingEnable = { true })
        }
        start(mapOf(Constants.Services.FEATURE_TOGGLES to setup)) { engagement = provider }

        ItauDigitalAnalytics.track("click", bundleOf("screen_name" to "cards"))

        // The provider gets the event name and the screen_name as they were passed to track.
        assertEquals(listOf("click" to "cards"), tracked)
    }

    @Test
    fun `default parameters stop at the PII check's hidden patterns`() {
        start()

        assertThrows(StringIndexOutOfBoundsException::class.java) {
            ItauDigitalAnalytics.setDefaultParameters(bundleOf("user_type" to "pf"))
        }
    }

    @Test
    fun `a screen view stops in the automatic parameters' hidden strings, and the same screen right after is dropped as a duplicate`() {
        start()
        val viewModel = AnalyticsView.getInstance()
        // Builds a fresh TrackState each time with the same page name and parameters, so the two
        // calls differ only as objects.
        fun screen() = TrackState().apply { setPageName("cards:home").addParameters(bundleOf("section" to "cards")) }

        // The cause is a StringIndexOutOfBoundsException wrapped in ExceptionInInitializerError,
        // so the failure comes from a class initializer.
        val stop = assertThrows(ExceptionInInitializerError::class.java) { viewModel.trackAnalytics(screen()) }
        assertTrue(stop.cause is StringIndexOutOfBoundsException)
        val again = screen()
        // The second call returns without throwing or sending. The screen counts as a duplicate of
        // the first, so its page name was recorded before that failure, and its treated bundle
        // stays empty.
        viewModel.trackAnalytics(again)

        assertTrue(again.bundleTreated.isEmpty)
        assertEquals(emptyList<String>(), sentToFirebase())
    }

    @Test
    fun `an Adjust event stops at its own hidden log text once activated`() {
        // Setting adjust to Constants.ADJUST_NAME turns Adjust on for this start.
        start { adjust = Constants.ADJUST_NAME }

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            AnalyticsView.getInstance().trackMMP(TrackEvents().setToken("abc123"))
        }
    }

    @Test
    fun `AnalyticsLog writes its lines to Logcat with their priority and the error's trace`() {
        ShadowLog.clear()

        // Logged at error priority with source ADJUST. The message line is followed by the
        // exception's trace, which names its class and message.
        AnalyticsLog.e("falhou", IllegalStateException("sem rede"), LogSource.ADJUST)

        val line = ShadowLog.getLogs().single()
        assertEquals(Log.ERROR, line.type)
        assertTrue(line.msg, line.msg.startsWith("falhou\n") && line.msg.contains("IllegalStateException: sem rede"))
    }

    @Test
    fun `the allow list marks each event's mandatory and blocked parameters, and the default parameters stop at the mapper's hidden event name`() {
        // In this JSON, purchase marks item as mandatory and cpf as blocked; both names are
        // declared in eventParameters.
        val model = Gson().fromJson(
            """{"eventParameters":[{"name":"item","type":"string"},{"name":"cpf","type":"string"}],
               "events":{"purchase":{"mandatories":["item"],"blocked":["cpf"]}}}""",
            AllowListModel::class.java
        )
        val mapper = AllowListModelMapper()

        val purchase = mapper.mapEventParametersToEntities(model).getValue("purchase")

        // Each parameter maps to (name, isMandatory, isBlocked): item gives (item, true, false)
        // and cpf gives (cpf, false, true).
        assertEquals(listOf(Triple("item", true, false), Triple("cpf", false, true)), purchase.map { Triple(it.name, it.isMandatory, it.isBlocked) })
        assertThrows(StringIndexOutOfBoundsException::class.java) { mapper.mapDefaultParametersToEntities(model) }
    }
}
