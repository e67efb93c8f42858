package br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase

/**
 * Suspend function type, so an instance is invoked directly; result is Any.
 */
interface EnableMinimumDebit : suspend () -> Any
