package br.com.daldadex.iti.migration.domain.vo

/**
 * A contract the user reads before the migration: its header, terms and the accept button's label
 * (none when there is nothing to accept). accepted tells that the user has accepted it already.
 */
data class ContractVO(
    val title: String,
    val subtitle: String,
    val information: InformationVO?,
    val terms: ContractTermsVO,
    val buttonText: String?,
    val accepted: Boolean
)
