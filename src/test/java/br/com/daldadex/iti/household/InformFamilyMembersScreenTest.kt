/*
 * Robolectric tests for the screen that collects household members and sends them to the backend.
 * Each test instance starts its own mock server and initializes the household feature with a
 * service builder that creates Retrofit services on that server. It then opens the screen through
 * the feature's route. Rows are filled by index in the members container. Sending is checked
 * through the send button's state, the request body, the activity result and the error fragments
 * shown. Replies arrive on the server's threads, so the local waitUntil runs the main looper until
 * a condition holds.
 */
package br.com.daldadex.iti.household

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import br.com.daldadex.iti.household.injection.init.HouseHoldFeature
import br.com.daldadex.iti.household.injection.init.HouseHoldFeatureParams
import br.com.daldadex.iti.household.presentation.informfamilymembers.InformFamilyMembersActivity
import br.com.daldadex.iti.household.tracker.HouseHoldAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class InformFamilyMembersScreenTest {

    /**
     * Started in the initializer because the init block below needs server.url, and properties and
     * init blocks run in the order written.
     */
    private val server = MockWebServer().apply { start() }

    init {
        // Runs for each test, since JUnit creates a new instance per test, so every test gets its
        // own server behind the feature.
        HouseHoldFeature.init(
            HouseHoldFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = object : ServiceApiBuilder {
                    // Every service is built on a new Retrofit client at the server root, with
                    // Gson converting the bodies.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                analytics = object : HouseHoldAnalytics {}
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start() = Robolectric.buildActivity(
        InformFamilyMembersActivity::class.java,
        HouseHoldFeature.getRoutes().intentInformFamilyMembers()
    ).setup().get()

    private val Activity.send get() = findViewById<Button>(R.id.send_family_members_button)

    /**
     * Fills the row at index in the members container. Each row holds its own name, CPF and
     * kinship fields.
     */
    private fun Activity.fill(index: Int, name: String, cpf: String, kinship: String) {
        val member = findViewById<LinearLayout>(R.id.family_members_container).getChildAt(index)
        member.findViewById<IdsInputTextField>(R.id.inputNameSurname).setText(name)
        member.findViewById<IdsInputTextField>(R.id.inputCpf).setText(cpf)
        member.findViewById<MaterialAutoCompleteTextView>(R.id.kinship_dropdown).setText(kinship)
    }

    private fun Activity.cpfError(index: Int) = findViewById<LinearLayout>(R.id.family_members_container)
        .getChildAt(index).findViewById<IdsInputTextField>(R.id.inputCpf).error

    /**
     * Idles the main looper and sleeps 25 ms, for at most 200 rounds or about 5 s. It does not
     * fail on timeout, so the assertions after it report the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun completeMembersAreSentAndTheScreenCloses() {
        server.enqueue(MockResponse().setResponseCode(204))
        val activity = start()
        // Sending starts disabled while the only row is empty.
        assertFalse(activity.send.isEnabled)

        activity.fill(0, "Ana Souza", "529.982.247-25", "Cônjuge")
        // One complete row whose CPF passes the check enables sending.
        assertTrue(activity.send.isEnabled)
        activity.send.performClick()
        // The 204 answer makes the screen finish with RESULT_OK.
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val request = server.takeRequest()
        assertEquals("POST /household/family-members", "${request.method} ${request.path}")
        // The body holds the CPF as digits only: the masked 529.982.247-25 is sent as 52998224725.
        assertEquals(
            """{"members":[{"name":"Ana Souza","cpf":"52998224725","kinship":"Cônjuge"}]}""",
            request.body.readUtf8()
        )
    }

    @Test
    fun aCpfWithWrongDigitsOrAlreadyInformedHoldsTheSending() {
        val activity = start()
        activity.fill(0, "Ana Souza", "52998224725", "Cônjuge")
        // Adds a second row, at index 1.
        activity.findViewById<Button>(R.id.add_family_member_button).performClick()

        // Changing the last digit makes the validator reject the CPF by its digits, which blocks
        // sending.
        activity.fill(1, "Rui Souza", "52998224726", "Filho(a)")
        assertEquals(activity.getString(R.string.household_cpf_error), activity.cpfError(1))
        assertFalse(activity.send.isEnabled)

        // A CPF equal to row 0's is rejected as already informed.
        activity.fill(1, "Rui Souza", "52998224725", "Filho(a)")
        assertEquals(activity.getString(R.string.household_cpf_error_duplicated), activity.cpfError(1))
        assertFalse(activity.send.isEnabled)
    }

    @Test
    fun aRefusedSendingShowsTheSystemFailureAndALostConnectionTheConnectionFailure() {
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = start()
        activity.fill(0, "Ana Souza", "52998224725", "Cônjuge")

        activity.send.performClick()
        // The error fragments are found by tags equal to their class's simple name.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(GlobalErrorSystemFailure::class.simpleName) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(GlobalErrorSystemFailure::class.simpleName))
        // After the refused sending the button stays enabled, so the members can be sent again.
        assertTrue(activity.send.isEnabled)

        // The server is gone: the second sending can't reach it.
        server.shutdown()
        // A failure to connect, rather than an error status, leads to the connection failure
        // fragment.
        activity.send.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(GlobalErrorConnectionFailure::class.simpleName) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(GlobalErrorConnectionFailure::class.simpleName))
        // Neither failure closes the screen.
        assertFalse(activity.isFinishing)
    }
}
