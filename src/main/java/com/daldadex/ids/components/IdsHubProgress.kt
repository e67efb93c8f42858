/*
 * Builds a card-style progress widget from an inflated layout containing a label, a value, a
 * description, a progress bar and an icon, each looked up lazily by id. Public properties write
 * through to their child views, and the three text properties also rebuild the content
 * descriptions of two optional container views. Construction inflates the layout, then reads
 * styled attributes and applies them in a fixed sequence: text and styles, progress, icon, content
 * descriptions, accessibility links, then recycling the TypedArray. Setting a click listener
 * attaches it to both the card and the icon and makes the icon visible.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.extension.setAccessibilityInfo
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar

class IdsHubProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.idsHubProgressStyle,
    defStyleRes: Int = R.style.Ids_HubProgress
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), IHubProgress {

    /**
     * The lazy lookups first resolve when a setter or apply step touches them, which is after
     * inflate in init has added the children.
     */
    private val idsCardBase by lazy { findViewById<IdsCardBase>(R.id.ids_card_base) }
    private val idsTextLabel by lazy { findViewById<IdsText>(R.id.ids_text_label) }
    private val idsTextValue by lazy { findViewById<IdsText>(R.id.ids_text_value) }
    private val idsTextDescription by lazy { findViewById<IdsText>(R.id.ids_text_description) }
    private val idsProgressBar by lazy { findViewById<IdsProgressBar>(R.id.ids_progress_bar) }
    private val idsIcon by lazy { findViewById<IdsIcon>(R.id.ids_icon) }

    /**
     * These are nullable because findViewById returns null when the layout lacks the id, so later
     * uses go through safe calls.
     */
    private val idsContainerLabel: View? by lazy { findViewById<View>(R.id.ids_hub_progress_container_label) }
    private val idsContainerDescription: View? by lazy { findViewById<View>(R.id.ids_hub_progress_container_description) }

    /**
     * The empty initial value goes straight to the backing field without running the setter, so
     * the child keeps its layout text until applyLabel assigns one.
     */
    var label: String = ""
        set(value) {
            field = value
            idsTextLabel.text = field
            updateContentDescription()
        }

    var value: String = ""
        set(value) {
            field = value
            idsTextValue.text = field
            updateContentDescription()
        }

    var description: String = ""
        set(value) {
            field = value
            idsTextDescription.text = field
            updateContentDescription()
        }

    var progressBarValue: Int = 0
        set(value) {
            field = value
            // The value is passed through unchanged, so any range handling is left to
            // IdsProgressBar.
            idsProgressBar.progress = value
        }

    var icon: String = ""
        set(value) {
            field = value
            idsIcon.icon = value
        }

    var showIcon: Boolean = false
        set(value) {
            field = value
            idsIcon.setVisible(value)
        }

    var cardLabelContentDescription: String = ""
        set(value) {
            field = value
            // This sets the icon view's content description, not the label's.
            idsIcon.contentDescription = value
        }

    init {
        inflate(context, R.layout.ids_hub_progress, this)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsHubProgress,
            defStyle,
            defStyleRes
        )
        applyAttributes(typedArray)
    }

    private fun updateContentDescription() {
        // For example, label "Steps" and value "7/10" yield "Steps, 7/10". An empty label yields
        // ", 7/10".
        idsContainerLabel?.contentDescription = "$label, $value"
        idsContainerDescription?.contentDescription = description
    }

    override fun setHubProgressClickListener(listener: OnClickListener) {
        idsCardBase.setOnClickListener(listener)
        idsIcon.setOnClickListener(listener)
        // Going through the property makes the icon visible, overriding a false show-icon
        // attribute.
        this.showIcon = true
    }

    private fun applyAttributes(typedArray: TypedArray) {
        applyLabel(typedArray)
        applyValue(typedArray)
        applyDescription(typedArray)
        applyProgressBar(typedArray)
        applyIcon(typedArray)
        updateContentDescription()
        configureAccessibility()
        // Recycling comes last because the TypedArray must not be read afterwards.
        typedArray.recycle()
    }

    private fun applyLabel(typedArray: TypedArray) {
        this.label = typedArray.getString(R.styleable.IdsHubProgress_ids_hp_text_label_text) ?: ""
        // A missing style attribute yields resource id 0.
        idsTextLabel.idsStyle =
            typedArray.getResourceId(R.styleable.IdsHubProgress_ids_hp_text_label_style, 0)
    }

    private fun applyValue(typedArray: TypedArray) {
        this.value = typedArray.getString(R.styleable.IdsHubProgress_ids_hp_text_value_text) ?: ""
        idsTextValue.idsStyle =
            typedArray.getResourceId(R.styleable.IdsHubProgress_ids_hp_text_value_style, 0)
    }

    private fun applyDescription(typedArray: TypedArray) {
        this.description =
            typedArray.getString(R.styleable.IdsHubProgress_ids_hp_text_description_text) ?: ""
        idsTextDescription.idsStyle =
            typedArray.getResourceId(R.styleable.IdsHubProgress_ids_hp_text_description_style, 0)
    }

    private fun applyProgressBar(typedArray: TypedArray) {
        this.progressBarValue =
            typedArray.getInt(R.styleable.IdsHubProgress_ids_hp_progress_bar_value, 0)
        idsProgressBar.idsStyle =
            typedArray.getResourceId(R.styleable.IdsHubProgress_ids_hp_progress_bar_style, 0)
    }

    private fun applyIcon(typedArray: TypedArray) {
        // This writes the icon view directly, so the icon property stays empty. A missing
        // attribute passes null.
        idsIcon.icon = typedArray.getString(R.styleable.IdsHubProgress_ids_hp_icon_text)
        this.cardLabelContentDescription =
            typedArray.getString(R.styleable.IdsHubProgress_ids_hp_card_label_content_description)
                ?: ""
        idsIcon.idsStyle =
            typedArray.getResourceId(R.styleable.IdsHubProgress_ids_hp_icon_button_style, 0)
        applyShowIcon(typedArray)
    }

    // Only toggles the icon's visibility; the showIcon property keeps its value.
    private fun applyShowIcon(typedArray: TypedArray) {
        // The default is false, so the icon stays hidden unless the attribute or a click listener
        // enables it.
        idsIcon.setVisible(typedArray.getBoolean(R.styleable.IdsHubProgress_ids_hp_show_icon, false))
    }

    private fun configureAccessibility() {
        with(idsIcon) {
            // Announces the icon as a Button to accessibility services.
            setAccessibilityInfo(className = "android.widget.Button")
            idsContainerLabel?.setAccessibilityInfo(accessibilityLabelledBy = idsContainerDescription)
            // Inside with, this refers to idsIcon, so the description container is labelled by the
            // icon, while the label container is labelled by the description container.
            idsContainerDescription?.setAccessibilityInfo(accessibilityLabelledBy = this)
        }
    }
}
