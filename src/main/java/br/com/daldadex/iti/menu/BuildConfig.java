package br.com.daldadex.iti.menu;

public final class BuildConfig {}
