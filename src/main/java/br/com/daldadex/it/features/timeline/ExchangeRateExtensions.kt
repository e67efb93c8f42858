package br.com.daldadex.it.features.timeline

import android.content.Context
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import com.daldadex.iti.core.extensions.formatCurrency

/** The exchange rate of a card transfer as the details show it (R$ 5,10), empty when the posting has none. */
fun TimelineItemDetailsVO.formatExchangeRate(context: Context): String = exchangeRate?.formatCurrency().orEmpty()
