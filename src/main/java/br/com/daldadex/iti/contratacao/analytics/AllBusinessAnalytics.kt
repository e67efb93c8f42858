/*
 * Declares an empty object that has no members and holds no state.
 */
package br.com.daldadex.iti.contratacao.analytics

object AllBusinessAnalytics
