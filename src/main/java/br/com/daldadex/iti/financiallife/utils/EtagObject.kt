/*
 * Holds a single process-wide, nullable ETag string that any caller can read or overwrite.
 */
package br.com.daldadex.iti.financiallife.utils

object EtagObject {
    private var etag: String? = null

    fun getEtag(): String? {
        return etag
    }

    fun setEtag(value: String?) {
        etag = value
    }
}
