package br.com.daldadex.it.features.timeline

import android.content.Context
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import com.daldadex.iti.features.prepaid.model.domain.CardProgramIdType

/** The card a posting was paid with, as the details' button names it: debit for the debit programs, else prepaid. */
fun TimelineItemVO.CardInfo.toStringLabel(context: Context): String = context.getString(
    when (programId?.let { CardProgramIdType.fromProgramId(it) }) {
        CardProgramIdType.DEBIT_PRD, CardProgramIdType.DEBIT_EXT -> R.string.timeline_transaction_onrigin_program_id_type_debit
        else -> R.string.timeline_transaction_onrigin_program_id_type_prepaid
    }
)
