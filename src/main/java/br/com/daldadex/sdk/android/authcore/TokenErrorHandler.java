package br.com.daldadex.sdk.android.authcore;

/** Handles the errors of a token flow; handed to the flows that ask for a token. */
public interface TokenErrorHandler {
}
