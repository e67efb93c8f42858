/*
 * Converts a person response into its business object, putting a default wherever a value is
 * missing.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.person.PersonResponse
import br.com.daldadex.iti.prepaid.domain.model.business.person.PersonBO

/**
 * A null text field becomes an empty string and a null income becomes 0.0, so a response with no
 * values yields a PersonBO of empty strings and zero income.
 */
fun PersonResponse.toPersonBO(): PersonBO = PersonBO(
    occupation = this.occupation.orEmpty(),
    preferredName = this.preferredName.orEmpty(),
    socialName = this.socialName.orEmpty(),
    clientId = this.clientId.orEmpty(),
    cpfCnpj = this.cpfCnpj.orEmpty(),
    completeName = this.completeName.orEmpty(),
    cadastralSituation = this.cadastralSituation.orEmpty(),
    incomeInvoicing = this.incomeInvoicing ?: 0.0,
    personType = this.personType.orEmpty(),
    foundationBirthdayDate = this.foundationBirthdayDate.orEmpty()
)
