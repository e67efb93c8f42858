/*
 * Callback with no arguments, invoked when something is collapsed.
 */
package com.daldadex.ids.components.banner

interface OnCollapsedListener : () -> Unit
