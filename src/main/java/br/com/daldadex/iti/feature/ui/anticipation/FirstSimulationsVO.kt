/*
 * Selected installment count with its simulated total value and discount.
 */
package br.com.daldadex.iti.feature.ui.anticipation

data class FirstSimulationsVO(val installmentsSelected: Int,
                              val totalValue: Double,
                              val totalDiscount: Double)
