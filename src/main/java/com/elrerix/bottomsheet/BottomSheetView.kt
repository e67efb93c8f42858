/*
 * Shows a bottom sheet dialog whose content is set by a BottomSheetProvider: either the provider's
 * own view between an optional top icon and close button, or a fixed stack of icon, title,
 * subtitle, two buttons and close button. onCreateView builds the content into the container.
 * onViewCreated wires the close button and may stretch the container to full screen height.
 * onDismiss and the dialog's dismiss listener both run the provider's dismiss callback. With no
 * provider, as with the no-arg constructor, nothing is built and the sheet dismisses itself.
 */
package com.elrerix.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.elrerix.core.extensions.dimension
import com.elrerix.core.extensions.dpConverter
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setupAccessibility

import java.util.Locale

/**
 * A Bottom Sheet view that can be used to display information to the user
 */
open class BottomSheetView() : RoundedBottomSheetDialogFragment() {

    private lateinit var llContainer: LinearLayout
    private lateinit var btnClose: Button
    private lateinit var flRoot: FrameLayout
    /**
     * Copied from the provider in setupOnDismissListener; cleared in onDestroyView so a later
     * onDismiss no longer calls it.
     */
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Null when the no-arg constructor was used, which makes onAttach and onViewCreated dismiss
     * the sheet.
     */
    private var provider: BottomSheetProvider? = null

    constructor(provider: BottomSheetProvider) : this() {
        this.provider = provider
    }

    /**
     * The base class's onCreateDialog reads this, so a provider theme reaches the
     * BottomSheetDialog; with no provider theme, BottomSheetDialogTheme is used.
     */
    override fun getTheme(): Int = provider?.theme ?: super.getTheme()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (provider == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.bottom_sheet_content,
            container,
            false
        )
        // llContainer and flRoot are lateinit and assigned only here, so every builder below needs
        // a provider. flRoot must be set before the components are built, because
        // buildTopIconOrPadding may change its padding.
        provider?.let { provider ->
            llContainer = view.findViewById(R.id.container)
            flRoot = view.findViewById(R.id.itiBottomSheetRoot)

            setupOnDismissListener(provider)

            // A custom provider view replaces the standard components; only the top icon or
            // padding and the close button are added around it.
            provider.view?.also {
                addPanelViews(provider, it)
            } ?: addAllComponents(provider)
        }

