/*
 * Holds a status filter's code, name and count as immutable values.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class StatusFilterEntity (
    val code: String,
    val count: Int,
    val name: String
)
