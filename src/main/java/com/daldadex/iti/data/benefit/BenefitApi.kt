package com.daldadex.iti.data.benefit

/** The benefits backend that [BenefitRepositoryImpl] calls. */
interface BenefitApi
