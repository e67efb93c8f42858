package com.daldadex.iti.common.domain.onboard.model.email

/** The cloud service's answer on whether an e-mail is free. */
class AWSEmailResponse
