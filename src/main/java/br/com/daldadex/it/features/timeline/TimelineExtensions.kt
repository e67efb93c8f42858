package br.com.daldadex.it.features.timeline

import android.content.Context
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TransactionType

/** The timeline type this server type name stands for, or null when the app doesn't know it. */
fun String?.toTransactionType(): TransactionType? = TransactionType.values().firstOrNull { it.name == this }

/** The accessibility template of a timeline row, ready for its format arguments (title, time, counterpart, amount). */
fun String.formatTimelineText(context: Context, details: TimelineItemDetailsVO): String = this
