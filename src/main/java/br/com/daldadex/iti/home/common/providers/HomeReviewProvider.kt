/*
 * Contract for a review request on an activity, given local and remote balances, with the outcome
 * passed to a Result callback.
 */
package br.com.daldadex.iti.home.common.providers

import androidx.appcompat.app.AppCompatActivity

interface HomeReviewProvider {

    fun callReview(
        activity: AppCompatActivity,
        localBalance: Double,
        remoteBalance: Double,
        reviewShowed: (Result<*>) -> Unit
    )
}
