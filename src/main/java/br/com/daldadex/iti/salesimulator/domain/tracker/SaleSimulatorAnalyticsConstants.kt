/*
 * Groups analytics constant namespaces into Event and Tracking, each holding the same five nested
 * objects, all declared without members.
 */
package br.com.daldadex.iti.salesimulator.domain.tracker

object SaleSimulatorAnalyticsConstants {
    object Event {
        object ChooseItem
        object Calculator
        object Installments
        object Error
        object WalkThrough
    }

    object Tracking {
        object ChooseItem
        object Calculator
        object Installments
        object Error
        object WalkThrough
    }
}
