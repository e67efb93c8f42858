package br.com.daldadex.sdk.android.core.model;

/**
 * How the backend asks for an update of the app: MANDATORY stops the calls.
 */
public enum VersionControlType {
    OPTIONAL,
    MANDATORY
}
