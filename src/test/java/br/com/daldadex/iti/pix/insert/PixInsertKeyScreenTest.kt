/*
 * Screen tests for PixInsertKeyActivity under Robolectric on SDK 35. The init block starts
 * PixInsertKey with two things: a ServiceApiBuilder that creates Retrofit services on a local
 * MockWebServer, and external routes that record each key handed to openInsertKey. Each test
 * enqueues the validation answer, builds the activity with a prefilled key and clicks continue. It
 * then polls with await until a key is handed over or the error shows, and finally checks the
 * recorded request and what was opened.
 */
package br.com.daldadex.iti.pix.insert

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKeyParams
import br.com.daldadex.iti.pix.insert.key.presentation.insertkey.PixInsertKeyActivity
import br.com.daldadex.iti.pix.insert.key.routes.PixInsertKeyExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.selectorList.IdsSelectorList
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PixInsertKeyScreenTest {

    private val server = MockWebServer().apply { start() }
    /**
     * Each key passed to openInsertKey, in order; stays empty when the screen opens nothing.
     */
    private val opened = mutableListOf<String>()
    private val context = RuntimeEnvironment.getApplication()

    init {
        // Runs once per test instance, before any screen is built, so every screen uses this
        // test's server and routes.
        PixInsertKey.start(
            PixInsertKeyParams(
                context,
                object : ServiceApiBuilder {
                    // Each call builds a new Retrofit on the server root, so every service created
                    // hits this test's server.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                object : PixInsertKeyExternalRoutes {
                    // Opening from a Context does nothing, so only openInsertKey can fill opened.
                    override fun openInsertKeyInContext(context: Context, isPersonalKey: Boolean) = Unit
                    override fun openInsertKey(activity: Activity, pixKey: PixKeyBO, isPersonalKey: Boolean, clientId: String) {
                        opened += pixKey.key
                    }
                }
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * setup takes the activity through create, start and resume. The key is passed through the
     * intent from getInsertKeyIntent.
     */
    private fun screen(key: String?) = Robolectric.buildActivity(
        PixInsertKeyActivity::class.java,
        PixInsertKey.getRoutes().getInsertKeyIntent(context, key)
    ).setup().get()

    private fun await(done: () -> Boolean) {
        // Up to 150 rounds of a 20 ms sleep and a main-looper run, about 3 seconds. The sleep
        // gives the network call time, and idle delivers its result. check then throws
        // IllegalStateException if the condition never held.
        repeat(150) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        check(done()) { "the screen never got there" }
    }

    @Test
    fun `a typed key is validated and handed to the app`() {
        server.enqueue(MockResponse().setBody("""{"key":"ana@mail.com","type":"EMAIL"}"""))
        val activity = screen("ana@mail.com")

        activity.findViewById<Button>(R.id.pix_insert_key_continue).performClick()
        await { opened.isNotEmpty() }

        // takeRequest gives the first recorded request. Validation posts only the key as JSON to
        // /dictbff/keys/validate.
        val request = server.takeRequest()
        assertEquals("/dictbff/keys/validate", request.path)
        assertEquals("""{"key":"ana@mail.com"}""", request.body.readUtf8())
        assertEquals(listOf("ana@mail.com"), opened)
    }

    @Test
    fun `an eleven-digit key is asked to be a CPF or a phone first`() {
        server.enqueue(MockResponse().setBody("""{"key":"12345678909","type":"CPF"}"""))
        val activity = screen("12345678909")

        activity.findViewById<Button>(R.id.pix_insert_key_continue).performClick()
        // Only the main looper runs here. A request count of 0 then shows that nothing is
        // validated before a type is chosen on the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.requestCount)
        // The newest dialog is expected to be the action sheet offering the key types.
        val sheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        // Checks the option at position 0 through the adapter callback; the primary button then
        // confirms the choice.
        sheet.findViewById<IdsSelectorList>(R.id.selector_list)!!.getSelectorAdapter().onCheckedChanged(0, true)
        sheet.getFixedButtonLayout()!!.primaryButton.performClick()
        await { opened.isNotEmpty() }

        // The digits are sent unchanged, with no mask.
        assertEquals("""{"key":"12345678909"}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun `an unknown key shows the error and opens nothing`() {
        // A 404 answer to validation leads to the error view, not to a route.
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = screen("nobody@mail.com")
        val error = activity.findViewById<View>(R.id.pix_insert_key_error)

        activity.findViewById<Button>(R.id.pix_insert_key_continue).performClick()
        await { error.visibility == View.VISIBLE }

        assertTrue(opened.isEmpty())
        // The typed key stays in the input after the error, so the user can correct it.
        assertTrue(activity.findViewById<IdsInputTextField>(R.id.pix_insert_key_input).getTextValue().isNotEmpty())
    }
}
