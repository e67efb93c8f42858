package com.daldadex.iti.common.domain.onboard.model.user

/** What the cloud service enriches the user's data from. */
class EnrichmentAWSRequest
