/*
 * Runs the given repository with params and returns its result unchanged.
 */
package br.com.daldadex.iti.feature.data.remote

import br.com.daldadex.iti.feature.domain.repository.remote.Repository

object Fetch {
    suspend fun <P, R> fetch(repository: Repository<P, R>, params: P): R = repository(params)
}
