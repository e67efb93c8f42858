/*
 * Groups a UserPhoneDTO with a validation id, and both have defaults so it can be built with no
 * arguments.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO

data class OnboardPhone(

    val userPhoneDTO: UserPhoneDTO = UserPhoneDTO(),
    val validationId: String = ""

)
