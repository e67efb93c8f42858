package com.elrerix.itiswitch

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.elrerix.itiswitch.R

/**
 * A switch with a title and a description beside it.
 */
class ItiSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descriptionView: TextView
    private val switchView: SwitchCompat

    init {
        inflate(context, R.layout.iti_switch, this)
        titleView = findViewById(R.id.itiSwitchTitle)
        descriptionView = findViewById(R.id.itiSwitchDescription)
        switchView = findViewById(R.id.itiSwitchButton)
    }

    var isChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    fun setSwitchTitle(title: String) {
        titleView.text = title
    }

    fun setSwitchDescription(description: String) {
        descriptionView.text = description
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }
}
