/*
 * Gives a label and click action pair a button-specific name.
 */
package com.elrerix.bottomsheet

internal typealias BottomSheetDialogButton = Pair<String, () -> Unit>
