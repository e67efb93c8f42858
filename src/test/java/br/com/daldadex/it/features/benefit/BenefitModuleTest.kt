package br.com.daldadex.it.features.benefit

import android.os.Looper
import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.domain.benefit.PartnerResponse
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateSuccess
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BenefitModuleTest {

    private val benefits = BenefitsResponse(listOf(PartnerResponse()))
    private val calls = mutableListOf<String>()

    /** The benefits backend as the app's api repository reaches it, counting the calls. */
    private val api = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)) { _, method, _ ->
        calls += method.name
        if (method.name == "fetchBenefitsTitle") Single.just(BenefitsTitleResponse("Benefícios")) else Single.just(benefits)
    } as ApiRepository

    @Test
    fun `the benefits screen's view model loads the list once and the title on demand`() {
        val module = BenefitModule()
        val viewModel = module.provideBenefitsViewModel(module.provideBenefitUseCase(api))
        viewModel.loadBenefits()
        viewModel.loadBenefits()
        viewModel.loadTitle()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(benefits, (viewModel.getBenefitsState.value as StateSuccess).data)
        assertEquals("Benefícios", (viewModel.getTitleState.value as StateSuccess).data.title)
        assertEquals(listOf("fetchBenefits", "fetchBenefitsTitle"), calls)
    }

    @Test
    fun `a refresh loads the list again`() {
        val module = BenefitModule()
        val viewModel = module.provideBenefitsViewModel(module.provideBenefitUseCase(api))
        viewModel.loadBenefits()
        viewModel.refreshBenefits()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("fetchBenefits", "fetchBenefits"), calls)
    }
}
