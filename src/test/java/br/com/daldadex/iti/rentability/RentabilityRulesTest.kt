/*
 * Exercises the rentability rules without screens. It covers the intro routing chosen by the
 * stored first-run flag, the hub use case's mapping and its failure kinds, the error texts built
 * for each failure, and the simulator view model's defaults, estimate and time limits. Each test
 * owns a `RentabilityTestFeature`, which installs the feature against a MockWebServer. Answers are
 * queued on that server before a use case or view model is fetched from the Koin context and run.
 * Suspend calls are run with `runBlocking`, and LiveData results are awaited with `waitFor`.
 */
package br.com.daldadex.iti.rentability

import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.HUB_JSON
import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.SIMULATOR_JSON
import br.com.daldadex.iti.rentability.RentabilityTestFeature.Companion.waitFor
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.rentability.di.RentabilityKoinContext
import br.com.daldadex.iti.rentability.domain.model.HandleError
import br.com.daldadex.iti.rentability.domain.model.business.HubRentabilityBO
import br.com.daldadex.iti.rentability.domain.usecase.FetchRentabilityUseCase
import br.com.daldadex.iti.rentability.domain.vo.RentabilitySimulatorTimeType
import br.com.daldadex.iti.rentability.navigation.RentabilityError
import br.com.daldadex.iti.rentability.presentation.error.ErrorViewResult
import br.com.daldadex.iti.rentability.presentation.features.carousel.CarouselRentabilityActivity
import br.com.daldadex.iti.rentability.presentation.features.hub.HubRentabilityActivity
import br.com.daldadex.iti.rentability.presentation.features.simulator.viewmodel.RentabilitySimulatorViewModel
import br.com.daldadex.iti.rentability.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RentabilityRulesTest {

    /**
     * A `var`, because the routing test replaces the feature with one started with the first-run
     * flag already set.
     */
    private var feature = RentabilityTestFeature()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `the entry call routes the intro to the carousel until it was seen, then to the hub`() {
        // With the first-run flag false, the intro route resolves to the carousel activity.
        assertEquals(
            CarouselRentabilityActivity::class.java.name,
            ItiNavigation.intentFor(app, "RENTABILITY_INTRO").component!!.className
        )
        // The old server is shut down before a new feature is built and the feature is initialized
        // again with the flag set.
        feature.close()
        feature = RentabilityTestFeature(firstRunDone = true)
        assertEquals(
            HubRentabilityActivity::class.java.name,
            ItiNavigation.intentFor(app, "RENTABILITY_INTRO").component!!.className
        )
    }

    /**
     * Runs the suspend use case on the test thread and returns its `Either` result.
     */
    private fun fetchHub() = runBlocking {
        RentabilityKoinContext.koinApp.koin.get<FetchRentabilityUseCase>().fetchRentability()
    }

    @Test
    fun `the hub's answer is mapped with its defaults`() {
        feature.answer(HUB_JSON)
        // The cast fails with ClassCastException if the use case answered with a Left.
        val hub = (fetchHub() as Either.Right<HubRentabilityBO>).value

        assertEquals("seus rendimentos", hub.titleTotalIncome)
        assertEquals(100, hub.appliedIndexPercentage)
        // Credited amounts keep the order of the server's `monthly_incomes` list.
        assertEquals(listOf(8.0, 4.0), hub.monthlyIncomes.map { it.creditedAmount })
        // a month without start_month counts as the start month
        assertEquals(listOf(true, true), hub.monthlyIncomes.map { it.startMonth })
        // The single tree entry keeps its amount text as the server sent it.
        assertEquals("R$ 10", hub.treeInfo.single().amount)
        // Confirms which path the use case requested on the server.
        assertEquals("/incolink", feature.server.takeRequest().path)
    }

    @Test
    fun `an error answer is a backend failure, a broken connection a missing connection`() {
        // A 500 answer makes the test client's interceptor throw BackendCallException, which the
        // use case maps to a backend failure.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(Either.Left(Failure.BackendFailure), fetchHub())

        // With the server shut down the connection is refused before any answer, and the use case
        // maps that to a missing connection.
        feature.server.shutdown()
        assertEquals(Either.Left(Failure.NoInternetConnection), fetchHub())
    }

    @Test
    fun `each failure gets its retryable error texts`() {
        val error = RentabilityError()
        val connection = error.toHandleError(app, Failure.NoInternetConnection)
        val backend = error.toHandleError(app, Failure.BackendFailure)

        // The titles come from the test resources, one text per failure kind.
        assertEquals("rentability error connection title", connection.title)
        assertEquals("rentability error request title", backend.title)
        assertTrue(connection.retry && backend.retry)
    }

    @Test
    fun `the error screen's intent stops at its hidden extra key`() {
        val error = HandleError("t", "s", "b", 0, true)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            ErrorViewResult().createIntent(app, error)
        }
    }

    /**
     * The answer must be queued before the fetch. `populateFields` is called only after the state
     * becomes a success, because it copies the server's defaults into the view model.
     */
    private fun simulator(): RentabilitySimulatorViewModel {
        feature.answer(SIMULATOR_JSON)
        val viewModel = RentabilityKoinContext.koinApp.koin.get<RentabilitySimulatorViewModel>()
        viewModel.fetchRentabilitySimulator()
        waitFor { viewModel.state.value is StateSuccess }
        viewModel.populateFields()
        return viewModel
    }

    @Test
    fun `the simulator takes the server's defaults and estimates the yield over working days`() {
        val viewModel = simulator()
        assertEquals(1000.0, viewModel.initialAmount, 0.0)
        assertEquals(100.0, viewModel.contribution, 0.0)
        assertEquals(2, viewModel.timeValue)

        // The estimate runs as a suspend call, but its result is delivered through LiveData, so
        // the test still waits for it.
        runBlocking { viewModel.getRentabilityEstimate() }
        waitFor { viewModel.result.value != null }

        // The expected result matches the highlight below. 3773.36 minus the amount put in, 1000
        // plus 24 monthly contributions of 100 (3400), leaves 373.36.
        assertEquals(3773.36, viewModel.result.value!!, 0.01)
        // The summary is the yield box title, then the count, then the plural unit text, because
        // the count is 2.
        assertEquals(" em 2 rentability simulator years", viewModel.summary.value)
        assertEquals("voce teria R$ 373,36", viewModel.highlight.value.toString())
    }

    @Test
    fun `the simulator's time is bounded by its unit and its label follows the count`() {
        val viewModel = simulator()
        // In years the time is held between 1 and 50.
        assertEquals(50, viewModel.clampTimeValue(51))
        assertEquals(1, viewModel.clampTimeValue(0))
        viewModel.selectMonth()
        // In months the upper bound is 600, which is 50 years times 12.
        assertEquals(600, viewModel.clampTimeValue(700))
        // The count is still 2 after the unit switch, so one decrement leaves 1 and the label
        // becomes singular.
        viewModel.decrementTimeValue()
        assertEquals(" em 1 rentability simulator month", viewModel.describeSimulation())
        assertEquals(RentabilitySimulatorTimeType.MONTH, viewModel.timeTypeLive.value)
    }
}
