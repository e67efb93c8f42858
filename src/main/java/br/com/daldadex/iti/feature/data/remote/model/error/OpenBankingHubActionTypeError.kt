package br.com.daldadex.iti.feature.data.remote.model.error

/** The hub's error button actions are the consent layer's [ActionTypeError] (retry or close). */
typealias OpenBankingHubActionTypeError = ActionTypeError
