package br.com.daldadex.iti.mygoals;

public final class BuildConfig {

}
