package com.daldadex.iti.domain.user.usecases

import com.daldadex.iti.domain.user.UserRepository
import io.reactivex.Single

/** The page the splash opens, as the user's repository knows it. */
class GetStartingPageUseCase(private val userRepository: UserRepository) {

    fun execute(): Single<StartingPage> = Single.fromCallable { userRepository.startingPage() }
}
