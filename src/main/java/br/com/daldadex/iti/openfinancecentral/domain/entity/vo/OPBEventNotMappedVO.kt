/*
 * Declares one shared timeline event with no fields, so every reference points to the same
 * instance.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

object OPBEventNotMappedVO: OpenFinanceBaseTimeLineEventsVO()
