/*
 * Each test queues JSON answers on the feature's MockWebServer, which serves them first in, first
 * out. The test then takes a view model from the feature, starts a job and polls with waitUntil
 * until the job's state reaches SUCCESS or ERROR. Requests are read back with takeRequest in the
 * order they were sent, to check their paths and JSON bodies. Failures are checked as SetupFailure
 * values: not found, backend and no connection.
 */
package br.com.daldadex.iti.setup

import br.com.daldadex.iti.setup.SetupTestFeature.Companion.waitUntil
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardStatus
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardType
import br.com.daldadex.iti.setup.presentation.accountcard.common.VirtualCardViewModel
import br.com.daldadex.iti.setup.presentation.accountcard.menu.MenuAccountCardViewModel
import br.com.daldadex.iti.setup.presentation.pix.menu.MenuPixViewModel
import br.com.daldadex.iti.setup.data.pix.service.ServicesProvider
import br.com.daldadex.iti.setup.data.pix.service.SetupCreatePixKeyService
import java.net.UnknownHostException
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreenType
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account card and pix setup jobs from their view models, with the feature started as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class SetupAccountCardAndPixJobsTest {

    /**
     * A new feature for each test, released by close in stop afterwards.
     */
    private val feature = SetupTestFeature()

    @After
    fun stop() = feature.close()

    /**
     * Answers carry an application/json Content-Type, set on each queued body.
     */
    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun `the account card menu loads its texts for the operation and the client's card name, falling back to the full name`() {
        // Two answers are queued for two jobs, so the person lookup gets the first and the texts
        // request gets the second.
        feature.server.enqueue(json("""{"preferredName":"","name":"Maria Silva"}"""))
        feature.server.enqueue(json("""{"config":{"title":"Your card","miniTitle":"Card","advantages":[{"icon":"x","title":"Free"}],
            "createPassword":{"title":"Create a password"},"finishScreen":{"successTitle":"Asked"}}}"""))
        val viewModel = feature.get<MenuAccountCardViewModel>()

        viewModel.getPerson()
        waitUntil { viewModel.personName.value.status == StatusEnum.SUCCESS }
        // preferredName is empty, so the full name is used instead.
        assertEquals("Maria Silva", viewModel.personName.value.data)
        assertEquals("/person", feature.server.takeRequest().path)

        viewModel.fetchAccountCardCustom("CARD")
        waitUntil { viewModel.accountCard.value.status == StatusEnum.SUCCESS }
        // The operation passed to fetchAccountCardCustom is the only field of the request body.
        assertEquals("""{"operation":"CARD"}""", feature.server.takeRequest().body.readUtf8())
        val config = viewModel.accountCard.value.data!!.config
        assertEquals("Your card", config.title)
        // The JSON arrays and objects map onto the advantagesBO, createPasswordBO and
        // finishScreenBO business objects.
        assertEquals("Free", config.advantagesBO.single().title)
        assertEquals("Create a password", config.createPasswordBO.title)
        assertEquals("Asked", config.finishScreenBO.getSuccessTitle())
    }

    @Test
    fun `a client without any name is a not-found failure`() {
        // With preferredName empty and no name field, the result is NotFoundFailure rather than an
        // empty success.
        feature.server.enqueue(json("""{"preferredName":""}"""))
        val viewModel = feature.get<MenuAccountCardViewModel>()

        viewModel.getPerson()
        waitUntil { viewModel.personName.value.status == StatusEnum.ERROR }
        assertEquals(SetupFailure.NotFoundFailure, viewModel.personName.value.failure)
    }

    @Test
    fun `the virtual card is simulated as a recurring card, then created`() {
        // The simulate answer has null data and still counts as SUCCESS.
        feature.server.enqueue(json("""{"data":null}"""))
        feature.server.enqueue(json("""{"data":{"id":99,"status":"CREATED","type":"RECURRING"}}"""))
        val viewModel = feature.get<VirtualCardViewModel>()

        viewModel.simulateCreateVirtualCard()
        waitUntil { viewModel.simulateState.value.status == StatusEnum.SUCCESS }
        val simulate = feature.server.takeRequest()
        assertEquals("/cards/simulate", simulate.path)
        // Simulating sends the RECURRING type with an empty password and an empty preferred name.
        assertEquals("""{"type":"RECURRING","password":"","preferredName":""}""", simulate.body.readUtf8())

        viewModel.createVirtualCard()
        waitUntil { viewModel.createState.value.status == StatusEnum.SUCCESS }
        val card = viewModel.createState.value.data!!
        // The numeric id is read as a Long, and the strings become CardStatus and CardType values.
        assertEquals(99L, card.id)
        assertEquals(CardStatus.CREATED, card.status)
        assertEquals(CardType.RECURRING, card.type)
    }

    @Test
    fun `a refused card creation is a backend failure`() {
        // A 422 answer with no body is enough to produce a BackendFailure.
        feature.server.enqueue(MockResponse().setResponseCode(422))
        val viewModel = feature.get<VirtualCardViewModel>()

        viewModel.createVirtualCard()
        waitUntil { viewModel.createState.value.status == StatusEnum.ERROR }
        assertTrue(viewModel.createState.value.failure is SetupFailure.BackendFailure)
    }

    @Test
    fun `the pix setup texts are asked under the repository's hidden operation name and map to the finish screens`() {
        feature.server.enqueue(json("""{"config":{"title":"Pix","finishScreens":[{"type":"SUCCESS_ORDER_CLAIM","title":"Claim"}]}}"""))
        val viewModel = feature.get<MenuPixViewModel>()

        viewModel.fetchPix()
        waitUntil { viewModel.pix.value.status == StatusEnum.SUCCESS }

        val request = feature.server.takeRequest()
        assertEquals("/setupbff/custom", request.path)
        // The operation is a text the file holds encoded in an empty array, so it goes out as the code leaves it.
        assertEquals("""{"operation":""}""", request.body.readUtf8())
        val config = viewModel.pix.value.data!!.config!!
        assertEquals("Pix", config.title)
        // The type string becomes the FinishScreenType enum, and the list holds the one screen
        // sent.
        assertEquals(FinishScreenType.SUCCESS_ORDER_CLAIM, config.finishScreenList.single().type)
    }

    @Test
    fun `a failed pix key creation is an error state`() {
        // A stub provider whose service throws UnknownHostException without making any request to
        // the server.
        val offline = object : ServicesProvider {
            override fun createPixKeyService() = object : SetupCreatePixKeyService {
                override suspend fun createPixKey(): SetupCreatePixKeyService.SetupCreatePixKeyResult = throw UnknownHostException()
            }
        }
        // The first dependency still comes from the feature; only the service provider is
        // replaced.
        val viewModel = MenuPixViewModel(feature.get(), offline)

        viewModel.createPixKey()
        waitUntil { viewModel.createdKey.value.status == StatusEnum.ERROR }
        // UnknownHostException is mapped to NoInternetConnection.
        assertEquals(SetupFailure.NoInternetConnection, viewModel.createdKey.value.failure)
    }
}
