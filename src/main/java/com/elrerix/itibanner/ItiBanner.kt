package com.elrerix.itibanner

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.iti.itibanner.R
import cipher.StringCipherState
import com.elrerix.core.extensions.applyAccessibility
import com.elrerix.core.extensions.onBannerPageScrolling
import com.elrerix.core.extensions.withStyledAttributes
import com.elrerix.itibanner.accessibility.BannerRecyclerViewAccessibilityDelegate
import com.elrerix.itibanner.adapter.BannerAdapter
import com.elrerix.itibanner.model.BannerData
import com.elrerix.itibanner.pageindicator.PageIndicator

/**
 * Custom Android View for displaying a banner section with a title, horizontal scrolling banners, and page indicators.
 * It handles the logic for loading, error states, and interactions within the banner carousel.
 */
public class ItiBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Background color resource passed to the banner adapter.
     */
    private var backgroundColor: Int = R.color.iti_c_sec_pink

    /**
     * Decodes an encrypted character array using a custom cipher logic.
     * @param size The expected size of the decoded string.
     * @param encrypted The encrypted character array.
     * @return The decoded string.
     */
    private fun decode(size: Int, encrypted: CharArray): String = synchronized(StringCipherState.lock) {
        val decrypted = CharArray(encrypted.size)
        StringCipherState.index = 0
        val block = CharArray(2)

        while (StringCipherState.index < encrypted.size) {
            block[0] = encrypted[StringCipherState.index]
            block[1] = encrypted[StringCipherState.index + 1]
            var m = 58224
            for (i in 0 until 16) {
                val inputChar0 = block[0].code
                val intermediate0 = ((inputChar0 shl 4) + key2.code) xor (inputChar0 + m) xor ((inputChar0 ushr 5) + key4.code)
                val newChar1 = block[1].code - intermediate0
                block[1] = newChar1.toChar()

                val inputChar1 = block[1].code
                val intermediate1 = ((inputChar1 shl 4) + key1.code) xor (inputChar1 + m) xor ((inputChar1 ushr 5) + key3.code)
                val newChar0 = block[0].code - intermediate1
                block[0] = newChar0.toChar()

                m -= 40503
            }
            decrypted[StringCipherState.index] = block[0]
            decrypted[StringCipherState.index + 1] = block[1]
            StringCipherState.index += 2
        }
        String(decrypted, 0, size)
    }

    /**
     * Sets up initial UI component dependencies and listeners.
     */
    private fun initialize() {
        setupRecyclerViewSnapHelper()
        setupPageChangeListeners()
        setupAccessibility()
    }

    /**
     * Injects custom accessibility behavior into the carousel.
     */
    private fun setupAccessibility() {
        recyclerView.apply {
            setAccessibilityDelegateCompat(BannerRecyclerViewAccessibilityDelegate(this))
        }
    }

    /**
     * Configures listeners to update the indicator and adapter on page change events.
     */
    private fun setupPageChangeListeners() {
        recyclerView.clearOnScrollListeners()
        recyclerView.onBannerPageScrolling { position ->
            indicator.selectPage(position)
        }
        recyclerView.onBannerPageScrolling { position ->
            recyclerView.adapter?.let {
                if (it is BannerAdapter) {
                    it.notifyPageChange(position)
                }
            }
        }
    }

    /**
     * Enables horizontal paging (snapping) for the carousel.
     */
    private fun setupRecyclerViewSnapHelper() {
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Updates the page indicator's visibility and content based on the number of banners.
     * @param numberOfPages The count of banners.
     * @param scroll Whether to animate the indicator scroll.
     */
    private fun updateIndicator(numberOfPages: Int, scroll: Boolean) {
        val shouldShow = numberOfPages > 1
        indicator.setIndicatorVisible(shouldShow)
        if (shouldShow) {
            indicator.setPages(
                pageCount = numberOfPages,
                loading = scroll,
            )
        }
    }

    /**
     * Displays the default loading error state in the banner.
     * @param description The error message.
     * @param textButton The text for the retry button.
     * @param actionButton The lambda executed upon retry button click.
     */
    public fun setDefaultBannerLoadingError(
        description: String = context.getString(R.string.error_loading_info_description),
        textButton: String = context.getString(R.string.error_loading_info_button),
        actionButton: () -> Unit
    ) {
        indicator.setIndicatorVisible(false)
        setBanners(
            listOf(
                BannerData(
                    context,
                    textButton = textButton,
                    actionButton = actionButton,
                    textDescription = description,
                    icon = context.getString(R.string.itimalia_icon_reload),
                    imageResId = R.drawable.img_error_loading,
                )
            )
        )
    }

    /**
     * Sets common loading state in the banner.
     */
    public fun setPreLoading() {
        val banners = listOf(BannerData(context, loading = true))
        setupPreLoadingAccessibility()
        setBanners(banners)
        updateIndicator(banners.size, true)
    }

    public fun setupPreLoadingAccessibility() {
        recyclerView.apply {
            contentDescription = resources.getString(R.string.loading_banner_infos)
        }
    }

    /**
     * Populates the banner carousel with a list of BannerData items.
     * @param banners The list of banner data models to display.
     */
    public fun setBanners(
        banners: List<BannerData> = emptyList(),
    ) {
        recyclerView.apply {
            adapter = BannerAdapter(
                banners = banners,
                colorResId = backgroundColor
            )
        }
        updateIndicator(banners.size, false)
        setupPageChangeListeners()
    }

    /**
     * Sets the main title text for the banner section.
     */
    public fun setTitle(title: String) {
        titleView.apply {
            text = title
            contentDescription = title
            applyAccessibility(true)
        }
    }

    /**
     * Updates the banner background color and the selected color of the page indicator.
     * @param backgroundColorUnSelected The background color resource for the banners.
     * @param indicatorColor The color for the selected indicator.
     */
    public fun setIndicatorState(
        backgroundColorUnSelected: Int,
        indicatorColor: Int
    ) {
        backgroundColor = backgroundColorUnSelected
        indicator.setSelectedResId(indicatorColor)
    }

    /**
     * Lazy property to access the title TextView.
     */
    private val titleView: TextView by lazy {
        findViewById(R.id.tvTitle)
    }

    /**
     * Lazy property to access the page indicator.
     */
    private val indicator: PageIndicator by lazy {
        findViewById(R.id.ll_indicator)
    }

    /**
     * Lazy property to access the RecyclerView for banners.
     */
    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.rv_banner)
    }

    init {
        inflate(context, R.layout.itimalia_iti_banner, this)
        initialize()
        context.withStyledAttributes(attrs, R.styleable.ItiBanner) {
                getString(R.styleable.ItiBanner_textTitle)?.let {
                    setTitle(it)
                }
                if (getBoolean(R.styleable.ItiBanner_preLoading, false)){
                    setPreLoading()
                }

        }
    }

    companion object {
        private var key1: Char = '\u1351'
        private var key2: Char = '\uA555'
        private var key3: Char = '\u1add'
        private var key4: Char = '\u9675'
    }
}
