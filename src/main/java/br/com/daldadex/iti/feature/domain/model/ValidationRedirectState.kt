package br.com.daldadex.iti.feature.domain.model

/** The outcome of a redirect to (or back from) an institution; the states extend it. */
abstract class ValidationRedirectState
