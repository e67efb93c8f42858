/*
 * Checks PixLimitsCardView: the value and bounds set the slider's max and progress, a user move
 * notifies the change listener and updates the value text, and showLoading and hideLoading swap
 * the loading view with the group of components. The card is built straight from the application
 * context, and the slider and texts are looked up by id inside it.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.mypixlimits

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.daldadex.iti.features.pixkey.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PixLimitsCardViewTest {

    private val card = PixLimitsCardView(RuntimeEnvironment.getApplication())
    /**
     * A getter, so each use looks the SeekBar up again in the card.
     */
    private val slider get() = card.findViewById<SeekBar>(R.id.sliderMyPixLimit)

    @Test
    fun valuePlacesTheSliderWithinTheBounds() {
        // The bounds have to be set before the value, since the slider's scale comes from them.
        card.setMinAndMaxValue(0.0, 5000.0)
        card.value = 2500.0

        // A 0 to 5000 range gives a max of 50, one step per 100, so 2500 lands on progress 25.
        assertEquals(50, slider.max)
        assertEquals(25, slider.progress)
        // Reading the value back from the slider gives 2500 again, exactly.
        assertEquals(2500.0, card.sliderValue, 0.0)
    }

    @Test
    fun userMovingTheSliderReportsAChangeAndShowsTheNewValue() {
        card.setMinAndMaxValue(0.0, 5000.0)
        card.value = 2500.0
        val changes = mutableListOf<Boolean>()
        card.setValueChangedListener { changes += it }
        // The text is captured before the move so it can be compared afterwards.
        val valueText = card.findViewById<TextView>(R.id.tvMyPixLimitValue).text.toString()

        // Setting progress alone does not count as a user move, so the shadow's listener is called
        // below with fromUser set to true.
        slider.progress = 30
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 30, true)

        // The listener received one change, flagged true.
        assertEquals(listOf(true), changes)
        assertEquals(false, valueText == card.findViewById<TextView>(R.id.tvMyPixLimitValue).text.toString())
    }

    @Test
    fun loadingHidesTheComponentsAndKeepsTheirSpace() {
        card.showLoading()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.loadingPixLimitsCard).visibility)
        // INVISIBLE, unlike GONE, keeps the components' layout space while loading shows.
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.groupPixLimitsCard).visibility)

        card.hideLoading()
        assertEquals(View.GONE, card.findViewById<View>(R.id.loadingPixLimitsCard).visibility)
        // hideLoading removes the loading view from layout and shows the group again.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.groupPixLimitsCard).visibility)
    }
}
