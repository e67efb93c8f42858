/*
 * Checks the open-banking consent entry at two levels. The first test loads the consent module
 * into Koin and resolves the entry intent to OpenBankingUserConsentActivity. It then creates that
 * activity through AppGraph and expects a failure, whose cause chain assertPastKoin inspects. The
 * other tests build the home use case by hand from Retrofit on AppGraph's mock server, an
 * in-memory Room institution table and shared session objects. Each answers one canned response
 * and checks both the result and the session's home flag. tearDown stops the global Koin context
 * and shuts the graph down after every test.
 */
package com.daldadex.iti.features.openbankinguserconsent

import androidx.room.Room
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.sdkinitializer.features.openbanking.OpenBankingUserConsentModule
import br.com.daldadex.iti.feature.data.local.database.OpenBankingDatabase
import br.com.daldadex.iti.feature.data.local.repository.consentcontext.ConsentContextDataSourceImpl
import br.com.daldadex.iti.feature.data.local.repository.institution.InstitutionLocalServiceImpl
import br.com.daldadex.iti.feature.data.local.repository.session.common.SessionCommonImpl
import br.com.daldadex.iti.feature.data.local.repository.session.homepage.SessionHomePageImpl
import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.home.userconsent.UserConsentHomeRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCaseImpl
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The injection went through the component and the consent's Koin definitions, and stopped at the TLS set-up. */
fun assertPastKoin(stop: Throwable, screen: String) {
    // generateSequence follows cause until it is null, which gives the throwable itself followed
    // by every cause in order.
    val chain = generateSequence(stop) { it.cause }.toList()
    // The failure message is the full stack trace, so an unexpected kind of failure shows where it
    // came from. Both error types are accepted because a failed static initializer raises
    // ExceptionInInitializerError the first time and NoClassDefFoundError on later uses of that
    // class in the same JVM.
    assertTrue(stop.stackTraceToString(), chain.any { it is ExceptionInInitializerError || it is NoClassDefFoundError })
    // The frames of every throwable in the chain are flattened into class names, so a frame counts
    // wherever it appears.
    val trace = chain.flatMap { it.stackTrace.asList() }.map { it.className }
    // The escaped dollar sign puts a literal $ into the nested class name; for example, screen
    // "OpenBankingUserConsentActivity" gives
    // DaggerAppComponent$OpenBankingUserConsentActivitySubcomponentImpl.
    assertTrue(trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${screen}SubcomponentImpl"))
    // A prefix match also accepts nested and lambda classes of the module.
    assertTrue(trace.any { it.startsWith("com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingUseCaseModule") })
    assertTrue(trace.contains("br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentApiModule"))
    assertTrue(trace.any { it == "pelnevio.TlsConfigurer" || it.endsWith(".ClientConfigurator") })
}

/**
 * The consent entry as its callers open it, on the app's component. Its injection asks the feature's use cases
 * from the app's Koin (OpenBankingUseCaseModule), loaded by the app's start (OpenBankingUserConsentModule): the
 * definitions resolve, and building the feature's service through Tetris stops at sdk-core's TLS set-up (hidden
 * strings). Below it, the home's fetch runs over the feature's repository on graph.server.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentHomeScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppGraph()
    private val session = SessionHomePageImpl()
    private val context = ConsentContextDataSourceImpl(SessionCommonImpl(), session)
    /**
     * This is lazy, so Retrofit and the Room database are built only in the tests that fetch the
     * home, not in the injection test.
     */
    private val home by lazy {
        val api = Retrofit.Builder().baseUrl(graph.server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(HomeServiceApi::class.java)
        // The in-memory database writes no file and is discarded together with this test instance.
        val local = InstitutionLocalServiceImpl(Room.inMemoryDatabaseBuilder(app, OpenBankingDatabase::class.java).build().institutionDao())
        // The context source and the repository receive the same session object that the tests
        // later read isHomeEnabled from.
        GetHomeInformationUseCaseImpl(UserConsentHomeRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()), api, local, context, session), context)
    }

    @After
    fun tearDown() {
        stopKoin()
        graph.shutdown()
    }

    @Test
    fun `once the app loads the consent's Koin, the entry's injection gets past it and stops at sdk-core's TLS set-up`() {
        // This has to run before the activity is created, because the activity's injection looks
        // the use cases up in Koin.
        OpenBankingUserConsentModule(app)
        val intent = NavigateUserConsentOpenBank.createConsentIntent(app, "loan")
        // resolveActivity succeeds only if the intent's target is registered in the manifest.
        assertEquals(OpenBankingUserConsentActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val stop = assertThrows(Throwable::class.java) {
            graph.onGraph(Robolectric.buildActivity(OpenBankingUserConsentActivity::class.java, intent)).create()
        }

        assertPastKoin(stop, "OpenBankingUserConsentActivity")
    }

    @Test
    fun `the home of the context is fetched and its V2 switch kept`() {
        // The context id chosen here becomes the last segment of the request path checked at the
        // end.
        context.setContextId("loan")
        // The body sets enableV2 to true, and the fetch is expected to copy that into
        // session.isHomeEnabled.
        graph.answer(200, """{"enableV2": true, "title": "t", "bannerTitle": "Seus dados, suas regras", "bannerDescription": "d",
            "bannerImage": "", "contextName": "loan", "consentScreensData": [],
            "readMore": {"header": "h", "title": "t", "description": "d", "firstSectionText": "f", "benefitsFirstTitle": "b",
              "benefitsFirstDescription": "b", "benefitsSecondTitle": "b", "benefitsSecondDescription": "b", "benefitsThirdTitle": "b",
              "benefitsThirdDescription": "b", "secondSectionText": "s", "secondSectionDesc": "s", "thirdSectionText": "t", "accessLink": "a"},
            "weTakeCare": {"title": "Cuidamos", "firstItemIcon": "i", "firstItemTitle": "t", "firstItemDescription": "d",
              "secondItemIcon": "i", "secondItemTitle": "t", "secondItemDescription": "d"}}""")

        val result = runBlocking { home.getHomeInformation() }

        // If the result were an error, the cast would throw ClassCastException and fail the test.
        assertEquals("Seus dados, suas regras", (result as ResultSuccess).data.bannerTitle)
        assertTrue(session.isHomeEnabled)
        // takeRequest returns the first request the server received.
        assertEquals("/open-banking/consents/home/loan", graph.server.takeRequest().path)
    }

    @Test
    fun `without the home service the fetch fails and the V1 home stays`() {
        graph.answer(500, "{}")

        assertTrue(runBlocking { home.getHomeInformation() } is ResultError)
        // The session is a fresh SessionHomePageImpl, so the flag staying false shows that the
        // failed fetch did not set it.
        assertTrue(!session.isHomeEnabled)
    }
}
