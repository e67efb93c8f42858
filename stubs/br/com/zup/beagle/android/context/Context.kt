// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// A screen's context: named values that bindings read.
package br.com.zup.beagle.android.context

import java.lang.reflect.Type

/** A value given directly, or an expression "@{id.path}" read from the screen's context. */
sealed class Bind<T> {
    abstract val value: Any

    data class Value<T : Any>(override val value: T) : Bind<T>()

    /** [type] is the type the bound value is read as (the JSON reader fills it in). */
    data class Expression<T>(override val value: String, val type: Type? = null) : Bind<T>()
}

data class ContextData(val id: String, val value: Any)

/** A component that declares a context for the components under it. */
interface ContextComponent {
    val context: ContextData?
}
