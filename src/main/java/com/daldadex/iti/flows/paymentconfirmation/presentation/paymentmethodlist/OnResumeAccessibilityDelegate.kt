package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

internal class OnResumeAccessibilityDelegate(
    private val activity: ChangePaymentMethodActivity
) : View.AccessibilityDelegate() {

    // Any accessibility event from a child dismisses the hint before it is forwarded
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        this.activity.onboardHint?.dismiss()
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
