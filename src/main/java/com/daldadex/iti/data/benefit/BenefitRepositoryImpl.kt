package com.daldadex.iti.data.benefit

import android.content.Context
import com.daldadex.iti.domain.benefit.BenefitRepository

/** [BenefitRepository] over [BenefitApi]. */
class BenefitRepositoryImpl(
    private val api: BenefitApi,
    private val context: Context
) : BenefitRepository