        return view
    }

    override fun onViewCreated(layoutView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(layoutView, savedInstanceState)
        if (provider == null) dismiss()
        provider?.let { provider ->
            btnClose = layoutView.findViewById<Button>(R.id.btn_close)
            btnClose.setOnClickListener { dismiss() }

            // Every touch on the container is consumed.
            disableOnTouchUpEvent(llContainer)

            // When the provider is cancelable, the close button from the layout is hidden and the
            // container is stretched to full screen height.
            if (provider.isCancelable) expandContainer()
        }
    }

    override fun onDestroyView() {
        onDismissCallback = null
        super.onDestroyView()
    }

    /**
     * Runs the provider callback unless onDestroyView has already cleared it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    private fun addPanelViews(provider: BottomSheetProvider, view: View) {
        llContainer.apply {
            buildTopIconOrPadding(provider)?.let { addView(it) }
            addView(view)
            buildCloseButtonComponent(provider)?.let { addView(it) }
        }
    }

    /**
     * Components are added in this order, top icon to close button; addViews skips each one the
     * provider leaves out.
     */
    private fun addAllComponents(provider: BottomSheetProvider) {
        addViews(
            listOf(
                buildTopIconOrPadding(provider),
                buildIconComponent(provider),
                buildTitleComponent(provider),
                buildSubtitleComponent(provider),
                buildPrimaryButton(provider),
                buildSecondaryButton(provider),
                buildCloseButtonComponent(provider),
            )
        )
    }

    private fun setupOnDismissListener(provider: BottomSheetProvider) {
        onDismissCallback = provider.onDismiss
        provider.onDismiss?.let { callback ->
            dialog?.setOnDismissListener {
                callback()
            }
        }
    }

    /**
     * Has a side effect: without the indicator, flRoot gets the default margin as top padding and
     * null is returned, so no view is added. A null showHideIndicator counts as false.
     */
    private fun buildTopIconOrPadding(provider: BottomSheetProvider) =
        if (provider.showHideIndicator == true) {
            buildCloseIcon()
        } else {
            flRoot.setPadding(
                flRoot.paddingLeft,
                flRoot.dimension(R.dimen.itimalia_margin_default).toInt(),
                flRoot.paddingRight,
                flRoot.paddingBottom,
            )
            null
        }

    /**
     * Shows a glyph from a string resource in the bundled font, announced as a button whose click
     * action is labelled with the close description.
     */
    private fun buildCloseIcon() = createTextView(
        R.string.itimalia_icon_arrow_down,
        R.string.bottom_sheet_content_description_close
    ).apply {
        setOnClickListener { dismiss() }
        setupAccessibility(
            className = "android.widget.Button",
            clickActionLabel = getString(R.string.bottom_sheet_content_description_close),
        )
    }

    private fun buildIconComponent(provider: BottomSheetProvider) = provider.imageRes
        ?.let { createImageView(imageRes = it) }

    /**
     * The title is marked as an accessibility heading only when a subtitle follows it. It uses the
     * provider's gravity, while the subtitle uses fallbackGravity.
     */
    private fun buildTitleComponent(provider: BottomSheetProvider) = provider.title
        ?.let { title ->
            textView(title)
                .apply {
                    if (provider.subTitle != null) setupAccessibility(isHeading = true)
                    gravity = provider.gravity
                }
        }

    private fun buildSubtitleComponent(provider: BottomSheetProvider) = provider.subTitle
        ?.let { subtitle ->
            textView(
                subtitle,
                R.style.Itimalia_TextField_Text_GrayDark
            ).apply {
                (layoutParams as? LinearLayout.LayoutParams)
                    ?.apply {
                        topMargin = dimension(R.dimen.bottom_sheet_subtitle_margin_top).toInt()
                        bottomMargin =
                            dimension(R.dimen.bottom_sheet_subtitle_margin_bottom).toInt()
                    }

                gravity = provider.fallbackGravity
            }
        }

    /**
     * The pair holds the label and the click action, as in BottomSheetDialogButton.
     */
    private fun buildPrimaryButton(provider: BottomSheetProvider) = provider.primaryButton
        ?.let { buttonData ->
            createButton(
                provider.primaryButtonStyle,
                buttonData.first,
                buttonData.second
            )
        }

    private fun buildSecondaryButton(provider: BottomSheetProvider) = provider.secondButton
        ?.let { secondButton ->
            createButton(
                provider.secondButtonStyle,
                secondButton.first,
                secondButton.second
            )
        }

    /**
     * The extra close button appears only when the provider is draggable.
     */
    private fun buildCloseButtonComponent(provider: BottomSheetProvider) =
        if (provider.isDraggable) {
            createButton(
                buttonStyle = R.style.Itimalia_Button_Secondary,
                text = getString(R.string.bottom_sheet_button_close)
            ) {
                dismiss()
            }
        } else null

    private fun addViews(list: List<View?>) {
        list.filterNotNull().forEach(llContainer::addView)
    }

    private fun expandContainer() {
        btnClose.hide()
        llContainer.layoutParams = llContainer
            .layoutParams.apply {
                // The full physical screen height in pixels, read from system metrics rather than
                // from the fragment's context.
                height = Resources.getSystem().displayMetrics.heightPixels
            }
        // Registered before the dialog is shown, so the sheet gets a white background when it
        // appears.
        setupOnShowListener()
    }

    /**
     * Gives the icon a fixed square size of 24sp text. Accessibility is turned on only when a
     * content description is given.
     */
    private fun createTextView(
        textRes: Int,
        contentDescriptionRes: Int? = null,
    ) = TextView(context).apply {
        layoutParams = createIconLayoutParams()
        gravity = Gravity.CENTER
        id = View.generateViewId()
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        typeface = ResourcesCompat.getFont(context, R.font.itaufonts_master)
        setTextColor(ContextCompat.getColor(context, R.color.itimalia_black_dark))
        textSize = 24f
        text = getString(textRes)
        if (contentDescriptionRes != null) {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = getString(contentDescriptionRes)
        } else {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun createImageView(imageRes: Int) = ImageView(
        context
    ).apply {
        layoutParams = layoutParamsDefault()
        applyDefaultMargins(this)
        id = View.generateViewId()
        setImageResource(imageRes)
    }

    private fun textView(
        text: CharSequence,
        textStyle: Int = R.style.Itimalia_TextField_Title_Big_Bold,
    ) = TextView(context, null, 0, textStyle).apply {
        layoutParams = layoutParamsDefault()
        applyDefaultMargins(this)
        gravity = Gravity.CENTER
        id = View.generateViewId()
        setText(text)
        // Adds itimalia_margin_little of extra spacing between lines, with the multiplier kept at
        // 1.
        setLineSpacing(dimension(R.dimen.itimalia_margin_little), 1f)
    }

    private fun createButton(
        buttonStyle: Int,
        text: String,
        onClick: () -> Unit,
    ) = Button(context, null, 0, buttonStyle).apply {
        layoutParams = layoutParamsDefault()
        applyDefaultMargins(this)
        id = View.generateViewId()
        // Labels are shown in lower case using the device's default locale.
        setText(text.lowercase(Locale.getDefault()))
        setOnClickListener { onClick() }
    }

    private fun layoutParamsDefault(
        width: Int = LinearLayout.LayoutParams.MATCH_PARENT,
        height: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    ) =
        LinearLayout.LayoutParams(width, height)

    /**
     * Width and height both equal bottom_sheet_icon_size, and the margins are zero, unlike the 8dp
     * default margins of the other components.
     */
    private fun createIconLayoutParams() =
        (resources.getDimension(
            R.dimen.bottom_sheet_icon_size
        ).toInt()).let {
            layoutParamsDefault(it, it).apply {
                setMargins(0, 0, 0, 0)
            }
        }

    /**
     * Precondition: the view's layoutParams must already be LinearLayout.LayoutParams, or the cast
     * throws. Each caller sets layoutParamsDefault first.
     */
    private fun applyDefaultMargins(view: View) = (view.layoutParams as LinearLayout.LayoutParams)
        .setMargins(8.dpConverter, 8.dpConverter, 8.dpConverter, 8.dpConverter)


    companion object
}
