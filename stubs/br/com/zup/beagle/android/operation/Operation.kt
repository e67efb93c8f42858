// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.operation

/** A named function that expressions of a screen can call, e.g. "@{sum(1, 2)}". */
interface Operation {
    fun execute(vararg params: Any?): Any?
}
