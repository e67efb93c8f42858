package br.com.daldadex.it.features.loan.aftersales

import br.com.daldadex.iti.feature.crashlytics.AfterSalesCrashlytics

/** The app's crash reporting handed to the after-sales feature (the interface declares no members). */
class AfterSalesCrashlyticsImpl : AfterSalesCrashlytics
