/*
 * Checks the chargeback feature's rules through objects taken from its Koin context. The mock
 * server answers from a queue that each test fills in call order, and an empty queue yields 404.
 * The defence view model maps refusal codes to submit states. The detail use case marks a failure
 * as persistent when it follows another, and the paging source keeps paging while the start key
 * changes.
 */
package br.com.daldadex.iti.mybusinesschargeback

import androidx.paging.PagingSource
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.ChargebackTestFeature.Companion.waitUntil
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.ChargesbackPagingSourceFactory
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.NetworkChargebackDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.TimelineParams
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinContext
import br.com.daldadex.iti.mybusinesschargeback.domain.chargebackdetails.ChargeBackDetailsUseCase
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationSubmitState
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationViewModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.isPersistent
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the chargeback jobs rest on: defence refusals, failures in a row, the list's pages. */
@RunWith(RobolectricTestRunner::class)
class ChargebackRulesTest {

    /**
     * The dispatcher consumes these first in, first out, so each answer() call lines up with the
     * next request the code under test makes.
     */
    private val answers = ArrayDeque<MockResponse>()
    private val feature = ChargebackTestFeature { answers.removeFirstOrNull() ?: MockResponse().setResponseCode(404) }

    @After
    fun tearDown() = feature.close()

    private fun answer(code: Int, body: String = "") = answers.addLast(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun `a defence refused as invalid (422) is shown as such, another refusal carries its status, an accepted one succeeds`() {
        // Taken after the feature field is built, so the initializer has already run with the mock
        // server's Retrofit builder.
        val viewModel = MyBusinessChargebackKoinContext.getKoin().get<ChargeBackDefenderContestationViewModel>()
        val request = ChargebackFileContestationRequest("9", "nota anexa")
        // Queues one answer and resets the state first. Without the reset, the previous call's
        // final state would already satisfy the wait and be returned again.
        fun submit(code: Int): ChargeBackDefenderContestationSubmitState {
            answer(code)
            viewModel.resetSubmitState()
            viewModel.submitContestationFile(request)
            waitUntil { viewModel.submitState.value !is ChargeBackDefenderContestationSubmitState.Empty && viewModel.submitState.value !is ChargeBackDefenderContestationSubmitState.Loading }
            return viewModel.submitState.value
        }
        assertTrue(submit(422) is ChargeBackDefenderContestationSubmitState.Error)
        // Only 422 maps to the plain Error; 500 keeps its status inside
        // ErrorFromMyBusinessCharonException, and 200 gives Success.
        assertEquals(ChargeBackDefenderContestationSubmitState.ErrorFromMyBusinessCharonException(500), submit(500))
        assertEquals(ChargeBackDefenderContestationSubmitState.Success, submit(200))
        // takeRequest hands requests back in order, so this is the first submission's body, which
        // carries the request's text.
        assertTrue(feature.server.takeRequest().body.readUtf8().contains("nota anexa"))
    }

    @Test
    fun `a failure right after another is persistent and a success starts the count again`() {
        val useCase = MyBusinessChargebackKoinContext.getKoin().get<ChargeBackDetailsUseCase>()
        // Queues a 500 and collects the flow; its last emission is the Error whose exception
        // carries the persistence flag.
        fun failure(): Exception {
            answer(500)
            return (runBlocking { useCase.execute("9").toList() }.last() as Result.Error).exception as Exception
        }
        // Trace: the first 500 is not persistent and the second in a row is. A 200 resets the run,
        // and the next 500 counts as a first failure again.
        assertFalse(failure().isPersistent)
        assertTrue(failure().isPersistent)
        answer(200, """{"title":{"main":"Contestacao 9"}}""")
        // The JSON's main value surfaces as title.title on the detail's data.
        assertEquals("Contestacao 9", (runBlocking { useCase.execute("9").toList() }.last() as Result.Success).data?.title?.title)
        assertFalse(failure().isPersistent)
    }

    @Test
    fun `the list pages on while the service gives a new start key and ends when it repeats one`() {
        val api = MyBusinessChargebackKoinContext.getKoin().get<br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi>()
        // Built with a fresh ErrorCounterBO and the filter open, which the first request must
        // carry.
        val source = ChargesbackPagingSourceFactory(NetworkChargebackDataSource(api), "open", ErrorCounterBO())
        val item = """{"chargeback_id":"1","title":"Venda","value":"R$ 1","timestamp":"t","description":"d"}"""
        answer(200, """{"start_key":5,"chargebacks":[$item]}""")
        // A Refresh with a null key asks for the first page, and the service's start key 5 becomes
        // the next page's key.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) } as PagingSource.LoadResult.Page
        assertEquals(1, first.data.size)
        assertEquals(5L, first.nextKey?.getStartKey())
        answer(200, """{"start_key":5,"chargebacks":[$item]}""")
        // The append uses key 5 and the service answers with 5 again, so the source ends the list
        // with a null next key instead of asking for the same page again.
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(TimelineParams(5, "open"), 10, false)) } as PagingSource.LoadResult.Page
        assertNull(second.nextKey)
        // Requests come back in order: the first page sends the filter and the append sends the
        // start key.
        assertTrue(feature.server.takeRequest().path.orEmpty().contains("filter=open"))
        assertTrue(feature.server.takeRequest().path.orEmpty().contains("start_key=5"))
    }
}
