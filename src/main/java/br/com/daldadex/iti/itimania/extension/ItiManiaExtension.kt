/*
 * Extension helpers for connectivity, shimmer placeholders, mission status scans, a string split
 * and dp-to-pixel conversion. The shimmer pair are opposites: one hides content and runs the
 * shimmer, the other stops it and restores content.
 */
package br.com.daldadex.iti.itimania.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import br.com.daldadex.iti.itimania.data.dto.MissionStatus
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.itimania.domain.entity.MissionV2Item
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import kotlin.math.roundToInt

// Below API 23 the network state is not checked and the device counts as connected.
val Context.isConnected
    inline get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing active network or missing capabilities yields null, and the == true below
            // turns that into false.
            activeNetwork?.let { getNetworkCapabilities(it) }?.run {
                when {
                    // Only Wi-Fi or cellular transports count as connected; any other transport
                    // gives false.
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            } == true
        } else true
    }

/**
 * Hides every passed view, then shows the shimmer container and starts its animation.
 */
fun hideShimmer(mShimmerViewContainer: ShimmerFrameLayout, vararg views: View) {
    views.forEach { it.hide() }
    (mShimmerViewContainer as View).show()
    mShimmerViewContainer.startShimmer()
}

fun showShimmer(mShimmerViewContainer: ShimmerFrameLayout, vararg views: View) {
    // Stops the animation before gone() removes the container from layout.
    mShimmerViewContainer.stopShimmer()
    views.forEach { it.show() }
    (mShimmerViewContainer as View).gone()
}

/**
 * True when any item's status equals the string "RECEIVABLE"; a null or empty list gives false.
 */
fun List<MissionItem>?.hasReceivableMission(): Boolean =
    this?.none { e -> e.status == "RECEIVABLE" }?.not() ?: false

/**
 * Same check using the enum status; a null list gives false.
 */
fun List<MissionV2Item>?.hasReceivableMissionV2() =
    this?.any { it.status == MissionStatus.RECEIVABLE } ?: false

/**
 * Returns the text before the first space, e.g. "Abc def" gives "Abc"; the string must contain a
 * space.
 */
fun String.getCurrentMonthName() = substring(0, indexOf(' '))

/**
 * For example, dp 10 at density 2.75 gives 27.5, which rounds to 28.
 */
fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).roundToInt()
