/*
 * Route keyed TIMELINE_MAIN that starts TimelineActivity with the caller's flags and options, and
 * always puts the isRedirected boolean extra.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.it.features.timeline.TimelineActivity
import br.com.daldadex.iti.routes.data.TimelineMainParams
import br.com.daldadex.iti.sdk.navigation.Route

/** Opens the timeline, telling it whether the user was redirected there. */
class TimelineMainRoute : Route("TIMELINE_MAIN", TimelineActivity::class) {

    override fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        // A null parcelable or one of another type falls back to a default TimelineMainParams, so
        // the extra is still set, with that default's value.
        val params = parcelable as? TimelineMainParams ?: TimelineMainParams()
        val intent = createIntent(context).addFlags(flags)
            .putExtra(EXTRA_IS_REDIRECTED, params.isRedirected)
        context.startActivity(intent, options)
    }

    companion object {
        const val EXTRA_IS_REDIRECTED = "isRedirected"
    }
}
