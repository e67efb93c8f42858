/*
 * Builds a standalone Koin application from the feature's module providers and checks that the
 * view models, use cases and navigation handlers resolve from it. The modules get a
 * MockWebServer-backed api builder, a routes proxy that ignores every call and a session with a
 * fixed token. JUnit makes a new instance for each test, so each test gets a fresh Koin
 * application and server, and tearDown releases both. The navigation test builds a second Koin
 * holding only the navigation modules, so it can record route calls. The use-case test enqueues
 * its answer before executing, because the server hands out answers in the order they were
 * enqueued.
 */
package br.com.daldadex.iti.mybusinessmanage

import android.content.Context
import android.content.ContextWrapper
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsLinkVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsVO
import br.com.daldadex.iti.mybusinessmanage.di.modules.coroutinesModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.featureModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.navigationModulesProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.remoteModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.sessionModuleProvider
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationHandler
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm.CancellationConfirmViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading.CancellationLoadingViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeDeleteViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale.ClassifyPixSaleViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail.SellingDetailViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargesViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineViewModel
import br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.WalkThroughViewModel
import br.com.daldadex.iti.mybusinessmanage.result.Result
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The feature's own modules, loaded as MyBusinessManageKoinContext loads them (its fragment module and the
 * context itself come in with the screens): every use case and view model of the part resolves, wired to
 * the services of the app's ServiceApiBuilder.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureModulesTest {

    /**
     * The server inside is started as soon as this object is built, so the api builder below
     * already has a base URL when the modules are loaded.
     */
    private val backend = MyBusinessManageTestServer()
    /**
     * Every method of the routes interface returns null here, so any navigation the resolved
     * objects attempt does nothing.
     */
    private val routes = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(MyBusinessManageExternalRoutes::class.java)
    ) { _, _, _ -> null } as MyBusinessManageExternalRoutes
    /**
     * Kept as a field so the first test can check that Koin returns this very instance rather than
     * a copy.
     */
    private val session = object : MyBusinessManageSessionProvider {
        override fun getSessionToken() = "token"
    }
    /**
     * koinApplication creates a Koin instance without starting it globally, so it lives only as
     * long as this test object and is closed in tearDown.
     */
    private val koinApp: KoinApplication = koinApplication {
        // Any definition that asks for the Android context receives the Robolectric application.
        androidContext(RuntimeEnvironment.getApplication())
        modules(
            coroutinesModuleProvider(),
            navigationModulesProvider(externalRoutes = routes),
            remoteModuleProvider(apiBuilder = backend.apiBuilder),
            sessionModuleProvider(chargebackSessionProvider = session),
            featureModuleProvider()
        )
    }

    @After
    fun tearDown() {
        // Koin is closed before the server shuts down, so nothing resolved from Koin is still
        // using the server when it goes away.
        koinApp.close()
        backend.close()
    }

    @Test
    fun `every view model of the part resolves from the feature's modules`() {
        val koin = koinApp.koin
        // Each resolution is wrapped in a lambda and run inside forEach, so the first type Koin
        // cannot build fails the test with Koin's own exception.
        listOf<() -> Any>(
            { koin.get<CancellationConfirmViewModel>() }, { koin.get<CancellationLoadingViewModel>() },
            { koin.get<ChargeDeleteViewModel>() }, { koin.get<ChargeDetailsViewModel>() },
            { koin.get<ClassifyPixSaleViewModel>() }, { koin.get<SellingDetailViewModel>() },
            { koin.get<StatementViewModel>() }, { koin.get<ChargesViewModel>() },
            { koin.get<TimelineViewModel>() }, { koin.get<WalkThroughViewModel>() }
        ).forEach { assertNotNull(it()) }
        val context: Context = RuntimeEnvironment.getApplication()
        // NavigationHandler needs a Context at resolution time, so it is only obtainable with
        // parametersOf; a plain get would have no context to pass.
        assertNotNull(koin.get<NavigationHandler> { parametersOf(context) })
        // assertSame checks identity, proving the session module hands out the provider it was
        // given.
        assertSame(session, koin.get<MyBusinessManageSessionProvider>())
    }

    @Test
    fun `each screen's navigation handler opens the outside routes with that screen's context`() {
        val opened = mutableListOf<Any?>()
        // Records the first argument of every route call, which is the Context in each route
        // signature, and returns null because the routes return nothing.
        val recording = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(MyBusinessManageExternalRoutes::class.java)
        ) { _, _, args -> opened += args?.firstOrNull(); null } as MyBusinessManageExternalRoutes
        val koin = koinApplication { modules(navigationModulesProvider(externalRoutes = recording)) }.koin
        // Two separate wrappers around the same application let the recorded list show which
        // handler made each call.
        val first = ContextWrapper(RuntimeEnvironment.getApplication())
        val second = ContextWrapper(RuntimeEnvironment.getApplication())

        // Each handler is resolved with its own context and then asked to navigate once.
        koin.get<NavigationHandler> { parametersOf(first) }.navigate(ExternalNavigationHost.ITI_HOME, null)
        koin.get<NavigationHandler> { parametersOf(second) }.navigate(ExternalNavigationHost.ITI_HOME, null)

        // If the handler were created only once and shared, the second call would record the first
        // context too; the expected list [first, second] shows each resolution is bound to the
        // context it was given.
        assertEquals(listOf(first, second), opened)
    }

    @Test
    fun `the use cases share one error counter and reach the service built by the app's api builder`() = runBlocking {
        val koin = koinApp.koin
        // Enqueued before the use case runs, so it answers the single request that the use case
        // makes.
        backend.answer("""{"title":"Cobrança","buttons":[]}""")

        // last() collects the whole flow and keeps only its final emission, so a loading state
        // emitted first does not reach the assertion.
        val result = koin.get<GetChargeDetailsLinkUseCase>().execute("s-1").last()

        // The answer carries a title and buttons, which the use case returns as a
        // ChargeDetailsLinkVO inside a Success.
        assertEquals("Cobrança", ((result as Result.Success<ChargeDetailsVO>).data as ChargeDetailsLinkVO).title)
        // Two lookups returning the same instance show that the error counter is defined once and
        // shared by every use case that asks for it.
        assertSame(koin.get<ErrorCounterBO>(), koin.get<ErrorCounterBO>())
        assertNotNull(koin.get<SellingDetailMainUseCase>())
    }
}
