/*
 * Groups credentials, environment and search type with the nullable content, entryId, query and
 * clazz into one data value with read-only properties.
 */
package br.com.daldadex.sdk.cms.model

import br.com.daldadex.sdk.cms.model.enums.CMSTypeSearch
import br.com.daldadex.sdk.cms.model.enums.Environment

data class CMSParameters(
    val content: String?,
    val apiKey: String,
    val accessToken: String,
    val environment: Environment,
    val typeSearch: CMSTypeSearch,
    val entryId: String?,
    val query: String?,
    val clazz: Any?
)
