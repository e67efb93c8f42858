/*
 * Turns one GamificationMissionItemVO into an inflated modal layout. setupMissionModal is the
 * single entry point: it passes each item field to a setter, which stores the value and then
 * pushes it into the matching bound view through an apply method. Most setters ignore null, so
 * earlier content stays, while several treat an empty string as a cue to hide views. The call
 * order matters: the status type must be stored before the tag is styled, and progress must be
 * stored before the date line picks its colour.
 */
package com.daldadex.iti.cards.concession.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.daldadex.iti.cards.concession.R
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionModalBinding
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO

/**
 * Content view of the mission modal.
 */
internal class MissionModal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the modal layout becomes this view's child and every
     * view is reached through this binding.
     */
    private val binding = FragmentGamificationConcessionModalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These hold the last applied values, and most apply methods read these fields rather than an
     * argument, so each setter stores its value before applying it.
     */
    private var iconRes: Int? = null
    private var statusType: AchievementStatusType? = null
    private var missionTag: Triple<String, Boolean, Boolean>? = null
    private var titleText: String? = null
    private var subtitle: String? = null
    private var progress: Float? = null
    private var valueText: String? = null
    private var descriptionText: String? = null
    private var timeText: String? = null
    private var iconId: Int? = null
    private var dateText: String? = null

    private fun setIconRes(iconRes: Int?) {
        if (iconRes != null) {
            this.iconRes = iconRes
            applyIconRes()
        }
    }

    fun setStatusType(statusType: AchievementStatusType?) {
        this.statusType = statusType
    }

    /**
     * Only the first element of the Triple is displayed, and the tag's style comes from
     * statusType, so setStatusType must run first. A status other than SUCCESS, FAILED or
     * PROGRESS, including null, hides the tag right after it is shown. A null tag leaves the tag
     * view as it was.
     */
    fun setMissionTag(missionTag: Triple<String, Boolean, Boolean>?) {
        if (missionTag != null) {
            this.missionTag = missionTag
            binding.filledTag.show()
            when (statusType) {
                AchievementStatusType.SUCCESS -> showSuccessTag(missionTag.first)
                AchievementStatusType.FAILED -> showErrorTag(missionTag.first)
                AchievementStatusType.PROGRESS -> showNeutralTag(missionTag.first)
                else -> hideTag()
            }
        }
    }

    /**
     * An empty or null title hides both the current-value text and the progress bar. Nothing in
     * this class makes the bar visible again, so a later setProgress changes its value but not its
     * visibility.
     */
    private fun setTitleText(titleText: String?) {
        this.titleText = titleText
        if (titleText == null || titleText.isEmpty()) {
            binding.gamificationMissionValue.visibility = View.GONE
            binding.gamificationMissionProgress.visibility = View.GONE
        } else {
            applyTitleText()
        }
    }

    /**
     * Follows the same rule as setTitleText: an empty total-value text also hides the progress
     * bar.
     */
    private fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        if (subtitle == null || subtitle.isEmpty()) {
            binding.gamificationMissionFullValue.visibility = View.GONE
            binding.gamificationMissionProgress.visibility = View.GONE
        } else {
            applySubtitle()
        }
    }

    /**
     * Null hides the bar, while a non-null value only updates it and does not change its
     * visibility.
     */
    private fun setProgress(progress: Float?) {
        this.progress = progress
        if (progress != null) {
            applyProgress()
        } else {
            binding.gamificationMissionProgress.visibility = View.GONE
        }
    }

    private fun setValueText(valueText: String?) {
        if (valueText != null) {
            this.valueText = valueText
            applyValueText()
        }
    }

    private fun setDescriptionText(descriptionText: String?) {
        if (descriptionText != null) {
            this.descriptionText = descriptionText
            applyDescriptionText()
        }
    }

    /**
     * Null keeps the current state, an empty string hides the time label, and any other text shows
     * it.
     */
    private fun setTimeText(timeText: String?) {
        if (timeText != null) {
            this.timeText = timeText
            if (timeText.isEmpty()) {
                binding.gamificationMissionTimeYielding.hide()
            } else {
                applyTimeText()
            }
        }
    }

    private fun setIconId(iconId: Int?) {
        if (iconId != null) {
            this.iconId = iconId
            applyIconId()
        }
    }

    /**
     * This reads the stored progress field, so setProgress must run first for the colour choice to
     * match the current item. An empty string hides both the date text and its icon.
     */
    private fun setDateText(dateText: String?) {
        if (dateText != null) {
            this.dateText = dateText
            if (dateText.isEmpty()) {
                binding.gamificationMissionDateYielding.hide()
                binding.gamificationMissionIconYielding.hide()
            } else {
                applyDateText(progress)
            }
        }
    }

    private fun applyIconRes() {
        iconRes?.let {
            binding.gamificationIconModal.setImageResource(it)
        }
    }

    private fun applyTitleText() {
        titleText?.let {
            binding.gamificationMissionValue.text = it
        }
    }

    private fun applySubtitle() {
        subtitle?.let {
            binding.gamificationMissionFullValue.text = it
        }
    }

    /**
     * toInt truncates toward zero, so 99.9f is shown as 99.
     */
    private fun applyProgress() {
        progress?.let {
            binding.gamificationMissionProgress.progress = it.toInt()
        }
    }

    private fun applyValueText() {
        valueText?.let { binding.missionTip.text = it }
    }

    private fun applyDescriptionText() {
        descriptionText?.let { binding.missionDate.text = it }
    }

    private fun applyTimeText() {
        timeText?.let {
            binding.gamificationMissionTimeYielding.show()
            binding.gamificationMissionTimeYielding.text = it
        }
    }

    /**
     * The colour is resolved from the theme on each call. At 100f or more the text gets heading_01
     * and the icon keeps its colour. Below that, or with null progress (for example 40f), both the
     * text and the icon get heading_02.
     */
    private fun applyDateText(progress: Float?) {
        dateText?.let {
            val typedValue = TypedValue()
            binding.gamificationMissionDateYielding.show()
            binding.gamificationMissionIconYielding.show()
            binding.viewGroupYielding.setPadding(0, 0, 0, 16)
            binding.gamificationMissionDateYielding.text = it
            if (progress != null && progress >= 100f) {
                // With resolveRefs set to true, typedValue.data holds the final colour value
                // rather than a reference to another attribute.
                context.theme.resolveAttribute(R.attr.ids_color_text_heading_01, typedValue, true)
                binding.gamificationMissionDateYielding.setTextColor(typedValue.data)
            } else {
                context.theme.resolveAttribute(R.attr.ids_color_text_heading_02, typedValue, true)
                binding.gamificationMissionDateYielding.setTextColor(typedValue.data)
                binding.gamificationMissionIconYielding.setIconColor(typedValue.data)
            }
        }
    }

    private fun applyIconId() {
        iconId?.let {
            binding.gamificationMissionIconYielding.setIcon(context.resolveIcon(it))
        }
    }

    /**
     * The three tag helpers differ only in style: filled success, outlined error and filled
     * neutral.
     */
    private fun showSuccessTag(missionTag: String?) {
        binding.filledTag.text = missionTag
        binding.filledTag.setIdsStyle(R.style.Ids_InformativeTag_Default_Filled_Success)
    }

    private fun showErrorTag(missionTag: String?) {
        binding.filledTag.text = missionTag
        binding.filledTag.setIdsStyle(R.style.Ids_InformativeTag_Default_Outlined_Error)
    }

    private fun showNeutralTag(missionTag: String?) {
        binding.filledTag.text = missionTag
        binding.filledTag.setIdsStyle(R.style.Ids_InformativeTag_Default_Filled_Neutral)
    }

    private fun hideTag() {
        binding.filledTag.hide()
    }

    /**
     * Status is set second so that setMissionTag can style the tag, and progress is set before
     * setDateText, which reads it.
     */
    fun setupMissionModal(item: GamificationMissionItemVO) {
        setIconRes(item.missionImage)
        setStatusType(item.achievementStatus)
        setMissionTag(Triple(item.styleTextMission.textStatus, item.styleTextMission.filled, item.styleTextMission.isFailed))
        setTitleText(item.missionDetailsCurrentValue)
        setSubtitle(item.missionDetailsTotalValue)
        setProgress(item.missionDetailsPercentageValue)
        setValueText(item.missionDetailsDescription)
        setDescriptionText(item.missionDetailsPeriod)
        setTimeText(item.missionDetailsProgressTitle)
        setIconId(item.missionDetailsImage)
        setDateText(item.missionDetailsProgressSubtitle)
    }
}
