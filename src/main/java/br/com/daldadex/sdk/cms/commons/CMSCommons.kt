/*
 * Holds the Contentstack REST and GraphQL base URLs and the names of the two credential fields.
 */
package br.com.daldadex.sdk.cms.commons

object CMSCommons {
    const val URL_CMS_BASE: String = "https://cdn.contentstack.io/v3/content_types"
    const val URL_CMS_GRAPHQL_BASE: String = "https://graphql.contentstack.com/stacks"
    const val API_KEY: String = "api_key"
    const val ACCESS_TOKEN: String = "access_token"
}
