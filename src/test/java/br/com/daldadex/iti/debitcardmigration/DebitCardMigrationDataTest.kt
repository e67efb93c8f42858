/*
 * Tests the debit card migration's repository, use cases and view models against a MockWebServer
 * through a Retrofit whose base path is /charon/, with the router data source stubbed. Answers are
 * queued with enqueue and handed out in request order, so each test makes its calls in the order
 * of its queued answers. The same class also checks which advantages are chosen, how the address
 * becomes UI state, and that GenericInformationModel survives a Parcel round trip. setUp builds a
 * new feature and repository for each test, and tearDown closes the feature.
 */
package br.com.daldadex.iti.debitcardmigration

import br.com.daldadex.iti.debitcardmigration.data.datasource.CharonDataSource
import br.com.daldadex.iti.debitcardmigration.data.datasource.RouterDataSource
import br.com.daldadex.iti.debitcardmigration.data.debexception.AddressNullException
import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepositoryImpl
import br.com.daldadex.iti.debitcardmigration.domain.enumerator.MigrationStatus
import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel
import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel.GenericInformationButtonModel
import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel.GenericInformationNotificationModel
import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchMigrationStatusUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchOnDemandStatusUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithBlockedCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithoutActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOrderItauCardUserCaseImpl
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetPersonMigrationUserCaseImpl
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSimulateOrderItauCardImpl
import br.com.daldadex.iti.debitcardmigration.domain.usecase.HasMinBalanceUseCase
import br.com.daldadex.iti.debitcardmigration.presentation.address.MigrationAddressViewModel
import br.com.daldadex.iti.debitcardmigration.presentation.address.toMigrationAddressUiState
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.MigrationAdvantagesViewModel
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.toMigrationAdvantagesUiState
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter.MigrationAdvantagesDataItem
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.data.remote.PersonApi
import android.os.Parcel
import android.view.ContextThemeWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The migration's answer handling and rules, on a Retrofit over the server (Tetris' Charon service
 * stops before sending, and its router service at the middleware's TLS setup).
 */
@RunWith(RobolectricTestRunner::class)
class DebitCardMigrationDataTest {

    private lateinit var feature: DebitCardMigrationTestFeature
    private lateinit var repository: DebitCardMigrationRepositoryImpl
    private val app get() = RuntimeEnvironment.getApplication()

    /** The router calls are not reached by these jobs. */
    private val router = object : RouterDataSource {
        override fun simulateOrderItauCard(request: br.com.daldadex.iti.debitcardmigration.data.request.SimulateRequest) =
            throw AssertionError("not called")
        override fun migrateOrderItauCard() = throw AssertionError("not called")
    }

