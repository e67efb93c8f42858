/*
 * Shows an inflated card holding a Lottie animation, framed by a thin gradient outline that this
 * transparent container draws itself. init reads the styled attributes, builds the paint, sets the
 * card radius and starts the animation. The public setters change the same fields afterwards. The
 * gradient depends on the view size and on the color IDs, so onDraw rebuilds the paint every time.
 * That lets the color and radius setters just invalidate.
 */
package br.com.daldadex.iti.component.migration

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.cardview.widget.CardView

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.CmoMigrationCardComponenteBinding

import com.daldadex.ids.components.extension.contextDimension
import com.elrerix.core.extensions.resolveColor

class CmoMigrationCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both color IDs are always overwritten in init by readAttributes, which supplies its own
     * fallbacks.
     */
    @ColorRes private var edgerLineStartColorID: Int = R.color.cardview_shadow_start_color
    @ColorRes private var edgerLineEndColorID: Int = R.color.design_default_color_error
    private var radius: Float = context.contextDimension(R.attr.ids_size_general_16x)
    @RawRes private var animationRaw: Int = R.raw.migration_card
    private val strokePaint: Paint = Paint()
    private val cardRect: RectF = RectF()

    /**
     * First touched in readAttributes during init, which inflates the layout and attaches it to
     * this view.
     */
    private val binding by lazy {
        CmoMigrationCardComponenteBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.CmoMigrationCard, defStyleAttr, defStyleRes)) {
            readAttributes(this)
            recycle()
        }
        initPaint()
        // Giving the view a background, even a transparent one, lets the FrameLayout run onDraw.
        setBackgroundColor(Color.TRANSPARENT)
        binding.cardView.radius = radius
        applyAnimation()
    }

    override fun getAccessibilityClassName(): CharSequence = accessibilityName()

    fun accessibilityName(): String = CardView::class.java.simpleName

    fun setEdgerLineStartColorID(@ColorRes idColor: Int) {
        this.edgerLineStartColorID = idColor
        this.invalidate()
    }

    fun setEdgerLineEndColorID(@ColorRes idColor: Int) {
        this.edgerLineEndColorID = idColor
        this.invalidate()
    }

    /**
     * Keeps the card's corners and the outline's corners at the same radius.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        binding.cardView.radius = radius
        this.invalidate()
    }

    fun setAnimationRaw(@RawRes idRaw: Int) {
        this.animationRaw = idRaw
        applyAnimation()
    }

    private fun readAttributes(array: TypedArray) = with(array) {
        radius = getDimension(R.styleable.CmoMigrationCard_card_radius, radius)
        // The attribute holds a ScaleType ordinal: the fallback 0 selects MATRIX, and 6 would
        // select CENTER_CROP.
        binding.lottieView.scaleType = ImageView.ScaleType.values()[getInt(R.styleable.CmoMigrationCard_card_anim_scaleType,
            0)]
        edgerLineStartColorID = getResourceId(R.styleable.CmoMigrationCard_card_line_start_color, R.color.iti_FF5592)
        edgerLineEndColorID = getResourceId(R.styleable.CmoMigrationCard_card_line_end_color, R.color.iti_EC7000)
        animationRaw = getResourceId(R.styleable.CmoMigrationCard_card_lottie_raw, R.raw.migration_card)
    }

    private fun applyAnimation() = with(binding) {
        lottieView.setAnimation(animationRaw)
        lottieView.playAnimation()
    }

    private fun initPaint() {
        strokePaint.style = Paint.Style.STROKE
        // One dp in pixels, so a density of 3.0 gives a 3px stroke.
        strokePaint.strokeWidth = resources.displayMetrics.density
        strokePaint.isAntiAlias = true
        strokePaint.shader = createGradientShader()
    }

    private fun createGradientShader(): Shader {
        // Runs from 30% of the size to the bottom-right corner. With null positions the colors sit
        // at 0, 0.5 and 1, so the end color fills the second half. For a 200x100 view the line
        // runs from (60,30) to (200,100).
        return LinearGradient(
            width * 0.3f, height * 0.3f, width.toFloat(), height.toFloat(),
            intArrayOf(
                resolveColor(edgerLineStartColorID),
                resolveColor(edgerLineEndColorID),
                resolveColor(edgerLineEndColorID)
            ),
            null,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas?) {
        // Rebuilt here because width and height are still 0 when init first calls it.
        initPaint()
        super.onDraw(canvas)
        // Inset by half the stroke width because a stroke straddles its path. A 3px stroke gives a
        // rect from 1.5 to width minus 1.5, keeping the outline inside the bounds.
        cardRect.set(strokePaint.strokeWidth / 2,
            strokePaint.strokeWidth / 2,
            width - strokePaint.strokeWidth / 2,
            height - strokePaint.strokeWidth / 2,
        )
        canvas?.drawRoundRect(cardRect, radius, radius, strokePaint)
    }

    companion object
}
