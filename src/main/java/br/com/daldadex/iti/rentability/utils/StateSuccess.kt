/*
 * Success state of RentabilityState, holding the loaded data of type T.
 */
package br.com.daldadex.iti.rentability.utils

class StateSuccess<out T>(val data: T) : RentabilityState<T>()
