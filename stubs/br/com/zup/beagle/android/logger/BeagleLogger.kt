// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.logger

interface BeagleLogger {
    fun warning(message: String)
    fun error(message: String)
    fun error(message: String, throwable: Throwable)
    fun info(message: String)
}
