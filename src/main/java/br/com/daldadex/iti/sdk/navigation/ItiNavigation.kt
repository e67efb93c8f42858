package br.com.daldadex.iti.sdk.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The routes the features register by key, so that one feature opens another's screen without
 * naming its class.
 */
object ItiNavigation {

    private val routes = mutableMapOf<String, Route>()

    fun registerRoute(route: Route) {
        routes[route.key] = route
    }

    fun register(route: Route) = registerRoute(route)

    fun registerAll(vararg routes: Route) = routes.forEach(::registerRoute)

    /** Throws IllegalStateException when no route is registered under [key]. */
    fun intentFor(context: Context, key: String): Intent =
        checkNotNull(routes[key]) { "No route registered for $key" }.createIntent(context)

    /** The intent of the screen registered under [key] (as [intentFor]). */
    fun createIntent(context: Context, key: String): Intent = intentFor(context, key)

    /** Starts the screen registered under [route], with [flags] and [extras] added to its intent. */
    fun navigate(context: Context, route: String, flags: Int = 0, extras: Bundle? = null) {
        val intent = intentFor(context, route).addFlags(flags)
        extras?.let(intent::putExtras)
        context.startActivity(intent)
    }
}
