/*
 * Loading state of StateResponse with no payload; instances compare by identity.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

class StateLoading<T>() : StateResponse<T>()
