/*
 * Drives the sale link use cases against a MockWebServer queue. Each test enqueues responses in
 * the order the use case will request them, resolves the use case from the Koin application the
 * feature installed, runs it with runBlocking, then checks the Either result and what the server
 * recorded. The queue serves responses first-in first-out, so the enqueue order must match the
 * call order. A fresh SaleLinkTestFeature is built per test instance, and tearDown shuts its
 * server.
 */
package br.com.daldadex.iti.salelink

import br.com.daldadex.iti.salelink.di.SaleLinkKoinContext
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.models.Link
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.usecases.FetchInstallmentRateUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchLinkExpirationTimesOptionsUseCase
import br.com.daldadex.iti.salelink.domain.usecases.GenerateSaleLinkUseCase
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sale link's service calls, through the use cases the feature's Koin gives, on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class SaleLinkServicesTest {

    private val feature = SaleLinkTestFeature()
    /**
     * Read on each access, so it sees the Koin application that SaleLinkTestFeature's initializer
     * installed; the !! throws if that initializer has not run.
     */
    private val koin get() = SaleLinkKoinContext.koinApplication!!.koin

    @After
    fun tearDown() = feature.close()

    /**
     * Shared sale whose values are checked field by field in the register body below, e.g.
     * saleValue 100.0 must arrive as product_value and the installment count 3 as
     * max_number_of_installments.
     */
    private val saleLink = SaleLink(
        saleValue = 100.0, deliveryValue = 10.0, discountValue = 5.0, saleName = "Bolo",
        installmentOption = InstallmentOption(3, 35.0, 2.5),
        linkExpirationTimeOption = LinkExpirationTimeOption(7, "7 dias")
    )

    @Test
    fun `generating a link registers the sale, then creates its link`() {
        // The first response answers the register call with an empty object and the second carries
        // the link, so swapping them would hand the link body to the register call.
        feature.server.enqueue(MockResponse().setBody("{}"))
        feature.server.enqueue(
            MockResponse().setBody("""{"link_id": "link-1", "url": "https://pay.example/abc", "short_url": "https://pay.example/a", "title": "Bolo"}""")
        )

        val result = runBlocking { koin.get<GenerateSaleLinkUseCase>().generateSaleLink(saleLink) }

        assertEquals(Either.Right(Link("link-1", "https://pay.example/abc", "https://pay.example/a", "Bolo")), result)
        // takeRequest returns requests in arrival order, so the first is the register call and the
        // second the link creation.
        val register = feature.server.takeRequest()
        assertEquals("/payment-link/register", register.path)
        assertEquals("/payment-link", feature.server.takeRequest().path)
        val body = JsonParser.parseString(register.body.readUtf8()).asJsonObject
        assertEquals("Bolo", body["product_name"].asString)
        assertEquals(100.0, body["product_value"].asDouble, 0.0)
        assertEquals(10.0, body["shipping_value"].asDouble, 0.0)
        assertEquals(5.0, body["discount"].asDouble, 0.0)
        assertEquals(3, body["max_number_of_installments"].asInt)
        assertEquals(7, body["lifetime_in_days"].asInt)
    }

    @Test
    fun `a registration the server refuses is an internal failure, and no link is created`() {
        // Only one response is queued; a request count of 1 shows the link call is not made after
        // the 500.
        feature.server.enqueue(MockResponse().setResponseCode(500))

        val result = runBlocking { koin.get<GenerateSaleLinkUseCase>().generateSaleLink(saleLink) }

        assertEquals(Either.Left(SaleLinkFailure.BackendFailure), result)
        assertEquals(1, feature.server.requestCount)
    }

    @Test
    fun `without a connection every call is a connection failure`() {
        // With the server shut down the connection itself fails, which the use case reports as
        // NoInternetConnection rather than BackendFailure.
        feature.server.shutdown()

        val result = runBlocking { koin.get<FetchInstallmentRateUseCase>().fetchInstallmentRate() }

        assertEquals(Either.Left(SaleLinkFailure.NoInternetConnection), result)
    }

    @Test
    fun `the link expiration times come from the app itself, with no call`() {
        val result = runBlocking { koin.get<FetchLinkExpirationTimesOptionsUseCase>().fetchLinkExpirationTimesOptions() }

        // The cast throws ClassCastException if the use case answers Left; a request count of 0
        // confirms no HTTP call was made.
        assertEquals(listOf(1, 7, 30), (result as Either.Right).value.map { it.days })
        assertEquals(0, feature.server.requestCount)
    }
}
