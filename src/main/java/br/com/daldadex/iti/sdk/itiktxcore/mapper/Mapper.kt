package br.com.daldadex.iti.sdk.itiktxcore.mapper

/**
 * Maps a value of type [T] to a value of type [K].
 */
interface Mapper<T, K> {
    fun map(t: T): K
}
