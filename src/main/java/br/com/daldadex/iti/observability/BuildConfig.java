package br.com.daldadex.iti.observability;

public final class BuildConfig {

}
