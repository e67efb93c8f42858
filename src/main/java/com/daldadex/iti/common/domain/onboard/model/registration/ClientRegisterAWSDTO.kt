package com.daldadex.iti.common.domain.onboard.model.registration

/** The client registration sent to the cloud service. */
class ClientRegisterAWSDTO
