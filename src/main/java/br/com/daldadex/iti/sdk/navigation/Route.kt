package br.com.daldadex.iti.sdk.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlin.reflect.KClass

/**
 * A screen the features open by its key: the activity it starts and the intent flags it starts with.
 */
open class Route(
    val key: String,
    val target: KClass<out Activity>,
    val flags: Int = 0
) {
    open fun createIntent(context: Context): Intent = Intent(context, target.java).addFlags(flags)

    /** Starts the route's screen with [flags] added; a route that takes parameters reads them from [parcelable]. */
    open fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        context.startActivity(createIntent(context).addFlags(flags), options)
    }
}
