/*
 * Error state of RentabilityState, holding the Failure that caused it.
 */
package br.com.daldadex.iti.rentability.utils

import br.com.daldadex.iti.rentability.data.source.remote.Failure

class StateError<out T>(val error: Failure) : RentabilityState<T>()
