/*
 * An occupation in the domain layer; each field may be null.
 */
package br.com.daldadex.iti.personupdate.domain.occupation.model

data class OccupationBO(
    val id: String?,
    val name: String?,
    val isCbo: Boolean?,
)
