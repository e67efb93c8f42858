/*
 * Concrete adapter that inherits all list, listener and selection behavior unchanged.
 */
package br.com.daldadex.iti.feature.presentation.consent.institution.adapter

internal class FinancialInstitutionAdapter : BaseFinancialInstitutionAdapter()
