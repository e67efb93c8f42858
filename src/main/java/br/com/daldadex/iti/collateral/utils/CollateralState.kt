/*
 * Base of the loading, success and error states. It is covariant, so a state of a subtype fits
 * where a state of its supertype is expected.
 */
package br.com.daldadex.iti.collateral.utils

sealed class CollateralState<out T>
