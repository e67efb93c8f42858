package com.daldadex.iti.common.domain.onboard.model.user

/** The cloud service's enriched user data. */
class EnrichmentResponseAWS
