/*
 * Reads the truth-or-myth quiz; MigrationRepositoryImpl serves it from MigrationApi.
 */
package br.com.daldadex.iti.migration.data.repository

import br.com.daldadex.iti.migration.data.response.TruthOrMythResponse

interface TruthOrMythRepository {
    suspend fun getTruthOrMythResponse(): TruthOrMythResponse
}
