/*
 * Disabled state of StateResponse, with no payload and identity equality.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

class StateDisabled<T> : StateResponse<T>()
