package com.daldadex.iti.common.domain.onboard.model.user

/** The CNAE found for a document. */
class EnrichmentCnaeVO
