/*
 * Implements a collapsing navigation header for a CoordinatorLayout: a FrameLayout holding an
 * expanded title view and a compact navigation bar, plus a nested Behavior that moves the header
 * on nested scrolls, direct drags and flings. XML attributes are read once in init and routed to
 * the two children by the header type. The header type decides which titles go to the bar and
 * which go to the expanded view, and whether avatars are accepted. Offsets live in
 * ViewOffsetHelper instances stored as view tags, so the header's own layout pass and the behavior
 * share the same helpers. As the offset changes, applyScroll switches the collapsed and divider
 * states, which animate the bar and notify the listener.
 */
package com.daldadex.ids.components.navigationHeader

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import com.daldadex.ids.components.animation.easeIn
import com.daldadex.ids.components.helper.AccessibilityOrderHelper
import com.daldadex.ids.components.header.R
import com.daldadex.ids.components.navigationHeader.avatarGroup.IdsHeaderAvatarGroup
import com.daldadex.ids.components.navigationHeader.internal.ViewOffsetHelper
import com.daldadex.ids.components.navigationHeader.navigationBar.IdsNavigationBar
import com.daldadex.ids.components.navigationHeader.navigationTitle.INavigationTitle
import com.daldadex.ids.components.navigationHeader.navigationTitle.IdsNavigationTitle
import com.daldadex.ids.components.extension.hide
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Defaults to the idsNavigationHeaderStyle theme attribute and a style resource. defStyleRes is
 * used only by obtainStyledAttributes in init, because the FrameLayout constructor receives only
 * defStyleAttr.
 */
class IdsNavigationHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.idsNavigationHeaderStyle,
    @StyleRes defStyleRes: Int = R.style.Ids_NavigationHeader_TitleSmallAndLargeAvatar_Default,
) : FrameLayout(context, attrs, defStyleAttr), CoordinatorLayout.AttachedBehavior, INavigationHeader {

    /**
     * Told by setCollapsed each time the collapsed state actually changes.
     */
    private var headerListener: INavigationHeader.NavigationHeaderListener? = null
    /**
     * Bar color to animate toward while the divider is revealed; null turns the color animation
     * off. It is set from the attribute only when the attribute is present.
     */
    var collapsedBackgroundColor: Int? = null

    /**
     * Lazy lookups of the inflated children; they must not be read before inflate in init has run.
     */
    private val expandedViewLazy = lazy { findViewById<IdsNavigationTitle>(R.id.expanded) }
    private val navigationBarLazy = lazy { findViewById<IdsNavigationBar>(R.id.collapsed) }

    private val expandedView: IdsNavigationTitle by expandedViewLazy
    private val navigationBar: IdsNavigationBar by navigationBarLazy

    /**
     * Last states applied to the bar, so that setCollapsed and applyDividerRevealed act only on a
     * change.
     */
    private var dividerRevealed: Boolean = false
    private var collapsed = false

    private var halfHeight = 0f

    private var headerType: NavigationHeaderType = NavigationHeaderType.TITLE_SMALL
        set(value) {
            field = value
        }

    /**
     * Latest insets from onApplyWindowInsets; while null, the top inset reads as 0.
     */
    private var windowInsets: WindowInsets? = null

    /**
     * Scroll range cached by getOffsetHeight; -1 means not yet computed. resetOffset sets it back
     * whenever a title changes.
     */
    private var cachedOffset = -1

    init {
        // Inflation comes first because the lazy child lookups and every attribute reader below go
        // through the inflated views.
        inflate(context, R.layout.ids_navigation_header, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdsNavigationHeader, defStyleAttr, defStyleRes)
        applyAttributes(typedArray)
    }

    @Suppress("MagicNumber")
    enum class NavigationHeaderType(val value: Int) {
        TITLE_SMALL(0),
        TITLE_LARGE(1),
        TITLE_SMALL_AND_LARGE(2),
        TITLE_LARGE_AVATAR(3),
        TITLE_SMALL_AND_LARGE_AVATAR(4),
        NO_TITLE(5),
        ;

        companion object {
            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    /**
     * TITLE_SMALL and TITLE_SMALL_AND_LARGE_AVATAR put the small title only in the bar, and
     * TITLE_SMALL_AND_LARGE puts it in both views. NO_TITLE clears both, and the large-only types
     * ignore the value.
     */
    fun setTitleSmall(value: String?) {
        when (headerType) {
            NavigationHeaderType.TITLE_SMALL,
            NavigationHeaderType.TITLE_SMALL_AND_LARGE_AVATAR,
            -> navigationBar.title = value
            NavigationHeaderType.TITLE_SMALL_AND_LARGE -> {
                navigationBar.title = value
                expandedView.setTitleSmall(value)
            }
            NavigationHeaderType.NO_TITLE -> {
                navigationBar.title = null
                expandedView.setTitleSmall(null)
            }
            else -> {}
        }
        // The expanded view's height may change with its text, so the cached scroll range is
        // dropped and the focus order is rebuilt.
        resetOffset()
        setupAccessibility()
    }

    /**
     * TITLE_LARGE and TITLE_LARGE_AVATAR put the large title in both views, so the bar can reveal
     * it on collapse. The small-and-large types keep it in the expanded view only, NO_TITLE clears
     * both, and TITLE_SMALL ignores it.
     */
    fun setTitleLarge(value: String?) {
        when (headerType) {
            NavigationHeaderType.NO_TITLE -> {
                navigationBar.title = null
                expandedView.setTitleLarge(null)
            }
            NavigationHeaderType.TITLE_SMALL_AND_LARGE_AVATAR,
            NavigationHeaderType.TITLE_SMALL_AND_LARGE,
            -> expandedView.setTitleLarge(value)
            NavigationHeaderType.TITLE_LARGE_AVATAR,
            NavigationHeaderType.TITLE_LARGE,
            -> {
                navigationBar.title = value
                expandedView.setTitleLarge(value)
            }
            else -> {}
        }
        resetOffset()
        setupAccessibility()
    }

    /**
     * Each icon change rebuilds the focus order, because that order includes the icon buttons.
     */
    fun setFirstIcon(value: String?) {
        navigationBar.firstIcon = value
        setupAccessibility()
    }

    fun setSecondIcon(value: String?) {
        navigationBar.secondIcon = value
        setupAccessibility()
    }

    fun setBackIconContentDescription(value: String?) {
        navigationBar.backIconContentDescription = value
    }

    fun setFirstIconContentDescription(value: String?) {
        navigationBar.firstIconContentDescription = value
    }

    fun setSecondIconContentDescription(value: String?) {
        navigationBar.secondIconContentDescription = value
    }

    fun setBackIconVisible(value: Boolean) {
        navigationBar.setBackIconVisible(value)
    }

    fun setNavigationHeaderListener(listener: INavigationHeader.NavigationHeaderListener?) {
        this.headerListener = listener
    }

    fun getNavigationHeaderListener(): INavigationHeader.NavigationHeaderListener? = headerListener

    /**
     * Builds an avatar through the expanded view only for the two avatar types; every other type
     * gives null.
     */
    fun findAvatarView(avatarData: INavigationTitle.AvatarData): View? {
        return if (headerType == NavigationHeaderType.TITLE_SMALL_AND_LARGE_AVATAR ||
            headerType == NavigationHeaderType.TITLE_LARGE_AVATAR
        ) {
            expandedView.buildAvatar(avatarData)
        } else {
            null
        }
    }

    fun setOnBackClick(listener: View.OnClickListener) {
        navigationBar.setOnBackClick(listener)
    }

    fun setFirstIconClick(listener: View.OnClickListener) {
        navigationBar.setFirstIconClick(listener)
    }

    fun setSecondIconClick(listener: View.OnClickListener) {
        navigationBar.setSecondIconClick(listener)
    }

    /** Moves the accessibility focus to the bar's title, as a screen does once its content is shown. */
    fun requestTitleFocus() {
        navigationBar.titleView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Builds the bar and title chain without avatars or focus callbacks, and ends with clearOrder
     * instead of applyOrder.
     */
    fun updateAccessibilityOrder() {
        AccessibilityOrderHelper.create()
            .addView(navigationBar.backButton)
            .addView(navigationBar.titleView)
            .addView(navigationBar.secondIconButton)
            .addView(navigationBar.firstIconButton)
            .addView(expandedView.titleSmallView)
            .addView(expandedView.titleLargeView).clearOrder()
    }

    /**
     * Reapplies a style at runtime: the header type, the bar style and, when present, the title
     * style. Titles, icons and the reveal state set earlier stay as they are; a new type only
     * affects later title and avatar calls.
     */
    fun setIdsStyle(styleId: Int) {
        val typedArray = context.obtainStyledAttributes(styleId, R.styleable.IdsNavigationHeader)
        readHeaderType(typedArray)
        readBarStyle(typedArray)
        readTitleStyle(typedArray)
        typedArray.recycle()
    }

    /**
     * Expands or collapses the header through the behavior attached to the parent coordinator layout.
     * @param expanded define the new state of the header
     */
    fun setExpanded(expanded: Boolean) {
        // Does nothing unless the header sits in a CoordinatorLayout whose layout params carry a
        // NavigationHeaderBehavior.
        getHeaderBehavior()?.apply {
            (parent as? CoordinatorLayout)?.let {
                animateExpanded(it, this@IdsNavigationHeader, expanded)
            }
        }
    }

    /**
     * Order matters here. readBackground sets the header type that title routing and avatar checks
     * depend on, the bar style is applied before the icons, and the title style before the titles.
     * The typed array is recycled last, so no reader may keep it.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        readBackground(typedArray)
        readIcons(typedArray)
        readTitleStyle(typedArray)
        readTitles(typedArray)
        updateRevealState()
        setupAccessibility()
        typedArray.recycle()
    }

    /**
     * Reads the header type first, since every later reader routes by it. During init the view is
     * not attached, so the background setter leaves the children alone and the explicit
     * applyBackground call gives both children the drawable.
     */
    private fun readBackground(typedArray: TypedArray) {
        readHeaderType(typedArray)
        background = typedArray.getDrawable(R.styleable.IdsNavigationHeader_android_background)
        applyBackground(typedArray.getDrawable(R.styleable.IdsNavigationHeader_android_background))
        // The collapsed color is assigned only when the attribute exists; otherwise the property
        // keeps its current value.
        if (typedArray.hasValue(R.styleable.IdsNavigationHeader_ids_nh_collapsedBackgroundColor)) {
            collapsedBackgroundColor = typedArray.getColor(
                R.styleable.IdsNavigationHeader_ids_nh_collapsedBackgroundColor,
                Color.WHITE,
            )
        }
    }

    /**
     * A missing attribute reads as 0, which is TITLE_SMALL.
     */
    private fun readHeaderType(typedArray: TypedArray) {
        val headerType =
            typedArray.getInt(R.styleable.IdsNavigationHeader_ids_nh_navigationHeaderType, 0)
        this.headerType = NavigationHeaderType.fromValue(headerType)
            ?: NavigationHeaderType.TITLE_SMALL
    }

    /**
     * The back icon defaults to visible when its attribute is absent; icons and content
     * descriptions default to null.
     */
    private fun readIcons(typedArray: TypedArray) {
        readBarStyle(typedArray)
        setFirstIcon(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_firstIcon))
        setSecondIcon(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_secondIcon))
        setBackIconVisible(
            typedArray.getBoolean(
                R.styleable.IdsNavigationHeader_ids_nh_backIconVisible,
                true,
            ),
        )
        setBackIconContentDescription(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_backIconContentDescription))
        setFirstIconContentDescription(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_firstIconContentDescription))
        setSecondIconContentDescription(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_secondIconContentDescription))
    }

    /**
     * A missing attribute passes resource id 0 to the bar's setIdsStyle.
     */
    private fun readBarStyle(typedArray: TypedArray) {
        val barStyleId =
            typedArray.getResourceId(R.styleable.IdsNavigationHeader_ids_nh_navigationBarStyle, 0)
        navigationBar.setIdsStyle(barStyleId)
    }

    /**
     * A missing title style leaves the expanded view's current style untouched.
     */
    private fun readTitleStyle(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.IdsNavigationHeader_ids_nh_navigationTitleStyle)) {
            expandedView.setIdsStyle(
                typedArray.getResourceId(R.styleable.IdsNavigationHeader_ids_nh_navigationTitleStyle, -1),
            )
        }
    }

    private fun applyBackground(drawable: Drawable?) {
        expandedView.background = drawable
        navigationBar.background = drawable
    }

    /**
     * Before attachment, including calls made during construction, only the header itself gets the
     * background. Once attached, both children are also given the same drawable.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        if (isAttachedToWindow) {
            applyBackground(background)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A declared IdsHeaderAvatarGroup child is never added itself; only its avatars are moved
        // into the expanded view. All other children, including the inflated layout, are added
        // normally.
        if (child is IdsHeaderAvatarGroup) {
            addAvatars(child)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Only the avatar types accept avatars; for other types the group's avatars are not added
     * anywhere.
     */
    private fun addAvatars(avatarGroup: IdsHeaderAvatarGroup) {
        if (headerType != NavigationHeaderType.TITLE_SMALL_AND_LARGE_AVATAR &&
            headerType != NavigationHeaderType.TITLE_LARGE_AVATAR
        ) {
            return
        }
        avatarGroup.getAvatarList().forEach { expandedView.addAvatarView(it) }
        setupAccessibility()
    }

    private fun readTitles(typedArray: TypedArray) {
        setTitleSmall(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_titleSmall))
        setTitleLarge(typedArray.getString(R.styleable.IdsNavigationHeader_ids_nh_titleLarge))
    }

    /**
     * The bar title starts hidden in large-title modes and shown otherwise. The divider always
     * starts hidden, and the expanded view is hidden for NO_TITLE and TITLE_SMALL.
     */
    private fun updateRevealState() {
        navigationBar.setTitleRevealed(!isLargeTitleMode())
        navigationBar.setDividerRevealed(false)
        when (headerType) {
            NavigationHeaderType.NO_TITLE -> expandedView.hide()
            NavigationHeaderType.TITLE_SMALL -> {
                expandedView.hide()
            }
            else -> {}
        }
    }

    /**
     * ACCESSIBILITY
     */
    private fun setupAccessibility() {
        // Expands the header when a title or avatar gets focused while the header is collapsed
        val onFocusTitle = { nodeInfoCompat: AccessibilityNodeInfoCompat? ->
            if (nodeInfoCompat != null && nodeInfoCompat.isAccessibilityFocused) {
                // Any negative header offset counts as collapsed. With no behavior the offset
                // reads 0, so focusing does nothing.
                val isCollapsed = (getHeaderBehavior()?.getHeaderOffset() ?: 0) < 0
                if (isCollapsed) {
                    setExpanded(true)
                }
            }
        }

        // Focus order is: back button, bar title, second icon, first icon, then avatars, then the
        // small and large expanded titles. Avatars and titles carry the expand-on-focus callback,
        // so focusing them while collapsed brings the header back into view.
        val accessibilityHelper = AccessibilityOrderHelper.create()
            .addView(navigationBar.backButton)
            .addView(navigationBar.titleView)
            .addView(navigationBar.secondIconButton)
            .addView(navigationBar.firstIconButton)

        // Avatars without a content description are left out of the order.
        for (i in 0 until expandedView.avatarContainer.childCount) {
            val childView = expandedView.avatarContainer.getChildAt(i)
            if (!childView?.contentDescription.isNullOrEmpty()) {
                accessibilityHelper.addView(childView, onFocusTitle)
            }
        }

        accessibilityHelper
            .addView(expandedView.titleSmallView, onFocusTitle)
            .addView(expandedView.titleLargeView, onFocusTitle)
            .applyOrder()
    }

    /**
     * BEHAVIOR
     */
    private fun setCollapsed(collapsed: Boolean) {
        // Runs on every scroll step from applyScroll, so the early return limits the bar
        // animation, accessibility rebuild and listener call to real transitions. Only large-title
        // modes animate the bar title, because small-title modes keep it shown from the start.
        if (this.collapsed == collapsed) return
        if (isLargeTitleMode()) {
            navigationBar.setTitleRevealedAnimated(collapsed)
        }
        this.collapsed = collapsed

        setupAccessibility()
        getNavigationHeaderListener()?.onStateChanged(collapsed)
    }

    /**
     * Also runs on every scroll step; the guard makes the divider and background animations fire
     * once per transition.
     */
    private fun applyDividerRevealed(revealed: Boolean) {
        if (dividerRevealed == revealed) return
        navigationBar.setDividerRevealedAnimated(revealed)
        applyCollapsedBackground(revealed)
        dividerRevealed = revealed
    }

    /**
     * The parameter is the revealed flag. Runs only when a collapsed color is set and the header
     * background is a ColorDrawable. Example: with a white header and a grey collapsed color,
     * revealing animates the bar from white to grey over 175 ms, and hiding animates it from grey
     * back to white.
     */
    private fun applyCollapsedBackground(animate: Boolean) {
        val collapsedColor = collapsedBackgroundColor ?: return
        val currentColor = (background as? ColorDrawable)?.color ?: return
        val startColor: Int
        val endColor: Int
        if (animate) {
            startColor = currentColor
            endColor = collapsedColor
        } else {
            startColor = collapsedColor
            endColor = currentColor
        }
        ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 175L
            interpolator = easeIn
            addUpdateListener { valueAnimator ->
                navigationBar.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * True for TITLE_LARGE, TITLE_SMALL_AND_LARGE, TITLE_LARGE_AVATAR and NO_TITLE. In these modes
     * the bar title starts hidden and is revealed on collapse.
     */
    private fun isLargeTitleMode() =
        headerType != NavigationHeaderType.TITLE_SMALL_AND_LARGE_AVATAR &&
            headerType != NavigationHeaderType.TITLE_SMALL

    /**
     * The helper is kept in the view's tag, so every caller, header or behavior, gets the same
     * instance for a given view, and its stored offset persists between calls.
     */
    private fun getOrCreateOffsetHelper(view: View): ViewOffsetHelper {
        return (view.getTag(R.id.view_offset_helper) as? ViewOffsetHelper)
            ?: ViewOffsetHelper(view).also {
                view.setTag(R.id.view_offset_helper, it)
            }
    }

    /**
     * A zero range means the expanded view is no taller than the bar plus its margins;
     * shouldCollapse then refuses nested scrolls.
     */
    private fun hasOffset(): Boolean = getOffsetHeight() != 0

    private fun resetOffset() {
        cachedOffset = -1
    }

    /**
     * Inside apply, getOffset() is the helper's own current offset. A changed layout positions the
     * children again, so each helper is given its current offset again to keep the scrolled
     * position.
     */
    private fun applyOffsets() {
        getOrCreateOffsetHelper(this).apply {
            setTopAndBottomOffset(getOffset())
        }
        getOrCreateOffsetHelper(navigationBar).apply {
            setTopAndBottomOffset(getOffset())
        }
    }

    /**
     * Example: an expanded view of 200 px and a bar of 56 px with 8 px top and bottom margins give
     * 200 - 72 = 128. If this is read before measurement, a value built from zero heights stays
     * cached until resetOffset runs.
     */
    fun getOffsetHeight(): Int {
        if (cachedOffset != -1) return cachedOffset
        val params = navigationBar.layoutParams as ViewGroup.MarginLayoutParams
        cachedOffset = expandedView.measuredHeight - (navigationBar.measuredHeight + params.topMargin + params.bottomMargin)
        return cachedOffset
    }

    /**
     * CoordinatorLayout uses this when the child's layout params carry no behavior; each call
     * returns a new instance.
     */
    override fun getBehavior() = NavigationHeaderBehavior()

    private fun getHeaderBehavior() =
        (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? NavigationHeaderBehavior

    /**
     * Pushes the header down by the top system-bar inset. This becomes its rest offset and the
     * base that Limit.create adds to both limits.
     */
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        this.windowInsets = insets
        getOrCreateOffsetHelper(this).setTopAndBottomOffset(getSystemTopInset())
        return super.onApplyWindowInsets(insets)
    }

    /**
     * API 30 and later read the system-bars inset type; older versions use the deprecated system
     * window inset.
     */
    private fun getSystemTopInset(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsets?.getInsets(WindowInsets.Type.systemBars())?.top ?: 0
        } else {
            @Suppress("DEPRECATION")
            windowInsets?.systemWindowInsetTop ?: 0
        }
    }

    /**
     * The height is taken when the view is attached, so it reflects whatever measurement the bar
     * has at that moment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Half of the navigation bar height, used by the behavior to detect the collapsed state
        halfHeight = navigationBar.measuredHeight / 2f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            applyOffsets()
        }
    }

    /**
     * Drives the header inside a CoordinatorLayout. Nested scrolls from the content, direct drags
     * on the header and flings all end in applyScroll. applyScroll clamps the target offset, moves
     * the header and bar in opposite directions, and updates the collapsed and divider states.
     */
    class NavigationHeaderBehavior @JvmOverloads constructor(
        context: Context? = null,
        attrs: AttributeSet? = null,
    ) : CoordinatorLayout.Behavior<IdsNavigationHeader>(context, attrs) {
        /**
         * True when the content is taller than the space under the header. It gates header drags
         * and the fling's handoff to the scroll view.
         */
        private var canScroll = false

        /**
         * Held weakly, so the behavior does not keep the scroll view from being garbage collected.
         */
        private var scrollViewRef: WeakReference<NestedScrollView>? = null

        /**
         * Created in onLayoutChildHelper from the views' tags, so they are the same objects that
         * the header's applyOffsets and onApplyWindowInsets update.
         */
        private var barOffsetHelper: ViewOffsetHelper? = null
        private var headerOffsetHelper: ViewOffsetHelper? = null

        /**
         * Header offset in pixels, 0 before the first layout through this behavior. The inset
         * pushes its rest value to the top inset, and negative values mean the header has moved
         * above the screen top.
         */
        fun getHeaderOffset() = headerOffsetHelper?.getOffset() ?: 0

        /**CoordinatorLayout HANDLERS */
        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int,
        ): Boolean {
            return onStartNestedScrollHelper(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                axes,
                type,
            )
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int,
        ) {
            // Every nonzero delta is offered to the header before the scrolling child sees it, so
            // upward moves collapse the header first.
            onPreScroll(
                coordinatorLayout,
                child,
                target,
                dx,
                dy,
                consumed,
                type,
            )
        }

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray,
        ) {
            // Only leftover downward motion, after the content has reached its top, becomes header
            // expansion; consumed[1] reports what the header took.
            if (dyUnconsumed < 0) {
                consumed[1] = scrollHeader(
                    coordinatorLayout,
                    child,
                    target,
                    dyUnconsumed,
                )
            }
        }

        override fun onLayoutChild(
            parent: CoordinatorLayout,
            child: IdsNavigationHeader,
            layoutDirection: Int,
        ): Boolean {
            return onLayoutChildHelper(
                parent,
                child,
                layoutDirection,
            )
        }

        /**
         * Runs for every event the parent sees; only ACTION_DOWN can start a header drag.
         */
        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: IdsNavigationHeader,
            ev: MotionEvent,
        ): Boolean = handleTouchDown(parent, child, ev)

        override fun onTouchEvent(parent: CoordinatorLayout, child: IdsNavigationHeader, ev: MotionEvent): Boolean {
            return handleTouchMove(parent, child, ev)
        }

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: IdsNavigationHeader,
            dependency: View,
        ): Boolean {
            return onDependentViewChangedHelper(parent, child, dependency)
        }

        private fun onStartNestedScrollHelper(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int,
        ): Boolean {
            // Accepts the nested scroll when the header has a range and the parent height minus
            // the scrolling child's height minus the top inset is at most the header height.
            // Example: parent 2000, child 1800 and inset 24 give 176, which is accepted for a 200
            // px header. Axes and type are not consulted.
            return shouldCollapse(
                coordinatorLayout,
                child,
                directTargetChild,
            )
        }

        private fun onPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int,
        ) {
            if (dy != 0) {
                consumed[1] = scrollHeader(coordinatorLayout, child, target, dy)
            }
        }

        private fun onLayoutChildHelper(
            parent: CoordinatorLayout,
            child: IdsNavigationHeader,
            layoutDirection: Int,
        ): Boolean {
            // Helpers are created on the first layout only, from the tags of the child laid out at
            // that time.
            if (headerOffsetHelper == null) {
                headerOffsetHelper = getOffsetHelper(child, child)
            }
            if (barOffsetHelper == null) {
                barOffsetHelper = getOffsetHelper(child, getNavigationBarOf(child))
            }
            // Recomputed on each layout and each dependency change, because it depends on measured
            // heights.
            canScroll = canScrollContent(parent, child)
            return super.onLayoutChild(parent, child, layoutDirection)
        }

        private fun onDependentViewChangedHelper(
            parent: CoordinatorLayout,
            child: IdsNavigationHeader,
            dependency: View,
        ): Boolean {
            canScroll = canScrollContent(parent, child)
            return super.onDependentViewChanged(parent, child, dependency)
        }

        /** USER INTERACTION HANDLERS */

        private fun shouldCollapse(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            target: View,
        ): Boolean = hasOffsetOf(child) &&
            (
                coordinatorLayout.height -
                    target.height -
                    getTopInsetOf(child) <= child.height
                )

        /**
         * True when the first NestedScrollView child is taller than the parent height left under
         * the header. For example, with a 2000 px parent and a 200 px header the scroll view must
         * be taller than 1800. No such child gives false, which also disables header dragging.
         */
        private fun canScrollContent(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
        ): Boolean {
            val nestedScrollView = findNestedScrollView(coordinatorLayout) ?: return false
            return (nestedScrollView.measuredHeight > coordinatorLayout.measuredHeight - child.measuredHeight)
        }

        /**
         * Only direct children are checked, and the first match wins.
         */
        private fun findNestedScrollView(layout: CoordinatorLayout): NestedScrollView? {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                if (child is NestedScrollView) {
                    return child
                }
            }
            return null
        }

        /**
         * The lookup runs once per behavior. If no scroll view is found, an empty reference is
         * stored and later get() calls return null.
         */
        private fun ensureScrollViewRef(layout: CoordinatorLayout) {
            if (scrollViewRef == null) {
                scrollViewRef = WeakReference(findNestedScrollView(layout))
            }
        }

        /**
         * Touch state for direct drags of the header; the scroller is reused across flings.
         */
        private var velocityTracker: VelocityTracker? = null
        private var flingRunnable: Runnable? = null
        private var scroller: OverScroller? = null
        private var touchInside = false
        private var lastTouchY = 0
        private var activePointerId = MotionEvent.INVALID_POINTER_ID

        private fun initVelocityTracker() {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
        }

        /**
         * The touch is claimed when the content can scroll and the down point lies inside the
         * header. A running fling is stopped and the gesture intercepted at once, so the header
         * halts under the finger.
         */
        fun handleTouchDown(parent: CoordinatorLayout, child: IdsNavigationHeader, ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                touchInside = canScroll && parent.isPointInChildBounds(child, x, y)
                if (touchInside) {
                    lastTouchY = y
                    activePointerId = ev.getPointerId(0)
                    initVelocityTracker()
                    // Abort any animations in progress to avoid jumps when the user grabs the view.
                    scroller?.takeIf { !it.isFinished }?.let {
                        it.abortAnimation()
                        return true
                    }
                }
            }
            velocityTracker?.addMovement(ev)
            return false
        }

        /**
         * Moves are acted on only while the pointer recorded on down is still present in the
         * event.
         */
        fun handleTouchMove(parent: CoordinatorLayout, child: IdsNavigationHeader, ev: MotionEvent): Boolean {
            var dispatched = false
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex == -1) return false
                    val y = ev.y.toInt()
                    // Positive when the finger moves up. For example, last 500 and now 480 give dy
                    // 20, which scrollBy turns into a lower, more collapsed offset.
                    val dy = lastTouchY - y
                    lastTouchY = y
                    scrollBy(parent, child, dy)
                }
                MotionEvent.ACTION_UP -> {
                    velocityTracker?.let {
                        it.addMovement(ev)
                        // Velocity in pixels per second. The fling may then range from minus the
                        // header height up to 0.
                        it.computeCurrentVelocity(1000)
                        val yvel = it.getYVelocity(activePointerId)
                        fling(
                            parent,
                            child,
                            -child.height,
                            0,
                            yvel,
                        )
                        dispatched = true
                    }
                }
                // Cancel forgets the pointer and releases the tracker; the next down obtains a new
                // one.
                MotionEvent.ACTION_CANCEL -> {
                    touchInside = false
                    activePointerId = MotionEvent.INVALID_POINTER_ID
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }
            velocityTracker?.addMovement(ev)
            // The event counts as handled while the touch started inside the header or a fling was
            // started.
            return touchInside || dispatched
        }

        /** Scrolls the header by the nested scroll delta, unless the target is scrolled and moving down */
        private fun scrollHeader(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            target: View,
            dy: Int,
        ): Int {
            // The limits depend only on the range and inset, not on the sign of dy.
            val limit = Limit.create(dy, child)
            // While the target content is scrolled away from its top, a downward move goes to the
            // content and the header stays where it is.
            if (target.scrollY > 0 && dy < 0) {
                return 0
            }
            return applyScroll(coordinatorLayout, child, getHeaderOffset() - dy, limit.min, limit.max)
        }

        private fun scrollBy(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            dy: Int,
        ): Int {
            // Same target arithmetic as scrollHeader, without the content check; used for drags
            // and animateExpanded.
            val limit = Limit.create(dy, child)
            return applyScroll(coordinatorLayout, child, getHeaderOffset() - dy, limit.min, limit.max)
        }

        /** Moves the header to the given offset, clamped to the limits, and returns the consumed amount */
        private fun applyScroll(
            coordinatorLayout: CoordinatorLayout,
            child: IdsNavigationHeader,
            dying: Int,
            minOffset: Int,
            maxOffset: Int,
        ): Int {
            // dying is the target header offset. Callers pass the current offset minus dy, or the
            // scroller position during a fling.
            val currentOffset = getHeaderOffset()
            var consumed = 0
            // For calls from scrollBy and scrollHeader this equals dy; a negative value is a
            // downward move of the content.
            val nestedScrollingOffset = currentOffset - dying

            // apply the scrolling to the scroll view
            ensureScrollViewRef(coordinatorLayout)
            val nestedScrollView = scrollViewRef?.get()
            // Once the header offset's magnitude reaches the cached range, a downward move first
            // scrolls the content back toward its top. The header stays in place and 0 is reported
            // as consumed.
            if (nestedScrollView != null && abs(currentOffset) >= getOffset(child)) {
                // scroll down
                if (nestedScrollView.scrollY != 0 && nestedScrollingOffset < 0) {
                    nestedScrollView.scrollY =
                        nestedScrollingOffset + nestedScrollView.scrollY
                    return 0
                }
            }

            // apply the scroll to the header
            if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
                // Movement happens only with a nonzero lower limit and a current offset inside the
                // limits. Example: with a current offset of 24 and a target of 10, the header
                // moves up and 14 is consumed.
                val newOffset = MathUtils.clamp(dying, minOffset, maxOffset)
                // First see if we changed anything...
                if (currentOffset != newOffset) {
                    // The bar then gets ~newOffset plus the inset, that is -newOffset - 1 + inset.
                    // For example, with newOffset -50 and inset 24, the bar sits 73 px down inside
                    // the header, countering the header's upward move.
                    val offsetChanged: Boolean = headerOffsetHelper?.setTopAndBottomOffset(newOffset) ?: false

                    // The navigation bar will be anchored to the bottom of the header as it's scrolled
                    barOffsetHelper?.setTopAndBottomOffset(newOffset.inv() + getTopInsetOf(child))

                    if (!offsetChanged) {
                        // If the offset hasn't changed, we need to manually notify the dependents
                        coordinatorLayout.dispatchDependentViewsChanged(child)
                    }

                    // Keep track of how much offset we've consumed.
                    consumed = currentOffset - newOffset
                }
            }

            // ~dying equals -dying - 1. Example: with minOffset -104, half height 28 and target
            // -80, 79 >= 76, so the header counts as collapsed; at -70, 69 < 76 and it counts as
            // expanded.
            if (dying.inv() >= abs(minOffset) - getHalfHeight(child)) {
                updateCollapsed(child, true)
            } else {
                updateCollapsed(child, false)
            }

            // This holds exactly when the target is below the inset. With inset 24, a target of 23
            // reveals the divider and 24 hides it.
            if (dying.inv() > getTopInsetOf(child).inv()) {
                setDividerRevealed(child, true)
            } else {
                setDividerRevealed(child, false)
            }

            return consumed
        }

        /** Starts a momentum fling of the header after the user lifts the finger */
        fun fling(
            coordinatorLayout: CoordinatorLayout?,
            child: IdsNavigationHeader,
            minOffset: Int,
            maxOffset: Int,
            yvel: Float,
        ) {
            // Cancels a pending fling before starting a new one, so only one runnable drives the
            // header at a time.
            flingRunnable?.let { child.removeCallbacks(it) }
            flingRunnable = null
            if (scroller == null) {
                scroller = OverScroller(child.context)
            }
            // The scroller starts from the current header offset with the lift velocity, with no
            // horizontal range and vertical bounds minOffset to maxOffset.
            scroller?.fling(
                0, getHeaderOffset(), 0, yvel.roundToInt(), 0, 0, minOffset, maxOffset,
            )
            // Frames are posted only when the scroller still has motion after its first step.
            val isFlinging = scroller?.computeScrollOffset() == true
            if (isFlinging) {
                val runnable = coordinatorLayout?.let { FlingRunnable(it, child) }
                flingRunnable = runnable
                ViewCompat.postOnAnimation(child, runnable)
            }
        }

        /**
         * Each frame moves the header to the scroller's current Y. When the header consumes
         * nothing and the content can scroll, the scroll view's scrollY grows by lastY - dy. The
         * runnable reposts itself until the scroller finishes, and a new runnable with lastY 0 is
         * made for each fling.
         */
        private inner class FlingRunnable(
            private val parent: CoordinatorLayout,
            private val header: IdsNavigationHeader?,
        ) : Runnable {
            private var lastY = 0
            override fun run() {
                if (header == null || scroller == null) return
                if (scroller!!.computeScrollOffset()) {
                    val dy = scroller!!.currY - getHeaderOffset()
                    val limit = Limit.create(dy, header)
                    val consumed = applyScroll(parent, header, scroller!!.currY, limit.min, limit.max)

                    // Move the nestedScrollView for any unconsumed offset
                    if (consumed == 0 && canScroll) {
                        ensureScrollViewRef(parent)
                        val scrollView = scrollViewRef?.get()
                        scrollView?.let {
                            val unconsumedY = -dy
                            val dragLastY = -lastY
                            scrollView.scrollTo(0, scrollView.scrollY + (unconsumedY - dragLastY))
                        }
                    }
                    // Save the last Y value to calculate offsets for unconsumed scroll
                    lastY = dy
                    ViewCompat.postOnAnimation(header, this)
                }
            }
        }

        /**
         * Both branches give a lower limit of minus the range and an upper limit of 0, each
         * shifted by the top inset. With range 128 and inset 24 the limits are -104 and 24, where
         * 24 is the expanded rest offset.
         */
        data class Limit(val min: Int, val max: Int) {
            companion object {
                fun create(dy: Int, child: IdsNavigationHeader): Limit {
                    val min: Int
                    val max: Int
                    if (dy < 0) {
                        min = -child.getOffsetHeight()
                        max = child.getOffsetHeight() + min
                    } else {
                        min = -child.getOffsetHeight()
                        max = 0
                    }
                    val minimumOffset = min + getTopInsetOf(child)
                    val maximumOffset = max + getTopInsetOf(child)
                    return Limit(minimumOffset, maximumOffset)
                }
            }
        }

        /**
         * Does nothing before the first layout through this behavior has created the bar helper.
         * Expanding also resets the content view to its top. Both directions then go through
         * scrollBy, which subtracts the given delta from the header offset before applyScroll
         * clamps it.
         */
        fun animateExpanded(parent: CoordinatorLayout, child: IdsNavigationHeader, expanded: Boolean) {
            val helper = barOffsetHelper ?: return
            // dy compares the cached range with the bar's current offset inside the header.
            val dy = getOffset(child) - helper.getOffset()
            if (expanded) {
                val scrollView = scrollViewRef?.get()
                scrollView?.scrollY = 0
                val distance = if (abs(dy) < getOffset(child)) Int.MIN_VALUE else 0
                scrollBy(parent, child, distance)
            } else {
                scrollBy(parent, child, (dy + 1))
            }
        }
    }

    /**
     * Accessors through which the behavior reads and changes the header's private state.
     */
    companion object {
        /** Utility function to get helpers from components inside the parent header */
        private fun getOffsetHelper(
            child: IdsNavigationHeader,
            view: View,
        ): ViewOffsetHelper = child.getOrCreateOffsetHelper(view)

        private fun getNavigationBarOf(child: IdsNavigationHeader) = child.navigationBar

        private fun updateCollapsed(child: IdsNavigationHeader, collapsed: Boolean) {
            child.setCollapsed(collapsed)
        }

        private fun setDividerRevealed(child: IdsNavigationHeader, revealed: Boolean) {
            child.applyDividerRevealed(revealed)
        }

        /**
         * Reads cachedOffset as it is; the value is -1 until getOffsetHeight has run since the
         * last resetOffset.
         */
        private fun getOffset(child: IdsNavigationHeader) = child.cachedOffset

        /**
         * Reads 0 until the header has received window insets.
         */
        private fun getTopInsetOf(child: IdsNavigationHeader) = child.getSystemTopInset()

        private fun getHalfHeight(child: IdsNavigationHeader) = child.halfHeight

        private fun hasOffsetOf(child: IdsNavigationHeader) = child.hasOffset()
    }
}
