package com.belnolin.bigbirdaccess.helper

/** The session preferences under the name the receiver gives them. */
typealias PrefHelper = app.location.PreferenceStore
