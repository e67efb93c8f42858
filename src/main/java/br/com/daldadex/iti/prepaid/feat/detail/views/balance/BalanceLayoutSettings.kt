/*
 * Holds visibility flags for five balance views; each defaults to GONE, so callers set only shown
 * views.
 */
package br.com.daldadex.iti.prepaid.feat.detail.views.balance

import android.view.View.GONE

private data class BalanceLayoutSettings(
    val balanceValueVisibility: Int = GONE,
    val hiddenBalanceVisibility: Int = GONE,
    val balanceShimmerVisibility: Int = GONE,
    val groupCommonVisibility: Int = GONE,
    val errorRetryVisibility: Int = GONE
)
