package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListDescriptionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListHighlightVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsCardInformationVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsDetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsLinkVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsPixVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsReceiverVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsVO
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.SectionView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.profileview.CardProfileView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statusinlinelist.StatusInlineListCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeButtonView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeCustomView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeTitleView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.makeWarningCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sharedToMessage
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import com.google.android.material.snackbar.Snackbar

// The sections of a charge's details (link or Pix) and what their share and copy buttons do.

/** Hands [onBuilt] the charge's title and its sections (position, view) in screen order. */
internal fun ChargeDetailsFragment.buildSections(
    chargeDetails: ChargeDetailsVO,
    onBuilt: (String, List<Pair<Int, SectionView>>) -> Unit
) {
    when (chargeDetails) {
        is ChargeDetailsLinkVO -> onBuilt(chargeDetails.title.orEmpty(), buildLinkSections(this, chargeDetails))
        is ChargeDetailsPixVO -> onBuilt(chargeDetails.title.orEmpty(), buildPixSections(this, chargeDetails))
    }
}

/** The charge's title section. */
internal fun ChargeDetailsFragment.buildTextSection(text: String): SectionView =
    SectionFactory(requireContext()).makeTitleView(text, false)

/** The information card: a warning card with its title and content. */
internal fun buildCardInformationView(fragment: ChargeDetailsFragment, item: ChargeDetailsCardInformationVO): SectionView =
    SectionFactory(fragment.requireContext()).makeWarningCardView(item.title, item.content.orEmpty(), item.type.orEmpty())

/** Who receives the charge: the profile card with the receiver's name, picture and title. */
internal fun buildReceiverView(fragment: ChargeDetailsFragment, item: ChargeDetailsReceiverVO): SectionView =
    SectionFactory(fragment.requireContext()).makeCustomView(
        CardProfileView(fragment.requireContext()).bind(item.name.orEmpty(), item.profileImageName.orEmpty(), item.title.orEmpty())
    )

/** A link charge's details, shown as the Pix charge's inline list: its lines, description and final value. */
internal fun buildDetailsView(fragment: ChargeDetailsFragment, item: ChargeDetailsDetailsVO): SectionView =
    buildInlineListView(
        fragment,
        InlineListVO(
            icon = item.icon,
            type = item.type,
            title = item.title,
            position = item.position,
            description = item.description?.let { InlineListDescriptionVO(it.name, it.value) },
            lines = item.chargeInformations.map { InlineListItemVO(it.name, it.value) },
            finalValue = item.finalValue?.let { InlineListHighlightVO(it.name, it.value) }
        )
    )

/** An inline list card (name and value lines). */
internal fun buildInlineListView(fragment: ChargeDetailsFragment, item: InlineListVO): SectionView =
    SectionFactory(fragment.requireContext()).makeCustomView(StatusInlineListCardView(fragment.requireContext()).bindItem(item))

/** A button of the charge: its call to action goes through the screen. */
internal fun buildButtonView(fragment: ChargeDetailsFragment, item: ButtonVO): SectionView =
    SectionFactory(fragment.requireContext()).makeButtonView(item, fragment::navigateToCallToAction)

/** Tracks [action] and opens the share sheet with [text]. */
internal fun shareLink(fragment: ChargeDetailsFragment, title: String, text: String, action: Action?) {
    action?.let { fragment.sendAction(it) }
    fragment.sharedToMessage(title, text)
}

/** Tracks [action], copies [text] (labelled [label]) and tells [message] in a snackbar of [duration] on [view]. */
internal fun copyToClipboard(
    fragment: ChargeDetailsFragment,
    view: View,
    label: String,
    text: String,
    duration: Int,
    message: String,
    action: Action?
) {
    action?.let { fragment.sendAction(it) }
    fragment.requireContext().getSystemService(ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(label, text))
    Snackbar.make(view, message, duration).show()
}
