package br.com.daldadex.it.model.domain.contactsbeneficiaries

import br.com.daldadex.it.model.domain.common.LocalContactDTO
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import com.google.gson.annotations.SerializedName

/** Asks which of the phone's contacts (none: only the beneficiaries) the account can pay. */
class ContactsBeneficiariesRequest(
    @SerializedName("source_holder") val sourceHolder: _SourceHolderDTO,
    @SerializedName("contacts") val contacts: List<LocalContactDTO> = emptyList()
)
