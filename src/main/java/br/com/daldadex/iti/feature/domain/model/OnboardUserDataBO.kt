/*
 * Holds a user's onboarding data as a business object whose fields all have defaults, so a partly
 * filled instance can be built. The nested mapper fills it from a UserOnboardDTO, passing most
 * fields straight across and converting only the optional responsible party through
 * ResponsibleBO.ResponsibleMapper.
 */
package br.com.daldadex.iti.feature.domain.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * Text fields default to emptyString(), income to 0.0 and lists to empty lists. clientId, lastFlow
 * and onboardingId are nullable yet also default to emptyString() rather than null, while
 * companyInfo, productProposal, occupationDescription and responsible default to null.
 */
data class OnboardUserDataBO(
    val completeName: String = emptyString(),
    val documentNumber: String = emptyString(),
    val birthday: String = emptyString(),
    val clientId: String? = emptyString(),
    val income: Double = 0.0,
    val occupation: OccupationDTO = OccupationDTO(),
    val address: List<UserAddressDTO> = arrayListOf(),
    val parents: List<UserParentDTO> = arrayListOf(),
    val emails: List<UserEmailDTO> = arrayListOf(),
    val phones: List<UserPhoneDTO> = arrayListOf(),
    val consent: ConsentDTO = ConsentDTO(),
    val companyInfo: CompanyOnboardDTO? = null,
    val personType: String = emptyString(),
    val lastFlow: String? = emptyString(),
    val onboardingId: String? = emptyString(),
    val validationId: String = emptyString(),
    val productProposal: ProductProposal? = null,
    val occupationDescription: String? = null,
    val isUniqueZipCode: Boolean = false,
    val responsible: ResponsibleBO? = null
) {
    /**
     * Stateless singleton, so map can be called from anywhere without setup.
     */
    object OnboardUserDataMapper {
        /**
         * Sets all twenty constructor fields, so no defaults apply. name, document, dateOfBirthday
         * and userAddress are renamed to completeName, documentNumber, birthday and address.
         */
        fun map(userOnboardData: UserOnboardDTO): OnboardUserDataBO {
            // A null responsible stays null. Otherwise it is converted to ResponsibleBO, the only
            // field not passed as-is.
            return OnboardUserDataBO(
                completeName = userOnboardData.name,
                documentNumber = userOnboardData.document,
                birthday = userOnboardData.dateOfBirthday,
                clientId = userOnboardData.clientId,
                income = userOnboardData.income,
                occupation = userOnboardData.occupation,
                address = userOnboardData.userAddress,
                parents = userOnboardData.parents,
                emails = userOnboardData.emails,
                phones = userOnboardData.phones,
                consent = userOnboardData.consent,
                companyInfo = userOnboardData.companyInfo,
                personType = userOnboardData.personType,
                validationId = userOnboardData.validationId,
                onboardingId = userOnboardData.onboardingId,
                lastFlow = userOnboardData.lastFlow,
                productProposal = userOnboardData.productProposal,
                occupationDescription = userOnboardData.occupationDescription,
                isUniqueZipCode = userOnboardData.isUniqueZipCode,
                responsible = userOnboardData.responsible?.let { responsible ->
                    ResponsibleBO.ResponsibleMapper.map(responsible)
                }
            )
        }
    }
}
