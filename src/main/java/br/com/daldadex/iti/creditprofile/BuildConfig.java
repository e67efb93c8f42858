package br.com.daldadex.iti.creditprofile;

public final class BuildConfig {
}
