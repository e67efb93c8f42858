package br.com.daldadex.iti.sdk.navigation

import android.app.Activity
import kotlin.reflect.KClass

/** A route whose screen answers its opener with a result (opened through an activity result launcher). */
open class RouteForResult(key: String, target: KClass<out Activity>, flags: Int = 0) : Route(key, target, flags)
