/*
 * Binds a hub row whose trailing switch controls either card blocking or NFC. Each bind colors the
 * row, sets the switch from the block or NFC state passed in, and reports later user toggles as a
 * SwitchManageCardV0 through onCheckedItem while announcing the new state. With accessibility on,
 * the whole row is exposed as a switch whose spoken text comes from the same activated or disabled
 * string pair.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat

import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.ManageCardType
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO
import br.com.daldadex.iti.prepaid.domain.model.vo.SwitchManageCardV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFormattedString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class HubItemWithSwitchViewHolder(
    itemView: View,
    private val onCheckedItem: (SwitchManageCardV0) -> Unit
) : BaseViewHolder(itemView) {

    override fun bind(
        hubItem: PrepaidHubItemVO,
        enabled: Boolean,
        blockChecked: Boolean,
        nfcChecked: Boolean
    ) = with(itemView) {
        // Switch rows never show the arrow; a disabled row is drawn in the gray DISABLE colors.
        itemView.applyItemState(hubItem, showArrow = false, color = if (enabled) SwitchStateColor.ENABLE else SwitchStateColor.DISABLE)

        val tvHubItemIcon: ItiTextViewIcon = findViewById(R.id.tvHubItemIcon)
        val swHubItem: SwitchCompat = findViewById(R.id.swHubItem)

        // The spoken state uses the flag that matches the row type: an NFC row reads nfcChecked
        // and any other row reads blockChecked. For example, CARD_BLOCK with blockChecked true
        // speaks the activated card string filled with the title.
        if (context.isAccessibilityEnabled()) {
            setupAccessibilityView(
                hubItem.title, enabled,
                if (hubItem.type == ManageCardType.NFC) nfcChecked else blockChecked,
                getActivatedDescriptionRes(hubItem.type),
                getDisabledDescriptionRes(hubItem.type))
        }

        swHubItem.isEnabled = enabled

        // Only CARD_BLOCK and NFC rows get a checked state and a listener; other types only get
        // the switch's enabled flag.
        if (hubItem.type == ManageCardType.CARD_BLOCK || hubItem.type == ManageCardType.NFC) {
            val booleanDescription = getActivatedDescriptionRes(hubItem.type)
            val notBooleanDescription = getDisabledDescriptionRes(hubItem.type)
            if (hubItem.type == ManageCardType.CARD_BLOCK) {
                updateIcon(tvHubItemIcon,blockChecked)
            }
            // A fresh default instance per bind; copy fills its first two constructor properties
            // with the new checked value and the row type.
            val switchManageCard = SwitchManageCardV0()
            // The listener is cleared before isChecked is assigned, so restoring the state during
            // bind does not call onCheckedItem or announce a change the user never made.
            swHubItem.setOnCheckedChangeListener(null)
            when (hubItem.type) {
                ManageCardType.CARD_BLOCK ->  {
                    swHubItem.isChecked = blockChecked
                    updateIcon(tvHubItemIcon, swHubItem.isChecked)
                }
                ManageCardType.NFC -> swHubItem.isChecked = nfcChecked
                else -> Unit
            }
            // Only toggles made after bind reach this listener; each one sends the new state
            // upward and speaks the matching activated or disabled text.
            swHubItem.setOnCheckedChangeListener { _, isChecked ->
                onCheckedItem(switchManageCard.copy(isChecked, hubItem.type))
                announceState(swHubItem, hubItem.title, isChecked, booleanDescription, notBooleanDescription)
            }
        }
    }

    /**
     * Any type other than CARD_BLOCK gets the NFC string.
     */
    @StringRes
    private fun getDisabledDescriptionRes(type: ManageCardType): Int {
        return if (type == ManageCardType.CARD_BLOCK) {
            R.string.prepaid_acs_card_description_interruptor_disabled
        } else {
            R.string.prepaid_acs_nfc_description_interruptor_disabled
        }
    }

    @StringRes
    private fun getActivatedDescriptionRes(type: ManageCardType): Int {
        return if (type == ManageCardType.CARD_BLOCK) {
            R.string.prepaid_acs_card_description_interruptor_activated
        } else {
            R.string.prepaid_acs_nfc_description_interruptor_activated
        }
    }

    private fun View.setupAccessibilityView(
        description: String,
        enabled: Boolean,
        booleanDescription: Boolean,
        @StringRes stringResBooleanDescription: Int,
        @StringRes stringResNotBooleanDescription: Int,
    ) {
        // booleanDescription is the current switch state, not text: true picks the activated
        // string and false the disabled one.
        val stateDescription = if(booleanDescription) {
            stringResBooleanDescription
        } else {
            stringResNotBooleanDescription
        }

        setupAccessibility(
            spokenDescription = getFormattedString(stateDescription, description),
            role = "android.widget.Switch",
            clickable = enabled
        )

        // The whole row toggles the switch when it is enabled
        if (enabled) {
            // A row click is forwarded to the switch, so the switch's own checked-change listener
            // runs and touch and accessibility share one toggle path.
            setOnClickListener {
                findViewById<SwitchCompat>(R.id.swHubItem).performClick()
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }

    /**
     * An active block shows the lock glyph and anything else the unlock glyph, set as the icon
     * view's text.
     */
    private fun updateIcon(textViewIcon: ItiTextViewIcon, isActive: Boolean) {
        with(textViewIcon) {
            val stringRes = if(isActive) R.string.prepaid_icon_lock else R.string.prepaid_icon_unlock
            setText(getString(stringRes))
        }
    }

    /**
     * Speaks the text for the switch's new checked value right after the toggle.
     */
    private fun announceState(swHubItem: SwitchCompat, description: String, isChecked: Boolean, @StringRes stringResBooleanDescription: Int, @StringRes stringResNotBooleanDescription: Int) {
        with(swHubItem) {
            announceForAccessibility(
                getStateDescription(
                    description,
                    isChecked,
                    stringResBooleanDescription,
                    stringResNotBooleanDescription
                )
            )
        }
    }

    /**
     * Formats the chosen string with the row title as its argument.
     */
    private fun SwitchCompat.getStateDescription(
        description: String,
        isChecked: Boolean,
        @StringRes stringResBooleanDescription: Int,
        @StringRes stringResNotBooleanDescription: Int
    ) =
        with(this) {
            if (isChecked) {
                getFormattedString(stringResBooleanDescription, description)
            } else {
                getFormattedString(stringResNotBooleanDescription, description)
            }
        }

}
