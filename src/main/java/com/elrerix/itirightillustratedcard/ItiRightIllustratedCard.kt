package com.elrerix.itirightillustratedcard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import br.com.iti.itirightillustratedcard.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getDimen
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.itemdescription.ItiItemDescription

/**
 * # ItiRightIllustratedCard
 *
 * ## 1. Descrição da lib sua funcionalidade e como utilizar usando código kotlin
 *
 * A `ItiRightIllustratedCard` é uma lib para ser utilizada em telas de cadastro ou exibição de informações
 * cadastrais onde se tem um elemento visual para demonstrativo, exibe os atributos title, subttile e imageRes.
 *
 * É uma implementação de CardView
 *
 * ### 1.1 Como utilizar usando kotlin, defina a imagem e texto, ou atribua valores vazios para desabilitar os atributos.
 * ```kotlin
 *  iti_card.setContent(title = "Titulo Exemplo", subtitle = "Subtitulo Exemplo")
 *  iti_card.setImageRes(R.drawable.itm_left_illustrated_card_exemplo)
 *
 * ```
 * ## 2. Como utilizar usando código  xml do android.
 * ```xml
 * <com.elrerix.itirightillustratedcard.ItiRightIllustratedCard
 *                     android:id="@+id/iti_card_right"
 *                     android:layout_width="match_parent"
 *                     android:layout_height="wrap_content"
 *                     android:title="Title" android:subtitle="Subtitle" android:src="@drawable/itm_right_illustrated_card_exemplo"
 * />
 * ```
 */
class ItiRightIllustratedCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {
    private val itemDescription: ItiItemDescription by lazy {
        findViewById(R.id.item_description_right_illustrated_card)
    }

    private val rightImageView: AppCompatImageView by lazy {
        findViewById(R.id.image_view_right_illustrated_card)
    }

    private val attributes = context.theme.obtainStyledAttributes(
        attributeSet,
        R.styleable.ItiRightIllustratedCard,
        defStyleAttr,
        0,
    )

    private val backgroundColor = android.R.color.white
    private val defaultImageRes = R.drawable.itimalia_success_illustrated_image

    private var title = ""
    private var subtitle = ""
    private var imageRes = defaultImageRes

    init {
        inflate(context, R.layout.itimalia_view_right_illustrated_card, this)
        applyCardAppearance()
        bindAttributes()
    }

    fun setContent(title: String = "", subtitle: String = "") {
        this.title = sanitizeText(title)
        this.subtitle = sanitizeText(subtitle)
        updateItemDescription()
    }

    fun setImageRes(imageRes: Int) {
        this.imageRes = resolveImageRes(imageRes)
        updateImageDrawable()
    }

    private fun applyCardAppearance() {
        this.radius =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                getDimen(R.dimen.right_illustrated_card_radius_default),
                resources.displayMetrics
            )
        this.setCardBackgroundColor(getColorCompat(backgroundColor))
    }

    private fun bindAttributes() {
        if (attributes.hasAnyValue()) {
            setContent(
                title = attributes.readTitle(),
                subtitle = attributes.readSubtitle(),
            )
            setImageRes(imageRes = attributes.readImageRes())
        }
        attributes.recycle()
    }

    private fun updateItemDescription() {
        itemDescription.bind(buildItemDescriptionModel())
    }
    private fun updateImageDrawable() {
        rightImageView.setImageDrawable(getDrawableCompat(imageRes))
    }

    private fun sanitizeText(text: String): String {
        return if (text.isBlank()) {
            ""
        } else {
            text
        }
    }

    // Falls back to the default image when the resource can't be resolved
    private fun resolveImageRes(imageRes: Int): Int {
        return runCatching { if (getDrawableCompat(imageRes) != null) imageRes else defaultImageRes }
            .getOrDefault(defaultImageRes)
    }

    private fun buildItemDescriptionModel(): ItiItemDescription.ItemDescriptionModel {
        return ItiItemDescription.ItemDescriptionModel(title, subtitle)
    }

    private fun TypedArray.readTitle(): String {
        return runCatching {
            getString(
                R.styleable.ItiRightIllustratedCard_android_title
            ).orEmpty()
        }.getOrDefault(BLANK_TEXT)
    }

    private fun TypedArray.readSubtitle(): String {
        return runCatching {
            getString(
                R.styleable.ItiRightIllustratedCard_android_subtitle
            ).orEmpty()
        }.getOrDefault(BLANK_TEXT)
    }

    private fun TypedArray.readImageRes(): Int {
        return getResourceId(
            R.styleable.ItiRightIllustratedCard_android_src,
            defaultImageRes
        )
    }

    private fun TypedArray.hasAnyValue(): Boolean {
        return hasValue(R.styleable.ItiRightIllustratedCard_android_title) or
            hasValue(R.styleable.ItiRightIllustratedCard_android_subtitle) or
            hasValue(R.styleable.ItiRightIllustratedCard_android_src)
    }

    companion object {
        private const val BLANK_TEXT = ""
    }
}
