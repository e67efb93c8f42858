/*
 * Builds and shows a help bottom sheet from a Fragment and wires its two card options to external
 * navigation. The extension inflates the help layout, shows the sheet under a tag, marks the title
 * view as an accessibility heading, and passes each card to a private configurer along with a
 * click lambda. Each lambda navigates first and then dismisses the sheet. The two configurers
 * style a card the same way and differ only in text and icon.
 */
package br.com.daldadex.iti.mybusiness.presentation.help

import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.presentation.customviews.CardOption
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView

/**
 * Returns the shown sheet so the caller can keep a reference; requireContext throws if the
 * fragment is not attached.
 */
internal fun Fragment.showHelpBottomSheet(): BottomSheetView {
    val bottomSheet = BottomSheetProvider(context = requireContext()) {
        setShowHideIndicator { true }
        // Not cancelable, so the sheet closes only through the dismiss calls in the option click
        // handlers.
        setCancelable { false }
        setView { View.inflate(requireContext(), R.layout.my_business_bottomsheet_help_default, null) }
        setTheme(R.style.my_business_BottomSheetStyle)
    }.show(getString(R.string.my_business_bottom_sheet_tag_default))

    bottomSheet.requireView().findViewById<View>(R.id.my_business_textview).setAccessibilityHeading()

    bottomSheet.requireView().findViewById<CardOption>(R.id.my_business_cardoption_faq).also {
        configureFaqOption(it) {
            navigate(
                ExternalNavigationHost.ATTENDANCE_FAQ,
                FaqParams(
                    title = context?.getString(R.string.my_business_component_profile_default_title)
                        ?: emptyString()
                )
            )
            bottomSheet.dismiss()
        }
    }

    bottomSheet.requireView().findViewById<CardOption>(R.id.my_business_cardoption_chat).also {
        configureChatOption(it) {
            navigate(
                ExternalNavigationHost.ATTENDANCE_CHAT
            )
            bottomSheet.dismiss()
        }
    }
    return bottomSheet
}

private fun configureFaqOption(
    cardOption: CardOption,
    onClick: () -> Unit,
) = with(cardOption) {
    // The same background, end-icon color and pink accent are used in configureChatOption, so both
    // cards match.
    setBackgroundResource(R.drawable.my_business_bottomsheet_button_bg)
    setContent(
        title = getStringRes(R.string.my_business_bottom_sheet_button_faq_titulo),
        description = getStringRes(R.string.my_business_bottom_sheet_button_faq_subtitulo),
        startIcon = context.getString(R.string.itimalia_icon_help),
        color = R.color.iti_c_sec_pink
    )
    setEndIconColor(R.color.itimalia_gray_dark)
    // The listener is registered through the AppDynamics instrumentation helper, and each tap runs
    // onClick.
    InstrumentationCallbacks.setOnClickListenerCalled(this) { onClick() }
}

private fun configureChatOption(
    cardOption: CardOption,
    onClick: () -> Unit,
)= with(cardOption) {
    setBackgroundResource(R.drawable.my_business_bottomsheet_button_bg)
    setContent(
        title = getStringRes(R.string.my_business_bottom_sheet_button_chat_titulo),
        description = getStringRes(R.string.my_business_bottom_sheet_button_chat_subtitulo),
        startIcon = context.getString(R.string.iti_icon_itaufonts_atendimento_2),
        color = R.color.iti_c_sec_pink
    )
    setEndIconColor(R.color.itimalia_gray_dark)
    // Registered the same way as the FAQ card, so a tap navigates to chat and then dismisses the
    // sheet.
    InstrumentationCallbacks.setOnClickListenerCalled(this) { onClick() }
}
