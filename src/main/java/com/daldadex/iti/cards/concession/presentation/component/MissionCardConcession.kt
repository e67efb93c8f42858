/*
 * A custom ConstraintLayout card that shows one mission: an icon, a title, a remaining value with
 * its label, a progress bar, a status tag and a details icon. Each property setter writes its
 * value straight into the inflated binding views, so the card changes as soon as a property is
 * assigned. statusType and gameStatus touch no views, but missionTag reads them, together with
 * missionTitle, to pick the tag style and build the accessibility text, so they need to be set
 * before missionTag. setAccessibleClickListener wires the card and the details icon to one
 * callback and sets the focus order, and clearClickListener removes the card's listener and hides
 * the icon.
 */
package com.daldadex.iti.cards.concession.presentation.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.setAccessibilityProperties
import com.daldadex.ids.components.extension.show
import com.daldadex.ids.components.helper.AccessibilityOrderHelper
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.extension.getDrawableRes
import com.daldadex.iti.cards.concession.databinding.CardGamificationConcessionMissionBinding
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType

/**
 * Role passed to setAccessibilityProperties so that the details icon is announced as a button.
 */
private const val CLASS_BUTTON = "android.widget.Button"

class MissionCardConcession @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this card.
     */
    private val binding: CardGamificationConcessionMissionBinding = CardGamificationConcessionMissionBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Sets a first focus order for the two swipe indicators; setAccessibleClickListener later
        // applies its own order with a different set of views.
        AccessibilityOrderHelper.create()
            .addView(findViewById(R.id.swipe_indicator_one))
            .addView(findViewById(R.id.swipe_indicator))
            .applyOrder()
    }

    var image: Int? = null
        set(value) {
            // A null value is ignored, so the previous icon and field value stay in place.
            value?.let {
                field = it
                binding.cardHomeSketchIcon.setImageDrawable(context.getDrawableRes(it))
            }
        }

    var statusType: AchievementStatusType? = null

    var gameStatus: AchievementStatusType? = null

    var missionTitle: String? = null
        set(value) {
            field = value
            value?.let {
                // An empty title leaves the old text on screen, but it is still stored in the
                // field, so the accessibility text built later uses it.
                if (it.isNotEmpty()) {
                    binding.cardHomeSketchDescription.text = it
                    binding.cardHomeSketchDescription.setIdsStyle(R.style.Ids_Text_Section_Section2_Default_Base)
                    // The text view's own description is cleared, and the title is announced
                    // through the accessibility view that updateAccessibilityDescription fills
                    // instead.
                    binding.cardHomeSketchDescription.contentDescription = ""
                }
            }
        }

    var missionValue: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                val typedValue = TypedValue()
                // Resolves the highlight colour attribute from the current theme; typedValue.data
                // then holds the colour int used for the text.
                this.context.theme.resolveAttribute(R.attr.ids_color_text_highlight, typedValue, true)
                binding.cardHomeSketchRemainingValueText.setTextColor(typedValue.data)
                binding.cardHomeSketchRemainingValueText.text = value
            } else {
                // A null or empty value hides the value, the label and the progress bar; the label
                // is set to INVISIBLE, so it keeps its space in the layout.
                binding.cardHomeSketchRemainingValueText.hide()
                binding.cardHomeSketchRemainingText.visibility = View.INVISIBLE
                binding.progressMissions.hide()
            }
        }

    var missionStatus: String? = null
        set(value) {
            field = value
            binding.cardHomeSketchRemainingText.text = value
        }

    var missionTag: Triple<String, Boolean, Boolean>? = null
        set(value) {
            value?.let {
                field = it
                binding.filledTag.show()
                // The style follows whatever statusType holds at this moment: for example, FAILED
                // gives the error-coloured tag, while PENDING or null falls to else and hides the
                // tag that was just shown.
                when (statusType) {
                    AchievementStatusType.SUCCESS -> {
                        showSuccessTag(it.first)
                    }

                    AchievementStatusType.FAILED -> {
                        showFailedTag(it.first)
                    }

                    AchievementStatusType.PROGRESS -> {
                        showFilledTag(it.first)
                    }

                    else -> hideTag()
                }
                // Runs for every non-null tag, including one that hideTag has just hidden.
                updateAccessibilityDescription(it.first)
            }
        }

    // The visibility checked here is the card's own; a hidden tag leaves its text out below
    private fun updateAccessibilityDescription(tagText: String) {
        val activeTag = listOf(binding.filledTag).firstOrNull { visibility == View.VISIBLE }
        activeTag?.let {
            // With a hidden tag, or a failed game and a pending or in-progress mission, only the
            // title is announced and the tag text is left out.
            if (it.visibility != View.VISIBLE || gameStatus == AchievementStatusType.FAILED &&
                (statusType == AchievementStatusType.PENDING || statusType == AchievementStatusType.PROGRESS)
            ) {
                findViewById<View>(R.id.accessibility_view).contentDescription = "${missionTitle}"
            } else {
                findViewById<View>(R.id.accessibility_view).contentDescription = "$tagText. $missionTitle"
            }
        }
    }

    var missionProgress: Int? = null
        set(value) {
            value?.let {
                field = value
                // A value of zero leaves the bar's visibility and its previous progress unchanged,
                // and null is ignored entirely.
                if (it != 0) {
                    binding.progressMissions.show()
                    binding.progressMissions.progress = it
                }
                if (missionProgress == null) {
                    binding.progressMissions.hide()
                }
            }
        }

    var progressBarVisibility: AchievementStatusType? = null
        set(value) {
            value?.let {
                field = it
                // Any status other than PROGRESS hides the bar and both remaining texts, while
                // PROGRESS itself shows nothing again, so those views stay as they were.
                if (it != AchievementStatusType.PROGRESS) {
                    binding.progressMissions.hide()
                    binding.cardHomeSketchRemainingValueText.hide()
                    binding.cardHomeSketchRemainingText.hide()
                }
            }
        }

    var missionDetails: String? = null
        set(value) {
            field = value
            // The details icon appears only when there is non-empty details text.
            if (!value.isNullOrEmpty()) {
                binding.cardHomeIcon.show()
            } else {
                binding.cardHomeIcon.hide()
            }
        }

    private fun showSuccessTag(text: String) {
        binding.filledTag.setBackgroundResource(R.drawable.ids_informative_tag_success)
        val typedValue = TypedValue()
        this.context.theme.resolveAttribute(R.attr.ids_color_feedback_success, typedValue, true)
        binding.filledTag.setTextColor(typedValue.data)
        binding.filledTag.text = text
        // Only the success path also applies an Ids style after setting its background, colour and
        // text.
        binding.filledTag.setIdsStyle(R.style.Ids_InformativeTag_Default_Filled_Success)
    }

    private fun showFailedTag(text: String) {
        binding.filledTag.setBackgroundResource(R.drawable.ids_informative_tag_failed)
        val typedValue = TypedValue()
        this.context.theme.resolveAttribute(R.attr.ids_color_feedback_error, typedValue, true)
        binding.filledTag.setTextColor(typedValue.data)
        binding.filledTag.text = text
    }

    private fun showFilledTag(text: String) {
        // The in-progress tag uses the component's FILLED background type instead of a drawable
        // and a theme colour.
        binding.filledTag.setBackgroundType(IdsInformativeTag.InformativeTagType.FILLED)
        binding.filledTag.text = text
    }

    private fun hideTag() {
        binding.filledTag.hide()
    }

    fun setAccessibleClickListener(contentDescription: String, listener: () -> Unit) {
        // Focus moves from the accessibility view, which holds the tag and title text, to the
        // swipe indicator and then to the details icon.
        AccessibilityOrderHelper.create()
            .addView(findViewById(R.id.accessibility_view))
            .addView(findViewById(R.id.swipe_indicator))
            .addView(binding.cardHomeIcon)
            .applyOrder()
        binding.cardHomeIcon.contentDescription = contentDescription
        // The card body and the details icon both call the same listener.
        binding.idsCardBase.setOnClickListener {
            listener()
        }
        binding.cardHomeIcon.setOnClickListener {
            listener()
        }
        // setPadding takes pixels, so this makes the icon's view, and with it the touch area, 32
        // pixels larger on each side.
        binding.cardHomeIcon.setPadding(32, 32, 32, 32)
        binding.cardHomeIcon.setAccessibilityProperties(
            role = CLASS_BUTTON
        )
    }

    fun clearClickListener() {
        // The selection is reset and the card's listener removed; the icon's own listener stays
        // set while the icon is hidden.
        binding.idsCardBase.isSelected = false
        binding.idsCardBase.setOnClickListener(null)
        binding.cardHomeIcon.hide()
    }
}
