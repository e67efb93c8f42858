// Stand-in for Anko (org.jetbrains.anko, not served by the registries): the intent builder and screen start its screens use.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object AnkoInternals {

    /** An intent for the screen [clazz], with [params] as its extras. */
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent =
        Intent(ctx, clazz).apply { if (params.isNotEmpty()) putExtras(bundleOf(*params)) }

    /** Starts the screen [activity], with [params] as its extras. */
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
        ctx.startActivity(createIntent(ctx, activity, params))

    /** Starts the screen [activity] for a result under [requestCode], with [params] as its extras. */
    @JvmStatic
    fun internalStartActivityForResult(act: Activity, activity: Class<out Activity>, requestCode: Int, params: Array<out Pair<String, Any?>>) =
        act.startActivityForResult(createIntent(act, activity, params), requestCode)
}
