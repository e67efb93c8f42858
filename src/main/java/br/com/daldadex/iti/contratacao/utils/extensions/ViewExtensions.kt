package br.com.daldadex.iti.contratacao.utils.extensions

import android.content.Context
import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elrerix.itistepperview.ItiStepperView

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Fades to alpha in duration milliseconds, then runs onFinish. */
fun View.animateAlpha(alpha: Float, duration: Long, onFinish: () -> Unit = {}) {
    animate().alpha(alpha).setDuration(duration).withEndAction(onFinish).start()
}

fun TextView.enableStrike(enabled: Boolean) {
    paintFlags = if (enabled) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.setFormattedText(text: String?) {
    this.text = text?.toFormattedText()
}

fun EditText.resetFilters() {
    filters = emptyArray()
}

/** Keeps only typed text that the regex matches (an empty regex lets everything through). */
fun EditText.setRegexFilter(regex: Regex) {
    filters += InputFilter { source, _, _, _, _, _ ->
        if (regex.pattern.isEmpty() || regex.matches(source)) null else ""
    }
}

fun EditText.setAllowedPattern(pattern: String) = setRegexFilter(Regex(pattern))

fun EditText.setMaxLength(maxLength: Int) {
    filters += InputFilter.LengthFilter(maxLength)
}

/** A dialog under this tag is not showing already. */
fun FragmentActivity.canShowDialog(tag: String): Boolean = supportFragmentManager.findFragmentByTag(tag) == null

fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

/** Runs action on each line of an asset text file. */
fun Context.forEachAssetLine(fileName: String, action: (String) -> Unit) {
    assets.open(fileName).bufferedReader().useLines { lines -> lines.forEach(action) }
}

/** The accreditation journey has four steps: offer, installments, address and summary; installments is the second. */
fun ItiStepperView.setupStepper() = setStep(currentStep = 2, totalSteps = 4)
