package br.com.daldadex.iti.feature.routes

/** The hub's routes handed to the app by [br.com.daldadex.iti.feature.init.OpenBankingHubFeature.navigate]. */
interface OpenBankingHubRoutesInternal
