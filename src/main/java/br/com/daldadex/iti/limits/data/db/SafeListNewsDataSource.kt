package br.com.daldadex.iti.limits.data.db

/** LimitsCardsViewModel's store of safe-list news; nothing in this part reads it. */
interface SafeListNewsDataSource
