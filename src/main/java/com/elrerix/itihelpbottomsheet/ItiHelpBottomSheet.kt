/*
 * Builds and immediately shows a bottom sheet that the user cannot cancel, holding a title and two
 * tappable option cards. Callers fill a Builder, and its optional block runs inside build before
 * the private constructor reads the builder's fields. Reading any lateinit field that was never
 * set throws at that point. The constructor inflates the layout and passes its root to
 * BottomSheetProvider, which shows the sheet under the given tag. Only after that does it fill in
 * the title and both cards.
 */
package com.elrerix.itihelpbottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.iticardoption.ItiCardOption

/**
 * ItiHelpBottomSheet is a wrapper for a BottomSheet.
 * This UI Component shows a title and two help options (FAQ and chat).
 *
 * @property rootView the root view of the custom view inside bottom sheet
 * @property container the container
 *
 */
class ItiHelpBottomSheet private constructor(
        context: Context,
        tag: String,
        builder: Builder
) {
    val bottomSheet: BottomSheetView
    private lateinit var rootView: View
    /**
     * Nothing here assigns container, so inflate gets a null parent and returns the layout's own
     * root view.
     */
    private var container: ViewGroup? = null

    /**
     * These lookups are lazy, so they run on first use, after init has already set rootView.
     */
    private val titleView: TextView by lazy { rootView.findViewById(R.id.tvTitle) }
    private val faqOption: ItiCardOption by lazy { rootView.findViewById<ItiCardOption>(R.id.coFaq) }
    private val chatOption: ItiCardOption by lazy { rootView.findViewById<ItiCardOption>(R.id.coChat) }

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.itimalia_bottom_sheet_help, container)
        // The sheet is shown with show(tag) before the title and cards are filled, so those
        // updates apply to a sheet that is already visible.
        bottomSheet = BottomSheetProvider(context, {
            setShowHideIndicator { true }
            setCancelable { false }
            setView {
                rootView
            }
        }).show(tag)



        setTitle(builder.text)

        configureOption(faqOption, builder.faqTitle, builder.faqSubtitle, R.string.itimalia_icon_help, builder.faqAction)
        configureOption(chatOption, builder.chatTitle, builder.chatSubtitle, R.string.iti_icon_itaufonts_atendimento_2, builder.chatAction)
    }


    private fun setTitle(text: String) {
        titleView.apply {
            this.text = text
            setAccessibility(true)
        }
    }

    private fun configureOption(option: ItiCardOption, title: String, subtitle: String, startIconId: Int, onClick: () -> Unit) {
        option.setBackgroundResource(R.drawable.itimalia_help_bottom_sheet_bg_button)
        // startIconId names a string resource; its resolved text is passed as the start icon along
        // with the pink color.
        option.updateDescription(title, subtitle, option.context.getString(startIconId), R.color.iti_c_sec_pink)
        option.setEndIconColor(R.color.itimalia_gray_dark)
        option.setCardElevation(R.dimen.itimalia_help_bottom_sheet_commons_4dp)
        // The caller's action runs first and the sheet is dismissed afterwards, so the action
        // still sees it open.
        option.setOnClickListener {
            onClick()
            bottomSheet.dismiss()
        }
    }


    /**
     * A class to handle the building of the bottom sheet
     *
     * @param builderBlock block applied to the builder before the bottom sheet is built
     *
     */
    class Builder(private val builderBlock: (Builder.() -> Builder)? = null) {
        /**
         * If setText was never called, reading text in the constructor throws.
         */
        internal lateinit var text: String
        fun setText(text: String) = apply { this.text = text }

        internal lateinit var faqTitle: String
        internal lateinit var faqSubtitle: String
        internal lateinit var faqAction: () -> Unit

        fun setFaq(titleText: String, subtitleText: String, action: () -> Unit): Builder {
            faqTitle = titleText
            faqSubtitle = subtitleText
            this.faqAction = action

            return this
        }

        internal lateinit var chatTitle: String
        internal lateinit var chatSubtitle: String
        internal lateinit var chatAction: () -> Unit

        fun setChat(titleText: String, subtitleText: String, action: () -> Unit): Builder {
            chatTitle = titleText
            chatSubtitle = subtitleText
            this.chatAction = action

            return this
        }


        /**
         * Function to build the bottom sheet with the selected attributes
         */
        fun build(context: Context, tag: String): ItiHelpBottomSheet = apply { builderBlock?.invoke(this) }.run {
            ItiHelpBottomSheet(context, tag, this)
        }
    }
}
