/*
 * Singleton map; validaDuplicate keeps its last-seen value under key 0.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.manager

object CacheToken {

    val map = HashMap<Int, String>()
}
