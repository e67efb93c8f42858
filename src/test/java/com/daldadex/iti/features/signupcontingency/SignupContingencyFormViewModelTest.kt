/*
 * Checks that SignupContingencyFormViewModel passes the typed contact through
 * SignupFormLeadUseCase to its repository, then turns the repository's Single into a StateSuccess
 * or StateError on responseLiveData. A hand-written repository records every sendFormLead call and
 * returns a preset answer, so each test chooses success or failure before it submits. Each test
 * submits and then drains the main looper before reading the LiveData, so any work queued there
 * has run first.
 */
package com.daldadex.iti.features.signupcontingency

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SignupContingencyFormViewModelTest {

    /**
     * Fake repository. getToggle never emits, so only sendFormLead matters here. Each sendFormLead
     * call appends the (email, cellPhone) pair to leads and returns the same answer Single.
     */
    private class Repository(private val answer: Single<SignupContingencyFormLeadResponse>) : SignupContingencyRepository {
        val leads = mutableListOf<Pair<String?, String>>()
        override fun getToggle(): Single<SignupContingencyToggleResponse> = Single.never()
        override fun sendFormLead(email: String?, cellPhone: String): Single<SignupContingencyFormLeadResponse> {
            leads += email to cellPhone
            return answer
        }
    }

    @Test
    fun submitLeadSendsContactAndPostsTheAnswer() {
        val answer = SignupContingencyFormLeadResponse()
        val repository = Repository(Single.just(answer))
        val viewModel = SignupContingencyFormViewModel(SignupFormLeadUseCase(repository))

        viewModel.submitLead("ana@example.com", "11987654321")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Pair<String?, String>>("ana@example.com" to "11987654321"), repository.leads)
        // assertSame, not assertEquals: the posted data must be the very instance the repository
        // returned.
        assertSame(answer, (viewModel.responseLiveData.value as StateSuccess).data)
    }

    @Test
    fun failedLeadPostsError() {
        val failure = RuntimeException("500")
        val viewModel = SignupContingencyFormViewModel(SignupFormLeadUseCase(Repository(Single.error(failure))))

        // Here the email is null, which the signature allows. The repository's Single errors, and
        // the view model is expected to post that same exception object.
        viewModel.submitLead(null, "11987654321")
        ShadowLooper.idleMainLooper()

        assertSame(failure, (viewModel.responseLiveData.value as StateError).error)
    }
}
