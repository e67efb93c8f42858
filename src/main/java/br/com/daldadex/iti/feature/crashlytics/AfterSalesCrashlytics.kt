package br.com.daldadex.iti.feature.crashlytics

/** The host's crash reporting, handed to the after-sales feature with its params. */
interface AfterSalesCrashlytics
