/*
 * Sealed base type for the response states, so a when over it can be exhaustive.
 */
package br.com.daldadex.iti.reinsertion.domain

sealed class StateResponse<T>
