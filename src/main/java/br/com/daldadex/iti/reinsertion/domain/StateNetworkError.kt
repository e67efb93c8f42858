/*
 * Payload-free StateResponse; as a plain class, instances compare by identity.
 */
package br.com.daldadex.iti.reinsertion.domain

class StateNetworkError<T> : StateResponse<T>()
