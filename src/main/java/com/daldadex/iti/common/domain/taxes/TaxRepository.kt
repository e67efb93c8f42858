package com.daldadex.iti.common.domain.taxes

/** The account's taxes (the app's data module provides it). */
interface TaxRepository
