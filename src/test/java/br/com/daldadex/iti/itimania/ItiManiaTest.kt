/*
 * Exercises the ItiMania feature under Robolectric. Before each test, a MockWebServer starts and
 * the feature is initialized so that every Retrofit service it builds points at that server. Use
 * cases are then resolved from the feature's own Koin context. The network tests enqueue canned
 * responses, which the server hands out in order, and then inspect the recorded request paths. The
 * view tests either create and bind adapter view holders by hand or host a missions page fragment
 * in a real activity, and then read back the texts and icon visibility they produce.
 */
package br.com.daldadex.iti.itimania

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import br.com.daldadex.iti.itimania.di.FeatureKoinContext
import br.com.daldadex.iti.itimania.domain.entity.ItiManiaMissionObjective
import br.com.daldadex.iti.itimania.domain.entity.TermsViewData
import br.com.daldadex.iti.itimania.domain.usecase.faq.FetchItiManiaFaqUseCase
import br.com.daldadex.iti.itimania.domain.usecase.itimania.FetchItiManiaUseCase
import br.com.daldadex.iti.itimania.domain.usecase.terms.FetchItiManiaTermsUseCase
import br.com.daldadex.iti.itimania.init.ItiManiaFeatureInitializer
import br.com.daldadex.iti.itimania.init.ItiManiaFeatureParams
import br.com.daldadex.iti.itimania.presentation.home.adapter.ItiManiaObjectivesAdapter
import br.com.daldadex.iti.itimania.presentation.home.adapter.ItiManiaTermsAdapter
import br.com.daldadex.iti.itimania.routes.FeatureExternalRoutes
import br.com.daldadex.iti.itimania.tracker.FeatureAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.view.View
import kotlin.reflect.KClass
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.data.dto.MissionStatus
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.itimania.domain.entity.MissionV2Item
import br.com.daldadex.iti.itimania.presentation.home.adapter.ItiManiaMissionsAdapter
import br.com.daldadex.iti.itimania.presentation.home.listener.ItiManiaListener
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ItiManiaTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own server and no
     * queued responses or recorded requests carry over.
     */
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started first so that server.url can give the services the feature builds the server's
        // host and port.
        server.start()
        ItiManiaFeatureInitializer.initialize(
            ItiManiaFeatureParams(
                app,
                object : ServiceApiBuilder {
                    // Every service the feature asks for is a Retrofit client rooted at the mock
                    // server's "/" with a Gson converter, so relative paths such as itmlinks land
                    // on the mock.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                object : FeatureExternalRoutes {},
                object : FeatureAnalytics {}
            )
        )
    }

    /**
     * Shuts the server down after each test and releases its port.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Resolves a dependency from the feature's Koin instance, which exists only after start has
     * called initialize.
     */
    private inline fun <reified T : Any> get(): T = FeatureKoinContext.koinApp.koin.get()

    @Test
    fun `the terms and the FAQ come from the feature's service as its blocks`() = runBlocking {
        // Responses are served in enqueue order: the first answers the terms call made below and
        // the second answers the FAQ call.
        server.enqueue(MockResponse().setBody("""[{"type":"title","text":"Regras"},{"type":"text","text":"Complete as missões"}]"""))
        server.enqueue(MockResponse().setBody("""[{"type":"text","text":"Como participo?"}]"""))

        val terms = get<FetchItiManiaTermsUseCase>()().first()
        assertEquals(listOf(TermsDTO("title", "Regras"), TermsDTO("text", "Complete as missões")), terms)
        assertEquals(listOf(TermsDTO("text", "Como participo?")), get<FetchItiManiaFaqUseCase>()().first())
        // takeRequest returns the earliest recorded request, which is the terms one; the FAQ
        // request is left unchecked.
        assertEquals("/itmlinks", server.takeRequest().path)
    }

    @Test
    fun `the month's missions are asked with their date, and a failed answer reaches the collector`() = runBlocking {
        // A 503 with no body; Retrofit turns the non-2xx status into an HttpException, which
        // first() rethrows to the caller.
        server.enqueue(MockResponse().setResponseCode(503))
        val error = runCatching { get<FetchItiManiaUseCase>()("2024-05").first() }.exceptionOrNull()
        assertTrue(error is HttpException)
        // The month argument travels as the dateItiMania query parameter on the same path the
        // terms use.
        assertEquals("/itmlinks?dateItiMania=2024-05", server.takeRequest().path)
    }

    @Test
    fun `the terms list shows titles in the given colour, subtitles and texts, and objectives mark the completed ones`() {
        // A bare parent is enough for inflation, because holders are created and bound by hand
        // without a RecyclerView.
        val parent = FrameLayout(app)
        val terms = ItiManiaTermsAdapter(titleTextColor = Color.RED)
        terms.setItems(listOf(TermsViewData.Title("Regras"), TermsViewData.SubTitle("Quem participa"), TermsViewData.Content("<b>Todos</b>")))
        // Each position gets a holder of its own view type, so titles, subtitles and content each
        // use their own layout, and every row is expected to be a TextView.
        val rows = (0 until terms.itemCount).map { position ->
            terms.onCreateViewHolder(parent, terms.getItemViewType(position)).also { terms.onBindViewHolder(it, position) }.itemView as TextView
        }
        assertEquals(listOf("Regras", "Quem participa", "Todos"), rows.map { it.text.toString() })
        // Only the title row is checked against the colour passed to the adapter.
        assertEquals(Color.RED, rows[0].currentTextColor)

        // The third argument is the completed flag: true for the first objective and null for the
        // second.
        val objectives = ItiManiaObjectivesAdapter(
            listOf(ItiManiaMissionObjective("Pay a bill", "bill", true), ItiManiaMissionObjective("Send a pix", "pix", null))
        )
        // Every holder is created with view type 0 and bound at its position; only the visibility
        // of the completion icon is collected.
        val icons = (0 until objectives.itemCount).map { position ->
            objectives.onCreateViewHolder(parent, 0).also { objectives.onBindViewHolder(it, position) }.itemView
                .findViewById<View>(R.id.icMissionObjective).visibility
        }
        // A true flag shows the icon, while a null flag hides it with GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE), icons)
    }

    /**
     * Hosts the first page of the missions pager in a real activity and returns the text of every
     * row that its list lays out.
     */
    private fun missionRows(missions: List<MissionItem>, missionsV2: List<MissionV2Item>): List<String> {
        // The Ids theme is set on the created activity before setup runs its lifecycle, so views
        // inflated afterwards use that theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }.setup().get()
        // The listener overrides nothing, and with two entries in the int array the adapter is
        // expected to report two pages.
        val pages = ItiManiaMissionsAdapter(activity, missions, missionsV2, object : ItiManiaListener {}, intArrayOf(1, 2))
        assertEquals(2, pages.itemCount)
        // commitNow attaches the page fragment into the content view synchronously, and idling the
        // looper then runs whatever work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages.createFragment(0)).commitNow()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.rvMissions)
        // A zero measure spec means UNSPECIFIED; the explicit 1000 by 2000 layout makes the
        // RecyclerView create and bind holders for its rows, which
        // findViewHolderForAdapterPosition relies on.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }

    @Test
    fun `a missions page lists the month's missions, or the second version's when there are any`() {
        // With no second-version items, the page lists the plain missions by objective. Any
        // second-version item replaces them, as the third case shows with both lists filled, and
        // such a row shows its status name.
        assertEquals(listOf("Pay a bill", "Send a pix"), missionRows(listOf(MissionItem(objective = "Pay a bill"), MissionItem(objective = "Send a pix")), emptyList()))
        assertEquals(listOf("RECEIVABLE"), missionRows(emptyList(), listOf(MissionV2Item(MissionStatus.RECEIVABLE))))
        assertEquals(listOf("RECEIVABLE"), missionRows(listOf(MissionItem(objective = "Pay a bill")), listOf(MissionV2Item(MissionStatus.RECEIVABLE))))
    }
}
