/*
 * Adapts a TextWatcher to the TextChangeDelegate by forwarding only onTextChanged, passing along
 * its view. The view is held weakly, so the delegate may receive null once the view has been
 * collected. The before and after callbacks do nothing.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.lang.ref.WeakReference

internal class TextListenerWrapper(view: View, private val delegate: TextChangeDelegate) : TextWatcher {

    private val viewRef: WeakReference<View> = WeakReference(view)

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        delegate.onTextChanged(viewRef.get(), s, start, before, count)
    }
}
