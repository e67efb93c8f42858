/*
 * Checks that RefreshAuthTokenUseCase passes on the token the repository renews and fails with
 * IllegalStateException when the renewed token is empty; the fake repository answers one fixed
 * string.
 */
package com.daldadex.iti.common.domain.authentication.usecase

import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository
import io.reactivex.Single
import org.junit.Test

class RefreshAuthTokenUseCaseTest {

    private fun useCase(answer: String) = RefreshAuthTokenUseCase(object : AuthenticationTokenRepository {
        override fun refreshToken(): Single<String> = Single.just(answer)
    })

    @Test
    fun theRenewedTokenIsGiven() {
        useCase("token-2").invoke().test().assertValue("token-2")
    }

    @Test
    fun anAnswerWithoutATokenFails() {
        useCase("").invoke().test().assertError(IllegalStateException::class.java)
    }
}
