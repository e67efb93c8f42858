package br.com.daldadex.it.features.timeline

import android.content.Context
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import java.text.NumberFormat
import java.util.Locale

/** The currency a posting's values are in, as the card details label them (R$: the app moves reais only). */
fun TimelineItemVO.currencyLabel(context: Context): String =
    NumberFormat.getCurrencyInstance(Locale("pt", "BR")).currency?.symbol.orEmpty()
