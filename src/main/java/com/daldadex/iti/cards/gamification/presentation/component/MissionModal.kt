/*
 * A custom view that shows one gamification mission: it inflates its layout into itself and fills
 * an icon, a status tag, a progress bar, the current and total values, a tip and a period line
 * from a GamificationMissionItemVO. setupMissionModal is the entry point. Each private setter
 * stores its value in a field and then calls a matching setup method, which reads that field back
 * and writes it to the binding. A null icon, footnote or label leaves whatever the view already
 * showed. A null or empty subtitle or description instead hides its text and the progress bar.
 */
package com.daldadex.iti.cards.gamification.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.extension.gone
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationLimitMissionBinding
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO

internal class MissionModal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated children are added directly under this
     * ConstraintLayout.
     */
    private val binding = FragmentGamificationLimitMissionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var iconResource: Int? = null
    private var subtitle: String? = null
    private var label: String? = null
    private var footnote: String? = null
    private var progress: Float? = null
    private var description: String? = null
    private var statusType: AchievementStatusType? = null
    private var missionTag: Triple<String, Boolean, Boolean>? = null

    private fun setIcon(resource: Int?) {
        resource?.let {
            iconResource = it
            setupIcon()
        }
    }

    fun setStatusType(type: AchievementStatusType?) {
        statusType = type
    }

    /**
     * The tag style is picked from statusType, so the status must be stored before this is called.
     * A null tag changes nothing. Any non-null tag ends up VISIBLE, including in the fallback
     * branch.
     */
    fun setMissionTag(tag: Triple<String, Boolean, Boolean>?) {
        tag?.let {
            missionTag = it
            binding.filledTag.gone()

            // SUCCESS gives a filled success style, FAILED the error style, PROGRESS a filled
            // neutral style, and null or any other value an outlined neutral style.
            when(statusType) {
                AchievementStatusType.SUCCESS -> showFilledTagSuccess(it.first)
                AchievementStatusType.FAILED -> showFilledTagError(it.first)
                AchievementStatusType.PROGRESS -> showFilledTagNeutral(it.first)
                else -> showOutlinedTagNeutral(it.first)
            }
            binding.filledTag.visibility = View.VISIBLE
        }
    }

    /**
     * An empty subtitle hides the progress bar as well as the value text, whatever progress was
     * set earlier.
     */
    private fun setSubtitle(text: String?) {
        subtitle = text
        if (text.isNullOrEmpty()) {
            binding.gamificationMissionValue.visibility = View.GONE
            binding.gamificationMissionProgress.visibility = View.GONE
            return
        }
        setupSubtitle()
    }

    private fun setDescription(text: String?) {
        description = text
        if (text.isNullOrEmpty()) {
            binding.gamificationMissionFullValue.visibility = View.GONE
            binding.gamificationMissionProgress.visibility = View.GONE
            return
        }
        setupDescription()
    }

    /**
     * A non-null value only sets the bar's progress. A bar hidden earlier therefore stays hidden.
     */
    private fun showProgressBar(progress: Float?) {
        this.progress = progress
        progress?.let {
            setupProgressBar()
        } ?: run {
            binding.gamificationMissionProgress.visibility = View.GONE
        }
    }

    private fun setFootnote(text: String?) {
        text?.let {
            footnote = it
            setupFootnote()
        }
    }

    private fun setLabel(text: String?) {
        text?.let {
            label = it
            setupLabel()
        }
    }

    private fun setupIcon() {
        iconResource?.let { binding.gamificationIconModal.setImageResource(it) }
    }

    private fun setupSubtitle() {
        subtitle?.let {
            binding.gamificationMissionValue.text = it
        }
    }

    private fun setupDescription() {
        description?.let {
            binding.gamificationMissionFullValue.text = it
        }
    }

    private fun setupProgressBar() {
        // toInt truncates toward zero, so 45.9 is shown as 45.
        progress?.let { binding.gamificationMissionProgress.progress = it.toInt() }
    }

    private fun setupFootnote() {
        footnote?.let { binding.missionTip.text = it }
    }

    private fun setupLabel() {
        label?.let { binding.missionDate.text = it }
    }

    private fun showFilledTagSuccess(value: String?) {
        binding.filledTag.text = value
        binding.filledTag.idsStyle = R.style.Ids_InformativeTag_Default_Filled_Success
    }

    private fun showFilledTagError(value: String?) {
        binding.filledTag.text = value
        binding.filledTag.idsStyle = R.style.Ids_InformativeTag_Default_Outlined_Error
    }

    private fun showFilledTagNeutral(value: String?) {
        binding.filledTag.text = value
        binding.filledTag.idsStyle = R.style.Ids_InformativeTag_Default_Filled_Neutral
    }

    private fun showOutlinedTagNeutral(value: String?) {
        binding.filledTag.text = value
        binding.filledTag.idsStyle = R.style.Ids_InformativeTag_Default_Outlined_Neutral
    }

    /**
     * Order matters here. The status is stored before the tag is styled, and the progress bar is
     * set before the description and subtitle, which may hide it again.
     */
    fun setupMissionModal(item: GamificationMissionItemVO) {
        setIcon(item.missionImage)
        // This is assigned directly, not through setStatusType, but it still has to come before
        // setMissionTag, which reads it.
        statusType = item.achievementStatus
        setMissionTag(
            Triple(
                item.styleTextMission.textStatus,
                item.styleTextMission.filled,
                item.styleTextMission.isFailed
            )
        )
        showProgressBar(item.percentageCompleted)
        // If percentageCompleted is 40 but missionDetailsTotalValue or missionDetailsCurrentValue
        // is empty, the bar set just above ends up GONE.
        setDescription(item.missionDetailsTotalValue)
        setSubtitle(item.missionDetailsCurrentValue)
        setFootnote(item.missionDetailsDescription)
        setLabel(item.missionDetailsPeriod)
    }
}
