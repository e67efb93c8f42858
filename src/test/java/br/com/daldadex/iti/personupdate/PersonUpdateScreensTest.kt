/*
 * Opens the person-update screens through the public routes and the router from a plain host
 * activity. It checks the intents started, their extras and request codes, and the pages the
 * feature records. Screens that build a person API view model are expected to throw LinkageError
 * during setup. The server's zero request count shows nothing was sent before that point. Each
 * test creates its feature first, and tearDown closes it.
 */
package br.com.daldadex.iti.personupdate

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.features.home.MyPersonalDataActivity
import br.com.daldadex.iti.personupdate.features.phone.MaskedPhoneInfoActivity
import br.com.daldadex.iti.personupdate.features.phone.UpdatePersonPhoneActivity
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.init.PersonUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonUpdateScreensTest {

    /**
     * Assigned at the start of every test. tearDown reads it, so a test that threw before
     * assigning it would also fail there on the unset lateinit.
     */
    private lateinit var feature: PersonUpdateTestFeature

    @After
    fun tearDown() = feature.close()

    @Test
    fun `openPersonalData opens my personal data with the app's title, which stops building the person API at the middleware client's hidden TLS setup`() {
        feature = PersonUpdateTestFeature()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The title travels as the CHANGE_DATA_HEADER_TITLE extra of the started intent.
        PersonUpdate.getRoutes().openPersonalData(host, "Seus dados")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MyPersonalDataActivity::class.java.name, intent.component?.className)
        assertEquals("Seus dados", intent.getStringExtra("CHANGE_DATA_HEADER_TITLE"))

        // Setting up the screen from that same intent throws LinkageError, and no request reaches
        // the server.
        assertThrows(LinkageError::class.java) { Robolectric.buildActivity(MyPersonalDataActivity::class.java, intent).setup() }
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `each update screen opened by the router stops the same way when its view model is built`() {
        feature = PersonUpdateTestFeature()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each router call starts its screen for a result. nextStartedActivityForResult takes them
        // one at a time, in the order they were started.
        listOf<(Activity) -> Unit>(
            { UpdatePersonRouter.openEmailUpdate(it) },
            { UpdatePersonRouter.openPhoneUpdate(it) },
            { UpdatePersonRouter.openIncomeUpdate(it) },
            { UpdatePersonRouter.openOccupationUpdate(it) },
            { UpdatePersonRouter.openAddressUpdate(it) },
        ).forEach { open ->
            open(host)
            val started = shadowOf(host).nextStartedActivityForResult
            // All five screens are started with the same request code.
            assertEquals(17341, started.requestCode)
            // Each screen's class is loaded from the intent's component name, so one loop can
            // build every screen.
            val screenClass = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
            // The screen's simple name labels the assertion, naming which screen did not throw.
            assertThrows(screenClass.simpleName, LinkageError::class.java) {
                Robolectric.buildActivity(screenClass, started.intent).setup()
            }
        }
        assertEquals(0, feature.server.requestCount)
    }

    @Test
    fun `the masked phone warning shows its texts, tracks its page and closes on its button`() {
        feature = PersonUpdateTestFeature()
        val screen = Robolectric.buildActivity(MaskedPhoneInfoActivity::class.java).setup().get()
        assertEquals(
            screen.getString(br.com.daldadex.iti.personupdate.R.string.primary_hide_your_cellphone),
            screen.findViewById<TextView>(br.com.daldadex.iti.personupdate.R.id.tvPrimaryTextInfo).text.toString()
        )
        // Setup tracks exactly one page.
        assertEquals(listOf("MeusDados:AvisoMascaramentoCelular"), feature.pages)

        screen.findViewById<AppCompatButton>(br.com.daldadex.iti.personupdate.R.id.btPrimaryInfo).performClick()
        // The click is recorded as the last page, and the activity finishes.
        assertEquals("click:Continuar:Perfil:MeusDados:AlterarCelular", feature.pages.last())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the routes' getters forget the cached person, openPersonalData keeps it`() {
        feature = PersonUpdateTestFeature()
        val routes = PersonUpdate.getRoutes()
        ClientModelCachedData.updateClientModel(ClientModel(clientId = "7"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null title leaves the title extra off the intent entirely, and opening keeps the
        // cached person.
        routes.openPersonalData(host, null)
        assertNotNull(ClientModelCachedData.clientModel)
        assertEquals(false, shadowOf(host).nextStartedActivity.hasExtra("CHANGE_DATA_HEADER_TITLE"))

        // getPhoneActivity returns the class and clears the cached person as a side effect.
        assertEquals(UpdatePersonPhoneActivity::class.java, routes.getPhoneActivity())
        assertNull(ClientModelCachedData.clientModel)
    }
}
