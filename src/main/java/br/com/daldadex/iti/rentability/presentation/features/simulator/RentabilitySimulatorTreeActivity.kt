/*
 * Runs a three-stop simulator screen built from a RentabilityTreeItemVO passed in the intent.
 * onCreate reads that data, setupScreen fills the header, and setupSlider configures the slider
 * and its listeners. Each slider stop (0, 50, 100) selects list index 0, 1 or 2 of treeInfoItemVO.
 * That item's message becomes the highlighted title, and its amount is used in the TalkBack
 * announcement. Touch users trigger an update when they release the thumb; with TalkBack on, every
 * value change triggers one.
 */
package br.com.daldadex.iti.rentability.presentation.features.simulator

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilityHubAnalytics
import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.rentability.domain.vo.RentabilityTreeItemVO
import br.com.daldadex.iti.rentability.domain.vo.TreeInfoItemVO
import br.com.daldadex.iti.rentability.navigation.openAttendanceFaq
import br.com.daldadex.iti.rentability.presentation.customviews.hub.HubTimeSlider
import br.com.daldadex.iti.rentability.presentation.extensions.backIconInfo
import br.com.daldadex.iti.rentability.presentation.extensions.helpIconInfo
import br.com.daldadex.iti.rentability.presentation.extensions.highlightWords
import br.com.daldadex.iti.rentability.presentation.extensions.resetAnimation
import br.com.daldadex.iti.rentability.presentation.extensions.setupHeader
import br.com.daldadex.iti.rentability.presentation.extensions.updateAnimation
import br.com.daldadex.iti.rentability.utils.SliderListener
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toDp
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.slider.Slider
import com.daldadex.ids.components.extension.setAccessibilityRole
import com.elrerix.headerview.ItiHeaderView

