package br.com.daldadex.iti.feature.domain.repository.remote

/** A source that answers [P] with [R]. */
interface Repository<P, R> {
    suspend operator fun invoke(params: P): R
}
