package br.com.daldadex.security.meltatec;

/**
 * Settings of the threat-detection SDK.
 */
public final class MeltatecManager {

    private static volatile boolean testEnvironment;

    private MeltatecManager() {
    }

    /** @param testEnvironment true to report to the test environment, false for production */
    public static void setEnvironment(boolean testEnvironment) {
        MeltatecManager.testEnvironment = testEnvironment;
    }
}
