package com.daldadex.iti.domain.benefit.usecases

import com.daldadex.iti.domain.benefit.BenefitRepository

/** The stores taking part in a benefit, from the benefits store's [repository] (BenefitModule builds it). */
class GetParticipatingStoresUseCase(private val repository: BenefitRepository)
