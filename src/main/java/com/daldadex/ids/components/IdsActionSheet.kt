package com.daldadex.ids.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.customview.widget.ViewDragHelper
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.internal.ActionSheetContainerView
import com.daldadex.ids.components.internal.IActionSheetBehavior
import com.daldadex.ids.components.internal.IdsActionSheetBehavior

/**
 * The IDS bottom sheet: a dialog whose panel rises from the bottom of the screen with a drag
 * handle, a header (title, an optional action button, a close button), the given content (which
 * scrolls when tall) and a footer of fixed buttons.
 *
 * The panel opens at its content's height (or [setSheetHeight]). Dragging it up expands it to the
 * whole screen, dragging it down collapses it back and then dismisses it; tapping outside the
 * panel dismisses too, unless [setAllowDismissOnTouchAway] turned that off.
 */
class IdsActionSheet(context: Context, contentView: View) : AppCompatDialog(context), IActionSheet {

    constructor(context: Context, @LayoutRes layoutRes: Int) :
        this(context, LayoutInflater.from(context).inflate(layoutRes, FrameLayout(context), false))

    /** The footer's button layouts. */
    enum class FooterStyle(internal val style: Int) {
        Primary(R.style.Ids_FixedButtonLayout_Default_Primary_Empty),
        Secondary(R.style.Ids_FixedButtonLayout_Default_Secondary_Empty),
        Sided(R.style.Ids_FixedButtonLayout_Sided_Default_Empty),
        Piled(R.style.Ids_FixedButtonLayout_Piled_Default_Empty),
    }

    /** A header button before the close button: an icon, its description for screen readers, and what a tap does. */
    class ActionButton(
        @DrawableRes val icon: Int,
        val description: String?,
        val onClick: () -> Unit,
    )

    /** Told when the close button is tapped (the sheet is dismissed right after). */
    fun interface OnCloseButtonListener {
        fun onClose()
    }

