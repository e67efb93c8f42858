package com.daldadex.iti.common.domain.onboard.model.registration

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO

/** The client registration without biometry sent to the cloud service: the user's data and the device. */
class ClientRegisterWithoutBiometryAWSDTO(
    val user: UserOnboardDTO,
    val deviceId: String
)
