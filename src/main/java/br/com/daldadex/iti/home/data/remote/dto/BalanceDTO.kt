/*
 * A balance amount as a Double, carried by BalanceResponseState.SUCCESS.
 */
package br.com.daldadex.iti.home.data.remote.dto

data class BalanceDTO(val balance: Double)
