/*
 * Immutable value holder in which every field is nullable, so readers must handle a missing base
 * URL, cypher info, storage, Gson or app version.
 */
package br.com.daldadex.iti.sdk.tetris

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import com.google.gson.Gson

data class CharonConfig(
        val baseUrl: String?,
        val cypherInfo: CypherInfo?,
        val storage: SecureStorageContract?,
        val gson: Gson?,
        val appVersion: String?
)
