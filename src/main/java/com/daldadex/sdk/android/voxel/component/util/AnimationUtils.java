/*
 * Static view animation helpers: fading a view in or out, swapping an icon's text with a
 * shrink-and-grow effect, counting a currency amount between two values, sweeping a shimmer across
 * a view, and collapsing a view's height to zero. The shimmer is the most involved path.
 * playShimmer adds a FrameLayout over the Activity content and waits for layout to measure it.
 * setupShimmerViews then moves and resizes that same frame over the target, and animateShimmer
 * slides a gradient view inside it and removes the frame when the sweep ends.
 */
package com.daldadex.sdk.android.voxel.component.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.daldadex.sdk.android.voxel.component.foundation.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class AnimationUtils {

  private AnimationUtils() { }

  /**
   * duration is unboxed by setDuration, so it must not be null. Fading in starts from alpha 0 and
   * makes the view visible first, so it never flashes at full opacity. Fading out sets GONE only
   * once the fade ends, so the layout does not jump mid-fade.
   */
  public static void animateAlpha(final View view, final boolean visible, final Long duration) {

    if (visible) {

      view.setAlpha(0F);
      view.setVisibility(View.VISIBLE);
      // The view's ViewPropertyAnimator is shared across calls, so clearing the listener stops an
      // earlier fade-out's end listener from hiding the view after this fade-in.
      view.animate().alpha(1F).setDuration(duration).setListener(null)
          .start();

    } else {

      view.setAlpha(1F);
      view.animate()
          .alpha(0F)
          .setDuration(duration)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
              super.onAnimationEnd(animation);
              view.setVisibility(View.GONE);
            }
          }).start();
    }
  }

  /**
   * Does nothing when the displayed text already matches the resource string. Otherwise it shrinks
   * the view to half size and 30% alpha over 100 ms, swaps the text when that ends, then grows it
   * back over 100 ms.
   */
  public static void animateIconChange(final TextView iconTextView, @StringRes final int resId) {
    final String icon = iconTextView.getResources().getString(resId);
    final boolean icoChanged = !icon.contentEquals(iconTextView.getText());

    if (icoChanged) {

      iconTextView
          .animate()
          .scaleX(0.5f)
          .scaleY(0.5f)
          .alpha(0.3f)
          .setDuration(100L)
          .withEndAction(
              new Runnable() {
                @Override
                public void run() {

                  iconTextView.setText(resId);
                  // A ViewPropertyAnimator starts on its own at the next frame, so this second leg
                  // needs no start() call.
                  iconTextView
                      .animate()
                      .scaleX(1)
                      .scaleY(1)
                      .alpha(1)
                      .setDuration(100L);
                }
              });
    }
  }

  /**
   * Animates textView from one amount to another, formatted as currency for the given locale,
   * after startDelay ms and over milliseconds ms; the cast assumes the currency NumberFormat is a
   * DecimalFormat.
   */
  public static void animateMonetaryText(final TextView textView,
      final int milliseconds,
      final int startDelay,
      final Locale locale,
      final BigDecimal from,
      final BigDecimal to) {

    final TypeEvaluator<BigDecimal> evaluator = new TypeEvaluator<BigDecimal>() {
      @Override public BigDecimal evaluate(final float fraction, final BigDecimal startValue, final BigDecimal endValue) {
        // Linear interpolation start + (end − start) × fraction, e.g. 10.00 to 20.00 at fraction
        // 0.25 gives 12.5000, which the currency format rounds for display.
        return startValue.add(endValue.subtract(startValue).multiply(BigDecimal.valueOf(fraction)));
      }
    };
    final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);

    final ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, from, to);

    valueAnimator.setDuration(milliseconds);
    valueAnimator.setStartDelay(startDelay);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(final ValueAnimator animator) {
        // Reads the animator's current value on each frame and formats it.
        textView.setText(decimalFormat.format(valueAnimator.getAnimatedValue()));
      }
    });

    valueAnimator.start();
  }

  /**
   * The view's own context must be an Activity; any other context, such as a wrapper around one,
   * only logs an error and shows no shimmer.
   */
  public static void playShimmer(final View targetView) {
    final Context context = targetView.getContext();

    // The shimmer is drawn in a FrameLayout added on top of the Activity content.
    if (context instanceof Activity) {
      final FrameLayout frameLayout = new FrameLayout(context);
      final View shimmer = new View(context);

      ((Activity) context).addContentView(
          frameLayout, new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
          ));

      // Runs after layout so the overlay's measured height is known
      frameLayout.post(new Runnable() {
        @Override
        public void run() {
          final DisplayMetrics displayMetrics = new DisplayMetrics();

          ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

          // The overlay fills the content area, so screen height minus overlay height gives the
          // space above it, e.g. 2400 − 2300 = 100 px, which setupShimmerViews subtracts from the
          // window y.
          final int display = displayMetrics.heightPixels;
          final int frameHeight = frameLayout.getMeasuredHeight();
          final int statusBarHeight = display - frameHeight;

          // Setup must run first: it attaches the shimmer and sizes both views before the
          // animation reads the target width.
          setupShimmerViews(targetView, frameLayout, shimmer, statusBarHeight);
          animateShimmer(targetView, frameLayout, shimmer);
        }
      });
    } else {
      Log.e("AnimationUtils", "Target view isn't on an Activity");
    }
  }

  /**
   * Places the overlay frame and the shimmer view over the target view.
   *
   * @param targetView view the shimmer is drawn over
   * @param dummyFrame where target will be drawn
   * @param shimmer where mask will be drawn
   * @param statusBarHeight offset subtracted from the target's vertical position in the window
   */
  private static void setupShimmerViews(final View targetView,
      FrameLayout dummyFrame,
      View shimmer,
      int statusBarHeight) {

    // Adding the shimmer first gives it layout params, which are read and resized below.
    dummyFrame.addView(shimmer);
    // With clipping off, the shimmer stays drawn while its translation carries it past the frame's
    // edges.
    dummyFrame.setClipChildren(false);
    shimmer.setBackgroundResource(R.drawable.itau_shimmer_gradient);

    final int[] position = new int[2];

    targetView.getLocationInWindow(position);

    float layoutX = position[0];
    // Subtracting the offset measured in playShimmer turns the target's window y into a position
    // inside the overlay's parent.
    float layoutY = position[1] - statusBarHeight;

    if (targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

      dummyFrame.setX(layoutX);
      dummyFrame.setY(layoutY);
    } else {

      dummyFrame.setX(layoutX);
      dummyFrame.setY(layoutY);
    }

    // The frame, which is the overlay itself, shrinks from full screen to exactly cover the
    // target.
    dummyFrame.getLayoutParams().width = targetView.getWidth();
    dummyFrame.getLayoutParams().height = targetView.getHeight();

    shimmer.getLayoutParams().width = targetView.getWidth();
    shimmer.getLayoutParams().height = targetView.getHeight();

    dummyFrame.bringToFront();
  }

  private static void animateShimmer(final View targetView,
      final FrameLayout dummyFrame,
      View shimmer) {

    // Slides from one target width left of the frame to one width right, so the gradient crosses
    // the whole target in 400 ms while fading from 0.4 to 0.2 alpha.
    TranslateAnimation translateAnimation =
        new TranslateAnimation(-targetView.getWidth(), targetView.getWidth(), 0, 0);

    AlphaAnimation alphaAnimation = new AlphaAnimation(0.4F, 0.2F);
    // true makes the set's linear interpolator apply to both child animations.
    AnimationSet animationSet = new AnimationSet(true);

    animationSet.addAnimation(translateAnimation);
    animationSet.addAnimation(alphaAnimation);
    animationSet.setFillAfter(false);
    animationSet.setInterpolator(new LinearInterpolator());
    animationSet.setDuration(400);
    animationSet.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Removing the frame takes the whole overlay, shimmer included, out of the Activity
        // content.
        removeViewIfPossible(dummyFrame);
      }
    });

    shimmer.startAnimation(animationSet);
  }

  /**
   * Detaches the view when its parent is a ViewGroup, otherwise only hides it; null is ignored.
   */
  private static void removeViewIfPossible(View view) {

    if (view != null) {

      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      } else {
        view.setVisibility(View.GONE);
      }
    }
  }

  public static void collapseAnimation(final View view, final int duration) {

    collapseAnimation(view, duration, null);
  }

  public static void collapseAnimation(final View view, final int duration, final Animation.AnimationListener listener) {

    // Height is captured once, so the view must already be measured; if it is not, this reads 0
    // and the view drops to zero height at once.
    final int viewHeight = view.getMeasuredHeight();

    Animation anim = new Animation() {

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {

        // On the last frame the view is set to GONE, but its layout params keep the height from
        // the previous frame, so showing it again needs a height reset.
        if (Float.compare(interpolatedTime, 1f) == 0) {

          view.setVisibility(View.GONE);
        } else {

          ViewGroup.LayoutParams params = view.getLayoutParams();

          // Shrinks linearly in interpolated time, e.g. 200 px at 0.25 gives 200 − 50 = 150.
          int newHeight = viewHeight - (int) (viewHeight * interpolatedTime);

          params.height = newHeight;

          view.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {

        // Tells the framework that this animation changes the view's layout bounds.
        return true;
      }
    };

    anim.setDuration(duration);

    if (listener != null) {

      anim.setAnimationListener(listener);
    }

    anim.setInterpolator(new FastOutSlowInInterpolator());

    view.startAnimation(anim);
  }

}
