package com.daldadex.iti.features.consent

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.sdkinitializer.features.communicationconsent.CommunicationConsentModule
import br.com.daldadex.iti.communicationconsent.ui.initialFlow.CommunicationPreferencesFragment
import br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent.PositiveRegistrationConsentModule
import br.com.daldadex.iti.positiveregistrationconsent.ui.initialFlow.PositiveCreditRegistryStatusFragment
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity
import com.daldadex.iti.features.consent.ui.preferences.WhatsappTermsActivity
import com.elrerix.itiswitch.ItiSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity

/** The consent screens, injected through the app's own component, its services on graph.server. */
@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppGraph()

    @Before
    fun setUp() = SessionUtil.features.clear()

    @After
    fun tearDown() {
        SessionUtil.features.clear()
        graph.shutdown()
    }

    private fun answer(code: Int, body: String = "") = graph.answer(code, body)

    private fun <T : android.app.Activity> start(type: Class<T>, intent: android.content.Intent? = null) =
        graph.onGraph(Robolectric.buildActivity(type, intent)).setup().get()

    /** Runs the main looper until [done], while the IO dispatcher answers. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun offline() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun `the consent screen registers the accepted consent and hands the answer to its caller`() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: Boolean? = null
        ConsentActivity.open(caller, ConsentType.GEOLOCATION) { answer = it }
        val intent = shadowOf(caller).nextStartedActivity
        answer(200)

        val screen = start(ConsentActivity::class.java, intent)
        assertEquals("Geolocalização", screen.findViewById<TextView>(R.id.tvConsentTitle).text.toString())
        screen.findViewById<Button>(R.id.btConsentAccept).performClick()
        waitFor { answer != null }

        assertEquals(true, answer)
        assertTrue(screen.isFinishing)
        val request = graph.server.takeRequest()
        assertEquals("POST /charon/consent", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("\"has_consent\":true"))
    }

    @Test
    fun `without a network the registration fails, the error shows and leaving answers no`() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: Boolean? = null
        ConsentActivity.open(caller, ConsentType.GEOLOCATION) { answer = it }
        offline()

        val screen = start(ConsentActivity::class.java, shadowOf(caller).nextStartedActivity)
        screen.findViewById<Button>(R.id.btConsentAccept).performClick()
        val error = screen.findViewById<TextView>(R.id.tvConsentError)
        waitFor { error.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(screen.findViewById<Button>(R.id.btConsentAccept).isEnabled)
        assertNull(answer)
        assertEquals(0, graph.server.requestCount)
        screen.onBackPressed()
        assertEquals(false, answer)
    }

    @Test
    fun `the geolocation awareness screen asks for the permission and closes once it is granted`() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = start(GeolocationAwareActivity::class.java)

        assertEquals(
            "Geolocation aware description secondary",
            screen.findViewById<TextView>(R.id.geolocationDescriptionTextSecondary).text.toString()
        )
        screen.findViewById<View>(R.id.permissionGeoButton).performClick()
        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        val preferences = app.sharedPreferences()
        assertTrue(preferences.contains("consent_view_geolocation_aware_timestamp"))
        assertTrue(preferences.getBoolean("consent_view_geolocation_permission_granted", false))
    }

    @Test
    fun `the preferences screen shows the stored consent and the help, whose entries open the app's screens`() {
        SessionUtil.features["feat_geolocation_consent"] = true
        SessionUtil.features["feat_my_preferences_faq"] = true
        answer(200, """{"consent_list":[{"consent_name":"GEOLOCATION","has_consent":true}]}""")

        val screen = start(ConsentMyPreferencesActivity::class.java)
        val consents = screen.findViewById<RecyclerView>(R.id.rvConsentPreferences)
        waitFor { consents.adapter?.itemCount == 1 }
        consents.layOut()

        val switch = consents.getChildAt(0).findViewById<ItiSwitch>(R.id.switchDataUse)
        assertTrue(switch.isChecked)
        assertEquals("Geolocalização", switch.findViewById<TextView>(R.id.itiSwitchTitle).text.toString())
        val help = screen.findViewById<RecyclerView>(R.id.rvPreferencesHelp)
        assertEquals(View.VISIBLE, help.visibility)
        help.layOut()
        assertEquals(2, help.childCount)
        help.getChildAt(1).performClick()
        assertEquals(AttendanceSearchFaqActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        help.getChildAt(0).performClick()
        assertEquals(ChatMessengerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvWhatsappTerms).visibility)
    }

    private fun preferencesWithStoredConsent(): Pair<ConsentMyPreferencesActivity, RecyclerView> {
        SessionUtil.features["feat_geolocation_consent"] = true
        answer(200, """{"consent_list":[{"consent_name":"GEOLOCATION","has_consent":true}]}""")
        val screen = start(ConsentMyPreferencesActivity::class.java)
        val consents = screen.findViewById<RecyclerView>(R.id.rvConsentPreferences)
        waitFor { consents.adapter?.itemCount == 1 }
        consents.layOut()
        return screen to consents
    }

    @Test
    fun `turning the consent off sends the update`() {
        val (_, consents) = preferencesWithStoredConsent()
        answer(200)

        consents.getChildAt(0).findViewById<ItiSwitch>(R.id.switchDataUse).setChecked(false)
        waitFor { graph.server.requestCount == 2 }

        graph.server.takeRequest()
        val update = graph.server.takeRequest()
        assertEquals("PUT /charon/consent", "${update.method} ${update.path}")
        assertTrue(update.body.readUtf8().contains("\"has_consent\":false"))
    }

    @Test
    fun `without a network the switch goes back and the error shows`() {
        val (screen, consents) = preferencesWithStoredConsent()
        offline()

        consents.getChildAt(0).findViewById<ItiSwitch>(R.id.switchDataUse).setChecked(false)
        val error = screen.findViewById<View>(R.id.tvPreferencesError)
        waitFor { error.visibility == View.VISIBLE }
        consents.layOut()

        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(consents.getChildAt(0).findViewById<ItiSwitch>(R.id.switchDataUse).isChecked)
        assertEquals(1, graph.server.requestCount)
    }

    @Test
    fun `the WhatsApp terms open from the preferences and show the terms under their header`() {
        SessionUtil.features["feat_my_preferences_communication_preferences_whatsapp"] = true
        val preferences = start(ConsentMyPreferencesActivity::class.java)
        val link = preferences.findViewById<View>(R.id.tvWhatsappTerms)
        assertEquals(View.VISIBLE, link.visibility)
        assertEquals(View.GONE, preferences.findViewById<View>(R.id.rvConsentPreferences).visibility)
        link.performClick()
        val intent = shadowOf(preferences).nextStartedActivity
        assertEquals(WhatsappTermsActivity::class.java.name, intent.component?.className)

        val terms = start(WhatsappTermsActivity::class.java, intent)

        assertEquals(
            "Communication WhatsApp terms of use",
            terms.findViewById<HeaderSimpleView>(R.id.headerWhatsappTerms).titleView.text.toString()
        )
        val container = terms.findViewById<LinearLayoutCompat>(R.id.termsWhatsappContainer)
        assertEquals(2, container.childCount)
        assertEquals("Communication WhatsApp terms of use iti", (container.getChildAt(0) as TextView).text.toString())
        assertEquals("Communication WhatsApp terms of use content", (container.getChildAt(1) as TextView).text.toString())
        assertFalse(terms.isFinishing)
    }

    @Test
    fun `the positive registry and communication preferences show in their sections once the app has started them`() {
        SessionUtil.features["feat_consent_cadastro_positivo"] = true
        SessionUtil.features["feat_my_preferences_communication_preferences"] = true
        val application = graph.application.apply { androidInjector() }
        PositiveRegistrationConsentModule(application, application.component)
        CommunicationConsentModule(application, application.component)

        val fragments = start(ConsentMyPreferencesActivity::class.java).supportFragmentManager

        assertTrue(fragments.findFragmentById(R.id.flPositiveRegistryContainer) is PositiveCreditRegistryStatusFragment)
        assertTrue(fragments.findFragmentById(R.id.flCommunicationPreferencesContainer) is CommunicationPreferencesFragment)
    }
}
