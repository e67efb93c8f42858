/*
 * Drives each check-in use case end to end through the Koin graph that PaymentCheckInTestFeature
 * builds, with every HTTP call served by its MockWebServer. A test queues its responses with
 * answer and then calls the use case. The server hands responses out strictly in queued order, so
 * the nth call gets the nth answer, and takeRequest reads the sent requests back in that same
 * order. Each test instance makes a fresh feature, and with it a fresh server, which is shut down
 * after the test, so queued responses never carry over between tests.
 */
package br.com.daldadex.iti.payment.checkIn

import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.core.mapper.PixDestinationInfoExternalDTOMapper
import br.com.daldadex.iti.payment.checkIn.domain.model.EnumTogglesNewJourney
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.RecentContactsResponseBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentStatusDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.ValidateRecentPixError
import br.com.daldadex.iti.payment.checkIn.domain.usecases.CheckPaymentStatusUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.DeleteRecentPaymentContactUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetIsFirstAccessFeatureUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetNewJourneyTogglesUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPixDestinationInfoByTransactionIdUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsContactsUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.IdentifyErrorByDocNumbersUseCase
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentParticipantPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPixKeyPaymentVO
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentCheckInServiceTest {

    private val feature = PaymentCheckInTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Queues one canned response. The body defaults to an empty JSON object, so error statuses
     * still carry JSON that can be parsed.
     */
    private fun answer(code: Int, body: String = "{}") =
        feature.server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun `recent payments become key and account payments, my accounts carry the owner's identity`() {
        answer(
            200,
            """{"recents":[
                {"displayName":"Ana","documentNumber":"1","name":"Ana S","transactionId":"t1","type":"PIX",
                 "participantAccount":{"ispb":"18236120","participantName":"Nu"},"key":{"type":"EMAIL","value":"a@b.c"}},
                {"displayName":"Bia","documentNumber":"2","name":"Bia S","transactionId":"t2","type":"PIX",
                 "participantAccount":{"ispb":"1"},"entityType":"PF"}],
               "myAccounts":{"displayName":"Me","documentNumber":"9","name":"Me Too","entityType":"PF","title":"Your accounts",
                 "recents":[{"transactionId":"t3","displayDestination":"Bank 3","participantAccount":{"branch":"0001"}}]},
               "iticon":"qr"}"""
        )

        val result = runBlocking { feature.get<GetRecentPaymentsUseCase>()() }

        val contacts = (result as Success<RecentContactsResponseBO>).value
        // Destructuring takes the first two recents, so the test throws if fewer than two are
        // mapped. The first entry has a key and is expected as a key payment; the second has none
        // and is expected as an account payment.
        val (key, account) = contacts.recents
        assertTrue(key is RecentPixKeyPaymentVO)
        assertEquals("PF", (account as RecentParticipantPaymentVO).entityType)
        assertEquals(com.elrerix.itilogotypeinstitutions.BankType.NUBANK, key.brand.bankType)
        // The avatar letter is expected to be the first letter of the display name, so Ana gives
        // A.
        assertEquals("A", key.userAvatarLetter)
        // single fails unless exactly one account is mapped under myAccounts. The owner's display
        // name, document, name and entity type come from the myAccounts object, while
        // displayDestination comes from the entry itself.
        val mine = contacts.myAccounts.recents.single() as RecentParticipantPaymentVO
        assertEquals(listOf("Me", "9", "Me Too", "PF", "Bank 3"), listOf(mine.displayName, mine.documentNumber, mine.name, mine.entityType, mine.displayDestination))
        assertEquals("/payments/recents", feature.server.takeRequest().path)
    }

    @Test
    fun `no recent payments and a 404 are not found with the QR code image, other errors generic`() {
        // Three calls consume these three answers in order. An empty recents list and a 404 both
        // map to NotFound carrying that answer's iticon, while the 500 without a body maps to
        // Generic with no icon.
        answer(200, """{"recents":[],"iticon":"qr1"}""")
        answer(404, """{"iticon":"qr2"}""")
        answer(500)
        val useCase = feature.get<GetRecentPaymentsUseCase>()

        val results = runBlocking { listOf(useCase(), useCase(), useCase()) }

        assertEquals(
            listOf(
                Failure(RecentContactsPixError.NotFound("qr1")),
                Failure(RecentContactsPixError.NotFound("qr2")),
                Failure(RecentContactsPixError.Generic(null))
            ),
            results
        )
    }

    @Test
    fun `a recent destination whose key moved is paid to the directory's owner, errors by status`() {
        // The first answer reports a changed owner: the old destination and the directory contact
        // differ. The mapped external destination is expected to take every field from
        // dictContact, plus the endToEndId.
        answer(
            200,
            """{"hasNewOwner":true,"recentTransactionDestination":{"name":"Old"},
               "dictContact":{"name":"New","documentNumber":"5","entityType":"PF",
                 "participantAccount":{"ispb":"60746948","accountNumber":"123"},"key":{"type":"CPF","value":"5"}},
               "endToEndId":"E1"}"""
        )
        // These answer the next three calls in order: 404, 429 and 409 each map to their own
        // ValidateRecentPixError.
        answer(404)
        answer(429)
        answer(409)
        val useCase = feature.get<GetPixDestinationInfoByTransactionIdUseCase>()

        val moved = runBlocking { useCase("t1") } as Success<PixDestinationInfoBO>
        val errors = runBlocking { listOf(useCase("t1"), useCase("t1"), useCase("t1")) }

        assertTrue(moved.value.hasNewOwner)
        val destination = PixDestinationInfoExternalDTOMapper.map(moved.value)
        // entryMode is absent from the response, so DIGI_PIX_KEY is expected to come from the
        // mapper itself.
        assertEquals(listOf("New", "123", "CPF", "5", "E1", "DIGI_PIX_KEY"),
            listOf(destination.name, destination.accountNumber, destination.pixKeyType, destination.pixKeyValue, destination.endToEndId, destination.entryMode))
        // Only the first request is read here, and the transaction id is expected in its path.
        assertEquals("/payments/recents/t1/destination", feature.server.takeRequest().path)
        assertEquals(
            listOf(ValidateRecentPixError.KeyNotFound, ValidateRecentPixError.TooManyRequests, ValidateRecentPixError.SameOwnership),
            errors.map { (it as Failure).value }
        )
    }

    @Test
    fun `pix status off with or without TED keeps its message, a failed call counts as on`() {
        // Each off status keeps the server's message. The third call's 503 is expected to come
        // back as PixOn rather than as a failure, so a failed call counts as Pix being on.
        answer(200, """{"status":"PIX_OFF_WITH_TED","message":"Pix is down"}""")
        answer(200, """{"status":"PIX_OFF_WITHOUT_TED","message":"All down"}""")
        answer(503)
        val useCase = feature.get<CheckPaymentStatusUseCase>()

        val statuses = runBlocking { listOf(useCase(), useCase(), useCase()) }

        assertEquals("Pix is down", (statuses[0] as PaymentStatusDTO.PixOffWithTed).getMessage())
        assertEquals("All down", (statuses[1] as PaymentStatusDTO.PixOffWithoutTed).getMessage())
        assertEquals(PaymentStatusDTO.PixOn, statuses[2])
    }

    @Test
    fun `the new journey toggles go to the app, and the review screen is off when they can't be read`() {
        answer(200, """{"toggles":["new_amount_screen_disabled"]}""")
        answer(500)
        val useCase = feature.get<GetNewJourneyTogglesUseCase>()

        // execute returns nothing readable here, so the result is observed through
        // feature.toggles, which the test host fills from openDeepLink. The first call should pass
        // the server's list, and the failed second call a list holding only the credentials review
        // toggle.
        runBlocking { useCase.execute(); useCase.execute() }

        assertEquals(
            listOf(listOf("new_amount_screen_disabled"), listOf(EnumTogglesNewJourney.CREDENTIALS_REVIEW_SCREEN_DISABLE.value)),
            feature.toggles
        )
    }

    @Test
    fun `recent payments management lists both sections and deletes by transaction`() {
        answer(
            200,
            """{"title":"Manage","subtitle":"Pick","payAgain":{"title":"Pay again","modalDelete":{"title":"Delete?","description":"d","subtitle":"s"},
               "recents":[{"transactionId":"t9","displayName":"Caio","documentNumber":"3","participantAccount":{"ispb":"1"}}]}}"""
        )
        // These answer the two deletes: an empty 200 body is expected to give Success(Unit), and
        // the 500 a Failure.
        answer(200, "")
        answer(500)

        // The cast doubles as an assertion: a Failure here throws ClassCastException instead of
        // giving a readable assertion message.
        val contacts = runBlocking { feature.get<GetRecentPaymentsContactsUseCase>().execute() } as Success<RecentPaymentsContactsBO>
        val delete = feature.get<DeleteRecentPaymentContactUseCase>()
        val deleted = runBlocking { delete.execute("t9") }
        val failed = runBlocking { delete.execute("t9") }

        // The response has no myAccounts section, so getMyAccounts is expected to return null
        // rather than an empty value.
        assertEquals(null, contacts.value.getMyAccounts())
        val payAgain = contacts.value.getPayAgain()!!.recentPayments.single()
        assertEquals(listOf("t9", "Caio"), listOf(payAgain.transactionId, payAgain.displayName))
        assertEquals(Success(Unit), deleted)
        assertTrue(failed is Failure)
        // Discards the contacts GET, so the next takeRequest returns the first DELETE.
        feature.server.takeRequest()
        assertEquals("DELETE /payments/recents/t9", feature.server.takeRequest().let { "${it.method} ${it.path}" })
    }

    @Test
    fun `the feature launch sheet is shown on the first access only`() {
        // No server answer is queued for this test. The first call is expected to report a first
        // access and to record it, so the second call sees the access as already done.
        val useCase = feature.get<GetIsFirstAccessFeatureUseCase>()

        val accesses = runBlocking { listOf(useCase(), useCase()) }

        assertEquals(listOf(true, false), accesses)
    }

    @Test
    fun `an insufficient balance is add money when paying oneself, else add money or the card`() {
        // Built directly rather than from Koin, since it takes no dependencies.
        val useCase = IdentifyErrorByDocNumbersUseCase()
        val unidentified = PaymentMethodsError.InsufficientBalance.Unidentifiable

        // A formatted document and a bare one with the same digits are expected to count as the
        // same owner, giving AddMoney. Different digits give the variant that also offers the
        // card.
        assertEquals(PaymentMethodsError.InsufficientBalance.AddMoney, useCase.identifyError(unidentified, "111.444.777-35", "11144477735"))
        assertEquals(PaymentMethodsError.InsufficientBalance.AddMoneyOrItauCard, useCase.identifyError(unidentified, "111.444.777-35", "22233344405"))
        // Errors other than an unidentifiable insufficient balance are expected to pass through
        // unchanged, whatever the documents.
        assertEquals(PaymentMethodsError.Installment.Cards, useCase.identifyError(PaymentMethodsError.Installment.Cards, "1", "1"))
    }
}
