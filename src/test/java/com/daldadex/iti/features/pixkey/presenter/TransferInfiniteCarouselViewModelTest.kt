/*
 * Loads the Pix key types shown in the transfer carousel through
 * TransferInfiniteCarouselViewModel, PixAvailableTransactionUseCase and the real
 * PixKeyRepositoryImpl, over Retrofit with RxJava2 call adapters on a MockWebServer. The io
 * dispatcher is Unconfined, so repository work starts on the calling thread. A test queues the
 * transfer-options answer and calls load, which sends the request and waits until the state turns
 * to success or error before the test reads it.
 */
package com.daldadex.iti.features.pixkey.presenter

import android.os.Looper
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.data.pixkey.repository.PixCaronteApi
import com.daldadex.iti.common.data.pixkey.repository.PixKeyApi
import com.daldadex.iti.common.data.pixkey.repository.PixKeyRepositoryImpl
import com.daldadex.iti.common.domain.pixkey.usecase.PixAvailableTransactionUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.provider.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class TransferInfiniteCarouselViewModelTest {

    private val server = MockWebServer().apply { start() }
    /**
     * The RxJava2 adapter is needed for the repository's Single-returning APIs, and Gson parses
     * the options JSON.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val repository = PixKeyRepositoryImpl(
        retrofit.create(PixKeyApi::class.java),
        retrofit.create(PixCaronteApi::class.java),
        AvailableTransferOptionMapper(),
        PixLimitsMapper(),
        RuntimeEnvironment.getApplication(),
        object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }
    )
    /**
     * The view model holds a single state value, which load polls.
     */
    private val viewModel = TransferInfiniteCarouselViewModel(PixAvailableTransactionUseCase(repository))

    @After
    fun tearDown() = server.shutdown()

    private fun load() {
        viewModel.loadKeyTypes()
        // takeRequest blocks until the request reaches the server, so polling starts only after
        // the call was made.
        server.takeRequest()
        val deadline = System.currentTimeMillis() + 5_000
        // The loop ends on success, on error, or after five seconds, idling the main looper on
        // each pass so that posted state changes run.
        while (viewModel.getState().value !is StateSuccess && viewModel.getState().value !is StateError &&
            System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keyTypesAreEnabledAsTheBackendAllows() {
        // The JSON keys phone, document, agconta, evp and email are what the mapper reads from the
        // transfer-options answer.
        server.enqueue(MockResponse().setBody("""{"phone":{"enabled":true},"document":{"enabled":false},
            "agconta":{"enabled":true},"evp":{"enabled":false},"email":{"enabled":true}}"""))

        load()

        val items = (viewModel.getState().value as StateSuccess).data
        // phone becomes cellphone, agconta becomes ag_conta and evp becomes random; the expected
        // order differs from the JSON order, so the item order comes from the mapping code and not
        // from the answer.
        assertEquals(listOf("cellphone", "email", "ag_conta"), items.filter { it.enabled }.map { it.key })
        assertEquals(listOf("document", "random"), items.filter { !it.enabled }.map { it.key })
    }

    @Test
    fun failedAnswerEndsInError() {
        // A 500 with an empty body must reach StateError and not stay pending.
        server.enqueue(MockResponse().setResponseCode(500))

        load()

        assertTrue(viewModel.getState().value is StateError)
    }
}
