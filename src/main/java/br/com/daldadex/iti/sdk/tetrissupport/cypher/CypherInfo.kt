/*
 * Holds a content string and a cypher string, with value-based equality.
 */
package br.com.daldadex.iti.sdk.tetrissupport.cypher

data class CypherInfo(
    val content: String,
    val cypher: String
)
