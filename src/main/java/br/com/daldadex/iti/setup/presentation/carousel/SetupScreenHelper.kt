/*
 * Moves the carousel's decorative views to match page index i: 0, 1 and 2 have their own targets,
 * and any other index sends views back to zero offset. Each method picks its targets for one view
 * with a when on i. Most offsets are half the current page drawable's intrinsic size plus fixed
 * amounts passed through toPx, so the page image views must already hold drawables. Most methods
 * hand their targets to runAnimation, which drives the view's ViewPropertyAnimator. The only
 * shared state is the binding, the window and the third-page start offset in the companion.
 */
package br.com.daldadex.iti.setup.presentation.carousel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx
import br.com.daldadex.iti.setup.databinding.ActivityCarouselBinding
import br.com.daldadex.iti.setup.domain.carousel.model.AnimationParametersVO

class SetupScreenHelper(val binding: ActivityCarouselBinding, private val window: Window) {

    /**
     * These are computed once for the class and shared by every instance. animateThirdPageImage
     * uses them as the shrunken position on pages 0 and 1.
     */
    companion object {
        private var thirdPageStartX = (-80).toPx() * 1f
        private var thirdPageStartY = 60.toPx() * 1f
    }

    /**
     * The second value is used as both scaleX and scaleY. On page 1 the circle moves left by the
     * decor view width, passed through toPx and divided by 3.75, and grows to 1.65. Before layout
     * that width is 0, so it only scales.
     */
    fun animateFullCircle(i: Int) {
        var (x, y) = when (i) {
            0 -> {
                0f to 1f
            }
            1 -> {
                -(window.decorView.width.toPx() / 3.75).toFloat() to 1.65f
            }
            2 -> {
                0f to 1.2f
            }
            else -> {
                0f to 1f
            }
        }

        binding.ivSetupFullCircleSetup.runAnimation(
            AnimationParametersVO(
                duration = 300L,
                translationX = x,
                scaleX = y,
                scaleY = y,
                interpolator = AccelerateInterpolator()
            )
        )
    }

    /**
     * The first page image slides to -500 (through toPx) on pages 1 and 2. It returns to 0 on page
     * 0 and on any other index.
     */
    fun animateFirstPage(i: Int) {
        var x = when (i) {
            0 -> {
                0f
            }
            1 -> {
                (-500).toPx() * 1f
            }
            2 -> {
                (-500).toPx() * 1f
            }
            else -> {
                0f
            }
        }

        binding.ivFirstPageSetup.runAnimation(
            AnimationParametersVO(
                duration = 300L,
                translationX = x,
            )
        )
    }

    /**
     * The second page image is centred only on page 1 and any unknown index. On pages 0 and 2 it
     * sits 500 (through toPx) to the right.
     */
    fun animateSecondPage(i: Int) {
        var x = when (i) {
            0 -> {
                500.toPx() * 1f
            }
            1 -> {
                0f
            }
            2 -> {
                500.toPx() * 1f
            }
            else -> {
                0f
            }
        }

        binding.ivSecondPageSetup.runAnimation(
            AnimationParametersVO(
                duration = 300L,
                translationX = x,
            )
        )
    }

    /**
     * On pages 0 and 1 the image shrinks to 0.3 at the companion start offset. On page 2 it
     * returns to the origin at full size.
     */
    fun animateThirdPageImage(i: Int) {
        var x = if (i == 0 || i == 1) thirdPageStartX else 0f
        var y = if (i == 0 || i == 1) thirdPageStartY else 0f
        var s = if (i == 0 || i == 1) 0.3f else 1f

        binding.ivThirdPageSetup.run {
            runAnimation(
                AnimationParametersVO(
                    duration = 300L,
                    translationX = x,
                    translationY = y,
                    scaleX = s,
                    scaleY = s,
                    interpolator = FastOutSlowInInterpolator(),
                    listener = object : AnimatorListenerAdapter() {

                        // The image becomes visible as soon as the grow to page 2 starts. For
                        // other pages it becomes invisible only once the shrink ends, so the
                        // shrink itself stays on screen.
                        override fun onAnimationStart(animation: Animator) {
                            if (i == 2) binding.ivThirdPageSetup.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (i != 2) binding.ivThirdPageSetup.visibility = View.INVISIBLE
                        }

                    })
            )
        }
    }

    /**
     * These offsets divide the intrinsic size as an Int before converting to float. An odd width
     * such as 401 therefore gives 200, not 200.5. Page 1 also tilts the coin by (-15).toPx()
     * degrees.
     */
    fun animateBottomCoin(i: Int) {
        val (x, y, r) = when (i) {
            0 -> {
                Triple(
                    (binding.ivFirstPageSetup.drawable.intrinsicWidth / 2).toFloat(),
                    60.toPx() * 1f,
                    0f
                )
            }
            1 -> {
                Triple(
                    -((binding.ivSecondPageSetup.drawable.intrinsicWidth / 2).toFloat()),
                    ((binding.ivSecondPageSetup.drawable.intrinsicHeight / 2).toFloat()) + 40.toPx() * 1f,
                    (-15).toPx() * 1f
                )
            }
            2 -> {
                Triple(
                    (binding.ivThirdPageSetup.drawable.intrinsicWidth / 2).toFloat() - (20.toPx()),
                    ((binding.ivThirdPageSetup.drawable.intrinsicHeight / 2).toFloat()),
                    0f
                )
            }
            else -> {
                Triple(0f, 0f, 0f)
            }
        }

        binding.ivBottomCoinSetup.runAnimation(
            AnimationParametersVO(
                translationX = x,
                translationY = y,
                rotation = r,
                interpolator = OvershootInterpolator()
            )
        )
    }

