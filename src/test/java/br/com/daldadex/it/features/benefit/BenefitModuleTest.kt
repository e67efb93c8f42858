/*
 * Builds the benefits view model from BenefitModule over the repository that ItauBackend wires,
 * and checks which requests it sends. Answers are queued before each load. The loads post their
 * states back through the main looper, so the looper is idled before the StateSuccess values are
 * read. The calls helper takes every recorded request path in arrival order, and tearDown shuts
 * the backend down.
 */
package br.com.daldadex.it.features.benefit

import android.os.Looper
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import com.daldadex.iti.core.StateSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BenefitModuleTest {

    /** The benefits backend as the app's api repository reaches it. */
    private val backend = ItauBackend()
    private val api = backend.repository

    @After
    fun tearDown() = backend.shutdown()

    /**
     * requestCount is the number of requests received; taking that many returns all their paths in
     * order.
     */
    private fun calls() = List(backend.server.requestCount) { backend.server.takeRequest().path }

    @Test
    fun `the benefits screen's view model loads the list once and the title on demand`() {
        val module = BenefitModule()
        val viewModel = module.provideBenefitsViewModel(module.provideBenefitUseCase(api))
        backend.answer(200, """{"regioes":[{"regiao":"SP"}]}""")
        viewModel.loadBenefits()
        // The second load sends no request: the recorded paths below show a single /benefits call.
        viewModel.loadBenefits()
        backend.answer(200, """{"titulo":"Benefícios"}""")
        viewModel.loadTitle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (viewModel.getBenefitsState.value as StateSuccess).data.regions.size)
        assertEquals("Benefícios", (viewModel.getTitleState.value as StateSuccess).data.title)
        assertEquals(listOf("/benefits", "/benefits/title"), calls())
    }

    @Test
    fun `a refresh loads the list again`() {
        val module = BenefitModule()
        val viewModel = module.provideBenefitsViewModel(module.provideBenefitUseCase(api))
        repeat(2) { backend.answer(200, "{}") }
        viewModel.loadBenefits()
        // refreshBenefits does send again, so both queued empty answers are used and two /benefits
        // calls are recorded.
        viewModel.refreshBenefits()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/benefits", "/benefits"), calls())
    }
}
