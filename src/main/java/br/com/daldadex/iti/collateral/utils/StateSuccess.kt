/*
 * Success state holding the loaded result in data, for observers to render.
 */
package br.com.daldadex.iti.collateral.utils

class StateSuccess<T>(val data: T) : CollateralState<T>()
