/*
 * Exercises UseTermsViewModel with in-memory repositories that return preset Singles. Each terms
 * call is expected to decode the response's Base64 content into UTF-8 text, or to post StateError
 * when decoding or the request fails. In each test the source not under test is Single.never(), so
 * it can never post anything. Values are read straight from the returned LiveData, with no looper
 * idling.
 */
package com.daldadex.iti.features.useterms

import android.util.Base64
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.domain.models.data.useterms.TermsResponse
import com.daldadex.iti.domain.scrterms.ScrTermsRepository
import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase
import com.daldadex.iti.domain.useterms.UseTermsRepository
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UseTermsViewModelTest {

    /**
     * Encodes with NO_WRAP, so the encoded string has no line breaks. The view model must turn it
     * back into exactly the original text.
     */
    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    private fun viewModel(useTerms: Single<TermsResponse>, scrTerms: Single<TermsResponse>) = UseTermsViewModel(
        GetCompleteUseTermsUseCase(object : UseTermsRepository {
            override fun getCompleteUseTerms() = useTerms
        }),
        GetScrTermsUseCase(object : ScrTermsRepository {
            override fun getScrTerms() = scrTerms
        })
    )

    @Test
    fun completeUseTermsAreDecodedToText() {
        // The non-ASCII text checks that decoding uses UTF-8 rather than a single-byte charset.
        val state = viewModel(Single.just(TermsResponse(encode("<p>Termos de uso ção</p>"))), Single.never())
            .getCompleteUseTerms().value
        assertEquals("<p>Termos de uso ção</p>", (state as StateSuccess).data)
    }

    @Test
    fun scrTermsAreDecodedToText() {
        val state = viewModel(Single.never(), Single.just(TermsResponse(encode("<p>SCR</p>"))))
            .getScrTerms().value
        assertEquals("<p>SCR</p>", (state as StateSuccess).data)
    }

    @Test
    fun invalidBase64OrFailedRequestGivesErrorState() {
        // A single character is not valid Base64, so decoding fails, and an error state is
        // expected rather than an exception.
        val invalid = viewModel(Single.just(TermsResponse("A")), Single.never()).getCompleteUseTerms().value
        assertTrue(invalid is StateError)
        val failure = IllegalStateException("offline")
        val failed = viewModel(Single.never(), Single.error(failure)).getScrTerms().value
        // The same failure object is expected to reach the state unchanged.
        assertEquals(failure, (failed as StateError).error)
    }
}
