/*
 * Runs BenefitUseCase against ItauBackend. Each case queues a response, calls a fetch method that
 * fills a MutableLiveData with StateSuccess or StateError, then idles the main looper before
 * reading the value. The backend is shut down after each test.
 */
package br.com.daldadex.it.model.usecases

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The benefits use case over the app's repository: the backend's answer (or failure) reaches the screen's live data. */
@RunWith(RobolectricTestRunner::class)
class BenefitUseCaseTest {

    /**
     * JUnit creates a new instance for each test, so each test has its own server, closed in
     * tearDown.
     */
    private val backend = ItauBackend()
    private val useCase = BenefitUseCase(backend.repository)

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Runs everything queued on the main looper before reading, so a value the use case delivers
     * there is set when checked.
     */
    private fun <T> awaited(live: MutableLiveData<StateResponse<T>>): StateResponse<T>? {
        shadowOf(Looper.getMainLooper()).idle()
        return live.value
    }

    @Test
    fun benefitsAndTitleReachTheLiveData() {
        // The keys regioes and regiao fill the response's regions, and one element gives a size of
        // 1.
        backend.answer(200, """{"regioes":[{"regiao":"SP"}]}""")
        val list = MutableLiveData<StateResponse<BenefitsResponse>>()
        useCase.fetchBenefits(list)
        assertEquals(1, (awaited(list) as StateSuccess).data.regions.size)

        // The second queued response serves the second request, since MockWebServer answers in
        // queue order.
        backend.answer(200, """{"titulo":"Benefits"}""")
        val title = MutableLiveData<StateResponse<BenefitsTitleResponse>>()
        useCase.fetchBenefitsTitle(title)
        assertEquals("Benefits", (awaited(title) as StateSuccess).data.title)
    }

    @Test
    fun aFailureReachesTheLiveDataAsError() {
        // A 503 with an empty body reaches the live data as a StateError carrying Retrofit's
        // HttpException.
        backend.answer(503, "")
        val detail = MutableLiveData<StateResponse<BenefitsResponse>>()

        useCase.fetchBenefitsDetail(detail)

        assertTrue((awaited(detail) as StateError).error is HttpException)
        // takeRequest returns the first recorded request, confirming the detail call went to
        // /benefits/detail.
        assertEquals("/benefits/detail", backend.server.takeRequest().path)
    }
}
