/*
 * Exception carrying a fixed message about the required RootView kinds.
 */
package com.daldadex.ids.serverdriven.exception

class IdsServerDrivenLoadViewException : Exception("RootView must be FragmentRootView or ActivityRootView.")
