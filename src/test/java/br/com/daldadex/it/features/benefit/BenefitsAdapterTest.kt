/*
 * Binds a one-benefit BenefitsAdapter to a view holder by hand, then clicks the name to check the
 * detail activity it starts. The host activity is only built, not started, since the adapter uses
 * it only as a context and to start the next activity.
 */
package br.com.daldadex.it.features.benefit

import android.widget.FrameLayout
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity
import br.com.daldadex.it.model.domain.benefit.Benefit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A region's benefits list: each row shows the benefit and opens its detail. */
@RunWith(RobolectricTestRunner::class)
class BenefitsAdapterTest {

    @Test
    fun `a benefit row shows its name and opens the benefit's detail`() {
        val activity = Robolectric.buildActivity(BenefitsActivity::class.java).get()
        val adapter = BenefitsAdapter(activity, BenefitsTransitionMapper(), listOf(Benefit(name = "Cinema")))
        // A bare FrameLayout parent and view type 0 are enough to inflate the row.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Cinema", holder.name.text.toString())
        holder.name.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BenefitDetailActivity::class.java.name, detail.component?.className)
        // The benefit travels as a parcelable under EXTRA_BENEFIT, so its name survives the round
        // trip.
        assertEquals("Cinema", detail.getParcelableExtra<Benefit>(BenefitDetailActivity.EXTRA_BENEFIT)?.name)
    }
}
