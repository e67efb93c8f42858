package br.com.daldadex.iti.reinsertionaftersales.data.provider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Provider da aplicação, responsável por guardar as informações do usuário/contexto entre as telas.
 */
@Parcelize
data class ReinsertionAfterSalesSessionProvider(
    val segmentType: String,
    val customerType: String,
    val loggedType: String
) : Parcelable
