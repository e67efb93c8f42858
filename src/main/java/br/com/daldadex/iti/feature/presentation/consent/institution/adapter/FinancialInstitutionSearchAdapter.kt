/*
 * Search-result adapter that adds nothing to BaseFinancialInstitutionAdapter.
 */
package br.com.daldadex.iti.feature.presentation.consent.institution.adapter

internal class FinancialInstitutionSearchAdapter : BaseFinancialInstitutionAdapter()
