package br.com.daldadex.iti.multiplecard.data.repository

import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import kotlinx.coroutines.flow.Flow

interface RechargeLinkTransportRepository {
    /** The user's plastic card, or null when there is none. */
    fun getPhysicalCard(): Flow<CardBO?>
}
