/*
 * Sealed base type that every state class extends; T is the payload type.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

sealed class StateResponse<T>
