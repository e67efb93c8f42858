/*
 * Contract to create a pix key from its value, and to fetch the user's keys within a timeout in
 * milliseconds.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.pix.contract

import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey

interface PixKeyRepository {
    suspend fun createPixKey(pixKey: String): UserPixKey
    suspend fun fetchUserPixKeys(timeoutMillis: Long): List<UserPixKey>
}
