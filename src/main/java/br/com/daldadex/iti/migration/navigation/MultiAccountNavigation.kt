/*
 * Binds BaseNavigation to MultiAccountActivity and adds no behaviour of its own.
 */
package br.com.daldadex.iti.migration.navigation

import br.com.daldadex.iti.migration.presentation.multiaccount.MultiAccountActivity

class MultiAccountNavigation(
    activity: MultiAccountActivity
) : BaseNavigation(activity)
