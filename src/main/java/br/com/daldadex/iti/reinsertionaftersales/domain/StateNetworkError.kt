/*
 * Network error state of StateResponse with no payload and identity equality.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

class StateNetworkError<T> : StateResponse<T>()
