/*
 * Drives each credit card feature's view model through its real use case, repository and remote
 * source, replacing only the API interface with an inline object that returns fixed data or throws
 * a chosen failure. Each test builds that chain, triggers the load or action, drains the main
 * looper with idle(), and then reads the view model's state value to see which state the response
 * or failure was mapped to. Two helpers build the server failures these chains receive: httpError
 * makes a Retrofit HttpException with a JSON body, and backendError makes the SDK's
 * BackendException around a 422 okhttp response. IOException is the failure used throughout for a
 * lost connection.
 */
package br.com.daldadex.iti.creditcard.features

import android.graphics.Typeface
import android.os.Looper
import android.text.style.StyleSpan
import br.com.daldadex.iti.creditcard.features.denied.data.DeniedCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.denied.domain.usecase.GetDeniedCreditContent
import br.com.daldadex.iti.creditcard.features.denied.presentation.viewmodel.DeniedCreditViewModel
import br.com.daldadex.iti.creditcard.features.denied.presentation.viewmodel.DeniedCreditViewModel.DeniedCreditViewState
import br.com.daldadex.iti.creditcard.features.denied.remote.DeniedCreditApi
import br.com.daldadex.iti.creditcard.features.denied.remote.DeniedCreditRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.denied.remote.model.ActionSheetResponse
import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse
import br.com.daldadex.iti.creditcard.features.denied.remote.model.ItemCardsResponse
import br.com.daldadex.iti.creditcard.features.denied.remote.model.SubtitleResponse
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitState
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.toLimitState
import br.com.daldadex.iti.creditcard.features.minimumdebit.data.MinimumDebitRepositoryImpl
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.DisableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.EnableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.GetMinimumDebitDetail
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel.MinimumDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDetailViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitEnableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitApi
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitRemoteSourcesImpl
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardRepositoryImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCard
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardApi
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardRemoteSourcesImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse
import br.com.daldadex.iti.creditcard.features.reissue.data.ReissuePasswordRepositoryImpl
import br.com.daldadex.iti.creditcard.features.reissue.domain.usecase.ValidateReissuePassword
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissuePasswordViewModel
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissueViewState
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordApi
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesLocalSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesRepositoryImpl
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.usecase.GetTaxesAndFees
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewModel
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewState
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesApi
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationLocalSource
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationRepositoryImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.usecase.GetTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewModel
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewState
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.TextsInformationApi
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.TextsInformationRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse
import kotlinx.coroutines.Dispatchers
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.data.TermsConditionsCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.usecase.GetTermsConditionCredit
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel.TermsConditionsCreditViewState
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditApi
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditRemoteSourceImpl
import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
import br.com.daldadex.sdk.android.core.exception.BackendException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The rules and error paths B's credit card features rest on. */
@RunWith(RobolectricTestRunner::class)
class CreditCardFeatureRulesTest {

    /**
     * Passed as the dispatcher to every use case here that takes one, so the coroutine body starts
     * on the calling thread instead of on a pool; anything the view model still posts to the main
     * thread is flushed by idle().
     */
    private val io = Dispatchers.Unconfined

    /**
     * Runs every task queued on Robolectric's main looper, so work the view models posted there
     * has finished before a test reads their state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the exception Retrofit throws for a non-2xx response; the mapping code can see only
     * the code and this body, e.g. 422 with a reasons array versus 500 with plain text.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    /**
     * Builds the password view model over an API whose only call throws the given failure, so
     * every validatePassword call ends in one of the error states.
     */
    private fun reissue(failure: Throwable): ReissuePasswordViewModel {
        val api = object : ReissuePasswordApi {
            override suspend fun validatePin(requestBody: ReissuePasswordRequest) = throw failure
        }
        return ReissuePasswordViewModel(ValidateReissuePassword(ReissuePasswordRepositoryImpl(ReissuePasswordRemoteSourceImpl(api)), io))
    }

    /**
     * Builds the terms view model over an API where sendProposal throws the given failure and the
     * other two calls succeed; it then requests the terms and drains the looper, so the returned
     * model already holds the mapped state.
     */
    private fun terms(failure: Throwable): TermsConditionsCreditViewModel {
        val api = object : TermsConditionsCreditApi {
            override fun authenticateOnboard(): Any = Unit
            override fun sendProposal(): Any = throw failure
            override fun getMainAddress(flowOrigin: String): Any = Unit
        }
        return TermsConditionsCreditViewModel(
            GetTermsConditionCredit(TermsConditionsCreditRepositoryImpl(TermsConditionsCreditRemoteSourceImpl(api)), io)
        ).apply {
            // The flow origin passed here is the one the screen test later expects in the address
            // call.
            getRequestTermsConditionCredit("onboarding")
            idle()
        }
    }

