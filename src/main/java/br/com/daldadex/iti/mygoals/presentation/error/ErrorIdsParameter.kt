package br.com.daldadex.iti.mygoals.presentation.error

import androidx.fragment.app.FragmentActivity

/**
 * The screen that shows an error and what its two actions do.
 */
class ErrorIdsParameter(
    val activity: FragmentActivity,
    val primaryActionClick: () -> Unit,
    val secondaryActionClick: () -> Unit
)
