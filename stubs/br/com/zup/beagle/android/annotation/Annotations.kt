// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.annotation

/** Marks an action class for registration (the real library generates a registry from it; here it is only a marker). */
@Target(AnnotationTarget.CLASS)
annotation class RegisterAction(val name: String = "")

/** Marks a widget class for registration (a marker here too). */
@Target(AnnotationTarget.CLASS)
annotation class RegisterWidget(val name: String = "")
