package com.belnolin.bigbirdaccess;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.alert.ActivityTracker;
import app.main.core.di.DataModule;
import app.di.NetworkModule;
import app.main.core.di.RepositoryModule;
import app.main.core.di.ViewModelModule;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

/**
 * Application subclass whose onCreate prepares the whole process once: it starts activity
 * tracking, starts Koin with the app modules and fixes the language.
 */
public final class App extends Application {

    @Override
    public void onCreate() {
        // super.onCreate() runs first, as Application subclasses are required to call it before
        // their own setup.
        super.onCreate();
        // Registered before any other setup, so the tracker sees every activity created after this
        // point.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        MultiDex.install(this);

        FirebaseApp.initializeApp(this);

        /****************************************************************
         *
         * Start Koin with the Android context and the app modules
         *
         ***************************************************************/

        KoinApplication koinApplication = KoinApplication.create();
        // Only one start per process: if GlobalContext already holds an application,
        // KoinAppAlreadyStartedException is thrown and nothing below runs.
        GlobalContext.start(koinApplication);
        // Context and Application are declared as Single definitions before the modules are
        // loaded.
        KoinExtKt.androidContext(koinApplication, this);
        Module[] modules = new Module[4];
        modules[0] = NetworkModule.getNetworkModule();
        modules[1] = DataModule.module;
        modules[2] = RepositoryModule.module;
        modules[3] = ViewModelModule.module;
        List<Module> moduleList = Arrays.asList(modules);
        // At INFO level Koin itself times the loading and logs the count of definitions.
        koinApplication.modules(moduleList);
        koinApplication.createEagerInstances();

        /****************************************************************
         *
         * Set language mode
         *
         ***************************************************************/

        final Locale locale = new Locale("id");
        // Both the default Locale and the resources configuration are set to "id", so formatting
        // and resource lookup agree.
        Locale.setDefault(locale);
        final Configuration conf = getResources().getConfiguration();
        conf.locale = locale;
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }
}
