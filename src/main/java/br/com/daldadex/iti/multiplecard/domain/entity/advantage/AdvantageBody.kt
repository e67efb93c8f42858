/*
 * The body block of the advantages screen, holding its rows as DataItemView items under the BODY
 * type id.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.advantage

import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageTypeID
import com.daldadex.ids.components.model.DataItemView

class AdvantageBody(val items: List<DataItemView>) : AdvantageItem(AdvantageTypeID.BODY)