class RentabilitySimulatorTreeActivity : BaseComponentCoreActivity(R.layout.activity_rentability_simulator_tree), RentabilityKoinComponent {

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.rentability_iti_header)
    }

    private val viewAccessibilitySlider: View by lazy {
        findViewById(R.id.view_accessibility_slider)
    }

    private val lottieView: LottieAnimationView by lazy {
        findViewById(R.id.rentability_header_animation_lottie)
    }

    private val timeSlider: HubTimeSlider by lazy {
        findViewById(R.id.rentability_time_slider)
    }

    private val titleAnimation: TextView by lazy {
        findViewById(R.id.rentability_tv_animation)
    }

    private val slider: Slider by lazy {
        findViewById(R.id.rentability_slider)
    }

    /**
     * Resolved on first use, which here is the first help-icon tap. The cast throws
     * ClassCastException if provideAnalytics returns anything other than ItauAnalytics.
     */
    val analytics: ItauAnalytics by lazy {
        provideAnalytics(this) as ItauAnalytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // If the extra is missing, the non-null cast of null throws NullPointerException,
            // which the catch below handles by closing the screen.
            val dataInfo = intent.getParcelableExtra<Parcelable>("rentability_tree_data") as RentabilityTreeItemVO
            setupScreen(dataInfo)
        } catch (e: NullPointerException) {
            // Close screen in case of a unespected return
            finish()
        }
    }

    private fun setupScreen(data: RentabilityTreeItemVO) {
        val faqUrl = getString(R.string.rentability_redirect_to_account_faq)

        // Simulator header
        setupHeaderView(faqUrl)

        // Slider setup
        setupSlider(data.treeInfoItemVO)

        // The slider starts at 0, so the initial accessibility position is the three-month stop.
        setAccessibilityDescription(getString(R.string.three_months))
    }

    private fun setupHeaderView(faqUrl: String) {
        setupStatusBarColor(
            statusBarColor = R.color.itimalia_white,
        )

        headerView.setupHeader(
            title = getString(R.string.rentability_header_simulator_title),
            iconLeft = {
                backIconInfo {
                    // The back icon uses the same path as the system back button.
                    onBackPressed()
                }
            },
            iconRight = {
                helpIconInfo {
                    // The help icon logs an analytics event before opening the FAQ.
                    openAccountFaq(faqUrl)
                }
            },
        )
    }

    private fun setupSlider(dataInfoItemVO: List<TreeInfoItemVO>) {
        slider.apply {
            valueFrom = 0f
            valueTo = 100f
            // A 0..100 range with a step of 50 allows exactly three values, 0, 50 and 100, which
            // match the THREE_MONTHS, SIX_MONTHS and ONE_YEAR constants. Changing the range or
            // step means updating those constants too, or no branch will match.
            stepSize = 50f
            trackHeight = 10.toDp()
            value = 0f

            setupListeners(dataInfoItemVO)
        }
    }

    private fun setupListeners(dataInfoItemVO: List<TreeInfoItemVO>) {
        // Starts at frame 0 and plays only frames MIN_FRAME to 30 for the initial state, before
        // any slider movement.
        lottieView.apply {
            frame = 0
            resetAnimation()
            setMinAndMaxFrame(MIN_FRAME, 30)
            playAnimation()
        }

        // Shows the first item's title and slider position before the user touches anything.
        updateProgress(0f, dataInfoItemVO)

        // fromUser is ignored, and this listener acts only when TalkBack is on. That lets
        // accessibility adjustments, which fire no touch events, still update the title, the
        // animation and the announcement.
        slider.addOnChangeListener(
            Slider.OnChangeListener { slider, value, fromUser ->
                if (isTalkBackEnabled()) {
                    announceSelection(slider.value, dataInfoItemVO)
                    updateProgress(slider.value, dataInfoItemVO)
                    lottieView.updateAnimation(slider.value)
                }
            },
        )

        // For touch users, updates happen only when the thumb is released, not during dragging.
        slider.addOnSliderTouchListener(
            object : SliderListener {
                override fun onStopTrackingTouch(slider: Slider) {
                    announceSelection(slider.value, dataInfoItemVO)
                    updateProgress(slider.value, dataInfoItemVO)
                    lottieView.updateAnimation(slider.value)
                }
            },
        )
    }

    private fun updateProgress(progress: Float, dataInfoItemVO: List<TreeInfoItemVO>) {
        timeSlider.selectPosition(progress)
        updateTitle(progress, dataInfoItemVO)
    }

    /**
     * Picks the item by exact float match. For example, 50f selects dataInfoItemVO[1], 100f
     * selects index 2, and any other value, including 0f, selects the first item. The list needs
     * at least three items, or reaching 50 or 100 throws IndexOutOfBoundsException.
     */
    private fun updateTitle(progress: Float, dataInfoItemVO: List<TreeInfoItemVO>) {
        when (progress) {
            SIX_MONTHS -> {
                dataInfoItemVO[1].let {
                    titleAnimation.text =
                        it.message.highlightWords(listOf(it.amount, it.period))
                }
            }

            ONE_YEAR -> {
                dataInfoItemVO[2].let {
                    titleAnimation.text =
                        it.message.highlightWords(listOf(it.amount, it.period))
                }
            }

            else -> {
                dataInfoItemVO.first().let {
                    titleAnimation.text =
                        it.message.highlightWords(listOf(it.amount, it.period))
                }
            }
        }
    }

    private fun announceSelection(value: Float, dataInfoItemVO: List<TreeInfoItemVO>) {
        // With no else branch, a value that is not one of the three constants announces nothing
        // and leaves the description unchanged.
        when (value) {
            THREE_MONTHS -> {
                announceValue(dataInfoItemVO.first().amount, getString(R.string.three_months))
                setAccessibilityDescription(getString(R.string.three_months))
            }

            SIX_MONTHS -> {
                announceValue(dataInfoItemVO[1].amount, getString(R.string.six_months))
                setAccessibilityDescription(getString(R.string.six_months))
            }

            ONE_YEAR -> {
                announceValue(dataInfoItemVO[2].amount, getString(R.string.one_year))
                setAccessibilityDescription(getString(R.string.one_year))
            }
        }
    }

    private fun announceValue(value: String, status: String) {
        // Interrupting current speech makes the new value replace any announcement still playing
        // instead of queuing behind it. The announced text combines the period label with the
        // item's amount.
        if (isTalkBackEnabled()) {
            val text = getString(
                R.string.rentability_hub_rentability_announce_value,
                status,
                value,
            )
            (getSystemService(ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.interrupt()
            announceText(text)
        }
    }

    /**
     * The description always names three months and one year as the range limits, plus the current
     * position label.
     */
    private fun setAccessibilityDescription(position: String) {
        viewAccessibilitySlider.setAccessibilityRole(
            role = "android.widget.TextView",
            value = getString(
                R.string.rentability_accessibility_slider,
                getString(R.string.three_months),
                getString(R.string.one_year),
                position,
            ),
        )
    }

    private fun openAccountFaq(faqUrl: String) {
        // The FAQ event is logged before navigation starts.
        analytics.log(model = RentabilityHubAnalytics.getFaqAction())
        openAttendanceFaq(faqUrl)
    }

    /**
     * These float values must equal the slider's stops, since the when branches compare against
     * them exactly.
     */
    companion object {
        const val THREE_MONTHS: Float = 0f
        const val SIX_MONTHS: Float = 50f
        const val ONE_YEAR: Float = 100f
        const val MIN_FRAME: Int = 0
    }
}
