/*
 * Implements OpenBankingHubRoutesInternal, which declares no members, so nothing is overridden.
 */
package br.com.daldadex.iti.feature.routes

class OpenBankingHubRoutesInternalInternalImpl : OpenBankingHubRoutesInternal
