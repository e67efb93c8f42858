/*
 * Sealed root of timeline event values, so its subclasses must stay in this package and module.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

sealed class OpenFinanceBaseTimeLineEventsVO
