package com.daldadex.iti.core.repository

/** Loads the [Result] for [Params]; implementations pick the dispatcher they run on. */
interface Repository<Params, Result> {
    suspend fun load(params: Params): Result
}