    /**
     * Wraps a JSON error body in the SDK's BackendException, the form the terms chain receives
     * from the backend; in the test below, only the codigo field changes between cases and it
     * alone selects the state.
     */
    private fun backendError(body: String): BackendException {
        val errorBody = body.toResponseBody("application/json".toMediaType())
        // The okhttp builder requires a request, protocol, code and message, so each is set; the
        // code 422 makes it a non-2xx response.
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(422).message("refused").build()
        // The success body is null, and the same error body goes both into the BackendResponse and
        // directly to httpError.
        return BackendException.httpError(BackendResponse<Any>(raw, null, errorBody), errorBody)
    }

    @Test
    fun `a refused proposal becomes the address, denied, identity or connection error the terms screen handles`() {
        // Even though the body lists a city validation, the state is AddressError with the generic
        // address type and tracker names asserted below, not anything taken from that list.
        val address = terms(backendError("""{"codigo":"ERROR_ADDRESS","validations":[{"id":"city","label":"Cidade","errors":["inválida"]}]}"""))
        val data = (address.state.value as TermsConditionsCreditViewState.AddressError).errorData
        assertEquals("ERROR_ADDRESS_GENERIC", data.typeError)
        assertEquals("Erro_Solicitacao_EnderecoGenerico", data.trackerError)

        assertEquals(TermsConditionsCreditViewState.DeniedError, terms(backendError("""{"codigo":"ERROR_DENIED"}""")).state.value)
        assertEquals(TermsConditionsCreditViewState.WayoutError, terms(backendError("""{"codigo":"ERROR_WAYOUT"}""")).state.value)
        // A connection failure has no body to read and maps to NetworkError.
        assertEquals(TermsConditionsCreditViewState.NetworkError, terms(IOException("offline")).state.value)
        // An unrecognized code falls back to a generic Error; the second half of the check keeps a
        // NetworkError from passing the Error test.
        val other = terms(backendError("""{"codigo":"OTHER"}""")).state.value
        assertTrue(other is TermsConditionsCreditViewState.Error && other !is TermsConditionsCreditViewState.NetworkError)
    }

    @Test
    fun `a refused card password shows the server's reason, other failures a generic or connection error`() {
        // A 422 whose body carries a reasons entry should surface that entry's tag and description
        // in PasswordError.
        val refused = reissue(httpError(422, """{"reasons":[{"title":"Senha fraca","description":"Evite sequências","tag":"SEQUENCE"}]}"""))
        // The typed digits don't matter, because the fake throws whatever validatePin receives.
        refused.validatePassword("1234")
        idle()
        val reason = (refused.state.value as ReissueViewState.PasswordError).reason
        assertEquals("SEQUENCE", reason.tag)
        assertEquals("Evite sequências", reason.description)

        // A 500 with a body that is not JSON lands in the generic Error state rather than
        // PasswordError.
        val serverError = reissue(httpError(500, "oops"))
        serverError.validatePassword("2580")
        idle()
        assertTrue(serverError.state.value is ReissueViewState.Error)

        val offline = reissue(IOException("offline"))
        offline.validatePassword("2580")
        idle()
        assertEquals(ReissueViewState.NetworkError, offline.state.value)
    }

    @Test
    fun `the denied credit screen bolds the subtitle's spotlights and keeps each card's action sheet`() {
        // One card has an action sheet and a real icon name; the other has no sheet and an icon
        // name the last assertion expects to resolve to 0. The second spotlight string does not
        // occur in the subtitle at all.
        val api = object : DeniedCreditApi {
            override suspend fun getNegatedScreenContent() = DeniedCreditResponse(
                "Não foi dessa vez", SubtitleResponse("Tente de novo em 90 dias", listOf("90 dias", "ausente")), "O que fazer",
                listOf(
                    ItemCardsResponse(
                        "Cadastro positivo", "Ative", "ids_icon_home_base", "DEEPLINK", "iti://positivo", "btn-positivo",
                        ActionSheetResponse("Cadastro", "Como funciona", "sheet-positivo", listOf("Primeiro", "Segundo"))
                    ),
                    ItemCardsResponse("Perfil", "Veja", "no_such_icon", "ROUTE", "creditProfile", "btn-perfil", null)
                )
            )
        }
        val viewModel = DeniedCreditViewModel(GetDeniedCreditContent(DeniedCreditRepositoryImpl(DeniedCreditRemoteSourceImpl(api)), io))
        // start triggers the content load, and idle() lets it publish Success.
        viewModel.start()
        idle()

        val denied = (viewModel.state.value as DeniedCreditViewState.Success).denied
        // Exactly one bold span is expected. The spotlight found in the subtitle covers characters
        // 17 to 24 of "Tente de novo em 90 dias", and the spotlight absent from the text adds no
        // span.
        val spans = denied.subtitle.getSpans(0, denied.subtitle.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Typeface.BOLD, spans[0].style)
        assertEquals("90 dias", denied.subtitle.subSequence(denied.subtitle.getSpanStart(spans[0]), denied.subtitle.getSpanEnd(spans[0])).toString())
        assertEquals("O que fazer", denied.action)
        val sheet = denied.cards[0].actionSheet!!
        assertEquals("sheet-positivo", sheet.eventName)
        assertEquals(listOf("Primeiro", "Segundo"), sheet.links)
        // An icon name that resolves gives a nonzero drawable id, and one that doesn't gives 0
        // instead of an exception.
        assertTrue(denied.cards[0].icon != 0)
        assertEquals(0, denied.cards[1].icon)
    }

