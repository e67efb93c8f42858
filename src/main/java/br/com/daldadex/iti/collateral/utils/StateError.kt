/*
 * Error state carrying the CollateralFailure behind it, for the observer to map or display.
 */
package br.com.daldadex.iti.collateral.utils

import br.com.daldadex.iti.collateral.data.source.remote.CollateralFailure

class StateError<T>(val failure: CollateralFailure) : CollateralState<T>()
