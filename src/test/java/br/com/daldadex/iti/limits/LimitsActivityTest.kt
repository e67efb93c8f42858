package br.com.daldadex.iti.limits

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.ChangeLimitBO
import br.com.daldadex.iti.limits.domain.model.LimitTypeBO
import br.com.daldadex.iti.limits.domain.model.OptionBO
import br.com.daldadex.iti.limits.domain.model.PagesBO
import br.com.daldadex.iti.limits.domain.model.ValuesBO
import br.com.daldadex.iti.limits.domain.model.PeriodBO
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.limits.init.LimitsParams
import br.com.daldadex.iti.limits.presentation.LimitsActivity
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.TokenException
import org.junit.Assert.assertEquals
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
    private val analytics = LimitsFixtures.Analytics()
    private val router = LimitsFixtures.Router()

    /** Starts the feature as the app does and opens its home route. */
    private fun open(repository: LimitsFixtures.Repository): LimitsActivity {
        Limits.init(LimitsParams(app, repository, router, analytics))
        val intent = Limits.getRoutes().getHomeIntent(app)
        return Robolectric.buildActivity(LimitsActivity::class.java, intent).setup().get()
    }

    private val LimitsActivity.host
        get() = supportFragmentManager.findFragmentById(R.id.limitsHomeLoadingFragment) as NavHostFragment

    private fun LimitsActivity.waitFor(destination: Int) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (host.navController.currentDestination?.id == destination) return
        }
        assertEquals(destination, host.navController.currentDestination?.id)
    }

    private fun LimitsActivity.screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun LimitsActivity.click(id: Int) {
        screen().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeRouteLoadsAndShowsTheLimitsMenu() {
        val activity = open(LimitsFixtures.Repository(LimitsFixtures.home))

        activity.waitFor(R.id.limitsHomeMenuFragment)

        val shown = texts(activity.screen()).filter { text -> text.any(Char::isLetter) }
        // Header title, banner, then the components in their server order.
        assertEquals(listOf("Limites", "Os limites valem por dia", "Limites diários", "Pix e transferências"), shown)
        assertEquals(listOf("Limites|carregando", "Limites|home"), analytics.events)
    }

    @Test
    fun networkErrorOffersATryAgainThatReloadsTheHome() {
        val activity = open(LimitsFixtures.Repository(UnknownHostException("offline"), LimitsFixtures.home))
        activity.waitFor(R.id.limitsErrorGenericFragment)

        activity.click(R.id.btn_error_generic_try_again)

        activity.waitFor(R.id.limitsHomeMenuFragment)
        assertTrue(analytics.events.contains("Limites|erro-generico:tentar-novamente"))
    }

    @Test
    fun unexpectedErrorIsFinalAndItsCloseLeavesTheFlow() {
        val activity = open(LimitsFixtures.Repository(IllegalStateException("bad answer")))
        activity.waitFor(R.id.limitsErrorUnexpectedFragment)

        activity.click(R.id.btn_error_unexpected_close)

        assertTrue(activity.isFinishing)
    }

    private val selected = SelectedLimitBO(LimitTypeBO("PIX"), "SAFELIST", PeriodBO.NIGHT, 250.0, AdjustOperationTypeBO.CHANGE)

    private fun LimitsActivity.adjust() {
        host.navController.navigate(R.id.limitsAdjustLoadingFragment, bundleOf("selectedLimit" to selected, "currentLimit" to 500f))
        waitFor(R.id.limitsAdjustLoadingFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun adjustingSendsTheChosenLimitAndAConnectionErrorOffersRetry() {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply {
            adjustAnswer = BackendException.networkError(UnknownHostException("offline"))
        }
        val activity = open(repository)
        activity.waitFor(R.id.limitsHomeMenuFragment)

        activity.adjust()

        assertEquals(listOf(ChangeLimitBO(LimitTypeBO("PIX"), PeriodBO.NIGHT, "SAFELIST", 250.0)), repository.adjusted)
        activity.waitFor(R.id.limitsErrorConnectionFragment)
        assertTrue(analytics.events.contains("LimitesDiariosContatosFavoritos|change:reduzir|processando"))
    }

    @Test
    fun aRefusedTokenClosesTheAdjustmentBackToTheMenu() {
        val repository = LimitsFixtures.Repository(LimitsFixtures.home).apply {
            adjustAnswer = BackendException.tokenException(TokenException(TokenException.Type.values().first(), "refused", null))
        }
        val activity = open(repository)
        activity.waitFor(R.id.limitsHomeMenuFragment)

        activity.adjust()

        activity.waitFor(R.id.limitsHomeMenuFragment)
    }

    @Test
    fun changeLimitScreenStopsAtTheCurrencyInputsHiddenText() {
        val activity = open(LimitsFixtures.Repository(LimitsFixtures.home))
        activity.waitFor(R.id.limitsHomeMenuFragment)
        val option = OptionBO(
            1, "ids_illustration_spoticon_day", "Pix", "06h às 20h", ValuesBO(500.0, 100.0, 1000.0), false,
            "SAFELIST", LimitTypeBO("PIX"), PeriodBO.DAY, PagesBO("Confirmar", "Acima do máximo", "Entre 100 e 1000", "Abaixo do mínimo", "Limite do Pix")
        )

        val stop = runCatching {
            activity.host.navController.navigate(R.id.limitsChangeLimitFragment, bundleOf("optionBO" to option, "ownership" to "SAFELIST"))
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()

        // Inflating its IdsInputCurrency runs the currency mask, which reads a text the file holds empty.
        val cause = generateSequence(stop) { it.cause }.last()
        assertTrue(stop.toString(), cause is StringIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.className.startsWith("com.daldadex.ids.components.masks.CurrencyMask") })
    }
}
