/*
 * A single shared instance that marks a timeline event with no mapping.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo

object OPBEventNotMapped: OpenFinanceBaseTimeLineEventsBO()
