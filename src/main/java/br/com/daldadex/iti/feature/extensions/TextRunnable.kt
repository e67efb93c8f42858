/*
 * Runnable that, when run, applies its stored text and color to textView. textView must be set
 * before run is called.
 */
package br.com.daldadex.iti.feature.extensions

import android.widget.TextView

class TextRunnable : Runnable {
    lateinit var textView: TextView
    @JvmField var text: CharSequence? = null
    @JvmField var textColor = 0

    override fun run() {
        textView.setTextWithColor(text, textColor)
    }
}
