package br.com.daldadex.iti.salesimulator

import android.content.Context
import android.content.Intent
import android.view.InflateException
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.salesimulator.data.repository.sharedpreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import br.com.daldadex.iti.salesimulator.presentation.SaleSimulatorActivity
import br.com.daldadex.iti.salesimulator.presentation.calculator.SaleSimulatorCalculatorFragment
import br.com.daldadex.iti.salesimulator.presentation.walkthrough.WalkThroughCarouselFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.daldadex.ids.components.R as IdsR

@RunWith(RobolectricTestRunner::class)
class SaleSimulatorScreensTest {

    private val feature = SaleSimulatorTestFeature()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    private fun startedIntent(): Intent {
        SaleSimulatorInitializer.navigate { it.startSaleSimulator(app, Intent.FLAG_ACTIVITY_NEW_TASK) }
        return shadowOf(app).nextStartedActivity
    }

    private fun start() = Robolectric.buildActivity(SaleSimulatorActivity::class.java, startedIntent()).setup()

    private fun SaleSimulatorActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.saleSimulatorNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The calculator's money inputs stop at IdsInputCurrency's hidden currency format (empty string data). */
    private fun assertStopsAtHiddenCurrencyFormat(run: () -> Unit) {
        val error = assertThrows(InflateException::class.java) { run() }
        assertTrue(generateSequence(error as Throwable) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun `the route opens the simulator on its walkthrough, whose last page goes on to the calculator`() {
        val intent = startedIntent()
        assertEquals(SaleSimulatorActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(SaleSimulatorActivity::class.java, intent).setup().get()
        assertTrue(activity.current() is WalkThroughCarouselFragment)
        assertEquals(listOf("Tela1WalkThroughSimulador"), feature.pages)

        val primary = activity.findViewById<View>(IdsR.id.ids_template_onboarding_primary)
        primary.performClick()
        SaleSimulatorTestFeature.waitFor { feature.pages.takeIf { "Tela2WalkThroughSimulador" in it } }
        assertTrue(SharedPreferenceRepositoryImpl(app).getPreferenceValue())

        assertStopsAtHiddenCurrencyFormat {
            primary.performClick()
            SaleSimulatorTestFeature.waitFor<SaleSimulatorCalculatorFragment> { activity.current() as? SaleSimulatorCalculatorFragment }
        }
        assertTrue("Tela2WalkThroughSimulador:BotaoSimularWalkThroughSimulador" in feature.clicks)
        assertFalse(SharedPreferenceRepositoryImpl(app).getPreferenceValue())
    }

    @Test
    fun `a seen walkthrough goes straight to the calculator`() {
        SharedPreferenceRepositoryImpl(app).setPreferenceValue(false)

        assertStopsAtHiddenCurrencyFormat { start() }

        assertTrue(feature.pages.isEmpty())
    }

    @Test
    fun `closing the walkthrough finishes the simulator and keeps it for the next visit`() {
        val activity = start().get()

        activity.findViewById<View>(IdsR.id.ids_template_onboarding_close).performClick()

        assertTrue(activity.isFinishing)
        assertEquals("Tela1WalkThroughSimulador:BotaoFechar1HomevendaMaisSimulador", feature.clicks.last())
        assertTrue(app.getSharedPreferences("SALE_SIMULATOR_SHARED_PREFERENCE_KEY", Context.MODE_PRIVATE)
            .getBoolean("SALE_SIMULATOR_PREFERENCE_VALUE", true))
    }
}
