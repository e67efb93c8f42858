package com.daldadex.iti.common.data.taxes

/** The taxes backend that [TaxesRepositoryImpl] calls. */
interface TaxesApi
