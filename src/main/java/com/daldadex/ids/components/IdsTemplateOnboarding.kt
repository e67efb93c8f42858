/*
 * Drives a ViewPager2 of onboarding pages and the buttons around it. The page fragments come from
 * an adapter bound to the host activity's fragment manager and lifecycle, found by unwrapping the
 * context. Every page change runs applyPage, which sets the background, the status bar colour when
 * that is enabled, and the button labels. setOnboardingData and setStatusBarAnimationsEnabled also
 * rerun applyPage for the current page. The actions start as no-op lambdas and are read only at
 * click time, so they can be set in any order.
 */
package com.daldadex.ids.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingContentAdapter
import com.daldadex.ids.components.onboarding.OnboardingData

/**
 * The IDS onboarding template: pages of a title and an illustration that the user swipes or
 * continues through. The first page is shown on the dark (brand) background, the others on the
 * light one. Every page but the last shows a continue button that moves on; the last shows the
 * buttons [OnboardingData.lastPageButtonType] asks for, which run the primary and secondary
 * actions. Back moves to the previous page, and on the first page runs the back action.
 * The host must be a [FragmentActivity], since the pages are fragments.
 */
class IdsTemplateOnboarding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager: ViewPager2
    private val backButton: IdsIconButton
    private val closeButton: IdsIconButton
    private val primaryButton: IdsMainButton
    private val secondaryButton: IdsMainButton
    private val adapter: OnboardingContentAdapter

    /**
     * Null until data is set, and applyPage treats null like a middle page, showing only the
     * continue button.
     */
    private var lastPageButtonType: LastPageButtonType? = null
    /**
     * Zero before setOnboardingData, which makes position 0 count as last in isLastPage.
     */
    private var pageCount = 0
    private var statusBarAnimationsEnabled = false

    private var primaryAction: () -> Unit = {}
    private var secondaryAction: () -> Unit = {}
    private var onPageChangedAction: (Int) -> Unit = {}
    private var onBackAction: () -> Unit = {}
    private var onCloseAction: () -> Unit = {}

    init {
        inflate(context, R.layout.ids_template_onboarding, this)
        pager = findViewById(R.id.ids_template_onboarding_pager)
        backButton = findViewById(R.id.onDarkBackButton)
        closeButton = findViewById(R.id.ids_template_onboarding_close)
        primaryButton = findViewById(R.id.ids_template_onboarding_primary)
        secondaryButton = findViewById(R.id.ids_template_onboarding_secondary)

        // Construction throws when the context does not unwrap to a FragmentActivity, since a null
        // result or another Activity type fails the cast.
        val activity = context.findFragmentActivity()
        // The pages are managed by the activity's fragment manager and follow the activity's
        // lifecycle.
        adapter = OnboardingContentAdapter(activity.supportFragmentManager, activity.lifecycle)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The page is restyled before the caller is notified, so the callback sees it
                // already styled.
                applyPage(position)
                onPageChangedAction(position)
            }
        })

        backButton.setOnClickListener {
            // On page 2, back moves to page 1. On page 0, it hands control to the caller's back
            // action.
            if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1 else onBackAction()
        }
        closeButton.setOnClickListener { onCloseAction() }
        primaryButton.setOnClickListener {
            // With 4 pages, pages 0 to 2 advance the pager and page 3 runs the primary action.
            if (isLastPage()) primaryAction() else pager.currentItem = pager.currentItem + 1
        }
        secondaryButton.setOnClickListener { secondaryAction() }
        // Page 0 is styled before any data arrives: brand background, continue label and no
        // secondary button.
        applyPage(0)
    }

    fun setOnboardingData(data: OnboardingData) {
        lastPageButtonType = data.lastPageButtonType
        pageCount = data.pages.size
        adapter.setPages(data.pages)
        // The pager may not be on page 0 when data is replaced, so the current page is restyled.
        applyPage(pager.currentItem)
    }

    fun setPrimaryAction(action: () -> Unit) {
        primaryAction = action
    }

    fun setSecondaryAction(action: () -> Unit) {
        secondaryAction = action
    }

    fun setOnPageChangedAction(action: (Int) -> Unit) {
        onPageChangedAction = action
    }

    fun setOnBackAction(action: () -> Unit) {
        onBackAction = action
    }

    fun setOnCloseAction(action: () -> Unit) {
        onCloseAction = action
    }

    /** When enabled, the status bar takes the colour of the page's background on each page. */
    fun setStatusBarAnimationsEnabled(enabled: Boolean) {
        statusBarAnimationsEnabled = enabled
        applyPage(pager.currentItem)
    }

    /**
     * With pageCount 0 this is true on page 0, so primary runs the primary action before any data
     * is set.
     */
    private fun isLastPage() = pager.currentItem >= pageCount - 1

    private fun applyPage(position: Int) {
        val background = ContextCompat.getColor(
            context,
            if (position == 0) R.color.ids_palette_primary else R.color.ids_palette_white,
        )
        setBackgroundColor(background)
        if (statusBarAnimationsEnabled) {
            // The activity is found by walking ContextWrapper bases. If none is found, the colour
            // is not applied.
            context.findActivity()?.window?.statusBarColor = background
        }

        val buttonType = lastPageButtonType
        // A page before the last, or a last page with no button type, gets the continue label and
        // no secondary button. For example, with 3 pages, positions 0 and 1 take this branch.
        if (position < pageCount - 1 || buttonType == null) {
            primaryButton.setText(R.string.ids_template_onboarding_continue)
            secondaryButton.hide()
            return
        }
        when (buttonType) {
            is LastPageButtonType.SingleAction -> primaryButton.setText(buttonType.title)
            is LastPageButtonType.SidedActions -> {
                primaryButton.setText(buttonType.primaryButtonText)
                secondaryButton.setText(buttonType.secondaryButtonText)
            }
        }
        // A single action hides the secondary button, and sided actions show it with its own text.
        secondaryButton.setVisible(buttonType is LastPageButtonType.SidedActions)
    }

    /**
     * Recurses through wrapper contexts until an Activity is reached, and returns null for a
     * context that is neither.
     */
    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    private fun Context.findFragmentActivity(): FragmentActivity = findActivity() as FragmentActivity
}
