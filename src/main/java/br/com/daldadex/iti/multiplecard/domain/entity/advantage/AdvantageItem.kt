package br.com.daldadex.iti.multiplecard.domain.entity.advantage

import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageTypeID

/** One block of the advantages screen: its header, body (the list) or footer. */
open class AdvantageItem(val typeId: AdvantageTypeID)
