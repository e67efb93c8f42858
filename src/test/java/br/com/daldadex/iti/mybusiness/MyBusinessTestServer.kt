/*
 * Gives tests a real MyBusinessApi, built by Retrofit with Gson against a local MockWebServer.
 * Answers are queued in order and must be queued before the calls they answer.
 */
package br.com.daldadex.iti.mybusiness

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The feature's backend on MockWebServer: answers are queued in call order. */
class MyBusinessTestServer {

    val server = MockWebServer().apply { start() }

    val api: MyBusinessApi = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MyBusinessApi::class.java)

    fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * takeRequest blocks until the next recorded request arrives.
     */
    fun takePath(): String = server.takeRequest().path.orEmpty()

    fun close() = server.shutdown()
}
