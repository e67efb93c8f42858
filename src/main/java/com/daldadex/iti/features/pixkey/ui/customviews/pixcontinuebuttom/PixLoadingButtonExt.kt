/*
 * Extension functions that drive a LoadingButton: loading is shown on its inner btWithLoading,
 * while the enabled state is set on the button itself. bindClickAction wires the continue click.
 * On click, the event is tracked first. Input and selectedItem then go straight to actionClick,
 * unless selectedItem equals a string decoded at runtime. In that case the formatting-stripped
 * input must pass isValidCpf or isValidCnpj, or errorAction runs.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.pixcontinuebuttom

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import br.com.daldadex.iti.sdk.customviews.utils.DocumentCheckerUtil
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.removeFormatting
import com.daldadex.iti.core.extensions.setEnabledState
import com.daldadex.iti.core.extensions.showLoading
import com.daldadex.iti.features.pixkey.presenter.PixKeyAdobeTracker
import crypto.DecodeState2

private val encodedChars = charArrayOf()

private val decodeKey = -4961096783489939719L

fun LoadingButton.setLoadingState(isLoading: Boolean) {
    btWithLoading.showLoading(isLoading)
}

fun LoadingButton.setButtonEnabled(isEnable: Boolean) {
    this.setEnabledState(isEnable)
}

fun LoadingButton.bindClickAction(
    pixKeyAdobeTracker: PixKeyAdobeTracker,
    selectedItem: String,
    input: String,
    actionClick: (String, String) -> Unit,
    errorAction: () -> Unit
) {
    // The lambda captures selectedItem and input as passed here, so later edits reach the click
    // only after bindClickAction is called again.
    InstrumentationCallbacks.setOnClickListenerCalled(btWithLoading) {
        onContinueClicked(
            pixKeyAdobeTracker,
            selectedItem,
            input,
            actionClick,
            errorAction,
            it
        )
    }
}

private fun onContinueClicked(
    pixKeyAdobeTracker: PixKeyAdobeTracker,
    selectedItem: String,
    input: String,
    actionClick: (String, String) -> Unit,
    errorAction: () -> Unit,
    view: View
) {
    // Tracked before any check, so clicks that end in errorAction are counted too.
    pixKeyAdobeTracker.trackContinueClicked()

    val length = 8 - TextUtils.indexOf("", "")
    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
    val offset = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1

    // Only a selectedItem equal to the decoded string is validated; any other value reaches
    // actionClick with no check.
    if (selectedItem != decodeString(length, offset, (ViewConfiguration.getLongPressTimeout() shr 16).toChar()).intern()) {
        actionClick(input, selectedItem)
    } else {
        // Only documents accepted by one of the two checks go on
        val normalizedInput = input.removeFormatting()

        when {
            // CNPJ is tried only when the CPF check fails, so errorAction runs only if both
            // reject. Both success paths pass the original formatted input, not normalizedInput.
            !DocumentCheckerUtil.isValidCpf(normalizedInput) -> if (!DocumentCheckerUtil.isValidCnpj(normalizedInput)) {
                errorAction.invoke()
            } else {
                actionClick(input, selectedItem)
            }
            else -> actionClick(input, selectedItem)
        }
    }
}

// Decodes a string constant stored in encoded form.
private fun decodeString(length: Int, offset: Int, key: Char): String {
    // The loop counter lives in the shared DecodeState2.index, so the lock keeps concurrent calls
    // from advancing each other's index.
    synchronized(DecodeState2.lock) {
        val chars = CharArray(length)
        DecodeState2.index = 0
        while (DecodeState2.index < length) {
            chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                    (DecodeState2.index * decodeKey) xor
                    key.code.toLong()).toInt().toChar()
            DecodeState2.index++
        }
        return String(chars)
    }
}
