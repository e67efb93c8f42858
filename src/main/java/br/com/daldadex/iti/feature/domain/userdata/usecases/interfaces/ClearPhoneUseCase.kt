/*
 * Use-case contract that maps one UserOnboardDTO to another and returns it synchronously.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO

interface ClearPhoneUseCase {
    fun clearPhone(userData: UserOnboardDTO): UserOnboardDTO
}
