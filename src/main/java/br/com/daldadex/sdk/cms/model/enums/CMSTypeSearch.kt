package br.com.daldadex.sdk.cms.model.enums

/**
 * How the content is searched: the entries of a content type (one entry when an entry id is
 * given) through the REST API, or a GraphQL query.
 */
enum class CMSTypeSearch {
    REST,
    GRAPHQL
}
