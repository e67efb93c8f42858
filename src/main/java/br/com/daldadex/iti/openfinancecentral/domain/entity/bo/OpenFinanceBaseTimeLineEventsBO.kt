/*
 * Roots the timeline events; because it is sealed, its direct subclasses must sit in this module
 * and package.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo

sealed class OpenFinanceBaseTimeLineEventsBO
