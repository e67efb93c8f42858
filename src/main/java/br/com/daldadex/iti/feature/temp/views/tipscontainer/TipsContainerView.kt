/*
 * Shows one tip at a time, an icon plus text with a colored leading phrase, and cycles through a
 * list of tips on timers, hiding itself when the list is empty. setTips cancels earlier timers and
 * starts a loop: startFlipping waits flippingInterval and slides out, then scheduleTipsInterval
 * waits tipsInterval, shows the next tip, slides in and calls startFlipping again. All timers
 * share one CompositeDisposable that setTips replaces and detaching disposes.
 */
package br.com.daldadex.iti.feature.temp.views.tipscontainer

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.ui.util.highlightSubstring
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.shouldSkipAnimations
import br.com.daldadex.iti.sdk.itiktxcore.extensions.stringFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.ititextviewicon.ItiTextViewIcon
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class TipsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Index into the current tips list; setTips does not reset it, so a new list starts from where
   * the previous cycle stopped.
   */
  private var currentTipIndex = 0
  private val tipIconLazy = lazy { findViewById<ItiTextViewIcon>(R.id.tipIcon) }
  private val tipIcon: ItiTextViewIcon by tipIconLazy

  private val tipTextViewLazy = lazy { findViewById<TextView>(R.id.tipText) }
  private val tipTextView: TextView by tipTextViewLazy

  private var disposables = CompositeDisposable()

  init {
    LayoutInflater.from(context).inflate(R.layout.ob_view_tips_container, this, true)
  }

  fun setTips(viewEntity: ViewEntity) {
    // A disposed CompositeDisposable also disposes anything added to it later, so the old one is
    // cancelled and a fresh one is created before new timers start.
    disposables.dispose()
    disposables = CompositeDisposable()

    if (viewEntity.tipsList.isEmpty()) {
      gone()
    } else {
      visible()
      showTip(viewEntity.tipsList[currentTipIndex])
      startFlipping(viewEntity)
    }
  }

  override fun onDetachedFromWindow() {
    disposables.dispose()
    super.onDetachedFromWindow()
  }

  private fun startFlipping(entity: ViewEntity) {
    // The timer emits once and then completes; onNext slides the view out, and the completion
    // hook, running on the main thread, schedules the next step.
    disposables.add(Observable
        .timer(entity.flippingInterval, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete { scheduleTipsInterval(entity) }
        .subscribe { slideOutAndHide() })
  }

  private fun scheduleTipsInterval(entity: ViewEntity) {
    disposables.add(Observable
        .timer(entity.tipsInterval, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete { startFlipping(entity) }
        .subscribe {
          // The index moves before showing, so the tip shown by setTips is not repeated.
          advanceTipIndex(entity)
          showTip(entity.tipsList[currentTipIndex])
          slideInAndShow()
        })
  }

  private fun showTip(entity: TipViewEntity) {
    tipIcon.let {
      it.setText(it.stringFromRes(entity.icon))
      it.setTextColor(it.colorFromRes(entity.highlightColorRes))
    }

    val spannableString = SpannableString(buildTipText(entity))
    // The span covers only as many characters as the highlight text, which buildTipText places at
    // index 0; a 5-character highlight colors indices 0 to 4.
    spannableString.setSpan(
        ForegroundColorSpan(colorFromRes(entity.highlightColorRes)),
        0,
        stringFromRes(entity.highlightTextRes).length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    tipTextView.text = spannableString
    announceIfFocused(spannableString)
  }

  private fun slideOutAndHide() {
    // When animations are skipped, visibility is left untouched, so the view stays visible and
    // only its text changes.
    if (!context.shouldSkipAnimations()) {
      startAnimation(AnimationUtils.loadAnimation(context, R.anim.ob_slide_out_fade_out))
      visibility = View.INVISIBLE
    }
  }

  private fun slideInAndShow() {
    if (!context.shouldSkipAnimations()) {
      startAnimation(AnimationUtils.loadAnimation(context, R.anim.ob_slide_in_fade_in))
      visibility = View.VISIBLE
    }
  }

  private fun advanceTipIndex(entity: ViewEntity) {
    // Wraps back to zero at the end of the list; with three tips the index goes 0, 1, 2, 0.
    currentTipIndex++
    if (currentTipIndex == entity.tipsList.size) {
      currentTipIndex = 0
    }
  }

  private fun announceIfFocused(sequence: CharSequence) {
    // The new tip is announced only while accessibility focus is on the text view.
    if (tipTextView.isAccessibilityFocused) {
      announceForAccessibility(sequence)
    }
  }

  private fun buildTipText(tip: TipViewEntity): CharSequence {
    val highlightText = stringFromRes(tip.highlightTextRes)
    // Highlight text, a space, then the tip text; the highlight stays at the start, which the span
    // in showTip depends on.
    return "$highlightText ${tip.tipText}".highlightSubstring(highlightText)
  }

  companion object

  /**
   * Both intervals are in milliseconds, as passed to Observable.timer.
   */
  data class ViewEntity(
      val tipsList: List<TipViewEntity>,
      val flippingInterval: Long,
      val tipsInterval: Long
  )

  data class TipViewEntity(
      @StringRes val highlightTextRes: Int,
      @ColorRes val highlightColorRes: Int,
      val tipText: String,
      @AttrRes val icon: Int
  )

}
