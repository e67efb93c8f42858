package com.daldadex.iti.common.domain.onboard.model.user

/** The person's data found for a CPF. */
class EnrichmentResponse
