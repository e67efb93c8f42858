/*
 * All three fields are optional and default to null.
 */
package br.com.daldadex.iti.itimania.domain.entity

data class ItiManiaMissionObjective(
    val text: String? = null,
    val label: String? = null,
    val isCompleted: Boolean? = null
)
