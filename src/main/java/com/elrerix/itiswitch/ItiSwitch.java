package com.elrerix.itiswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch with a title and a description beside it. Written in Java so that its callers may use
 * both isChecked = x and setChecked(x).
 */
public class ItiSwitch extends LinearLayout {

    private final TextView titleView;
    private final TextView descriptionView;
    private final SwitchCompat switchView;

    public ItiSwitch(Context context) {
        this(context, null);
    }

    public ItiSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItiSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.iti_switch, this);
        titleView = findViewById(R.id.itiSwitchTitle);
        descriptionView = findViewById(R.id.itiSwitchDescription);
        switchView = findViewById(R.id.itiSwitchButton);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSwitchTitle(String title) {
        titleView.setText(title);
    }

    public void setSwitchDescription(String description) {
        descriptionView.setText(description);
    }

    /** A line under the switch, as the last row of a list shows. */
    public void setShowSwitchDivider(boolean show) {
        setBackgroundResource(show ? R.drawable.iti_switch_divider : 0);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
