/*
 * Two constants, YEAR and MONTH, that name a unit of time.
 */
package br.com.daldadex.iti.rentability.domain.vo

enum class RentabilitySimulatorTimeType {
    YEAR,
    MONTH
}
