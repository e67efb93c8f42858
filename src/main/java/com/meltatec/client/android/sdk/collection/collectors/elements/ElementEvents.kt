package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View

internal enum class ElementEventType { INPUT, FOCUS, BLUR }

/**
 * An event on a view element: its type, the view's hash, the text's length and the (normalized) text.
 */
internal class ElementEventData(val type: ElementEventType, val elementHash: Int, val length: Int, val text: String)

/**
 * Receives the element events of the element flows.
 */
internal interface ElementEventObserver {
    fun onEvent(data: ElementEventData)
}

/**
 * Receives the text changes of the views that a text watcher wraps.
 */
internal interface TextChangeDelegate {
    fun onTextChanged(view: View?, text: CharSequence?, start: Int, before: Int, count: Int)
}
