/*
 * Wraps a started MockWebServer behind a ServiceApiBuilder that builds Gson-converting Retrofit
 * services against the server's URL. Tests enqueue bodies with answer, which the server serves one
 * per request in order, and check requests with takeRequest, which blocks until the next request
 * arrives.
 */
package br.com.daldadex.iti.mybusinessmanage

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The feature's backend on MockWebServer, reached through a ServiceApiBuilder as the app hands one in. */
class MyBusinessManageTestServer {

    /**
     * Started at construction, so server.url is ready before any service is built.
     */
    val server = MockWebServer().apply { start() }

    val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Built through the same builder, so calls made with it reach this server.
     */
    val api: MyBusinessApi = apiBuilder.createService(MyBusinessApi::class)

    /**
     * The code defaults to 200; tests pass another code to simulate failures.
     */
    fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    fun takeRequest(): RecordedRequest = server.takeRequest()

    fun close() = server.shutdown()
}
