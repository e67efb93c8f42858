package com.daldadex.iti.common.data.taxes

import android.content.Context
import com.daldadex.iti.common.domain.taxes.TaxRepository
import com.daldadex.iti.core.router.ModularizationRouter

/** [TaxRepository] over [TaxesApi]. */
class TaxesRepositoryImpl(
    private val context: Context,
    private val taxesApi: TaxesApi,
    private val modularizationRouter: ModularizationRouter
) : TaxRepository
