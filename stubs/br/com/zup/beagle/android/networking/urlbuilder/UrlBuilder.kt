// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.networking.urlbuilder

/** Joins the base url and a screen's path. */
interface UrlBuilder {
    fun format(endpoint: String?, pathUrl: String?): String?
}