    @Test
    fun `failures become the error or the connection error each screen shows`() {
        // The taxes and texts fakes share one IOException, yet the assertions expect OnError on
        // taxes and OnNetworkError on texts, so the same failure type maps differently per screen.
        val offline = IOException("offline")
        // Neither taxes nor the physical card gets a load call, so the test relies on their
        // requests starting when the view model is constructed; texts only loads through
        // loadTexts.
        val taxes = TaxesAndFeesViewModel(
            GetTaxesAndFees(TaxesAndFeesRepositoryImpl(TaxesAndFeesRemoteSourceImpl(object : TaxesAndFeesApi {
                override suspend fun getTaxesAndFees(): List<TaxesAndFeesResponse> = throw offline
            }), object : TaxesAndFeesLocalSource {}), io)
        )
        val texts = TextsInformationViewModel(
            GetTextsInformation(TextsInformationRepositoryImpl(TextsInformationRemoteSourceImpl(object : TextsInformationApi {
                override suspend fun getTextsInformation(request: TextsInformationRequest): List<TextsInformationResponse> = throw offline
            }), object : TextsInformationLocalSource {}), io)
        )
        // An empty request is enough, because the fake throws before looking at it.
        texts.loadTexts(TextsInformationRequest(emptyList()))
        val card = PhysicalCardViewModel(GetPhysicalCard(PhysicalCardRepositoryImpl(PhysicalCardRemoteSourcesImpl(object : PhysicalCardApi {
            override suspend fun fetchPhysicalCard(): PhysicalCardResponse = throw httpError(500, "")
        })), io))
        // A single drain settles all three view models before their states are read.
        idle()

        assertEquals(TaxesAndFeesViewState.OnError, taxes.state.value)
        assertEquals(TextsInformationViewState.OnNetworkError, texts.state.value)
        assertEquals(PhysicalCardViewState.OnError, card.state.value)
        // toLimitState is checked directly as a mapping: IOException becomes NetworkError and
        // HttpException becomes Error.
        assertTrue(offline.toLimitState<Unit>() is LimitState.NetworkError)
        assertTrue(httpError(500, "").toLimitState<Unit>() is LimitState.Error)
    }

    @Test
    fun `minimum debit reports a lost connection on enabling and a server error on the detail`() {
        // The detail call fails with a server error and enable fails with a lost connection, so
        // each state holder must report its own failure kind; disable is never called.
        val api = object : MinimumDebitApi {
            override suspend fun getDetails(): MinimumDebitDetailResponse = throw httpError(500, "")
            override suspend fun enable() = throw IOException("offline")
            override suspend fun disable() = Unit
        }
        val repository = MinimumDebitRepositoryImpl(MinimumDebitRemoteSourcesImpl(api))
        // These use cases take repository method references and no dispatcher, unlike the other
        // chains in this file.
        val viewModel = MinimumDebitManagementViewModel(
            EnableMinimumDebit(repository::enable), GetMinimumDebitDetail(repository::getDetail), DisableMinimumDebit(repository::disable)
        )
        // Both calls are issued before idle(), and the assertions check that each one writes only
        // to its own state holder.
        viewModel.getMinimumDebit()
        viewModel.enableMinimumDebit()
        idle()

        assertEquals(MinimumDebitDetailViewState.OnError, viewModel.detailState.value)
        assertEquals(MinimumDebitEnableViewState.OnNetworkError, viewModel.enableState.value)
    }
}
