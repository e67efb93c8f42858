/*
 * Wraps the ordered list of personal-data entries that are shown together.
 */
package br.com.daldadex.iti.personupdate.features.home.data

internal data class PersonalDataVO(
    val items: List<PersonalDataItemVO>,
)
