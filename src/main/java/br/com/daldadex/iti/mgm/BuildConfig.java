package br.com.daldadex.iti.mgm;

public final class BuildConfig {
}
