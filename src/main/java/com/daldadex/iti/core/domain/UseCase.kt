package com.daldadex.iti.core.domain

import com.daldadex.iti.core.repository.Repository
import io.reactivex.Single

/** One operation of the domain: [execute] runs it for [params] and emits its result. */
interface UseCase<Result, Params> {
    fun execute(params: Params): Single<Result>
}

/** A use case without parameters whose single operation emits a [T]. */
interface SimpleUseCase<T>

/** A use case whose operation only completes or fails. */
interface CompletableUseCase

/** Runs a repository request: the use case's way to load [params] through a [Repository]. */
suspend fun <Params, Result> Repository<Params, Result>.execute(params: Params): Result = load(params)
