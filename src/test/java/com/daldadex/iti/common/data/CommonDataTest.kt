/*
 * Checks the bank-list repository over stub APIs and the onboarding's local repository on a
 * Robolectric context. AnsweringBankListApi parses fixed JSON with Gson into response objects, so
 * the repository's mapping to InstitutionBO can be checked field by field; an anonymous API that
 * throws checks how failures propagate. The onboarding test reads bundled lists through the
 * repository and round-trips the loading tips through SecureStorage across two repository
 * instances.
 */
package com.daldadex.iti.common.data

import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.commom.data.banklist.repository.BankListApi
import com.daldadex.iti.commom.data.banklist.repository.BankListRepositoryImpl
import com.daldadex.iti.commom.data.banklist.repository.response.InstitutionResponse
import com.daldadex.iti.commom.data.banklist.repository.response.PixInstitutionsResponse
import com.daldadex.iti.common.data.onboard.OnboardLocalJsonRepositoryImpl
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormItemDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bank lists and the onboarding's local lists and tips. */
@RunWith(RobolectricTestRunner::class)
class CommonDataTest {

    /**
     * Used only by the onboarding repository; the stub API builds its own Gson.
     */
    private val gson = Gson()

    /** The middleware's answers as Gson reads them; the middleware call itself stops at sdk-core's TLS pin table. */
    private class AnsweringBankListApi(private val banks: String, private val pix: String) : BankListApi {
        override fun fetchInstitutions(): List<InstitutionResponse> =
            Gson().fromJson(banks, Array<InstitutionResponse>::class.java).toList()

        override fun fetchPixInstitutions(): PixInstitutionsResponse =
            Gson().fromJson(pix, PixInstitutionsResponse::class.java)
    }

    @Test
    fun `the bank lists become institutions, a bank not marked unavailable is available`() {
        val repository = BankListRepositoryImpl(
            AnsweringBankListApi(
                """[{"bank_id":"1","bank_code":"341","bank_name":"Itau","is_available":false},
                    {"bank_id":"2","bank_code":"237","bank_name":"Bradesco"}]""",
                """{"institutions":[{"institution_id":"260","ispb":"18236120","institution_name":"Nu","branch":"0001"}]}"""
            )
        )

        assertEquals(
            listOf(
                InstitutionBO(id = "1", code = "341", name = "Itau", isAvailable = false),
                InstitutionBO(id = "2", code = "237", name = "Bradesco", isAvailable = true)
            ),
            repository.fetchInstitutionList().blockingGet()
        )
        assertEquals(
            listOf(InstitutionBO(id = "18236120", code = "260", name = "Nu", isAvailable = true, branch = "0001")),
            repository.fetchPixInstitutionList().blockingGet()
        )
    }

    @Test
    fun `a failing bank list call fails the list`() {
        val repository = BankListRepositoryImpl(object : BankListApi {
            // Exceptions thrown by the API reach the subscriber as the Single's error, unchanged
            // in type.
            override fun fetchInstitutions(): List<InstitutionResponse> = throw IllegalStateException("refused")
            override fun fetchPixInstitutions(): PixInstitutionsResponse = throw IllegalStateException("refused")
        })

        repository.fetchInstitutionList().test().assertError(IllegalStateException::class.java)
        repository.fetchPixInstitutionList().test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun `the onboarding reads its legal forms and CNAEs from the app and keeps its loading tips`() {
        val context = RuntimeEnvironment.getApplication()
        // SecureStorage is built on the same context each time, so values written through one
        // repository are read by a new one.
        val repository = OnboardLocalJsonRepositoryImpl(gson, context, SecureStorage(context))

        val legalForms = repository.getLegalFormList().blockingGet().items
        assertTrue(legalForms.contains(LegalFormItemDTO("206-2", "Sociedade Empresária Limitada")))
        val cnaes = repository.getCnaeList().blockingGet().cnaeList
        assertTrue(cnaes.any { it.cnae == "5611-2/01" && it.description == "Restaurantes e similares" })

        // No tips have been saved yet in this test's storage, so the getter is expected to return
        // an empty string.
        assertEquals("", repository.getLoadingTips())
        repository.saveLoadingTips("""["Dica 1","Dica 2"]""")
        // The JSON array text is stored as a raw string and returned unchanged; the second
        // instance proves it was persisted rather than held in memory.
        assertEquals("""["Dica 1","Dica 2"]""", OnboardLocalJsonRepositoryImpl(gson, context, SecureStorage(context)).getLoadingTips())
        // Saving an empty string brings the getter back to its unsaved value.
        repository.saveLoadingTips("")
        assertEquals("", repository.getLoadingTips())
    }
}
