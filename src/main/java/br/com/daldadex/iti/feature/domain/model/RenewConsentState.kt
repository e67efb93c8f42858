package br.com.daldadex.iti.feature.domain.model

/** The outcome of a consent renewal; the states extend it. */
abstract class RenewConsentState
