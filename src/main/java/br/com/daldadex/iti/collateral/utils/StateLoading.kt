/*
 * Loading state that holds no data and only marks work in progress.
 */
package br.com.daldadex.iti.collateral.utils

class StateLoading<T> : CollateralState<T>()
