package br.com.daldadex.it.model.usecases

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.domain.benefit.PartnerResponse
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The benefits use case: the repository's answer (or failure) reaches the screen's live data. */
@RunWith(RobolectricTestRunner::class)
class BenefitUseCaseTest {

    private val benefits = BenefitsResponse(listOf(PartnerResponse()))
    private val failure = IllegalStateException("offline")

    /** The backend answering each call by name (the app's ApiRepository is built by the app component). */
    private fun repository(answers: Map<String, Single<*>>) = Proxy.newProxyInstance(
        ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)
    ) { _, method, _ -> answers.getValue(method.name) } as ApiRepository

    @Test
    fun benefitsAndTitleReachTheLiveData() {
        val useCase = BenefitUseCase(repository(mapOf(
            "fetchBenefits" to Single.just(benefits),
            "fetchBenefitsTitle" to Single.just(BenefitsTitleResponse("Benefits"))
        )))
        val list = MutableLiveData<StateResponse<BenefitsResponse>>()
        val title = MutableLiveData<StateResponse<BenefitsTitleResponse>>()

        useCase.fetchBenefits(list)
        useCase.fetchBenefitsTitle(title)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(benefits, (list.value as StateSuccess).data)
        assertEquals("Benefits", (title.value as StateSuccess).data.title)
    }

    @Test
    fun aFailureReachesTheLiveDataAsError() {
        val useCase = BenefitUseCase(repository(mapOf("fetchBenefitsDetail" to Single.error<BenefitsResponse>(failure))))
        val detail = MutableLiveData<StateResponse<BenefitsResponse>>()

        useCase.fetchBenefitsDetail(detail)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(failure, (detail.value as StateError).error)
    }
}
