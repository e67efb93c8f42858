package com.daldadex.ids.components
