/*
 * Loading state of RentabilityState; it carries no data and no error.
 */
package br.com.daldadex.iti.rentability.utils

class StateLoading<out T> : RentabilityState<T>()
