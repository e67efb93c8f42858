// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the code calls.
package br.com.zup.beagle.android.widget.core

/** Marks a class that screens' JSON carries (the real library generates its adapters from it; here it is only a marker). */
@Target(AnnotationTarget.CLASS)
annotation class BeagleJson
