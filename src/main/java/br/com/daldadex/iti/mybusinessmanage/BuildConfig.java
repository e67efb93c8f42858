package br.com.daldadex.iti.mybusinessmanage;

public final class BuildConfig {

}
