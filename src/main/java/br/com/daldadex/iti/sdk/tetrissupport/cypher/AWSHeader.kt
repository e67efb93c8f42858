package br.com.daldadex.iti.sdk.tetrissupport.cypher

internal fun buildAwsHeaders(cypherInfo: CypherInfo) = mapOf(
    "x-api-key" to decodeApiKey(cypherInfo.content, cypherInfo.cypher)
)

// Each comma-separated number is an offset from the single cypher character
private fun decodeApiKey(encoded: String, cypher: String) = encoded.split(", ")
    .map { cypher.single() + it.toInt() }
    .joinToString("")
