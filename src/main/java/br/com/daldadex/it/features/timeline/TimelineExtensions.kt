package br.com.daldadex.it.features.timeline

import br.com.daldadex.it.model.domain.timeline.TransactionType

/** The timeline type this server type name stands for, or null when the app doesn't know it. */
fun String?.toTransactionType(): TransactionType? = TransactionType.values().firstOrNull { it.name == this }
