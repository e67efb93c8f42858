/*
 * Tests of the financial-life data layer, with use cases taken from the Koin container that
 * FinancialLifeTestFeature starts and answers served by its MockWebServer. They cover turning the
 * combined management answer into business and view objects, the ETag kept in EtagObject between
 * calls and sent back as If-None-Match, failed results when the network is gone or the server
 * answers 500, the stored balance visibility, and two components expected to throw on first use.
 * Flows are read with first or single inside runBlocking, so each test waits for the first emitted
 * Result before asserting.
 */
package br.com.daldadex.iti.financiallife

import br.com.daldadex.iti.financiallife.analytics.LoadingScreenAdobeTracker
import br.com.daldadex.iti.financiallife.data.model.request.FeedBackOptionsRequest
import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDefaultItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryErrorItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryNewItemVO
import br.com.daldadex.iti.financiallife.domain.usecase.AggregateBalanceAllUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.BalanceVisibilityUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetFinancialManagementAllUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.SendFeedBackOptionUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.WelcomeScreenUseCase
import br.com.daldadex.iti.financiallife.featuretoggles.FeatureToggles
import br.com.daldadex.iti.financiallife.utils.EtagObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feature started by FinancialLifeFeature.initialize, its services on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class FinancialLifeDataTest {

    /**
     * Server and container come from one feature instance, closed after every test.
     */
    private val feature = FinancialLifeTestFeature()
    private val server = feature.server
    private val koin = feature.koin

    @After
    fun tearDown() = feature.close()

    @Test
    fun financialManagementAllReadsTheAnswerKeepsTheEtagAndRefreshesTheToggles() = runBlocking {
        // The body holds four entries, DEFAULT, NEW, ERROR and EMPTY, plus a PFM00003 error and a
        // single enabled feature name.
        server.enqueue(
            MockResponse().setHeader("Etag", "etag-1").setBody(
                """{"view":"VIEW_0001","configs":{"features":["add_account_button_enabled"]},
                "balance":{"total_amount":150.5,"entries":[
                  {"discriminator":"DEFAULT","name":"Bank A","amount":100.0,"internal_id":"a","account_id":"1",
                   "settings":{"alias":"Salary","alias_default":"Bank A","payment":{"enabled":true,"active":false}}},
                  {"discriminator":"NEW","name":"Bank B","internal_id":"b","external_id":"eb"},
                  {"discriminator":"ERROR","name":"Bank C","error_code":"PFM00005","internal_id":"c"},
                  {"discriminator":"EMPTY","name":"none"}]},
                "error":{"error_code":"PFM00003","financial_institutions":[]}}"""
            )
        )

        val result = koin.get<GetFinancialManagementAllUseCase>().getFinancialManagementAll().first()

        val bo = result.getOrThrow() as FinancialManagementAllBO
        assertEquals("VIEW_0001", bo.view)
        assertTrue(bo.hasPfm00003Error())
        val vo = bo.toFinancialManagementAllVO()
        val entries = vo.balance!!.entries
        // Four entries came in but only three view entries are expected; the EMPTY one is not
        // among them.
        assertEquals(3, entries.size)
        val first = entries[0] as BalanceEntryDefaultItemVO
        assertEquals("Salary", first.settings.alias)
        assertTrue(first.settings.settingsPayment.enabled)
        // The DEFAULT entry is followed directly by the NEW entry and is expected to have
        // nextNewItem set.
        assertTrue(first.nextNewItem)
        assertTrue(entries[1] is BalanceEntryNewItemVO)
        assertTrue(entries[2] is BalanceEntryErrorItemVO)
        assertEquals(150.5, vo.balance!!.totalAmount, 0.0)
        // The Etag header of the answer is kept for the next request.
        assertEquals("etag-1", EtagObject.getEtag())
        // The features list holds only add_account_button_enabled, so that toggle turns on and the
        // welcome toggle stays off.
        FeatureToggles.refreshToggles(bo)
        assertTrue(FeatureToggles.addAccountButtonEnabled)
        assertFalse(FeatureToggles.welcomeViewEnabled)
        // No ETag was kept before this first request, so none is sent.
        assertNull(server.takeRequest().getHeader("If-None-Match"))
    }

    @Test
    fun aggregateBalanceSendsTheKeptEtagAndANotModifiedAnswerGivesNoBalance() = runBlocking {
        EtagObject.setEtag("etag-2")
        // A 304 answer with no body is expected to give a successful Result holding null and to
        // clear the kept ETag.
        server.enqueue(MockResponse().setResponseCode(304))

        val result = koin.get<AggregateBalanceAllUseCase>().fetchAggregateBalanceAll().first()

        assertTrue(result.isSuccess)
        assertNull(result.getOrNull())
        assertEquals("etag-2", server.takeRequest().getHeader("If-None-Match"))
        assertNull(EtagObject.getEtag())
    }

    @Test
    fun aggregateBalanceWithoutNetworkFails() = runBlocking {
        // With the server stopped the connection fails, which must come back as a failed Result
        // rather than a thrown exception.
        server.shutdown()

        val result = koin.get<AggregateBalanceAllUseCase>().fetchAggregateBalanceAll().first()

        assertTrue(result.isFailure)
    }

    @Test
    fun feedbackOptionsRejectedByTheServerFail() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        val result = koin.get<SendFeedBackOptionUseCase>()
            .sendFeedBackOption(FeedBackOptionsRequest("1", "code", "LIKE", "category", "option")).single()

        assertTrue(result.isFailure)
        // Exactly one request reached the server, so the 500 answer is not retried.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun balanceVisibilityIsKeptAndShownByDefault() {
        val useCase = koin.get<BalanceVisibilityUseCase>()
        // With nothing stored yet the balance is visible.
        assertTrue(useCase.isBalanceVisible())

        useCase.setBalanceVisibility(false)

        // A second lookup from the container reads the stored false, so the value outlives the
        // first use case object.
        assertFalse(koin.get<BalanceVisibilityUseCase>().isBalanceVisible())
    }

    @Test
    fun welcomeScreenFlagStopsAtItsHiddenPreferencesName() {
        try {
            // Passes only if reading the flag throws StringIndexOutOfBoundsException.
            koin.get<WelcomeScreenUseCase>().isWelcomeScreenShown()
            fail("the preferences name is decoded from empty data")
        } catch (expected: StringIndexOutOfBoundsException) {
        }
    }

    @Test
    fun loadingScreenTrackerStopsAtTheActionsHiddenNames() {
        try {
            // Reading state runs the tracker's class initialization, which the test expects to
            // fail.
            LoadingScreenAdobeTracker.state
            fail("the action's names are decoded from empty data")
        } catch (expected: LinkageError) {
            // The first access fails in the tracker's initializer; later ones find the class unusable.
            assertTrue(expected.cause is ArrayIndexOutOfBoundsException || expected is NoClassDefFoundError)
        }
    }
}
