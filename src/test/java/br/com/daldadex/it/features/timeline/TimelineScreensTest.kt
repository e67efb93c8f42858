/*
 * Holds the shared helper that asserts a screen's injection throws inside ItiNotificationManager,
 * and tests that apply it to four timeline screens. Other tests run the extract flow end to end
 * over the graph's server and pin the extract success screen's setup exception. The extract test
 * seeds static person data and builds a Retrofit service aimed at the graph's server. It then
 * steps the view model through load, month pick and submit, idling the looper after each step so
 * every step sees the previous result.
 */
package br.com.daldadex.it.features.timeline

import android.app.Activity
import android.content.Intent
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity
import br.com.daldadex.it.features.timeline.extract.TimelineExtractSuccessActivity
import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.common.data.person.EmailDTO
import com.daldadex.iti.common.data.person.PersonDTO
import com.daldadex.iti.common.data.person.PersonStaticData
import com.daldadex.iti.common.domain.person.repository.PersonRequest
import com.daldadex.iti.di.UnifiedDataModule
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A BaseActivity screen's injection through its DaggerAppComponent subcomponent first builds the in-app
 * notification slice, whose ItiNotificationManager reads its service name from an empty hidden array.
 */
fun AppGraph.assertInjectionStopsAtTheNotificationManagersHiddenName(type: Class<out Activity>, intent: Intent = Intent()) {
    // setClass points the given intent, with its extras kept, at the screen type, so buildActivity
    // launches that activity.
    val screen = onGraph(Robolectric.buildActivity(type, intent.setClass(application, type)))
    // Only class names are kept from the stack trace. Both checks below must hold, so a throw from
    // anywhere other than the notification manager inside this screen's own subcomponent fails the
    // test.
    val trace = assertThrows(ArrayIndexOutOfBoundsException::class.java) { screen.create() }.stackTrace.map { it.className }
    assertTrue(trace.contains("br.com.daldadex.it.model.repositories.local.ItiNotificationManager"))
    // The subcomponent name is built from the screen's simple name; for example, TimelineActivity
    // gives DaggerAppComponent$TimelineActivitySubcomponentImpl.
    assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${type.simpleName}SubcomponentImpl"))
}

@RunWith(RobolectricTestRunner::class)
class TimelineScreensTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun timelineScreensStopInTheirInjection() {
        // Their view models (rows, charges, receipt actions) are tested over ItauBackend in TimelineModuleJobsTest.
        for (screen in listOf(TimelineActivity::class.java, TimelineOpenChargesActivity::class.java,
                TimelineItemReceiptActivity::class.java, TimelineExtractListActivity::class.java)) {
            graph.assertInjectionStopsAtTheNotificationManagersHiddenName(screen)
        }
    }

    @Test
    fun extractSendsThePickedMonthToTheMainEmail() {
        // Two emails are kept, and only the second is flagged true. The submitted body is expected
        // to contain that one, so the flag is what picks the email the extract goes to.
        PersonStaticData.keep(PersonRequest("", "F"), PersonDTO("1990-03-10", listOf(
            EmailDTO("1", false, "old@mail.com", null), EmailDTO("2", true, "main@mail.com", null))))
        val builder = object : ServiceApiBuilder {
            override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(graph.server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(type.java)
        }
        val viewModel = TimelineExtractViewModel(TimelineModule().provideSendExtractUseCase(UnifiedDataModule.provideTimelineExtractRepository(builder)))
        // Only one answer is set, and the first request taken is /timeline/extract. This shows
        // that loadPersonData reads the statically kept person instead of calling the server.
        graph.answer(200, "")

        viewModel.loadPersonData()
        ShadowLooper.idleMainLooper()
        viewModel.selectMonth(viewModel.getMonthNames().first())
        ShadowLooper.idleMainLooper()
        viewModel.submitExtract()
        ShadowLooper.idleMainLooper()

        val request = graph.server.takeRequest()
        assertEquals("/timeline/extract", request.path)
        assertTrue(request.body.readUtf8().contains("main@mail.com"))
        // completedLiveData turns true only after the 200 answer to the submit has been processed
        // on the looper.
        assertEquals(true, viewModel.completedLiveData.value)
    }

    @Test
    fun extractSuccessStopsAtItsHiddenCloseButtonDescription() {
        // The close button's description id is a 24-char hidden string read to packageName.length + 9 chars.
        val controller = graph.onGraph(Robolectric.buildActivity(TimelineExtractSuccessActivity::class.java))
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
    }
}
