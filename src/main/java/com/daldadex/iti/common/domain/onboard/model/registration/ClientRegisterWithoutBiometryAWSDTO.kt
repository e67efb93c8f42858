package com.daldadex.iti.common.domain.onboard.model.registration

/** The client registration without biometry sent to the cloud service. */
class ClientRegisterWithoutBiometryAWSDTO
