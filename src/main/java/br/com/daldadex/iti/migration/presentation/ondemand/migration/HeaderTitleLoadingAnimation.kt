/*
 * Cycles loading messages through the on-demand migration header until the calling coroutine is
 * cancelled. Each title change happens while the header is hidden, and each message stays on
 * screen for its own delay.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.LoadingItemVO
import br.com.daldadex.iti.migration.extensions.hideView
import br.com.daldadex.iti.migration.extensions.showView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLive
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.applyHeadingRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runAnimation(
    items: Array<LoadingItemVO>,
    fragment: OnDemandMigrationFragment
) {
    // The index runs 0,1,2,1,2,1… for three items, and stays at 0 for a single item.
    var i = 0
    while (isActive) {
        // An empty array ends the loop at once.
        val item = items.getOrNull(i) ?: break
        fragment.binding?.itiMigrationIncludeSuccessOnDemand?.itiMigrationFragmentOnDemandMigrationNavHeader?.apply {

            hideView()
            delay(200)
            setTitleLarge(item.description)
            showView()
            delay(200)
            // Once the header is visible again, the subtitle, if it is found, gets the heading
            // role, accessibility focus and the live setting.
            val subTitle = findViewById<IdsText>(R.id.subtitle)
            subTitle?.let {
                subTitle.applyHeadingRole()
                subTitle.setAccessibilityFocus()
                subTitle.setAccessibilityLive()
            }
            // Each item shows for about 400 ms plus its own delay in milliseconds.
            delay(item.delay.toLong())
        }
        // After the last item, go back to the one before it instead of wrapping to the first
        i = if (i == items.size-1) {
            (items.size-2).coerceAtLeast(0)
        } else
            ((i + 1) % items.size)
    }
}
