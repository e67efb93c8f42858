/*
 * Robolectric tests that start each setup screen with its real layout, act on its views and check
 * either view state or the next activity the screen started. Before each test a new harness is
 * built, which initialises Tetris and MultipleCard. Setup.start then runs with stub routes and
 * Tetris.apiBuilder, so it must follow the harness. After each test the harness's server is shut
 * down.
 */
package br.com.daldadex.iti.multiplecardsetup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.component.customitipassword.CustomItiPassword
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecardsetup.init.Setup
import br.com.daldadex.iti.multiplecardsetup.init.SetupParams
import br.com.daldadex.iti.multiplecardsetup.init.SetupSessionProvider
import br.com.daldadex.iti.multiplecardsetup.presentation.address.AddressSetupActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.advantages.SetupAdvantagesActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.password.SetupConfirmPasswordActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.password.SetupCreatePasswordActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.success.SuccessSetupActivity
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The setup's screens, each started with its real layout on the setup's own Koin start. */
@RunWith(RobolectricTestRunner::class)
class SetupScreensTest {

    /**
     * Replaced in every setUp, so no test sees another test's server or initialisation.
     */
    private lateinit var feature: MultipleCardTestFeature
    /**
     * A getter, so the application is looked up on each use rather than captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * getSetupIntent returns an intent with action "setup", which successShowsTheCardAndGoesHome
     * checks after its click. launchSetup does nothing.
     */
    private val routes = object : SetupExternalRoutes {
        override fun getSetupIntent(context: Context) = Intent("setup")
        override fun getSetupFlowIntent(context: Context) = Intent("setupFlow")
        override fun launchSetup(activity: AppCompatActivity, hasMoreThanOneCard: Boolean, launchHome: Boolean) = Unit
    }

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
        // Reads Tetris.apiBuilder, which only exists once the harness above has run
        // Tetris.initialize.
        Setup.start(SetupParams(app, routes, object : SetupSessionProvider {}, Tetris.apiBuilder))
    }

    @After
    fun tearDown() = feature.close()

    @Test
    fun advantagesRequestTheCardThroughTheAddress() {
        // setup() drives the activity through create, start, resume and making it visible, so the
        // layout is inflated before any lookup.
        val activity = Robolectric.buildActivity(SetupAdvantagesActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.imb_request_card).performClick()

        // The shadow queues every started intent, and nextStartedActivity pops the oldest. If no
        // activity was started, the call gives null and the test fails on the dereference.
        assertEquals(AddressSetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun createPasswordShowsItsTitleAndRules() {
        val activity = Robolectric.buildActivity(SetupCreatePasswordActivity::class.java).setup().get()

        assertEquals(activity.getString(R.string.create_password_title), activity.findViewById<IdsText>(R.id.ids_title_password).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iti_footer_password).visibility)
    }

    /**
     * Takes the password view's first child as its text field and appends one character at a time,
     * so each keystroke's text change is handled separately. It then drains the main looper so any
     * posted UI reaction has run before the caller reads state.
     */
    private fun typeDigits(input: CustomItiPassword, digits: String) {
        val field = input.getChildAt(0) as EditText
        digits.forEach { field.append(it.toString()) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmPasswordEnablesConfirmOnlyForTheSamePassword() {
        // The extra "inserted_password" carries the password created on the previous screen; only
        // the same four digits, 1357, should enable confirm.
        val intent = Intent(app, SetupConfirmPasswordActivity::class.java).putExtra("inserted_password", "1357")
        val activity = Robolectric.buildActivity(SetupConfirmPasswordActivity::class.java, intent).setup().get()
        val input = activity.findViewById<CustomItiPassword>(R.id.ip_password_input)
        val button = activity.findViewById<IdsMainButton>(R.id.ids_main_btn_password)
        // The password view's second child is read as its error text.
        val error = input.getChildAt(1) as TextView

        // Typing 2468 against 1357 is the mismatch case. Its button and error states are captured
        // now, because the same views are reused for the matching case.
        typeDigits(input, "2468")
        val enabledForAnother = button.isEnabled
        val errorForAnother = error.visibility
        (input.getChildAt(0) as EditText).text.clear()
        // After clearing the field, typing 1357 is the match case, which should enable the button
        // and hide the error.
        typeDigits(input, "1357")

        assertFalse(enabledForAnother)
        assertEquals(View.VISIBLE, errorForAnother)
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun successShowsTheCardAndGoesHome() {
        val intent = Intent(app, SuccessSetupActivity::class.java)
            .putExtra("card_success_data", CardSuccessVO(title = "Your card is on its way"))
        val activity = Robolectric.buildActivity(SuccessSetupActivity::class.java, intent).setup().get()

        assertEquals("Your card is on its way", activity.findViewById<IdsText>(R.id.ids_success_title).text.toString())
        // The card button starts the setup route's intent, whose action is "setup", and finishes
        // this screen, as the two assertions below check.
        activity.findViewById<View>(R.id.ids_btn_card).performClick()
        assertEquals("setup", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
