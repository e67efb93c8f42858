/*
 * Sealed base type that StateLoading, StateSuccess and StateError extend; it is covariant in T.
 */
package br.com.daldadex.iti.rentability.utils

sealed class RentabilityState<out T> {}
