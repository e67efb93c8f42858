/*
 * Plain holder of text for the initial and refusal screens, each with a title, a subtitle and a
 * button label.
 */
package br.com.daldadex.sdk.android.authcore;

public class FacialBiometryABTestingParameters {

    public String initialTitle;

    public String initialSubtitle;

    public String initialButtonLabel;

    public String refusalTitle;

    public String refusalSubtitle;

    public String refusalButtonLabel;
}
