package br.com.daldadex.it.model.domain.limit

import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import com.google.gson.annotations.SerializedName

/** Asks the limits of the account the request comes from. */
class LimitsRequest(@SerializedName("source_holder") val sourceHolder: _SourceHolderDTO)
