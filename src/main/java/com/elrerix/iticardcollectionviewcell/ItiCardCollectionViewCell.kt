/*
 * A CardView that renders one row of a card collection in one of four states: a regular card with
 * brand thumbnail, nickname and masked last digits; a dashed empty-card slot; a shimmer loading
 * placeholder; or a retry row with a reload icon. Every public entry point funnels into
 * initStateView. It first writes texts, colors, brand art and the click listener from an
 * ItiCardCollectionCellData, then rebuilds the accessibility announcement, then resets all
 * children through hideViews before showing the ones the state needs. XML attributes are read once
 * during construction and routed through initView, so a cell inflated from layout starts in the
 * DEFAULT state.
 */
package com.elrerix.iticardcollectionviewcell

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.colorOf
import com.elrerix.core.extensions.drawableOf
import com.elrerix.core.extensions.dimenOf
import com.elrerix.core.extensions.getFont
import com.elrerix.core.extensions.goneView
import com.elrerix.core.extensions.invisibleView
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.core.extensions.setVisibleState
import com.elrerix.core.extensions.showView
import com.elrerix.core.extensions.withStyledAttributes
import com.elrerix.iticardthemeview.ItiCardThemeView
import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardTheme
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * JvmOverloads produces the one-, two- and three-argument constructors that code and the layout
 * inflater call, with attrs defaulting to null and defStyleAttr to 0.
 */
class ItiCardCollectionViewCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, which happens only after the inflate in init has attached
     * the layout; reading any of these earlier would not find the child.
     */
    private val ivCardBrand: ItiCardThemeView by lazy { findViewById(R.id.ivCardBrand) }
    private val tvCardNickname: TextView by lazy { findViewById(R.id.tvCardNickname) }
    private val tvCardLastDigits: TextView by lazy { findViewById(R.id.tvCardLastDigits) }
    private val verifyTip: View by lazy { findViewById(R.id.verifyTip) }
    private val tVArrowRight: ItiTextViewIcon by lazy { findViewById(R.id.tVArrowRight) }
    private val tvLeftIcon: ItiTextViewIcon by lazy { findViewById(R.id.tvLeftIcon) }
    private val clItemCreditCard: ConstraintLayout by lazy { findViewById(R.id.clItemCreditCard) }
    private val shimmer_loading: ShimmerFrameLayout by lazy { findViewById(R.id.shimmer_loading) }

    init {
        // Inflation must precede setupStyleables, because that call reaches initView and touches
        // the lazily found children.
        inflate(context, R.layout.view_card_collection_cell, this)
        setupStyleables(attrs)
        // Compat padding reserves room for the shadow, and corner overlap prevention is off, so
        // content is not inset to clear the rounded corners.
        useCompatPadding = true
        preventCornerOverlap = false
        // Elevation and radius come from dimension resources; hideViews sets the same default
        // elevation on every state change, except while EMPTY_CARD is shown.
        cardElevation = resources.getDimension(R.dimen.iticardcollectionviewcell_elevation)
        radius = resources.getDimension(R.dimen.iticardcollectionviewcell_radius)
    }

    private fun setupStyleables(attrs: AttributeSet?) = context.withStyledAttributes(
        attrs, R.styleable.ItiCardCollectionViewCell
    ) {
        // Missing attributes fall back: nickname and lastDigits become empty strings and
        // isVerified becomes true; brand and theme may be null and are handed to fromName as they
        // are.
        val nickname: String = getString(R.styleable.ItiCardCollectionViewCell_nickname) ?: ""
        val brand: String? = getString(R.styleable.ItiCardCollectionViewCell_cardBrand)
        val theme: String? = getString(R.styleable.ItiCardCollectionViewCell_cardTheme)
        val lastDigits: String =
            getString(R.styleable.ItiCardCollectionViewCell_lastDigits) ?: ""
        val isVerified: Boolean = getBoolean(R.styleable.ItiCardCollectionViewCell_isVerified, true)

        initView(
            nickname = nickname,
            brand = PlasticCardBrand.fromName(brand),
            theme = PlasticCardTheme.fromName(theme),
            lastDigits = lastDigits,
            isVerified = isVerified,
        )
    }

    fun initView(
        nickname: String,
        brand: PlasticCardBrand,
        theme: PlasticCardTheme,
        lastDigits: String,
        isVerified: Boolean = true,
        onClickListener: (View.() -> Unit)? = null,
    ) {
        // The state is always DEFAULT with isLastDigits set to true, so lastDigits is shown
        // through the last-digits mask string rather than raw.
        initStateView(
            CardCollectionViewStateType.DEFAULT, ItiCardCollectionCellData(
                title = nickname,
                description = lastDigits,
                brand = brand,
                theme = theme,
                isVerified = isVerified,
                isLastDigits = true,
                action = onClickListener
            )
        )
    }

    fun initPreLoading() {
        // Passes the default, empty config, so no listener is set here, and a listener from an
        // earlier call stays attached.
        initStateView(CardCollectionViewStateType.LOADING)
    }

    /**
     * colorAccent has no default and follows defaulted parameters, so Kotlin callers that skip
     * title or description must name it; null is accepted and leaves the earlier colors in place.
     */
    fun initErrorView(
        title: String = context.getString(R.string.card_collection_view_cell_error_title),
        description: String = context.getString(R.string.card_collection_view_cell_error_description),
        colorAccent: Int?,
        onClickListener: (View.() -> Unit)? = null,
    ) {
        // The retry row uses the reload glyph as its left icon, paints description and icons with
        // the same accent, and keeps isLastDigits false so the description is shown unformatted.
        initStateView(
            CardCollectionViewStateType.RETRY,
            ItiCardCollectionCellData(
                title = title,
                description = description,
                leftIcon = context.getString(R.string.itimalia_icon_reload),
                colorDescription = colorAccent,
                colorAccent = colorAccent,
                action = onClickListener,
            )
        )
    }

    /**
     * Configura o componente UI de acordo com o estado informado.
     */
    fun initStateView(
        state: CardCollectionViewStateType,
        config: ItiCardCollectionCellData = ItiCardCollectionCellData(),
    ) {
        with(config) {
            tvCardNickname.text = title
            // With isLastDigits true, a description such as "1234" is passed as the argument of
            // card_last_digits_mask; otherwise it is shown as given.
            tvCardLastDigits.text =
                if (isLastDigits) context.getString(R.string.card_last_digits_mask, description)
                else description

            // Null fields skip their assignment, so icon text and colors set by an earlier call
            // persist when the cell is reused with a config that leaves them null.
            actionIcon?.let { tVArrowRight.text = it }
            leftIcon?.let { tvLeftIcon.text = it }

            // One accent color paints both the right arrow and the left icon.
            colorAccent?.run {
                tVArrowRight.setTextColor(this)
                tvLeftIcon.setTextColor(this)
            }

            colorTitle?.let { tvCardNickname.setTextColor(it) }
            colorDescription?.let { tvCardLastDigits.setTextColor(it) }

            // Brand art is updated only when both brand and theme are non-null; isCardEnabled
            // decides whether it is drawn as active.
            brand?.let { cardBrand ->
                theme?.let { theme ->
                    ivCardBrand.setCardBrand(
                        brand = cardBrand,
                        theme = theme,
                        isActive = isCardEnabled,
                    )
                }
            }

            action?.let { listener -> setOnClickListener(listener) }
        }

        // Both steps read the same config; accessibility text is rebuilt on every call, including
        // LOADING.
        configureViewAccessibility(state, config)
        configureViews(state, config)
    }

    /**
     * Responsável por configurar os componentes UI com base no estado especificado.
     */
    private fun configureViews(
        state: CardCollectionViewStateType,
        config: ItiCardCollectionCellData
    ) {
        // Every state starts from one baseline: containers, icons and shimmer gone, texts
        // invisible but still taking space, white background and default elevation. This is what
        // undoes EMPTY_CARD's transparent, flat look when switching away.
        hideViews()
        when (state) {
            CardCollectionViewStateType.DEFAULT -> {
                with(config) {
                    with(clItemCreditCard) { showView(this) }

                    showView(tvCardNickname)
                    showView(tvCardLastDigits)

                    // The verification tip and the arrow are mutually exclusive: an unverified
                    // card shows the tip and hides the arrow.
                    verifyTip.setVisibleState(!isVerified)
                    tVArrowRight.setVisibleState(isVerified)
                    // DEFAULT uses the regular font for the digits, while EMPTY_CARD and RETRY
                    // switch to bold, so it is set on every pass.
                    tvCardLastDigits.typeface = context.getFont(com.elrerix.core.R.font.itau_text_regular)
                    tvCardNickname.maxLines =
                        resources.getInteger(R.integer.iticardcollectionviewcell_default_maxlines)

                    // A non-empty leftIcon replaces the brand thumbnail with the icon text, given
                    // at least the thumbnail's width and height and centered, so both options
                    // occupy the same footprint.
                    if (leftIcon.isNullOrEmpty()) {
                        showView(ivCardBrand)
                    } else {
                        with(tvLeftIcon) {
                            showView(this)
                            minimumWidth = resources.getDimensionPixelSize(
                                R.dimen.iticardcollectionviewcell_card_thumb_width
                            )
                            minimumHeight = resources.getDimensionPixelSize(
                                R.dimen.iticardcollectionviewcell_card_thumb_height
                            )
                            gravity = Gravity.CENTER
                        }
                    }
                }
            }
            // The empty slot shows brand art and arrow regardless of isVerified and leftIcon, and
            // does not touch maxLines.
            CardCollectionViewStateType.EMPTY_CARD -> {
                showView(clItemCreditCard)

                showView(ivCardBrand)

                showView(tvCardNickname)
                showView(tvCardLastDigits)

                showView(tVArrowRight)

                // With an accent color the container gets a dashed border in that color; without
                // one the empty-card drawable is used as loaded.
                config.colorAccent?.let {
                    clItemCreditCard.background = buildEmptyBackgroundColor(it)

                } ?: run {
                    clItemCreditCard.background =
                        drawableOf(R.drawable.background_empty_card)
                }

                // A transparent card with zero elevation leaves the container's drawable as the
                // only visible outline; hideViews restores both on the next call.
                setCardBackgroundColor(colorOf(android.R.color.transparent))
                cardElevation =
                    resources.getDimension(R.dimen.iticardcollectionviewcell_elevation_0dp)
                tvCardLastDigits.typeface = context.getFont(com.elrerix.core.R.font.itau_text_bold)
            }
            CardCollectionViewStateType.LOADING -> {
                // Only the shimmer becomes visible; the texts stay invisible from hideViews.
                showView(shimmer_loading)
            }
            CardCollectionViewStateType.RETRY -> {
                with(clItemCreditCard) { showView(this) }

                showView(tvCardNickname)
                showView(tvCardLastDigits)

                // Configure error
                showView(tvLeftIcon)
                // The retry icon gets a square minimum size from a single dimension, unlike the
                // thumbnail-shaped size used in DEFAULT.
                tvLeftIcon.minimumWidth =
                    resources.getDimensionPixelSize(R.dimen.iticardcollectionviewcell_card_retry_icon_size)
                tvLeftIcon.minimumHeight =
                    resources.getDimensionPixelSize(R.dimen.iticardcollectionviewcell_card_retry_icon_size)
                tvCardLastDigits.typeface = context.getFont(com.elrerix.core.R.font.itau_text_bold)

                tvLeftIcon.gravity = Gravity.TOP or Gravity.CENTER
                // The retry title may wrap to the line count in
                // iticardcollectionviewcell_maxlines_2, while DEFAULT restores its own maximum.
                tvCardNickname.maxLines =
                    resources.getInteger(R.integer.iticardcollectionviewcell_maxlines_2)
            }
        }
    }

    /**
     * Configura a acessibilidade dos componentes de UI de acordo com o estado.
     */
    private fun configureViewAccessibility(
        state: CardCollectionViewStateType,
        config: ItiCardCollectionCellData
    ) {
        // The announced class tells accessibility services how to present the cell: a plain
        // container while loading, a button in every other state.
        val viewClass = when (state) {
            CardCollectionViewStateType.LOADING -> "androidx.constraintlayout.widget.ConstraintLayout"
            else -> "android.widget.Button"
        }

        if (state == CardCollectionViewStateType.LOADING) {
            val accessibilityText =
                context.getString(R.string.card_collection_view_cell_loading_accessibility)

            setAccessibility(
                text = accessibilityText,
                contextDescription = accessibilityText,
                className = viewClass,
            )
        } else {
            // Digits are announced through their own accessibility template instead of the visual
            // mask when isLastDigits is true.
            val description = if (config.isLastDigits) {
                context.getString(
                    R.string.accessibility_info_text_last_digits,
                    config.description
                )
            } else {
                config.description
            }
            // ITI and ITI_PINK brands announce no color; other brands announce the theme's color
            // string followed by a comma, placed before the description.
            val theme = when (config.brand) {
                PlasticCardBrand.ITI, PlasticCardBrand.ITI_PINK -> ""
                else -> config.theme?.let { "${context.getString(it.colorStrTemplate)}," }
            }
            // Without a left icon the announcement includes brand name, title, color and
            // description; with one it uses only title and description.
            val visibilityText = if (config.leftIcon.isNullOrEmpty()) {
                context.getString(
                    R.string.accessibility_info_text_card_brand,
                    config.brand?.brandName,
                    config.title,
                    "$theme $description",
                )
            } else {
                context.getString(
                    R.string.accessibility_info_text_default,
                    config.title,
                    description,
                )
            }
            // Unverified cards append the verification notice to whichever announcement was built.
            val accessibilityText =
                "$visibilityText${if (!config.isVerified) context.getString(R.string.accessibility_info_text_verify) else ""}"
            setAccessibility(
                text = accessibilityText,
                contextDescription = accessibilityText,
                className = viewClass,
            )
        }
    }

    /**
     * Constrói um drawable que representa o estado empty (vazio) do componente.
     */
    private fun buildEmptyBackgroundColor(@ColorInt iconColor: Int): Drawable {
        // The empty-card drawable is loaded on each call and only restyled when it is a
        // GradientDrawable; any other drawable is returned unchanged.
        return drawableOf(R.drawable.background_empty_card).also { drawable ->
            if (drawable is GradientDrawable) {
                // Dash length and gap share one dimension, so dashes and spaces are equally long.
                drawable.setStroke(
                    resources.getDimensionPixelSize(R.dimen.iticardcollectionviewcell_default_stroke),
                    iconColor,
                    dimenOf(R.dimen.iticardcollectionviewcell_default_stroke_dash),
                    dimenOf(R.dimen.iticardcollectionviewcell_default_stroke_dash)
                )
            }
        }
    }

    /**
     * Shared reset used before every state; it owns visibility, card background and elevation, but
     * leaves texts, colors, fonts and listeners as they are.
     */
    private fun hideViews() {
        goneView(ivCardBrand)

        invisibleView(tvCardNickname)
        invisibleView(tvCardLastDigits)

        goneView(verifyTip)
        goneView(tVArrowRight)
        goneView(tvLeftIcon)

        goneView(clItemCreditCard)
        goneView(shimmer_loading)

        this.setCardBackgroundColor(colorOf(R.color.iti_c_white))
        this.cardElevation = resources.getDimension(R.dimen.iticardcollectionviewcell_elevation)
    }

    /**
     * Representa os estados de apresentação do componente.
     */
    enum class CardCollectionViewStateType {
        /**
         * DEFAULT and EMPTY_CARD show card content, LOADING shows only the shimmer, and RETRY
         * shows the reload row.
         */
        DEFAULT, LOADING, RETRY, EMPTY_CARD
    }

    /**
     * Representa o dataclass com as propriedades do container.
     *
     * @property title Valor preenchido no campo title
     * @property description Valor preenchido no campo description
     * @property actionIcon Configura um valor personalizado para ser exibido como ação.
     * @property leftIcon Ícone exibido à esquerda no lugar da bandeira do cartão.
     * @property isVerified Determina se o cartão é verificado; quando `false` exibe o aviso de verificação. O padrão é `true`.
     * @property isLastDigits Controla como o campo `description` é formatado: `true` aplica a máscara de últimos dígitos; `false` exibe o conteúdo sem formatação.
     * @property colorTitle Preenche o valor da cor do campo title
     * @property colorDescription Preenche o valor da cor do campo description
     * @property colorAccent Preenche o valor da cor de ação
     * @property action Evento de clique do componente.
     */
    data class ItiCardCollectionCellData(
        val title: String = "",
        val description: String = "",
        val actionIcon: String? = null,
        val leftIcon: String? = null,
        val brand: PlasticCardBrand? = null,
        val theme: PlasticCardTheme? = null,
        val isVerified: Boolean = true,
        val isCardEnabled: Boolean = true,
        val isLastDigits: Boolean = false,
        val colorTitle: Int? = null,
        val colorDescription: Int? = null,
        val colorAccent: Int? = null,
        val action: (View.() -> Unit)? = null,
    )
}
