/*
 * Inflates the card layout into this FrameLayout on construction. setupCard fills it from a hub
 * StimulusResponse, and setClickActionCardListener ties the whole card base to one action.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import br.com.daldadex.iti.creditprofile.databinding.ViewStimulusCardBinding
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusResponse

/** A stimulus of the hub: its picture, title, description and tag; a click runs the card's action. */
class StimulusCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewStimulusCardBinding.inflate(LayoutInflater.from(context), this)

    fun setupCard(response: StimulusResponse) = with(binding) {
        photo.setImageResource(response.content.iconToken.drawable)
        title.text = response.content.title
        subtitle.text = response.content.description
        val tag = response.content.tag
        informativeTag.text = tag
        // The tag is hidden when null or empty, so an untagged card leaves no empty label behind.
        informativeTag.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setClickActionCardListener(action: () -> Unit) {
        // A later call replaces the earlier listener.
        binding.cardBase.setOnClickListener { action() }
    }
}
