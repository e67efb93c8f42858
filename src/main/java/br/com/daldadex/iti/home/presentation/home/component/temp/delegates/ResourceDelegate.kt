package br.com.daldadex.iti.home.presentation.home.component.temp.delegates

/**
 * Maps a server-provided identifier to an Android resource id.
 */
interface ResourceDelegate {

    fun provideResourceId(identifier: String): Int
}
