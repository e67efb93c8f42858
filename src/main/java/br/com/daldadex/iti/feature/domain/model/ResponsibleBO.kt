package br.com.daldadex.iti.feature.domain.model

/**
 * The legal guardian of a minor user, as the onboarding screens hold it.
 */
data class ResponsibleBO(
    val name: String = "",
    val birthdate: String = "",
    val occupation: OccupationDTO? = null,
    val income: Double = 0.0,
    val documentNumber: String = ""
) {
    object ResponsibleMapper {
        fun map(responsible: ResponsibleDTO): ResponsibleBO = ResponsibleBO(
            name = responsible.name,
            birthdate = responsible.birthdate,
            occupation = responsible.occupation,
            income = responsible.income,
            documentNumber = responsible.documentNumber
        )
    }
}
