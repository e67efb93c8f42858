/*
 * Builds a help bottom sheet from a layout and sets up its FAQ and chat option cards, each of
 * which opens an external navigation host and then dismisses the sheet. The sheet is built first
 * because every view lookup goes through its requireView(). The click lambdas capture that same
 * sheet so they can close it. Both cards share background and colors and differ only in text and
 * icon.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.help

import android.view.View

import androidx.fragment.app.Fragment

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.CardOption
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateTo
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

fun Fragment.showHelpBottomSheet(): BottomSheetView {
    val provider = BottomSheetProvider(requireContext()) {
        setDraggable { true }
        // The sheet is not cancelable, so the card actions below, which call dismiss(), are the
        // explicit way to close it.
        setCancelable { false }
        setView {
            View.inflate(requireContext(),
                R.layout.my_business_manage_bottomsheet_help_default,
                null)
        }
    }
    // The views are looked up only after build, because they are read from the built sheet's view.
    val bottomSheetView = provider.build(tag = getString(R.string.my_business_manage_bottom_sheet_tag_default))

    val endereco = bottomSheetView.requireView().findViewById<View>(R.id.my_business_manage_textview)

    endereco.setupAccessibility()

    val faq = bottomSheetView.requireView().findViewById<CardOption>(R.id.my_business_manage_cardoption_faq)

    // The FAQ URL is read from a string resource through the fragment's context. If context is
    // null, emptyString() is passed instead. dismiss() runs after navigateTo, once the FAQ host
    // has been requested.
    faq.setupFaqOption(onClick = {
        navigateTo(ExternalNavigationHost.ATTENDANCE_FAQ, navigationParams = FaqParams(url = context?.getString(R.string.my_business_manage_component_profile_default_title) ?: emptyString()))
        bottomSheetView.dismiss()
    })

    val chat = bottomSheetView.requireView().findViewById<CardOption>(R.id.my_business_manage_cardoption_chat)

    chat.setupChatOption(onClick = {
        navigateTo(ExternalNavigationHost.ATTENDANCE_CHAT)
        bottomSheetView.dismiss()
    })

    return bottomSheetView
}

/**
 * The icon is given as string resource text, not as a drawable id, while the icon colors are color
 * resource ids.
 */
private fun CardOption.setupFaqOption(onClick: () -> Unit) {
    setBackgroundResource(R.drawable.my_business_manage_bottomsheet_button_bg)
    setItemDescription(title = getString(R.string.my_business_manage_bottom_sheet_button_faq_titulo),
        subtitle = getString(R.string.my_business_manage_bottom_sheet_button_faq_subtitulo),
        icon = context.getString(R.string.itimalia_icon_help),
        iconColor = R.color.iti_c_sec_pink)
    setEndIconColor(R.color.itimalia_gray_dark)
    // The click is forwarded to the caller's lambda, so navigation and dismissal stay in
    // showHelpBottomSheet.
    setOnClickListener { onClick() }
}

private fun CardOption.setupChatOption(onClick: () -> Unit) {
    setBackgroundResource(R.drawable.my_business_manage_bottomsheet_button_bg)
    setItemDescription(title = getString(R.string.my_business_manage_bottom_sheet_button_chat_titulo),
        subtitle = getString(R.string.my_business_manage_bottom_sheet_button_chat_subtitulo),
        icon = context.getString(R.string.iti_icon_itaufonts_atendimento_2),
        iconColor = R.color.iti_c_sec_pink)
    setEndIconColor(R.color.itimalia_gray_dark)
    setOnClickListener { onClick() }
}
