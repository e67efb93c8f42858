/*
 * The domain list of occupations; the list itself may be null.
 */
package br.com.daldadex.iti.personupdate.domain.occupation.model

data class OccupationListBO(val occupations: List<OccupationBO>?)
