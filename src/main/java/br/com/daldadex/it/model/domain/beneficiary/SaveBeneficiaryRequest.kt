package br.com.daldadex.it.model.domain.beneficiary

import br.com.daldadex.it.model.domain.common._SourceHolderDTO

/** A beneficiary kept after a transfer: the account paid, the key and document it was paid by, and the payer. */
class SaveBeneficiaryRequest(
    val bankName: String,
    val participantNumber: String,
    val agency: String,
    val accountNumber: String,
    val accountDigit: String,
    val itiKey: String?,
    val accountType: String?,
    val sourceHolderDTO: _SourceHolderDTO
)
