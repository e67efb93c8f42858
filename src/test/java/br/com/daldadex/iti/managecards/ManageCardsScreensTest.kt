/*
 * Opens the manage-cards screen through the feature's routes under Robolectric and checks which
 * fragment the navigation host settles on for different service answers and toggles. A signed-in
 * session rule wraps each test, and a ManageCardsTestFeature serves the registered JSON by method
 * and path while logging every request. Tests register answers before start, then poll with
 * waitUntil until the expected fragment appears.
 */
package br.com.daldadex.iti.managecards

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.managecards.ManageCardsTestFeature.Companion.waitUntil
import br.com.daldadex.iti.managecards.di.ManageCardsKoinContext
import br.com.daldadex.iti.managecards.init.ManageCardsFeature
import br.com.daldadex.iti.managecards.ui.activity.ManageCardsActivity
import br.com.daldadex.iti.managecards.ui.activity.OnboardingActivity
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragment
import br.com.daldadex.iti.managecards.ui.fragment.CardListFragment
import br.com.daldadex.iti.managecards.ui.fragment.EmptyStateOnBottomFragment
import br.com.daldadex.iti.managecards.ui.fragment.EmptyStateOnTopFragment
import br.com.daldadex.iti.managecards.ui.fragment.UnderageUserCardListFragment
import br.com.daldadex.sdk.android.core.SignedInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageCardsScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    /**
     * Declared var so a test can replace it with one built with other options; tearDown closes
     * whichever instance is current.
     */
    private var feature = ManageCardsTestFeature()

    @After
    fun tearDown() = feature.close()

    private fun start(): ManageCardsActivity {
        // The intent comes from the feature's own routes, so its extras are set as they would be
        // in the app.
        val intent = ManageCardsFeature.getRoutes().manageCardsIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(ManageCardsActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the last child of the nav host's fragment manager as the screen being shown; this is
     * null before the graph has added any fragment.
     */
    private fun ManageCardsActivity.currentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.manageCardsFmContainer) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    /**
     * Two cards, one registered and one not, with adding allowed and a limit of 3; the list test
     * expects them as two adapter rows.
     */
    private val twoCards = """{"cards":[
        {"card_stored_uuid":"c1","bin":"411111","name_card":"Nubank","final_number":"1111","brand":"visa","registered":true},
        {"card_stored_uuid":"c2","bin":"555555","name_card":"Inter","final_number":"4444","brand":"mastercard","registered":false}
        ],"add_card":true,"card_limit":3}"""

    @Test
    fun cardsOnFileAreListedAfterTheLoading() {
        feature.answer("GET", "cardonfile/cards", twoCards)

        val activity = start()
        waitUntil { activity.currentFragment() is CardListFragment }

        val fragment = activity.currentFragment() as CardListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.manageCardsRecyclerCardsList)
        // The adapter is filled after the fragment appears, so its item count is polled
        // separately.
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertTrue("GET /cardonfile/cards" in feature.requests)
    }

    @Test
    fun noCardsWithAnApprovedProposalShowsTheRequestCardStateOnTop() {
        feature.answer("GET", "cardonfile/cards", """{"cards":[],"add_card":true}""")
        // With an empty card list, the proposal status is answered as approved with a limit, which
        // should lead to the top empty state.
        feature.answer("GET", "cardonfile/credit-card/proposal-status", """{"status":"approved","limit":1500.0}""")

        val activity = start()
        waitUntil { activity.currentFragment() is EmptyStateOnTopFragment }

        assertTrue(activity.currentFragment() is EmptyStateOnTopFragment)
    }

    @Test
    fun noCardsWithARejectedOrUnknownProposalShowsTheStateOnBottom() {
        feature.answer("GET", "cardonfile/cards", """{"cards":[]}""")
        // An unrecognised proposal status should lead to the bottom empty state.
        feature.answer("GET", "cardonfile/credit-card/proposal-status", """{"status":"SOMETHING_NEW"}""")

        val activity = start()
        waitUntil { activity.currentFragment() is EmptyStateOnBottomFragment }

        assertTrue(activity.currentFragment() is EmptyStateOnBottomFragment)
    }

    @Test
    fun anUnderageUserGetsTheUnderageScreen() {
        // The underage flag in the cards answer leads to the underage screen even though the list
        // is empty.
        feature.answer("GET", "cardonfile/cards", """{"cards":[],"underage":true}""")

        val activity = start()
        waitUntil { activity.currentFragment() is UnderageUserCardListFragment }

        assertTrue(activity.currentFragment() is UnderageUserCardListFragment)
    }

    @Test
    fun theFirstVisitOpensTheOnboardingInstead() {
        feature.close()
        feature = ManageCardsTestFeature(onboardingSeen = false)
        feature.answer("GET", "cardonfile/cards", twoCards)

        val activity = start()
        // nextStartedActivity consumes the intent it returns, so the first non-null one is kept in
        // started, and later polls stop on that field alone.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null || started != null }

        assertEquals(OnboardingActivity::class.java.name, started?.component?.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Holds the captured intent across polls; JUnit creates a new instance for each test, so it
     * starts null every time.
     */
    private var started: Intent? = null

    @Test
    fun registeringCardsOffShowsTheUnavailableMessage() {
        feature.close()
        // With the register toggle off, the screen shows a notice and never asks for the cards
        // list.
        feature = ManageCardsTestFeature(disabledToggles = setOf(ManageCardsKoinContext.TOGGLE_REGISTER_CARD))

        val activity = start()
        waitUntil { activity.supportFragmentManager.fragments.any { it is NotifyUserFragment } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is NotifyUserFragment })
        assertTrue(feature.requests.none { it.contains("cardonfile/cards") })
    }
}
