package com.daldadex.iti.domain.benefit

/** The benefits store's data (the app's data module provides it). */
interface BenefitRepository