    /**
     * This calls animate() directly rather than runAnimation, so no duration, scale or listener is
     * set here. Page 1 divides after converting to float, so a 401 width gives 200.5 plus 15
     * (through toPx).
     */
    fun animateBadge(i: Int) {
        val (x, y, rotation) = when (i) {
            0 -> {
                Triple(
                    (-((binding.ivFirstPageSetup.drawable.intrinsicWidth / 2).toFloat())) - (15.toPx()),
                    ((-((binding.ivFirstPageSetup.drawable.intrinsicHeight / 2).toFloat())) + 40.toPx()),
                    0f
                )
            }
            1 -> {
                Triple(
                    (binding.ivSecondPageSetup.drawable.intrinsicWidth.toFloat() / 2) + 15.toPx(),
                    (-(binding.ivSecondPageSetup.drawable.intrinsicHeight.toFloat()) / 2) - 45.toPx(),
                    -5f
                )
            }
            2 -> {
                Triple(
                    (-((binding.ivThirdPageSetup.drawable.intrinsicWidth / 2).toFloat())) + (35.toPx()),
                    ((-(binding.ivThirdPageSetup.drawable.intrinsicHeight / 2).toFloat())),
                    5f
                )
            }
            else -> {
                Triple(0f, 0f, 0f)
            }
        }

        binding.ivBadgeSetup.animate()
            .setInterpolator(OvershootInterpolator())
            .translationX(x)
            .translationY(y)
            .rotation(rotation)
            .start()
    }

    /**
     * A four-item list is destructured here because Triple holds only three values. Pages 1 and 2
     * enlarge the star to 1.5 and rotate it by ±5 passed through toPx.
     */
    fun animateStarLeftTop(i: Int) {
        val (x, y, scale, rotation) = when (i) {
            0 -> {
                listOf(
                    (-((binding.ivFirstPageSetup.drawable.intrinsicWidth / 2).toFloat())) + 10.toPx(),
                    -((binding.ivFirstPageSetup.drawable.intrinsicHeight / 2).toFloat()),
                    1f,
                    0f
                )
            }
            1 -> {
                listOf(
                    ((binding.ivSecondPageSetup.drawable.intrinsicWidth / 2).toFloat()) + 20.toPx(),
                    (binding.ivSecondPageSetup.drawable.intrinsicHeight / 2).toFloat() + 20.toPx(),
                    1.5f,
                    5.toPx().toFloat()
                )
            }
            2 -> {
                listOf(
                    (-((binding.ivThirdPageSetup.drawable.intrinsicWidth / 2).toFloat())) + 110.toPx(),
                    (-(binding.ivThirdPageSetup.drawable.intrinsicHeight / 2).toFloat()) - 30.toPx(),
                    1.5f,
                    (-5).toPx().toFloat()
                )
            }
            else -> {
                listOf(
                    0f,
                    0f,
                    1f,
                    0f
                )
            }
        }

        binding.ivStarLeftTopSetup.runAnimation(
            AnimationParametersVO(
                translationX = x,
                translationY = y,
                scaleX = scale,
                scaleY = scale,
                rotation = rotation,
                interpolator = OvershootInterpolator()
            )
        )
    }

    /**
     * On page 1 the star sits up-left of centre, tilted by (-10).toPx() degrees. Pages 0 and 2
     * only translate it.
     */
    fun animateStarRightBottom(i: Int) {
        val (x, y, r) = when (i) {
            0 -> {
                Triple(
                    ((binding.ivFirstPageSetup.drawable.intrinsicWidth / 2).toFloat()) - 45.toPx(),
                    (binding.ivFirstPageSetup.drawable.intrinsicHeight / 2).toFloat(),
                    0f
                )
            }
            1 -> {
                Triple(
                    ((-(binding.ivSecondPageSetup.drawable.intrinsicWidth / 2).toFloat()) + 60.toPx()),
                    (-((binding.ivSecondPageSetup.drawable.intrinsicHeight / 2).toFloat()) - 35.toPx()),
                    (-10).toPx().toFloat()
                )
            }
            2 -> {
                Triple(
                    (-((binding.ivThirdPageSetup.drawable.intrinsicWidth / 2).toFloat())) + 20.toPx(),
                    ((binding.ivThirdPageSetup.drawable.intrinsicHeight / 2).toFloat() + 15.toPx()),
                    0f
                )
            }
            else -> {
                Triple(0f, 0f, 0f)
            }
        }

        binding.ivStarRightBottomSetup.runAnimation(
            AnimationParametersVO(
                translationX = x,
                translationY = y,
                rotation = r,
                interpolator = OvershootInterpolator()
            )
        )
    }

    /**
     * Every property and the listener are set on each call, so setListener replaces any listener
     * left by an earlier call on the same view. An example is the third page's visibility
     * listener.
     */
    private fun View.runAnimation(vo: AnimationParametersVO) {
        this.animate().setDuration(vo.duration)
            .translationX(vo.translationX)
            .translationY(vo.translationY)
            .rotation(vo.rotation)
            .scaleX(vo.scaleX)
            .scaleY(vo.scaleY)
            .setInterpolator(vo.interpolator)
            .setListener(vo.listener)
            .start()
    }
}
