package br.com.daldadex.iti.onboarding;

public final class BuildConfig {

}
