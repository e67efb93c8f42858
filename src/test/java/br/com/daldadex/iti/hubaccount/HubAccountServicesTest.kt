/*
 * Checks the services use case against a MockWebServer. The init block registers the account
 * feature with a Retrofit builder aimed at the server and a deeplink route that does nothing. The
 * use case is then taken from the feature's Koin context. Each test queues one response and reads
 * the first value of getServices() with runBlocking. Together the tests fix the default values for
 * missing fields, a null result when the title is absent, and an HTTP failure reaching the
 * collector.
 */
package br.com.daldadex.iti.hubaccount

import android.content.Context
import br.com.daldadex.iti.hubaccount.di.HubAccountKoinContext
import br.com.daldadex.iti.hubaccount.domain.usecase.services.ServicesUseCase
import br.com.daldadex.iti.hubaccount.domain.vo.services.ServicesItemsVO
import br.com.daldadex.iti.hubaccount.domain.vo.services.ServicesVO
import br.com.daldadex.iti.hubaccount.init.HubAccountFeature
import br.com.daldadex.iti.hubaccount.init.HubAccountFeatureParams
import br.com.daldadex.iti.hubaccount.routes.HubAccountExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class HubAccountServicesTest {

    /**
     * Started in its initializer, because the init block below already builds services against
     * server.url.
     */
    private val server = MockWebServer().apply { start() }

    init {
        // Runs for every test instance, before useCase is read, because init blocks and property
        // initializers run in declaration order.
        HubAccountFeature.init(
            HubAccountFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = object : ServiceApiBuilder {
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : HubAccountExternalRoutes {
                    override fun openDeeplink(context: Context, deeplink: String) = Unit
                }
            )
        )
    }

    /**
     * Declared after the init block so that the Koin context it reads has already been set up.
     */
    private val useCase: ServicesUseCase = HubAccountKoinContext.koinApp.koin.get()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun servicesAreFetchedAndMapped() {
        server.enqueue(
            MockResponse().setBody(
                """{"title":"Serviços","isAction":true,"deeplink":"iti://servicos",
                   "items":[{"subtitle":"Pix","isAction":true,"icon":"pix","deeplink":"iti://pix","visible":true},
                            {"subtitle":"Recarga","icon":"phone"}]}"""
            )
        )

        // first() takes the first emission and then cancels the collection.
        val services = runBlocking { useCase.getServices().first() }

        // The "Recarga" item omits isAction, deeplink and visible, and the expected value maps
        // them to false, "" and false.
        assertEquals(
            ServicesVO(
                title = "Serviços",
                isAction = true,
                deeplink = "iti://servicos",
                items = listOf(
                    ServicesItemsVO("Pix", true, "pix", "iti://pix", true),
                    ServicesItemsVO("Recarga", false, "phone", "", false)
                )
            ),
            services
        )
        assertEquals("/hub-account/services", server.takeRequest().path)
    }

    @Test
    fun aBlockWithoutTitleIsNone() {
        server.enqueue(MockResponse().setBody("""{"items":[{"subtitle":"Pix"}]}"""))

        // The result is null even though the items are present, because the block has no title.
        assertNull(runBlocking { useCase.getServices().first() })
    }

    @Test
    fun aFailedRequestReachesTheCollector() {
        server.enqueue(MockResponse().setResponseCode(500))

        // Retrofit raises HttpException for the 500, and runBlocking rethrows it out of the flow,
        // so assertThrows sees it.
        assertThrows(HttpException::class.java) { runBlocking { useCase.getServices().first() } }
    }
}
