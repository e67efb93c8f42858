package br.com.daldadex.sdk.android.authcore;

/** The events a token flow reports to its {@link SDKTracker}. */
public final class TokenEvent {

    private TokenEvent() {
    }

    public enum Category {
    }

    public enum Action {
    }

    public enum Screen {
    }
}
