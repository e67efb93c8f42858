/*
 * Walks the address part of onboarding in Robolectric as a signed-in session, with answers served
 * from OnboardTestFeature's mock server. A zip code typed on ZipcodeActivity is looked up on the
 * server. The activity started next, found by polling, shows which screen the answer chooses: the
 * details screen when a street comes back, the street screen when it does not. Those screens are
 * then opened directly, and the saved address is read back through the onboarding Koin context.
 */
package br.com.daldadex.iti.feature.ui.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import java.util.concurrent.TimeUnit
import br.com.daldadex.iti.feature.di.OnboardKoinContext
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.init.OnboardTestFeature
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.onboarding.R
import com.elrerix.itiloadingbutton.ItiLoadingButton
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class AddressScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val feature = OnboardTestFeature()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type)).setup().get()

    /**
     * Returns the inner EditText of an EditTextOnboard, which is where text is typed.
     */
    private fun Activity.field(id: Int) = findViewById<EditTextOnboard>(id).getEditText()

    /** The continue button's own button, which holds its click listener. */
    private fun Activity.tapContinue() = findViewById<ItiLoadingButton>(R.id.btn_next).children.first { it is Button }.performClick()

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the feature each round so the
     * lookup's answer can start the next activity; null if nothing started.
     */
    private fun Activity.waitForNextScreen(): Intent? {
        repeat(100) {
            OnboardTestFeature.idle()
            shadowOf(this).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun Activity.zipcodeAnswered(answer: MockResponse): Intent? {
        feature.server.enqueue(answer)
        // The assertion below checks that this value enables continue before it is tapped.
        field(R.id.et_address_form).setText("01310100")
        assertTrue(findViewById<ItiLoadingButton>(R.id.btn_next).isEnabled)
        tapContinue()
        return waitForNextScreen()
    }

    @Test
    fun `a found zip code leads to the details screen, which confirms the address and saves it with number and complement`() {
        val zipcode = open(ZipcodeActivity::class.java)
        val next = zipcode.zipcodeAnswered(MockResponse().setBody(
            """{"zip_code":"01310100","street":"Avenida Paulista","neighborhood":"Bela Vista","city":"Sao Paulo","state_initials":"SP"}"""
        ))
        // The zip code travels as a query parameter; takeRequest waits up to five seconds for it.
        assertEquals("zip_code=01310100", feature.server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.query)
        assertEquals(AddressDetailsActivity::class.java.name, next!!.component!!.className)

        // Opened with a plain intent, so the address it shows comes from state the feature kept
        // after the lookup.
        val details = open(AddressDetailsActivity::class.java)
        assertEquals("Avenida Paulista, Bela Vista, Sao Paulo - SP", details.findViewById<TextView>(R.id.tvAddressConfirmation).text.toString())
        // Continue starts disabled on the details screen.
        assertFalse(details.findViewById<View>(R.id.btn_next).isEnabled)
        details.field(R.id.etAddressNumber).setText("1000")
        details.field(R.id.etAddressComplement).setText("ap 1")
        details.tapContinue()
        OnboardTestFeature.idle()

        // blockingGet waits for the stored user data, and single requires that exactly one address
        // was saved.
        val saved = OnboardKoinContext.koinApplication.koin.get<GetOnboardUserDataUseCase>().getOnboardUserData().blockingGet().address.single()
        assertEquals(listOf("Avenida Paulista", "1000", "ap 1", "01310100"), listOf(saved.street, saved.number, saved.complement, saved.zipCode))
    }

    @Test
    fun `a zip code without street asks for the street, then the neighbourhood`() {
        val next = open(ZipcodeActivity::class.java).zipcodeAnswered(MockResponse().setBody("""{"zip_code":"01310100","city":"Sao Paulo","state":"SP"}"""))
        assertEquals(StreetActivity::class.java.name, next!!.component!!.className)

        val street = open(StreetActivity::class.java)
        street.field(R.id.et_address_form).setText("Rua A")
        street.tapContinue()
        // No polling is needed here, because the neighbourhood screen is already started when the
        // click returns.
        assertEquals(NeighbourhoodActivity::class.java.name, shadowOf(street).nextStartedActivity.component!!.className)
    }
}
