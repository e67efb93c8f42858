package com.daldadex.iti.domain.account.usecases

import com.daldadex.iti.data.session.Session
import com.daldadex.iti.domain.account.SessionProvider
import io.reactivex.Single

/** The signed-in client, read from the session when subscribed. */
class GetClientUseCase(private val sessionProvider: SessionProvider) {
    fun execute(): Single<Session> = Single.fromCallable { sessionProvider.getSession() }
}
