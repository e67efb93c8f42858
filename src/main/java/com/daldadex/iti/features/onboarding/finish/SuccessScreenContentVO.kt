/*
 * Holds the finish screen's title and subtitle, both nullable.
 */
package com.daldadex.iti.features.onboarding.finish

data class SuccessScreenContentVO(
    val title: String?,
    val subtitle: String?,
)
