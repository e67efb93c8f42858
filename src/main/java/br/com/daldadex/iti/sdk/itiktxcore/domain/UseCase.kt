package br.com.daldadex.iti.sdk.itiktxcore.domain

import io.reactivex.Single

/** One job of the domain: given its [P]arams, it answers a [T] once. */
interface UseCase<T, P> {
    fun execute(params: P): Single<T>
}
