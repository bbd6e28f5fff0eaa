package app.main.core.di

import app.location.AppInfo
import app.location.PreferenceStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's local data: the session preferences and the device's facts. */
object DataModule {
    @JvmField
    val module = module {
        single { PreferenceStore(androidContext()) }
        single { AppInfo(androidContext()) }
    }
}
