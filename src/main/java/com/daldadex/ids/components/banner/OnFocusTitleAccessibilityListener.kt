/*
 * Callback that receives whether the banner title currently has accessibility focus.
 */
package com.daldadex.ids.components.banner

interface OnFocusTitleAccessibilityListener : (Boolean) -> Unit
