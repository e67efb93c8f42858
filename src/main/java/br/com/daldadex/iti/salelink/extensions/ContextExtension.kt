/*
 * Context helpers that convert dp to pixels, count how many items fit across the screen width, and
 * pick a receiving-rate text based on quantity.
 */
package br.com.daldadex.iti.salelink.extensions

import android.content.Context

import androidx.annotation.PluralsRes

import br.com.daldadex.iti.salelink.R

import kotlin.math.roundToInt

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).roundToInt()
}

fun Context.calculateItemsPerRow(itemWidth: Int, margin: Int): Int {
    val screenWidth = resources.displayMetrics.widthPixels
    // Integer division rounds down. For example, a 1080px-wide screen with a 16dp margin and 100dp
    // items at density 2 gives (1080 - 32) / 200 = 5.
    var itemsPerRow = (screenWidth - dpToPx(margin)) / dpToPx(itemWidth)
    return itemsPerRow
}


fun Context.getInstallmentReceivingRateText(
    @PluralsRes pluralRes: Int,
    quantity: Int,
    argument: Int
): String {
    // A zero quantity uses a fixed string instead of the plural resource.
    return if (quantity == 0) {
        resources.getString(R.string.sale_link_installment_receiving_rate_0_day)
    } else {
        resources.getQuantityString(
            pluralRes,
            quantity,
            argument
        )
    }
}
