/*
 * Receives a page view by its value, and a click by name together with its page.
 */
package br.com.daldadex.sdk.android.authcore;

public interface SDKTrackerListener {

    void sendAuthPage(String value);

    void sendAuthClick(String name, String page);

}
