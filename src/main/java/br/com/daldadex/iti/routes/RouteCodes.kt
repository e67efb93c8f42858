/*
 * Groups nineteen empty nested singleton objects, one per named route, so that each route can be
 * referred to as its own distinct object.
 */
package br.com.daldadex.iti.routes

object RouteCodes {
    object FinancialLife
    object Rentability
    object Home
    object Iti
    object Timeline
    object Attendance
    object IncomeReport
    object MyBusiness
    object SaleLink
    object TapOnPhone
    object SalePix
    object Prepaid
    object Portability
    object CardOnFile
    object AddMoney
    object PixKey
    object Accreditation
    object Reinsertion
    object WayOut
}
