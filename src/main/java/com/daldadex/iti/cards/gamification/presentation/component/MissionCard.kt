/*
 * A ConstraintLayout card that inflates the gamification mission layout and fills it from a
 * GamificationMissionItemVO. bind stores the game status and achievement status first, because the
 * setters that run after it read those fields to choose visibility, tag style and accessibility
 * text. When a click handler is given, the card and its icon forward clicks and a custom
 * accessibility order is applied; otherwise the view is reset. startAnimation needs bind to have
 * run, and asks the AnimationsListener whether the tag and confetti animations should play for the
 * current key.
 */
package com.daldadex.iti.cards.gamification.presentation.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsCardBase
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.goneView
import com.daldadex.ids.components.extension.hideView
import com.daldadex.ids.components.extension.setAccessibilityInfo
import com.daldadex.ids.components.extension.showView
import com.daldadex.ids.components.helper.AccessibilityOrderHelper
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.extension.getDrawableByName
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO

/**
 * JvmOverloads generates the (Context) and (Context, AttributeSet) constructors, so the card can
 * be created from code or inflated from XML.
 */
class MissionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Each view is looked up on first access, which only works after init has inflated the layout
     * into this card.
     */
    private val cardBase: IdsCardBase by lazy { findViewById(R.id.idsCardBase) }
    private val cardHomeSketchIcon: AppCompatImageView by lazy { findViewById(R.id.cardHomeSketchIcon) }
    private val filledInformativeTag: IdsInformativeTag by lazy { findViewById(R.id.filled_tag) }
    private val informativeTagAnimation: LottieAnimationView by lazy { findViewById(R.id.filled_tag_animation) }
    private val confettiAnimation: LottieAnimationView by lazy { findViewById(R.id.confetti_animation) }
    private val cardHomeSketchDescription: IdsText by lazy { findViewById(R.id.cardHomeSketchDescription) }
    private val cardHomeSketchRemainingText: IdsText by lazy { findViewById(R.id.cardHomeSketchRemainingText) }
    private val cardHomeSketchRemainingValueText: IdsText by lazy { findViewById(R.id.cardHomeSketchRemainingValueText) }
    private val cardHomeSketchDivider: IdsDivider by lazy { findViewById(R.id.cardHomeSketchDivider) }
    private val icon: IdsIcon by lazy { findViewById(R.id.cardHomeIcon) }

    private var iconDrawable: Drawable? = null
    private var iconLabel: String? = null
    /**
     * Set from the mission's shared preferences key in bind; reading it earlier throws
     * UninitializedPropertyAccessException, and startAnimation passes it to the listener.
     */
    lateinit var key: String
    /**
     * status holds the mission's gameStatus and lastStatus its achievementStatus; lastStatus
     * drives the remaining-value visibility and tag style, and status only changes the
     * accessibility text.
     */
    private var status: AchievementStatusType? = null
    private var lastStatus: AchievementStatusType? = null
    private var description: String? = null
    private var remainingLabel: String? = null
    private var remainingValue: String? = null
    private var tag: Pair<String, Boolean>? = null
    private lateinit var animationsListener: AnimationsListener

    /**
     * Passing true attaches the inflated children directly to this layout, so findViewById on the
     * card finds them.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.card_gamification_limit_mission,
            this,
            true
        )
    }

    /**
     * A null drawable leaves the previous image in place, so a reused card keeps its old icon when
     * the name cannot be resolved.
     */
    private fun setIconDrawable(drawable: Drawable?) {
        drawable?.let {
            iconDrawable = it
            cardHomeSketchIcon.setImageDrawable(it)
        }
    }

    /**
     * An empty or null label hides the icon; setTag or resetView may hide it again later in bind.
     */
    private fun setIconLabel(value: String?) {
        iconLabel = value
        if (value.isNullOrEmpty()) {
            icon.goneView()
        } else {
            icon.showView()
        }
    }

    /**
     * With a null or empty value the text view keeps whatever text it showed before.
     */
    private fun setDescription(value: String?) {
        description = value
        if (!value.isNullOrEmpty()) {
            with(cardHomeSketchDescription) {
                setText(value)
                setIdsStyle(R.style.Ids_Text_Section_Section2_Default_Base)
            }
        }
    }

    private fun setRemainingLabel(value: String?) {
        remainingLabel = value
        cardHomeSketchRemainingText.setText(value)
    }

    private fun setRemainingValue(value: String?) {
        remainingValue = value
        // For example, "3" with lastStatus PROGRESS shows the value, label and divider, while "3"
        // with SUCCESS, or an empty value, hides them.
        if (!value.isNullOrEmpty() && (lastStatus == AchievementStatusType.PENDING || lastStatus == AchievementStatusType.PROGRESS)) {
            cardHomeSketchRemainingValueText.setText(value)
            cardHomeSketchDivider.visibility = VISIBLE
            cardHomeSketchRemainingText.visibility = VISIBLE
            cardHomeSketchRemainingValueText.visibility = VISIBLE
        } else {
            cardHomeSketchRemainingValueText.setText(value)
            // INVISIBLE keeps the divider's space in the layout while both texts collapse with
            // GONE.
            cardHomeSketchDivider.visibility = INVISIBLE
            cardHomeSketchRemainingText.visibility = GONE
            cardHomeSketchRemainingValueText.visibility = GONE
        }
    }

    private fun setTag(value: Pair<String, Boolean>?) {
        if (value != null) {
            tag = value
            // The style comes from lastStatus: SUCCESS filled success, FAILED outlined error,
            // PROGRESS filled neutral, and anything else, including null, outlined neutral.
            when (lastStatus) {
                AchievementStatusType.SUCCESS -> {
                    with(filledInformativeTag) {
                        setText(value.first)
                        setIdsStyle(R.style.Ids_InformativeTag_Default_Filled_Success)
                    }
                }

                AchievementStatusType.FAILED -> {
                    with(filledInformativeTag) {
                        setText(value.first)
                        setIdsStyle(R.style.Ids_InformativeTag_Default_Outlined_Error)
                    }
                }

                AchievementStatusType.PROGRESS -> {
                    with(filledInformativeTag) {
                        setText(value.first)
                        setIdsStyle(R.style.Ids_InformativeTag_Default_Filled_Neutral)
                    }
                }

                else -> {
                    with(filledInformativeTag) {
                        setText(value.first)
                        setIdsStyle(R.style.Ids_InformativeTag_Default_Outlined_Neutral)
                    }
                }
            }

            // A true flag hides both the tag and the icon, whatever style was just applied.
            if (value.second) {
                filledInformativeTag.goneView()
                icon.goneView()
            }

            updateAccessibilityDescription(value.first)
        }
    }

    private fun updateAccessibilityDescription(s: String) {
        // The lambda reads the card's own visibility, so the tag is picked only while this card is
        // VISIBLE; otherwise no description is set.
        val param = listOf(
            filledInformativeTag,
        ).firstOrNull { visibility == VISIBLE }
        param?.let {
            // For example, with text "Done" and description "Walk": FAILED after PENDING or
            // PROGRESS gives "Walk", and every other case gives "Done. Walk".
            if (status == AchievementStatusType.FAILED) {
                if (lastStatus == AchievementStatusType.PENDING || lastStatus == AchievementStatusType.PROGRESS) {
                    findViewById<View>(R.id.accessibility_view).contentDescription =
                        description.toString()
                } else {
                    findViewById<View>(R.id.accessibility_view).contentDescription =
                        "$s. $description"
                }
            } else {
                findViewById<View>(R.id.accessibility_view).contentDescription = "$s. $description"
            }
        }
    }

    /**
     * Clears selection and the click listener so a reused card left by an earlier bind with a
     * handler stops reacting to taps.
     */
    private fun resetView() {
        cardBase.isSelected = false
        cardBase.setOnClickListener(null)
        icon.goneView()
    }

    fun bind(
        mission: GamificationMissionItemVO,
        onClick: ((View, GamificationMissionItemVO) -> Unit)?,
        animationsListener: AnimationsListener
    ) = apply {

        this.animationsListener = animationsListener

        key = mission.sharedPreferencesKey

        // The statuses are assigned after the icon but before the description, remaining value and
        // tag, since those setters read lastStatus and status.
        setIconDrawable(getDrawableByName(context, mission.missionImage))
        setIconLabel(mission.missionDetailsTitle)
        status = mission.gameStatus
        lastStatus = mission.achievementStatus
        setDescription(mission.missionTitle)
        setRemainingLabel(mission.statusTitle)
        setRemainingValue(mission.valueTitle)
        // The pair carries the tag text and the flag that hides the tag and icon.
        setTag(Pair(mission.styleTextMission.textStatus, mission.styleTextMission.isFailed))

        // When onClick is null, resetView runs instead of wiring clicks and accessibility order.
        onClick?.let { nonNullOnClick ->
            AccessibilityOrderHelper.create().addView(findViewById(R.id.accessibility_view))
                .addView(findViewById(R.id.swipe_indicator))
                .addView(icon)
                .applyOrder()
            icon.contentDescription =
                context.resources.getString(R.string.cards_gamification_click_card_description)
            cardBase.setOnClickListener {
                // The card passes itself, not the tapped child, as the View argument for both
                // click paths.
                nonNullOnClick(this, mission)
            }
            icon.setOnClickListener {
                nonNullOnClick(this, mission)
            }
            icon.setAccessibilityInfo(role = "android.widget.Button")
        } ?: resetView()
    }

    fun startAnimation() {
        // The non-null assertions throw if bind has not set both statuses.
        if (animationsListener.canAnimate(key, status!!, lastStatus!!)) {
            filledInformativeTag.hideView()
            informativeTagAnimation.showView()
            // Playback stops at frame 97 instead of running to the end of the composition.
            informativeTagAnimation.setMaxFrame(97)
            // Starts the confetti once the tag animation reaches 74% of its progress
            var confettiStarted = false
            informativeTagAnimation.addAnimatorUpdateListener { animation ->
                if (!confettiStarted && animation.animatedFraction >= 0.74f) {
                    confettiStarted = true
                    confettiAnimation.playAnimation()
                }
            }
            informativeTagAnimation.playAnimation()
            // This runs right after playback starts, not when the animation ends, so the listener
            // is told at once.
            animationsListener.onAnimationFinished(key)
        }
    }

    /**
     * Lets the host decide per key and status pair whether to animate, and records that the
     * animation has run.
     */
    interface AnimationsListener {
        fun canAnimate(key: String, status: AchievementStatusType, state: AchievementStatusType): Boolean
        fun onAnimationFinished(key: String)
    }
}
