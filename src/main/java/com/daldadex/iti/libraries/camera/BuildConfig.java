package com.daldadex.iti.libraries.camera;

public final class BuildConfig {}
