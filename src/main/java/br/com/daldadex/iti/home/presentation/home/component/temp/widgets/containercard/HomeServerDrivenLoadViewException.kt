/*
 * Thrown by ContainerViewWidget for unsupported root view types.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.containercard

class HomeServerDrivenLoadViewException :
    Exception("RootView must be FragmentRootView or ActivityRootView.")
