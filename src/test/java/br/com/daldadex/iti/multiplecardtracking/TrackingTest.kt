/*
 * Tests tracking's data path and two of its screens. setUp builds a plain Gson Retrofit on the
 * harness server's /charon/ prefix and hands its CharonApi and MultipleApi to the repository. The
 * use cases and the view model are then driven against queued responses. Requests are taken back
 * in arrival order to check their paths and bodies. The screen tests pass their business objects
 * as intent extras.
 */
package br.com.daldadex.iti.multiplecardtracking

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.data.remote.CharonApi
import br.com.daldadex.iti.multiplecard.data.remote.MultipleApi
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepositoryImpl
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingCheckoutUseCase
import br.com.daldadex.iti.multiplecardtracking.domain.usecase.TrackingStatusUseCaseImpl
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingInfoActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingRequestInProgressActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingCheckoutViewModel
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The delivery tracking: its screens, and the answer handling of its Charon calls on a Retrofit
 * over the server (Tetris' Charon service stops before sending, at its hidden path separator).
 */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    private lateinit var feature: MultipleCardTestFeature
    private lateinit var repository: TrackingStatusRepositoryImpl

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
        // Retrofit needs the base URL to end in a slash. With /charon/, relative service paths
        // resolve under it, as in "/charon/cards/42/tracking/status".
        val retrofit = Retrofit.Builder()
            .baseUrl(feature.server.url("/charon/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Both APIs share one Retrofit and therefore one mock server, so requestCount covers calls
        // made through either.
        repository = TrackingStatusRepositoryImpl(retrofit.create(CharonApi::class.java), retrofit.create(MultipleApi::class.java))
    }

    @After
    fun tearDown() = feature.close()

    @Test
    fun statusIsReadByCardOnTheCardRouteAndByAccountOtherwise() = runBlocking {
        // Snake-case keys such as delivery_details and on_migration are what the mapping to
        // TrackingStatusBO reads. The same answer is queued twice because each execute below
        // consumes one response.
        val answer = """{"title":"On its way","steps":[{"order":1,"title":"Sent"},{"order":2,"title":"With the courier"}],
            "delivery_details":{"courier_name":"Fast","tracking_info":[{"title":"Code","description":"BR123"}]},"on_migration":true}"""
        feature.server.enqueue(MockResponse().setBody(answer))
        feature.server.enqueue(MockResponse().setBody(answer))
        val useCase = TrackingStatusUseCaseImpl(repository)

        // With true, the id 42 goes into the card path; with false, "acc" goes out as account_id
        // in the request body, as the last two assertions show.
        val byCard = useCase.execute("42", true).first()
        useCase.execute("acc", false).first()

        assertEquals("On its way", byCard.title)
        assertEquals(listOf("Sent", "With the courier"), byCard.steps.map { it.title })
        assertEquals("Fast", byCard.deliveryDetails.courierName)
        assertEquals(true, byCard.onMigration)
        // The answer has no announce, yet the mapped status has an announce whose title is empty.
        assertEquals("", byCard.announce.title)
        assertEquals("/charon/cards/42/tracking/status", feature.server.takeRequest().path)
        assertEquals("{\"account_id\":\"acc\"}", feature.server.takeRequest().body.readUtf8())
    }

    @Test
    fun checkoutStepsAreKeptUntilARefresh() = runBlocking {
        // Two steps, each with a title, a description and an icon.
        val steps = """[{"title":"Request","description":"Done","icon":"ids_check"},{"title":"Delivery","description":"Soon","icon":"ids_truck"}]"""
        feature.server.enqueue(MockResponse().setBody(steps))
        feature.server.enqueue(MockResponse().setBody(steps))
        val useCase = TrackingCheckoutUseCase(repository)

        // Two calls without refresh and one with refresh make only 2 requests in all. The second
        // call reuses the kept steps, and the refresh fetches again.
        val first = useCase.execute(false).first()
        useCase.execute(false).first()
        useCase.execute(true).first()

        // Both steps end up in a single entry as two list items. The divider is shown on the first
        // and hidden on the last.
        assertEquals(1, first.size)
        assertEquals(listOf("Request", "Delivery"), first[0].idsSimpleListData.map { it.label })
        assertEquals(listOf(true, false), first[0].idsSimpleListData.map { it.dividerVisible })
        assertEquals(2, feature.server.requestCount)
    }

    @Test
    fun aFailedCheckoutLoadBecomesAnErrorResult() {
        // An HTTP 500 makes the Retrofit call fail, which the view model must turn into an error
        // state.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = TrackingCheckoutViewModel(TrackingCheckoutUseCase(repository))

        viewModel.getTrackingCheckoutItemList(true)
        // The state starts as Idle. Waiting for any change, rather than for Error, lets a wrong
        // result fail the assertion instead of timing out.
        MultipleCardTestFeature.waitUntil { viewModel.state.value != Result.Idle }

        assertTrue(viewModel.state.value is Result.Error)
    }

    @Test
    fun infoListsTheCouriersDetails() {
        // Two tracking-info rows, so the info screen's list must report 2 items.
        val details = TrackingStatusBO.DeliveryDetails(
            title = "Your card",
            trackingInfo = listOf(
                TrackingStatusBO.DeliveryDetails.TrackingInfo(title = "Code", description = "BR123"),
                TrackingStatusBO.DeliveryDetails.TrackingInfo(title = "Courier", description = "Fast")
            )
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackingInfoActivity::class.java).putExtra("tracking_info", details)
        val activity = Robolectric.buildActivity(TrackingInfoActivity::class.java, intent).setup().get()

        assertEquals("Your card", activity.findViewById<IdsText>(R.id.tracking_info_ids_title).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.tracking_info_recycler).adapter?.itemCount)
    }

    @Test
    fun requestInProgressShowsTheRequest() {
        // Passed under "request_progress_object". The screen stays open and shows the request's
        // title.
        val request = RequestInProgressBO(true, title = "Address change in progress", subtitle = "Wait for it")
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackingRequestInProgressActivity::class.java)
            .putExtra("request_progress_object", request)
        val activity = Robolectric.buildActivity(TrackingRequestInProgressActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        assertEquals("Address change in progress", activity.findViewById<IdsText>(R.id.it_request_progress_title).text.toString())
    }
}
