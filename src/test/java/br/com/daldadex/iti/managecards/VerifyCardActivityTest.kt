/*
 * Starts the card verification activity through the feature's route and checks which fragment it
 * shows for each validation answer, toggle or failure. The activity asks for the current
 * validation at launch; from there, a POST either starts a new validation or tries a value.
 * Answers are registered before start, and tests poll with waitUntil, reading the activity's
 * fragments through shows.
 */
package br.com.daldadex.iti.managecards

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.iti.managecards.ManageCardsTestFeature.Companion.waitUntil
import br.com.daldadex.iti.managecards.data.model.ManageCardsSourceMap
import br.com.daldadex.iti.managecards.di.ManageCardsKoinContext
import br.com.daldadex.iti.managecards.init.ManageCardsFeature
import br.com.daldadex.iti.managecards.routes.params.CardValidationParams
import br.com.daldadex.iti.managecards.ui.activity.VerifyCardActivity
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragment
import br.com.daldadex.iti.managecards.ui.fragment.HowToVerifyFragment
import br.com.daldadex.iti.managecards.ui.fragment.InputValidationValueFragment
import br.com.daldadex.iti.managecards.ui.viewmodel.VerifyCardViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerifyCardActivityTest {

    private var feature = ManageCardsTestFeature()

    @After
    fun tearDown() = feature.close()

    private fun start(): VerifyCardActivity {
        // Built by the feature's routes from the card's bin, description and final number, with
        // MANAGE_CARDS as the source.
        val intent = ManageCardsFeature.getRoutes().verifyCardIntent(
            RuntimeEnvironment.getApplication(),
            CardValidationParams(cardBin = "411111", cardDescription = "Nubank", cardFinalNumber = "1111"),
            ManageCardsSourceMap.MANAGE_CARDS
        )
        return Robolectric.buildActivity(VerifyCardActivity::class.java, intent).setup().get()
    }

    /**
     * Reified so it can check the fragment type; it looks only at the activity's own fragment
     * manager, not at child managers.
     */
    private inline fun <reified T> VerifyCardActivity.shows() = supportFragmentManager.fragments.any { it is T }

    @Test
    fun aFailedValidationShowsHowToVerifyWhoseStartStopsAtTheHiddenAnalyticsAction() {
        // A FAILED current validation leads to the how-to screen. The POST answer is there in case
        // the flow gets that far.
        feature.answer("GET", "cardonfile/cards/4111111111/validation", """{"validation_id":"v1","status":"FAILED"}""")
        feature.answer("POST", "cardonfile/cards/4111111111/validation", """{"validation_id":"v2","status":"IN_PROGRESS"}""")

        val activity = start()
        waitUntil { activity.shows<HowToVerifyFragment>() }
        assertTrue(activity.shows<HowToVerifyFragment>())

        // The start tracks an analytics Action first, whose tag names are hidden strings with no data
        // in the tree: the job stops there, before the new validation is asked for.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<android.view.View>(R.id.manageCardsBtnStartVerifyCard).performClick()
        }
        assertTrue(feature.requests.none { it.startsWith("POST") })
    }

    @Test
    fun backFromTheValueScreenStaysOnHowToVerify() {
        feature.answer("GET", "cardonfile/cards/4111111111/validation", """{"validation_id":"v1","status":"FAILED"}""")
        feature.answer("POST", "cardonfile/cards/4111111111/validation", """{"validation_id":"v2","status":"IN_PROGRESS"}""")
        val activity = start()
        waitUntil { activity.shows<HowToVerifyFragment>() }

        // The new validation is asked for as the start button does, past its hidden analytics tag.
        ViewModelProvider(activity).get(VerifyCardViewModel::class.java).validate()
        // The POST answer IN_PROGRESS moves the flow to the value input screen.
        waitUntil { activity.shows<InputValidationValueFragment>() }
        // Back pops only the value screen, and the idle lets the pop finish before the checks.
        activity.onBackPressed()
        ManageCardsTestFeature.idle()

        assertTrue(activity.shows<HowToVerifyFragment>())
        assertTrue(!activity.shows<InputValidationValueFragment>())
    }

    @Test
    fun theRightValueVerifiesTheCardReturnsOkAndStopsAtTheHiddenSuccessTag() {
        // An IN_PROGRESS validation at launch goes straight to the value input, and the try call
        // answers VALIDATED.
        feature.answer("GET", "cardonfile/cards/4111111111/validation", """{"validation_id":"v1","status":"IN_PROGRESS"}""")
        feature.answer("POST", "cardonfile/cards/4111111111/validation/v1/try", """{"validation_id":"v1","status":"VALIDATED"}""")

        val activity = start()
        waitUntil { activity.shows<InputValidationValueFragment>() }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InputValidationValueFragment>().single()
        // Types 1.23 into the money field; the try request body must then carry it as amount 1.23.
        fragment.binding.insertMoneyView.etValueCode.setValueMonetary(1.23)
        fragment.binding.insertMoneyView.btContinue.performClick()
        // After the result is set, the success screen first tracks a page whose name is a hidden
        // string with no data in the tree: the job stops there.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { waitUntil { false } }

        // Bodies are drained from the server itself, since requests logs only the method and the
        // path.
        assertTrue(feature.server.takeRequestBodies().any { it.contains("\"amount\":1.23") })
        // Read from the activity's shadow, which keeps the result that was set before the
        // exception.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("CARD_VERIFICATION_RESULT", false))
    }

    @Test
    fun validatingCardsOffShowsTheDisabledMessageWithoutCallingTheService() {
        feature.close()
        // With the validate toggle off, a notice shows and the dispatcher logs no request at all.
        feature = ManageCardsTestFeature(disabledToggles = setOf(ManageCardsKoinContext.TOGGLE_VALIDATE_CARD))

        val activity = start()
        waitUntil { activity.shows<NotifyUserFragment>() }

        assertTrue(activity.shows<NotifyUserFragment>())
        assertTrue(feature.requests.isEmpty())
    }

    @Test
    fun aServerFailureShowsTheGenericError() {
        // A 500 on the launch request leads to the notice screen and never to the how-to screen.
        feature.answer("GET", "cardonfile/cards/4111111111/validation", "{}", code = 500)

        val activity = start()
        waitUntil { activity.shows<NotifyUserFragment>() }

        assertTrue(activity.shows<NotifyUserFragment>())
        assertTrue(!activity.shows<HowToVerifyFragment>())
    }

    /**
     * With a timeout of 0, takeRequest returns null once nothing is left, which ends the sequence,
     * so this returns every recorded body that has not yet been taken.
     */
    private fun okhttp3.mockwebserver.MockWebServer.takeRequestBodies(): List<String> =
        generateSequence { takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.map { it.body.readUtf8() }.toList()
}
