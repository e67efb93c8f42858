/*
 * Creates a pix key and lists the user's keys, both as domain UserPixKeys.
 */
package br.com.daldadex.iti.receivepix.domain

import br.com.daldadex.iti.receivepix.domain.models.UserPixKey

interface PixKeyRepository {
    suspend fun createPixKey(): UserPixKey

    suspend fun fetchUserPixKeys(): List<UserPixKey>
}