    @Before
    fun setUp() {
        feature = DebitCardMigrationTestFeature()
        val retrofit = Retrofit.Builder()
            .baseUrl(feature.server.url("/charon/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // PersonApi and CharonDataSource share one Retrofit, so both send their requests to the
        // same server under /charon/.
        repository = DebitCardMigrationRepositoryImpl(router, retrofit.create(PersonApi::class.java), retrofit.create(CharonDataSource::class.java))
    }

    @After
    fun tearDown() = feature.close()

    @Test
    fun statusAndOnDemandAreReadFromTheirAnswers() = runBlocking {
        // The first queued answer goes to the status call and the second to the on-demand call,
        // matching the call order below.
        feature.server.enqueue(MockResponse().setBody("""{"migration_status":"HAS_ITAU_CARD_ORDER","order_id":"77","has_active_card":true}"""))
        feature.server.enqueue(MockResponse().setBody("""{"on_demand":true}"""))

        val status = FetchMigrationStatusUseCase(repository)()
        val onDemand = FetchOnDemandStatusUseCase(repository)()

        assertEquals(MigrationStatus.HAS_ITAU_CARD_ORDER, status.migrationStatus)
        assertEquals("77", status.orderId)
        // has_active_card in the answer is exposed as flowType.
        assertTrue(status.flowType)
        assertTrue(onDemand)
        // takeRequest returns the first recorded request, which is the status call.
        assertEquals("/charon/mclinks", feature.server.takeRequest().path)
    }

    @Test
    fun minBalanceAsksAsAMigrationAndAFailedAnswerEndsInError() {
        // The first loadMinBalance gets false, and the second gets the 500 queued next.
        feature.server.enqueue(MockResponse().setBody("""{"has_min_balance":false}"""))
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = MigrationAdvantagesViewModel(
            Dispatchers.IO, GetAdvantagesWithActiveCardUseCase(), GetAdvantagesWithoutActiveCardUseCase(),
            GetAdvantagesWithBlockedCardUseCase(), HasMinBalanceUseCase(repository)
        )

        viewModel.loadMinBalance()
        MultipleCardTestFeature.waitUntil { viewModel.minBalanceLiveData.value != null }
        assertEquals(ViewState.OnSuccess(false), viewModel.minBalanceLiveData.value)
        // The request carries x-migration-order set to "true".
        assertEquals("true", feature.server.takeRequest().getHeader("x-migration-order"))

        viewModel.loadMinBalance()
        // The 500 answer ends in OnError rather than OnSuccess.
        MultipleCardTestFeature.waitUntil { viewModel.minBalanceLiveData.value is ViewState.OnError }
    }

    /** A blocked state without a blocked card shows the active card's advantages; the screen's two lists come from the model. */
    @Test
    fun advantagesFollowTheCardAndFillBothLists() {
        val viewModel = MigrationAdvantagesViewModel(
            Dispatchers.IO, GetAdvantagesWithActiveCardUseCase(), GetAdvantagesWithoutActiveCardUseCase(),
            GetAdvantagesWithBlockedCardUseCase(), HasMinBalanceUseCase(repository)
        )

        viewModel.updateAdvantages(hasActiveCard = false, isBlocked = true, hasBlockedCard = false)
        MultipleCardTestFeature.waitUntil { viewModel.advantagesLiveData.value != null }
        val blockedWithoutCard = viewModel.advantagesLiveData.value!!
        viewModel.updateAdvantages(hasActiveCard = false, isBlocked = false, hasBlockedCard = false)
        // Both updates write to the same LiveData, so the test waits for a value that differs from
        // the first result.
        MultipleCardTestFeature.waitUntil { viewModel.advantagesLiveData.value != blockedWithoutCard }
        // The themed context lets the UI state mapping resolve the theme's attributes.
        val state = viewModel.advantagesLiveData.value!!.toMigrationAdvantagesUiState(ContextThemeWrapper(app, R.style.IdsTheme))

        assertEquals(R.string.migration_advantages_active_card_title, blockedWithoutCard.advantagesHeaderTitle)
        assertEquals(app.getString(R.string.migration_advantages_without_card_title), state.titleHeader)
        // Without a card, the first list has one item and the second list has no secondary title.
        assertEquals(1, state.firstAdvantagesList.advantagesList.size)
        assertEquals(null, state.secondAdvantagesList.secondaryTitle)
        assertEquals(
            listOf("\ue010", app.getString(R.string.migration_advantages_item_withdraw)),
            (state.secondAdvantagesList.advantagesList[0] as MigrationAdvantagesDataItem).let {
                // Compares the second list's first item icon and its second item label with the
                // expected values.
                listOf(it.icon, (state.secondAdvantagesList.advantagesList[1] as MigrationAdvantagesDataItem).label)
            }
        )
    }

    @Test
    fun addressShowsThePersonsMainAddressAndSimulatingWithoutOneFails() {
        // Two addresses, and only the second one has main set to true.
        feature.server.enqueue(
            MockResponse().setBody(
                """{"data":{"name":"ana","addresses":[
                {"street":"Rua A","number":"10","main":false},
                {"street":"Rua B","number":"20","main":true,"city":"Sao Paulo","state":"SP"}]}}"""
            )
        )
        val viewModel = MigrationAddressViewModel(
            GetPersonMigrationUserCaseImpl(repository), GetSimulateOrderItauCardImpl(repository), GetOrderItauCardUserCaseImpl(repository)
        )

        // Simulating before any person is loaded fails with AddressNullException, checked below.
        viewModel.simulateOrderItauCard(false)
        MultipleCardTestFeature.waitUntil { viewModel.simulateFlow.value is ViewState.OnError }
        viewModel.getPerson()
        MultipleCardTestFeature.waitUntil { viewModel.addressFlow.value is ViewState.OnSuccess }
        // The lambda gives the title template, and %s receives the person's name, capitalized in
        // the title.
        val address = (viewModel.addressFlow.value as ViewState.OnSuccess).data.toMigrationAddressUiState { "Hello %s" }

        assertTrue((viewModel.simulateFlow.value as ViewState.OnError).throwable is AddressNullException)
        assertEquals("Hello Ana", address.title)
        // Street and number, and then city and state, come from the address marked main, not from
        // the first one.
        assertEquals("Rua B, 20", address.addressTitle)
        assertEquals("Sao Paulo - SP", address.addressDescription)
    }

    @Test
    fun informationKeepsItsOptionalPartsThroughAParcel() {
        // Every optional part is filled in, including the secondary button's link.
        val model = GenericInformationModel(
            title = 1, subtitle = 2, image = 3,
            notification = GenericInformationNotificationModel(subtitle = 4, icon = "ids_icon_card_base"),
            primaryButton = GenericInformationButtonModel(5),
            secondaryButton = GenericInformationButtonModel(6, "iti://migration")
        )
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        // Moves back to the start so the read begins where the write began.
        parcel.setDataPosition(0)

        val read = GenericInformationModel.createFromParcel(parcel)

        assertEquals(model, read)
        // No data is left over, so the read consumed exactly what writeToParcel wrote.
        assertFalse(parcel.dataAvail() > 0)
        // recycle returns the parcel to the platform's pool; it must not be used afterwards.
        parcel.recycle()
    }
}
