/*
 * Checks three use cases against hand-written fakes. GetHomeLegacyUseCase loads the home from
 * AccountCharonRepository, and SaveIdlToggleUseCase stores whether that home is the IDL one.
 * TransactionAvailabilityUseCase forwards a transaction type to TedTefRepository, and
 * EncodeImageUseCase turns a file into Base64 text. The AccountService fake records every toggle
 * it is asked to save, so the tests can check both the returned value and that side effect. A
 * JUnit TemporaryFolder supplies real files for the encoding test.
 */
package com.daldadex.iti.common.domain

import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.common.domain.account.model.HomeStatus
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase
import com.daldadex.iti.common.domain.account.usecase.SaveIdlToggleUseCase
import com.daldadex.iti.common.domain.onboard.usecase.wayout.EncodeImageUseCase
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase
import com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

/** The account's home, the transfer availability check and the wayout photo encoding. */
@RunWith(RobolectricTestRunner::class)
class AccountAndTransferUseCasesTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The home answer is fixed per instance. savedToggles grows only when the Completable from
     * saveIdlToggle is subscribed, because fromAction defers its body. fetchAccountHolder never
     * emits and getCachedAccountHolder throws, so a use case that touched either would hang or
     * fail here.
     */
    private class AccountService(private val home: Single<HomeLegacyResponse>) : AccountCharonRepository {
        val savedToggles = mutableListOf<Boolean>()
        override fun fetchHomeLegacy() = home
        override fun saveIdlToggle(isIdl: Boolean) = Completable.fromAction { savedToggles += isIdl }
        override fun fetchAccountHolder(request: AccountHolderRequest): Single<AccountHolder> = Single.never()
        override fun getCachedAccountHolder(): AccountHolder = throw IllegalStateException("no account holder kept")
    }

    @Test
    fun `the home is loaded and whether it is the IDL home is stored`() {
        val idl = AccountService(Single.just(HomeLegacyResponse(name = "Ana", homeStatus = HomeStatus.IDL)))
        val legacy = AccountService(Single.just(HomeLegacyResponse(homeStatus = HomeStatus.LEGACY)))

        // An IDL status saves true and the name passes through untouched; the LEGACY call on the
        // next line saves false.
        assertEquals("Ana", GetHomeLegacyUseCase(idl, SaveIdlToggleUseCase(idl)).execute().blockingGet().name)
        GetHomeLegacyUseCase(legacy, SaveIdlToggleUseCase(legacy)).execute().blockingGet()

        // One entry per execute, present once blockingGet returns, so the save finishes within the
        // Single that execute returns.
        assertEquals(listOf(true), idl.savedToggles)
        assertEquals(listOf(false), legacy.savedToggles)
    }

    @Test
    fun `a failed home load stores no toggle`() {
        val failing = AccountService(Single.error(IllegalStateException("offline")))

        // test() subscribes and records events; the load's error reaches the subscriber as is.
        GetHomeLegacyUseCase(failing, SaveIdlToggleUseCase(failing)).execute().test()
            .assertError(IllegalStateException::class.java)
        // No toggle is stored, so the save runs only after a successful load.
        assertEquals(emptyList<Boolean>(), failing.savedToggles)
    }

    @Test
    fun `the availability check asks for the transaction type it is given`() {
        val asked = mutableListOf<TransactionAvailabilityRequest>()
        // The fake records each request it receives and answers true, which the use case hands
        // back as its result.
        val useCase = TransactionAvailabilityUseCase(object : TedTefRepository {
            override fun checkTransactionAvailability(request: TransactionAvailabilityRequest): Single<Any> {
                asked += request
                return Single.just(true)
            }
        })

        // Params("TED") arrives at the repository as TransactionAvailabilityRequest("TED"), equal
        // by value.
        assertEquals(true, useCase.execute(TransactionAvailabilityUseCase.Params("TED")).blockingGet())
        assertEquals(listOf(TransactionAvailabilityRequest("TED")), asked)
    }

    /**
     * execute accepts an untyped argument, and the use case casts it to Params; a bare String
     * therefore fails with ClassCastException.
     */
    @Test(expected = ClassCastException::class)
    fun `the availability check takes no other params`() {
        TransactionAvailabilityUseCase(object : TedTefRepository {
            override fun checkTransactionAvailability(request: TransactionAvailabilityRequest) = Single.just<Any>(true)
        }).execute("TED")
    }

    @Test
    fun `a photo file is encoded to base64 without line breaks, a missing one fails`() {
        // 100 bytes with the values 0 to 99 make a file whose encoding is long enough to test line
        // breaks.
        val photo = folder.newFile("photo.jpg").apply { writeBytes(ByteArray(100) { it.toByte() }) }

        val encoded = EncodeImageUseCase().encodeFileToBase64(photo.path)

        // The JDK basic encoder never wraps lines, and 100 bytes encode to 4 × ceil(100/3) = 136
        // characters, past the 76-character point where MIME-style encoding would insert a break.
        assertEquals(java.util.Base64.getEncoder().encodeToString(photo.readBytes()), encoded)
        assertEquals(false, encoded.contains('\n'))
        // The FileNotFoundException must propagate out of encodeFileToBase64; the AssertionError
        // is thrown only if the call returns, and the catch does not swallow it.
        try {
            EncodeImageUseCase().encodeFileToBase64(folder.root.path + "/missing.jpg")
            throw AssertionError("a missing file must fail")
        } catch (expected: FileNotFoundException) {
        }
    }
}
