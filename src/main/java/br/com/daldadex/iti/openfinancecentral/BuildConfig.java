package br.com.daldadex.iti.openfinancecentral;

public final class BuildConfig {

}
