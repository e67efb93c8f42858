package br.com.daldadex.it.sdkinitializer.features.help;

import com.daldadex.iti.features.onboarding.router.OnboardRouter;

/**
 * Sets the members of HelpModule that the app component injects (each static inject method sets one field).
 */
public final class HelpModule_MembersInjector {

    public static void injectOnboardRouter(HelpModule instance, OnboardRouter value) {
        instance.router = value;
    }
}
