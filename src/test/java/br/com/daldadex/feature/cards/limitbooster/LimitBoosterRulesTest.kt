/*
 * Checks the limit booster conversion rules and its repository against the real Koin graph. Each
 * test inits CardsLimitBoosterConfiguration with a fake api and analytics, then takes the
 * converter or the repository from the graph. It feeds them the shared limitBoosterJson fixture,
 * sometimes edited by string replacement. tearDown closes the Koin application so that the next
 * init can start a fresh one.
 */
package br.com.daldadex.feature.cards.limitbooster

import br.com.daldadex.feature.cards.limitbooster.analytics.LimitBoosterAnalytics
import br.com.daldadex.feature.cards.limitbooster.interactor.LimitBoosterFollowUpConverter
import br.com.daldadex.feature.cards.limitbooster.model.CardsLimitBoosterParams
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDTO
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDataDTO
import br.com.daldadex.feature.cards.limitbooster.model.vo.EndButtonItem
import br.com.daldadex.feature.cards.limitbooster.model.vo.InformationItem
import br.com.daldadex.feature.cards.limitbooster.repository.LimitBoosterRepository
import br.com.daldadex.feature.cards.limitbooster.service.LimitBoosterApi
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class LimitBoosterRulesTest {

    /**
     * A test may replace this before calling the repository; the fake api calls it anew on every
     * request.
     */
    private var answer: () -> Response<LimitBoosterDTO> = { Response.success(dto(limitBoosterJson())) }

    private val api = object : LimitBoosterApi {
        override suspend fun getLimitBoosterFollowUp(): Response<LimitBoosterDTO> = answer()
    }
    private val analytics = object : LimitBoosterAnalytics {
        override fun sendPage(section: String, pageName: String, subsection1: String?, subsection2: String?, subsection3: String?) = Unit
        override fun sendAction(actionName: String, section: String?, pageName: String?) = Unit
    }

    /**
     * This is a getter, not a stored value, so each access reads the Koin application that the
     * current setUp created.
     */
    private val koin get() = CardsLimitBoosterConfiguration.koinApplication.koin
    private val converter get() = koin.get<LimitBoosterFollowUpConverter>()

    private fun dto(json: String) = Gson().fromJson(json, LimitBoosterDTO::class.java)
    /**
     * Parses the whole response JSON and keeps its data, which is the shape the converter and the
     * repository deal in.
     */
    private fun data(json: String = limitBoosterJson()): LimitBoosterDataDTO = dto(json).data

    @Before
    fun setUp() {
        CardsLimitBoosterConfiguration.init(
            CardsLimitBoosterParams(RuntimeEnvironment.getApplication(), R.style.Ids_Theme_Iti, api, analytics)
        )
    }

    @After
    fun tearDown() {
        CardsLimitBoosterConfiguration.koinApplication.close()
    }

    @Test
    fun `how it works keeps a section's title on its first line only and ends with the button`() {
        val howItWorks = converter.convert(data()).howItWorks

        assertTrue(howItWorks.hasDto)
        assertEquals("como funciona", howItWorks.title)
        // The section title stays on the section's first line only, and the following line gets an
        // empty title. The empty section adds nothing, and the end button comes last.
        assertEquals(
            listOf(InformationItem("tarefas", "use o cartão"), InformationItem("", "pague em dia"), EndButtonItem("entendi")),
            howItWorks.itemList
        )
    }

    @Test
    fun `without how it works the list holds only an empty end button`() {
        // Without the howItWorks key, the conversion still yields one end button, with empty text.
        val howItWorks = converter.convert(data(limitBoosterJson(howItWorks = null))).howItWorks

        assertFalse(howItWorks.hasDto)
        assertEquals(listOf(EndButtonItem("")), howItWorks.itemList)
    }

    @Test
    fun `task statuses map to their tags and unknown names fail the conversion`() {
        // The second task of the active mission changes from IN_PROGRESS to INCOMPLETE, so
        // missionsList[1] is that task.
        val incomplete = limitBoosterJson().replace("\"IN_PROGRESS\"", "\"INCOMPLETE\"")
        val status = converter.convert(data(incomplete)).missionsList[1].status
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.limit_booster_status_incomplete), status.description)
        assertFalse(status.filled)

        // An unknown status name and an unknown image name each make convert throw.
        assertThrows(IllegalArgumentException::class.java) {
            converter.convert(data(limitBoosterJson().replace("\"SUCCESS\"", "\"DONE\"")))
        }
        assertThrows(IllegalArgumentException::class.java) {
            converter.convert(data(limitBoosterJson().replace("\"ITI_STATEMENT\"", "\"ITI_PIX\"")))
        }
    }

    @Test
    fun `a follow-up with no active level fails the conversion`() {
        assertThrows(NoSuchElementException::class.java) {
            // replace changes every "active": true, in levels and missions alike, so no level is
            // active and convert throws NoSuchElementException.
            converter.convert(data(limitBoosterJson().replace("\"active\": true", "\"active\": false")))
        }
    }

    @Test
    fun `the repository emits the answer's data and fails on an error or an empty body`() = runBlocking {
        val repository = koin.get<LimitBoosterRepository>()
        // A successful answer emits the parsed data unchanged.
        assertEquals(data(), repository.getLimitBoosterData().first())

        answer = { Response.success(null) }
        // runCatching catches what first() throws, so each failure can be checked by its type and
        // message.
        val empty = runCatching { repository.getLimitBoosterData().first() }.exceptionOrNull()
        assertTrue(empty is IllegalStateException)
        assertEquals("Body not found", empty!!.message)

        // An HTTP error fails with a plain Exception, not a subclass, and its message is the error
        // body text.
        answer = { Response.error(500, "{}".toResponseBody("application/json".toMediaType())) }
        val failed = runCatching { repository.getLimitBoosterData().first() }.exceptionOrNull()
        assertEquals(Exception::class.java, failed!!.javaClass)
        assertEquals("{}", failed.message)
    }
}
