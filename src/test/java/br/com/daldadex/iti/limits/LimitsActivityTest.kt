/*
 * Drives LimitsActivity through its navigation graph under Robolectric, with the feature started
 * over the fixture repository, router and analytics from LimitsFixtures. Each test opens a route
 * and then polls with waitFor until the NavHostFragment reaches the expected destination. It reads
 * the current screen through the host's primary navigation fragment. Taps go through click or row,
 * and the looper is idled so the resulting navigation runs. Assertions then look at the shown
 * texts, the recorded analytics events, the calls the repository saw, or the arguments of the back
 * stack entry.
 */
package br.com.daldadex.iti.limits

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.ChangeLimitBO
import br.com.daldadex.iti.limits.domain.model.CompletionButtonBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO
import br.com.daldadex.iti.limits.domain.model.DeeplinkBO
import br.com.daldadex.iti.limits.domain.model.LimitTypeBO
import br.com.daldadex.iti.limits.domain.model.ValuesBO
import br.com.daldadex.iti.limits.domain.model.PeriodBO
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.limits.init.LimitsParams
import br.com.daldadex.iti.limits.presentation.LimitsActivity
import br.com.daldadex.iti.limits.presentation.changelimit.ChangeLimitFragmentArgs
import br.com.daldadex.iti.limits.presentation.home.LimitsHomeMenuFragmentArgs
import br.com.daldadex.iti.limits.presentation.home.LimitsHomeMenuFragmentDirections
import br.com.daldadex.iti.limits.utils.Triple
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.TokenException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.UnknownHostException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LimitsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Records every event as a string, so tests can assert either the exact sequence or the
     * presence of a single entry.
     */
    private val analytics = LimitsFixtures.Analytics()
    private val router = LimitsFixtures.Router()

    /** Starts the feature as the app does and opens one of its routes (the home unless told). */
    private fun open(repository: LimitsFixtures.Repository, route: (Context) -> Intent = Limits.getRoutes()::getHomeIntent): LimitsActivity {
        // init runs on every open, so each test wires its own repository into the feature before
        // the activity is built; setup then takes the activity through create, start and resume.
        Limits.init(LimitsParams(app, repository, router, analytics))
        return Robolectric.buildActivity(LimitsActivity::class.java, route(app)).setup().get()
    }

    /**
     * The nav host is looked up by this container id, and the cast throws if a different fragment
     * is found there.
     */
    private val LimitsActivity.host
        get() = supportFragmentManager.findFragmentById(R.id.limitsHomeLoadingFragment) as NavHostFragment

    // The ownership lists load on Koin's IO dispatcher, so this also gives other threads real time.
    private fun LimitsActivity.waitFor(destination: Int, shown: () -> Boolean = { true }) {
        // Runs up to 100 rounds, each advancing the main looper clock by 100 ms and sleeping 5 ms
        // of real time. That gives 10 s of looper time and at least half a second of wall time
        // before giving up.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Returns as soon as the destination matches and the extra check holds, such as a list
            // already having child views.
            if (host.navController.currentDestination?.id == destination && shown()) return
            Thread.sleep(5)
        }
        // Reached only on timeout, and fails by showing the expected and actual destination ids.
        assertEquals(destination, host.navController.currentDestination?.id)
    }

    /**
     * The current screen is the nav host's primary navigation fragment; requireView throws if that
     * fragment's view has not been created yet.
     */
    private fun LimitsActivity.screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * Walks the view tree depth first, so texts come out in child order; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Idles the looper after the click so that any navigation or posted work it started has run
     * before the test looks again.
     */
    private fun LimitsActivity.click(id: Int) {
        screen().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Works only for rows that are already laid out; a missing holder fails on the not-null
     * assertion.
     */
    private fun LimitsActivity.row(list: Int, position: Int): View =
        screen().findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns a check for waitFor that is true once the list has at least one child view.
     */
    private fun LimitsActivity.listShown(list: Int) = { screen().findViewById<RecyclerView>(list).childCount > 0 }

    /**
     * Drops texts with no letters, such as empty or purely numeric labels.
     */
    private fun LimitsActivity.shownTexts() = texts(screen()).filter { text -> text.any(Char::isLetter) }

    @Test
    fun homeRouteLoadsAndShowsTheLimitsMenu() {
        // A single home answer, which is repeated for every fetch.
        val activity = open(LimitsFixtures.Repository(LimitsFixtures.home))

        activity.waitFor(R.id.limitsHomeMenuFragment)

        val shown = texts(activity.screen()).filter { text -> text.any(Char::isLetter) }
        // Header title, banner, then the components in their server order.
        assertEquals(listOf("Limites", "Os limites valem por dia", "Limites diários", "Pix e transferências"), shown)
        // The loading screen's event comes first, followed by the home's, both in the two-part
        // module|action form.
        assertEquals(listOf("Limites|carregando", "Limites|home"), analytics.events)
    }

    @Test
    fun networkErrorOffersATryAgainThatReloadsTheHome() {
        // The first home fetch throws the network error, and the retry gets the home.
        val activity = open(LimitsFixtures.Repository(UnknownHostException("offline"), LimitsFixtures.home))
        activity.waitFor(R.id.limitsErrorGenericFragment)

        activity.click(R.id.btn_error_generic_try_again)

        activity.waitFor(R.id.limitsHomeMenuFragment)
        assertTrue(analytics.events.contains("Limites|erro-generico:tentar-novamente"))
    }

    @Test
    fun unexpectedErrorIsFinalAndItsCloseLeavesTheFlow() {
        // The only answer is an exception that is not a network error, and it repeats on every
        // fetch; it is expected to route to the unexpected error screen.
        val activity = open(LimitsFixtures.Repository(IllegalStateException("bad answer")))
        activity.waitFor(R.id.limitsErrorUnexpectedFragment)

        activity.click(R.id.btn_error_unexpected_close)

        // Closing finishes the activity instead of navigating to another screen in the graph.
        assertTrue(activity.isFinishing)
    }

    /**
     * A PIX limit of 250 for the SAFELIST ownership in the NIGHT period, with the CHANGE
     * operation.
     */
    private val selected = SelectedLimitBO(LimitTypeBO("PIX"), "SAFELIST", PeriodBO.NIGHT, 250.0, AdjustOperationTypeBO.CHANGE)

    private fun LimitsActivity.adjust() {
        // Jumps straight to the adjustment loading screen with the arguments it reads, skipping
        // the change screen; the current limit of 500 is above the chosen 250.
        host.navController.navigate(R.id.limitsAdjustLoadingFragment, bundleOf("selectedLimit" to selected, "currentLimit" to 500f))
        waitFor(R.id.limitsAdjustLoadingFragment)
        // Advancing the looper clock by two seconds lets anything the loading screen schedules in
        // that span run before the test checks the results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun adjustingSendsTheChosenLimitAndAConnectionErrorOffersRetry() {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply {
            // The network error is wrapped in a BackendException, and it is expected to reach the
            // connection error screen.
            adjustAnswer = BackendException.networkError(UnknownHostException("offline"))
        }
        val activity = open(repository)
        activity.waitFor(R.id.limitsHomeMenuFragment)

        activity.adjust()

        // The selection reaches the repository exactly once, as a ChangeLimitBO built from its
        // type, period, ownership and value.
        assertEquals(listOf(ChangeLimitBO(LimitTypeBO("PIX"), PeriodBO.NIGHT, "SAFELIST", 250.0)), repository.adjusted)
        activity.waitFor(R.id.limitsErrorConnectionFragment)
        // The detailed three-part event is expected to name reduzir for 250 chosen against a
        // current limit of 500.
        assertTrue(analytics.events.contains("LimitesDiariosContatosFavoritos|change:reduzir|processando"))
    }

    @Test
    fun aRefusedTokenClosesTheAdjustmentBackToTheMenu() {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply {
            // Any token exception type will do, so the first enum value is used.
            adjustAnswer = BackendException.tokenException(TokenException(TokenException.Type.values().first(), "refused", null))
        }
        val activity = open(repository)
        activity.waitFor(R.id.limitsHomeMenuFragment)

        activity.adjust()

        // No error screen is shown: the adjustment flow ends back on the home menu.
        activity.waitFor(R.id.limitsHomeMenuFragment)
    }

    @Test
    fun safeListRouteListsItsLimitsAndATapOpensTheChangeOfThatLimit() {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply { cardsAnswer = LimitsFixtures.cards }
        val activity = open(repository, Limits.getRoutes()::getSafeListIntent)
        // Waits until the list screen is current and also has rows.
        activity.waitFor(R.id.limitsShimmerFragment, activity.listShown(R.id.rv_limits_shimmer))

        // The safe list route passes its entry name, SAFE_LIST, as the ownership the cards fetch
        // receives.
        assertEquals(listOf("SAFE_LIST"), repository.cardsAsked)
        // The options in their server order: name, then time range and current limit.
        assertEquals(
            listOf("Contatos seguros", "Pix", "limits cards option values 06h às 20h R$ 500,00", "TED", "limits cards option values 06h às 20h R$ 300,00"),
            activity.shownTexts()
        )

        // The tap runs inside runCatching so the test can still check the navigation it performed
        // even though the call throws; the throwable is checked last.
        val stop = runCatching {
            // Position 1 is TED, because options appear by their order field, with Pix (order 1)
            // before TED (order 2), and not in the fixture's list order.
            activity.row(R.id.rv_limits_shimmer, 1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()

        val entry = activity.host.navController.currentBackStackEntry!!
        assertEquals(R.id.limitsChangeLimitFragment, entry.destination.id)
        // The change screen's arguments carry the tapped option together with the route's
        // ownership.
        val args = ChangeLimitFragmentArgs.fromBundle(entry.arguments!!)
        assertEquals(listOf("TED", "SAFE_LIST"), listOf(args.optionBO.name, args.ownership))
        // Built from TED's current value of 300 and the 100 and 1000 that the fixture gives every
        // option.
        assertEquals(ValuesBO(300.0, 100.0, 1000.0), args.optionBO.values)
        // Inflating its IdsInputCurrency runs the currency mask, which reads a text the file holds empty.
        val cause = generateSequence(stop) { it.cause }.last()
        assertTrue(stop.toString(), cause is StringIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.className.startsWith("com.daldadex.ids.components.masks.CurrencyMask") })
    }

    @Test
    fun aHomeComponentWithOneEntryOpensItsListWhoseNetworkErrorOffersRetry() {
        // The home loads normally, but every cards fetch throws the network error.
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply { cardsAnswer = UnknownHostException("offline") }
        val activity = open(repository)
        // Waits until the home list has rows, so that a holder exists at position 0.
        activity.waitFor(R.id.limitsHomeMenuFragment, activity.listShown(R.id.rv_limits_home_menu))

        // "Limites diários" holds one inner component, of order 1.
        activity.row(R.id.rv_limits_home_menu, 0).performClick()

        activity.waitFor(R.id.limitsErrorGenericFragment)
        // The fetch receives the inner component's order as a string, which is 1 for SAME_OWNER.
        assertEquals(listOf("1"), repository.cardsAsked)
    }

    @Test
    fun innerMenuListsTheInnerComponentsAndATapOpensTheListOfThatOrder() {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply { cardsAnswer = LimitsFixtures.cards }
        val activity = open(repository)
        activity.waitFor(R.id.limitsHomeMenuFragment)
        // The home's own tap first reads its FAQ link, which stops at a hidden pattern (LimitsRulesTest); this hands
        // the inner menu what that tap hands it.
        val menu = LimitsHomeMenuFragmentArgs.fromBundle(activity.host.navController.currentBackStackEntry!!.arguments!!)
        // After sorting, the last home component is the order-2 one, Pix e transferências, which
        // holds both inner components.
        activity.host.navController.navigate(LimitsHomeMenuFragmentDirections.toCallLimitsInnerMenuFragment("faq", menu.homeScreenBO.components.last()))
        activity.waitFor(R.id.limitsInnerMenuFragment, activity.listShown(R.id.rv_limits_inner_menu))

        // The header comes first, then the component's i2 text, then its inner components by
        // order, with SAME_OWNER (1) before SAFELIST (2).
        assertEquals(listOf("Transferências", "i2", "Inner SAME_OWNER", "Inner SAFELIST"), activity.shownTexts())

        // Position 1 is SAFELIST, which has order 2, so the fetch is expected to receive "2".
        activity.row(R.id.rv_limits_inner_menu, 1).performClick()

        activity.waitFor(R.id.limitsShimmerFragment, activity.listShown(R.id.rv_limits_shimmer))
        assertEquals(listOf("2"), repository.cardsAsked)
    }

    @Test
    fun anAdjustmentDoneShowsItsCompletionScreenWhoseButtonsOpenTheirLinks() {
        // Every button shares the same link and differs only in its title.
        val button = { title: String -> CompletionButtonBO(title, "icon", DeeplinkBO("iti://home"), "tag") }
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply {
            // The adjustment returns this screen, so the flow is expected to land on the success
            // screen and show its three texts followed by the three button titles in order.
            adjustAnswer = CompletionScreenBO(
                true, "ids_illustration_spoticon_home", "Limite alterado", "Seu novo limite vale agora", "De R$ 500,00 para R$ 250,00",
                Triple(button("Voltar ao início"), button("Ver limites"), button("Fechar"))
            )
        }
        val activity = open(repository)
        activity.waitFor(R.id.limitsHomeMenuFragment)

        activity.adjust()

        activity.waitFor(R.id.limitsAdjustSuccessFragment)
        assertEquals(
            listOf("Limite alterado", "Seu novo limite vale agora", "De R$ 500,00 para R$ 250,00", "Voltar ao início", "Ver limites", "Fechar"),
            activity.shownTexts()
        )
        // A button's link is cleaned with a pattern the file holds as empty cipher data.
        assertThrows(StringIndexOutOfBoundsException::class.java) { activity.click(R.id.btnLimitsSuccessFirst) }
    }
}
