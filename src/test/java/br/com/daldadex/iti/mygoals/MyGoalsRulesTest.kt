/*
 * Checks the goals' rules without a server. They cover date conversion between the server's ISO
 * form and the screen's dd/MM/yyyy form, the monthly saving a goal needs, typed-date validation,
 * mapping of the hub response, and how the hub view model picks its screen state.
 * calculateSaveMonthly returns a Kotlin Result whose value is a formatted amount or null, so the
 * tests read it with getOrThrow or isFailure. The hub tests parse JSON with Gson into
 * MyGoalsHubResponse, map it with toHubVO, and feed the view model through updateHub, reading
 * uiState after each call.
 */
package br.com.daldadex.iti.mygoals

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsHubResponse
import br.com.daldadex.iti.mygoals.data.mapper.toHubVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import br.com.daldadex.iti.mygoals.presentation.extensions.calculateSaveMonthly
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDate
import br.com.daldadex.iti.mygoals.presentation.extensions.isValidDate
import br.com.daldadex.iti.mygoals.presentation.mygoals.hub.MyGoalsHubViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsHub
import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyGoalsRulesTest {

    /**
     * A simulation whose second argument, the yield that is 12 a year in the tests below, is zero,
     * so the saving is a plain split of what is missing.
     */
    private val simulationWithoutYield = SimuVO("guarde {value} por mês", BigDecimal.ZERO, 252)

    @Test
    fun `dates go from the server's form to the screen's and back`() {
        // Both the date and the date-time server forms come out as dd/MM/yyyy, and the screen form
        // goes back to yyyy-MM-dd.
        assertEquals("31/12/2030", "2030-12-31".formatDate())
        assertEquals("31/12/2030", "2030-12-31T00:00:00".formatDate())
        assertEquals("2030-12-31", "31/12/2030".formatDate())
        // A null gives an empty string, and text that is no date comes back unchanged.
        assertEquals("", (null as String?).formatDate())
        assertEquals("amanhã", "amanhã".formatDate())
    }

    @Test
    fun `the monthly saving splits what is missing over the months left, less when the money yields`() {
        // Arguments are target date, current date, target value, then balance: 1300.00 less 100.00
        // leaves 1200.00, and 1200.00 over 11 months is 109.09..., shown as R$ 109,10.
        val flat = calculateSaveMonthly(simulationWithoutYield, "31/12/2026", "01/01/2026", BigDecimal("1300.00"), BigDecimal("100.00"))
        // The formatter puts a non-breaking space after R$, which is swapped for a plain one
        // before comparing.
        assertEquals("R$ 109,10", flat.getOrThrow()!!.replace('\u00A0', ' '))

        val yielding = calculateSaveMonthly(SimuVO("", BigDecimal("12"), 252), "31/12/2026", "01/01/2026", BigDecimal("1300.00"), BigDecimal("100.00"))
        // Keeping only the digits turns an amount such as R$ 105,20 into the integer 10520, its
        // value in cents.
        val monthly = yielding.getOrThrow()!!.filter { it.isDigit() }.toInt()
        // With a yield the monthly amount is at least R$ 100,00 and stays below the flat 109,10.
        assertTrue(monthly in 10000 until 10910)
    }

    @Test
    fun `no monthly saving once the goal is reached or its date has come, and a bad date fails`() {
        // A balance equal to the target needs no saving, so the value is null, not a failure.
        assertNull(calculateSaveMonthly(simulationWithoutYield, "31/12/2026", "01/01/2026", BigDecimal("100"), BigDecimal("100")).getOrThrow())
        // 1000.00 yielding 12% a year for 11 months already passes 1100.00.
        assertNull(calculateSaveMonthly(SimuVO("", BigDecimal("12"), 252), "31/12/2026", "01/01/2026", BigDecimal("1100.00"), BigDecimal("1000.00")).getOrThrow())
        // A target date before the current date also gives null; here the balance is left to its
        // default.
        assertNull(calculateSaveMonthly(simulationWithoutYield, "01/01/2026", "15/01/2026", BigDecimal("100")).getOrThrow())
        // A date that does not parse gives a failed Result rather than null.
        assertTrue(calculateSaveMonthly(simulationWithoutYield, "31-12", "01/01/2026", BigDecimal("100")).isFailure)
    }

    @Test
    fun `a typed date is valid only when real and after the current date`() {
        // The argument is the current date, which the typed date must come after.
        assertTrue("31/12/2030".isValidDate("01/01/2026"))
        assertEquals(false, "01/01/2020".isValidDate("01/01/2026"))
        // February has no 31st, so this date is rejected even though it lies in the future.
        assertEquals(false, "31/02/2030".isValidDate("01/01/2026"))
    }

    @Test
    fun `the server's hub maps its texts, totals and goals`() {
        val response = Gson().fromJson(
            """{"goals_hub_title":"t","goals_hub_text":"s","goals_hub_footer":"f","goals_hub_icon_footer":"i",
               "goals_current_date":"2026-01-01","goals_summarized_balance":10,"toggle_active_flow":{"screen_scheduler":true},
               "goals":[{"goal_id":"g","goal_name":"casa","goal_target_date":"2030-12-31"}]}""",
            MyGoalsHubResponse::class.java
        )
        // The mapper turns goals_current_date and each goal's target date into dd/MM/yyyy.
        val hub = response.toHubVO()
        assertEquals(listOf("t", "s", "f", "i"), listOf(hub.hubTitle, hub.hubText, hub.hubFooter, hub.hubIconFooter))
        assertEquals("01/01/2026", hub.goalsCurrentDate)
        assertEquals(BigDecimal.TEN, hub.goalsSummarizedBalance)
        // Fields absent from the JSON get defaults: the income becomes zero and
        // able_create_new_goals becomes false.
        assertEquals(BigDecimal.ZERO, hub.goalsSummarizedIncome)
        assertEquals(false, hub.ableCreateNewGoals)
        assertTrue(hub.toggleActiveFlow.screenScheduler)
        assertEquals("casa" to "31/12/2030", hub.goals.single().let { it.name to it.goalTargetDate })
    }

    @Test
    fun `the hub shows the empty view without goals, else the create button only when more goals are allowed`() {
        // A hub with no goals and a current date that is no date, which formatDate passes through
        // unchanged.
        val base = Gson().fromJson("""{"goals_hub_title":"t","goals_hub_text":"s","goals_hub_footer":"f","goals_hub_icon_footer":"i","goals_current_date":"x","toggle_active_flow":{}}""", MyGoalsHubResponse::class.java)
        val viewModel = MyGoalsHubViewModel()

        viewModel.updateHub(base.toHubVO())
        // An empty goal list gives the empty view.
        assertTrue(viewModel.uiState.value is MyGoalsHub.ShowEmptyGoalsView)

        // One goal with creation allowed gives the state that shows the create button.
        viewModel.updateHub(base.toHubVO().copy(goals = listOf(MyGoalsGoalV0("g", "casa", null, null, BigDecimal.ONE, BigDecimal.ZERO, "", "", 0, 0, BigDecimal.TEN, "", "", "", null, null, null)), ableCreateNewGoals = true))
        assertTrue(viewModel.uiState.value is MyGoalsHub.ShowGoalsAbleCreateNews)

        // The copy keeps the current hub's goal and only switches creation off, which gives the
        // disabled state.
        viewModel.updateHub(viewModel.getCurrentHub()!!.copy(ableCreateNewGoals = false))
        assertTrue(viewModel.uiState.value is MyGoalsHub.ShowGoalsDisabled)
    }
}
