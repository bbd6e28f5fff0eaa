package app.device.token

/** The session store under the name the main screen gives its view model. */
typealias MainViewModel = SessionStore