    val contentView: View = contentView
    private val root = DragLayout(context)
    private val sheet: LinearLayout
    private val handle: View
    private val header: View
    private val title: IdsText
    private val actionButton: IdsIconButton
    private val closeButton: IdsIconButton
    private val content: ActionSheetContainerView
    private val footerDivider: View
    private val footer: IdsFixedButtonLayout
    private var behavior: IdsActionSheetBehavior? = null
    private var closeButtonAction: (() -> Unit)? = null
    private var onCloseButtonListener: OnCloseButtonListener? = null
    private var contentReadyListener: (() -> Unit)? = null
    private var dismissOnTouchAway = true
    private var sheetHeight: Int? = null
    private var draggable = true
    private var cancelable = true
    private val defaultSheetHeight: Int

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        sheet = LayoutInflater.from(context).inflate(R.layout.ids_action_sheet, root, false) as LinearLayout
        root.addView(sheet)
        defaultSheetHeight = sheet.layoutParams.height
        handle = sheet.findViewById(R.id.ids_action_sheet_handle)
        header = sheet.findViewById(R.id.ids_action_sheet_header)
        title = sheet.findViewById(R.id.ids_action_sheet_title)
        actionButton = sheet.findViewById(R.id.ids_action_sheet_action_button)
        closeButton = sheet.findViewById(R.id.ids_action_sheet_close)
        content = sheet.findViewById(R.id.ids_action_sheet_content)
        footerDivider = sheet.findViewById(R.id.ids_action_sheet_footer_divider)
        footer = sheet.findViewById(R.id.ids_action_sheet_footer)
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        content.addView(contentView)
        closeButton.setIcon(context.getString(R.string.ids_action_sheet_close_icon))
        closeButton.setOnClickListener {
            closeButtonAction?.invoke()
            onCloseButtonListener?.onClose()
            dismiss()
        }
        // Until the panel is laid out (and can be dragged), its content just scrolls.
        content.setStateListener(object : IActionSheetBehavior.BehaviorStateListener {
            override val state = IActionSheetBehavior.State.Collapsed
            override fun isBelowFullHeight() = true
        })
        root.setOnClickListener { if (dismissOnTouchAway && cancelable) dismiss() }
        footer.setIdsStyle(FooterStyle.Primary.style)
        setFooterVisible(false)
        setContentView(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(DIM_AMOUNT)
        }
    }

    override fun onStart() {
        super.onStart()
        sheet.post {
            sheetHeight?.let { applySheetHeight(it) }
            sheet.post {
                // The opened height is the collapsed one: dragging down from it dismisses.
                val dragBehavior = IdsActionSheetBehavior(sheet, sheet.height, SWIPE_SENSIBILITY, object : IActionSheetBehavior {
                    override fun onStateChanged(state: IActionSheetBehavior.State) = Unit
                    override fun dismiss() = this@IdsActionSheet.dismiss()
                })
                dragBehavior.setParentHeight(root.height)
                behavior = dragBehavior
                content.setStateListener(dragBehavior)
                contentReadyListener?.invoke()
            }
        }
    }

    // Header

    override fun setTitle(title: CharSequence?) {
        this.title.text = title
        this.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setHeaderTitle(title: String?) = setTitle(title)

    fun setSheetTitle(title: String?) = setTitle(title)

    fun setHeaderContentDescription(description: String?) {
        title.contentDescription = description
    }

    private val sheetBackground by lazy { sheet.background }

    /** With [empty], the panel draws no background of its own and only its content shows. */
    fun setBgEmptyStyle(empty: Boolean) {
        sheet.background = if (empty) null else sheetBackground
    }

    fun setShowCloseButton(show: Boolean) {
        closeButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setCloseable(closeable: Boolean) {
        setShowCloseButton(closeable)
        setCancelable(closeable)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    /** Runs [action] when the close button is tapped, before the sheet is dismissed. */
    fun setCloseButtonAction(action: () -> Unit) {
        closeButtonAction = action
    }

    fun setOnCloseButtonListener(listener: OnCloseButtonListener?) {
        onCloseButtonListener = listener
    }

    fun setActionButton(button: ActionButton?) {
        actionButton.visibility = if (button == null) View.GONE else View.VISIBLE
        button ?: return
        actionButton.setIcon(button.icon)
        actionButton.contentDescription = button.description
        actionButton.setOnClickListener { button.onClick() }
    }

    /** Shows the drag handle; without it the sheet cannot be dragged. */
    /** Shows or hides the whole header (title, action and close buttons). */
    fun showHeader(show: Boolean) {
        header.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowHeaderSwipe(show: Boolean) {
        handle.visibility = if (show) View.VISIBLE else View.GONE
        draggable = show
    }

    fun showHeaderSwipe(show: Boolean) = setShowHeaderSwipe(show)

    /** Whether a drag moves (and, down, closes) the sheet. */
    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    fun allowBottomSheetBehavior(allow: Boolean) = setDraggable(allow)

    /**
     * The sheet has no collapsed state: it opens expanded and a drag down closes it, which is what
     * skipping the collapsed state asks for.
     */
    fun enableSkipCollapsed(skip: Boolean) = Unit

    fun setShowDragHandle(show: Boolean) = setShowHeaderSwipe(show)

    // Footer

    /** The footer's buttons (the footer shows once a style is set or [setFooterVisible] is called). */
    fun getFixedButtonLayout(): IdsFixedButtonLayout? = footer

    fun getFooterLayout(): IdsFixedButtonLayout? = getFixedButtonLayout()

    fun setFooterStyle(style: FooterStyle) {
        footer.setIdsStyle(style.style)
        setFooterVisible(true)
    }

    fun setFooterVisible(visible: Boolean) {
        footer.visibility = if (visible) View.VISIBLE else View.GONE
        footerDivider.visibility = if (visible && !noDivider) View.VISIBLE else View.GONE
    }

    fun showFooter(show: Boolean) = setFooterVisible(show)

    fun setHasFixedButtonLayout(has: Boolean) = setFooterVisible(has)

    private var noDivider = false

    /** Hides the line between the content and the footer. */
    fun setNoDivider(noDivider: Boolean) {
        this.noDivider = noDivider
        setFooterVisible(footer.visibility == View.VISIBLE)
    }

    fun setFooterEnabled(enabled: Boolean) {
        footer.isEnabled = enabled
    }

    // Size and behavior

    /** Opens the panel at [height] pixels instead of its content's height. */
    fun setSheetHeight(height: Int) {
        sheetHeight = height
        if (sheet.isLaidOut) applySheetHeight(height)
    }

    fun setMaxHeight(height: Int) = setSheetHeight(minOf(height, root.height.takeIf { it > 0 } ?: height))

    /** With [peek], the panel opens at its content's height; without, at the full screen height. */
    fun setPeekHeight(peek: Boolean) {
        if (!peek) setSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT) else clearFullHeight()
    }

    /** With [expanded], the panel opens at the full screen height; without, at its content's. */
    fun setExpandedHeight(expanded: Boolean) {
        if (expanded) setSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT) else clearFullHeight()
    }

    private fun clearFullHeight() {
        if (sheetHeight != ViewGroup.LayoutParams.MATCH_PARENT) return
        sheetHeight = null
        applySheetHeight(defaultSheetHeight)
    }

    fun setAllowDismissOnTouchAway(allow: Boolean) {
        dismissOnTouchAway = allow
        setCanceledOnTouchOutside(allow)
    }

    /** Told once the sheet is laid out on screen, when the content's size is known. */
    fun setOnContentReadyListener(listener: () -> Unit) {
        contentReadyListener = listener
    }

    private fun applySheetHeight(height: Int) {
        sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
    }

    /** The full-screen layer behind the panel: catches taps outside it and drags of the panel. */
    @SuppressLint("ViewConstructor")
    private inner class DragLayout(context: Context) : FrameLayout(context) {
        private var dragHelper: ViewDragHelper? = null

        private fun helper(): ViewDragHelper? {
            if (dragHelper == null) dragHelper = behavior?.let { ViewDragHelper.create(this, 1f, it) }
            return dragHelper.takeIf { draggable }
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
            helper()?.shouldInterceptTouchEvent(ev) == true || super.onInterceptTouchEvent(ev)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val helper = helper()
            if (isOnSheet(event)) {
                helper?.processTouchEvent(event)
                return true
            }
            return super.onTouchEvent(event)
        }

        private fun isOnSheet(event: MotionEvent) = event.y >= sheet.top
    }

    private companion object {
        const val SWIPE_SENSIBILITY = 800
        const val DIM_AMOUNT = 0.6f
    }
}
