/*
 * Starts a MockWebServer on the local machine and hands out a ServiceApiBuilder whose services are
 * Retrofit clients aimed at that server, with Gson bodies and RxJava2 call adapters. Tests queue
 * canned replies with answer, read the recorded requests through server, and call shutdown when
 * they are done.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The part's services as plain Retrofit on a MockWebServer of this machine. */
class PaymentConfirmationTestServer {

    val server = MockWebServer().apply { start() }

    val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Each call queues one reply. MockWebServer hands replies out first in, first out, so tests
     * must queue them in the order the requests will be made.
     */
    fun answer(code: Int, body: String) {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
    }

    fun shutdown() = server.shutdown()
}
