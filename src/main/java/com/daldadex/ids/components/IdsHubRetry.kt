/*
 * Shows a retry prompt: a feedback message and an action label inside a clickable card, read from
 * XML attributes or the idsHubRetryStyle theme style, with string resources as the fallback. The
 * text properties write straight to the inflated binding. Each write rebuilds the card's content
 * description, so accessibility services read both strings together. Clicks are handled by the
 * card, not by this layout itself.
 */
package com.daldadex.ids.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.daldadex.ids.components.extension.setAccessibilityClassName
import com.daldadex.ids.components.hub_retry.R
import com.daldadex.ids.components.hub_retry.databinding.IdsHubRetryBinding

class IdsHubRetry @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsHubRetryStyle,
    defStyleRes: Int = R.style.IdsHubRetry,
) : LinearLayout(context, attrs, defStyleAttr), IHubRetry {

    /**
     * Inflated with this layout as its parent. It is declared before the init block, so the views
     * already exist when the attributes are applied.
     */
    private val binding: IdsHubRetryBinding =
        IdsHubRetryBinding.inflate(LayoutInflater.from(context), this)

    init {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsHubRetry,
            defStyleAttr,
            defStyleRes
        )
        readAttributes(styledAttrs)
        styledAttrs.recycle()
        updateContentDescription()
    }

    private fun readAttributes(styledAttrs: TypedArray) {
        applyFeedbackText(styledAttrs)
        applyActionText(styledAttrs)
    }

    var messageText: String
        get() = binding.messageText.text.toString()
        set(value) {
            binding.messageText.text = value
            updateContentDescription()
        }

    var actionText: String
        get() = binding.actionButton.text.toString()
        set(value) {
            binding.actionButton.text = value
            updateContentDescription()
        }

    private fun applyFeedbackText(styledAttrs: TypedArray) {
        // A missing attribute falls back to the default string resource, so construction always
        // sets a message.
        messageText = styledAttrs.getString(R.styleable.IdsHubRetry_ids_hub_retry_feedback)
            ?: context.getString(R.string.ids_hub_retry_feedback)
    }

    private fun applyActionText(styledAttrs: TypedArray) {
        actionText = styledAttrs.getString(R.styleable.IdsHubRetry_ids_hub_retry_action_button)
            ?: context.getString(R.string.ids_hub_retry_action_button)
    }

    override fun setHubRetryClickListener(listener: OnClickListener?) {
        // The listener goes on the inner card, the same view that carries the content description;
        // passing null clears it.
        binding.idsHubRetryCard.setOnClickListener(listener)
    }

    /**
     * For example, message "Loading failed" and action "Try again" give "Loading failed, Try
     * again".
     */
    private fun updateContentDescription() {
        binding.idsHubRetryCard.apply {
            // Built at construction and rebuilt by the text setters.
            contentDescription = "$messageText, $actionText"
            // Announce the card as a button to accessibility services
            setAccessibilityClassName(className = "android.widget.Button")
        }
    }
}
