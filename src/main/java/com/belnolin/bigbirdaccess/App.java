package com.belnolin.bigbirdaccess;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.alert.ActivityTracker;
import app.main.core.di.DataModule;
import app.di.NetworkModule;
import app.main.core.di.RepositoryModule;
import app.main.core.di.ViewModelModule;
import d.f.b.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import k.s.a;

import p.q.c.n_2;

import s.a.b.h.d_2;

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
        a.f(this);

        c.e(this);

        /****************************************************************
         *
         * Start Koin with the Android context and the app modules
         *
         ***************************************************************/

        s.a.b.b koinApplication = new s.a.b.b(null);
        s.a.b.a koin = koinApplication.a;
        s.a.b.n.b scopeRegistry = koin.a;
        s.a.b.o.a rootScope = koin.b;
        // The root scope is entered into the registry under its own key, rootScope.c.
        scopeRegistry.b.put(rootScope.c, rootScope);
        // Only one start per process: if s.a.b.f.a.a is already set, d_2 is thrown and nothing
        // below runs.
        if (s.a.b.f.a.a != null) {
            throw new d_2("A Koin Application has already been started");
        }
        s.a.b.f.a.a = koinApplication;
        s.a.b.j.b infoLevel = s.a.b.j.b.INFO;
        s.a.b.g.b singleKind = s.a.b.g.b.Single;
        if (s.a.b.b.b.c(infoLevel)) {
            s.a.b.b.b.b("[init] declare Android Context");
        }
        // Context and Application are declared as Single definitions before the modules are
        // loaded.
        s.a.b.n.a contextDefinitions = koinApplication.a.b.a_5;
        s.a.a.a.a.a contextProvider = new s.a.a.a.a.a(this);
        s.a.b.g.a contextDefinition = new s.a.b.g.a<>(null, null, n_2.a(Context.class));
        contextDefinition.c = contextProvider;
        contextDefinition.f = singleKind;
        contextDefinitions.a(contextDefinition);
        s.a.b.n.a applicationDefinitions = koinApplication.a.b.a_5;
        s.a.a.a.a.b applicationProvider = new s.a.a.a.a.b(this);
        s.a.b.g.a applicationDefinition = new s.a.b.g.a<>(null, null, n_2.a(Application.class));
        applicationDefinition.c = applicationProvider;
        applicationDefinition.f = singleKind;
        applicationDefinitions.a(applicationDefinition);
        s.a.b.k.a[] modules = new s.a.b.k.a[4];
        int definitionCount = 0;
        modules[0] = NetworkModule.module;
        modules[1] = DataModule.module;
        modules[2] = RepositoryModule.module;
        modules[3] = ViewModelModule.module;
        List moduleList = k.w.u.e(modules);
        // The else branch loads the modules directly, while the INFO branch hands koinApplication
        // and the list to the timed call instead, so both paths must be changed together.
        if (s.a.b.b.b.c(infoLevel)) {
            double duration = p.m.n_2.F(new s.a.b.d_2(koinApplication, moduleList));
            // Example: 2 root definitions plus scopes holding 5 and 3 logs "total 10 registered
            // definitions"; with no scopes, definitionCount stays 0.
            int size = koinApplication.a.b.a_5.a_5.size();
            Iterable definitions = koinApplication.a.a.a.values();
            ArrayList sizes = new ArrayList<>(k.w.u.z(definitions, 10));
            for (s.a.b.o.b definition : (Iterable<s.a.b.o.b>) definitions) {
                sizes.add(Integer.valueOf(definition.a_5.size()));
            }
            for (Number number : (ArrayList<Number>) sizes) {
                definitionCount += number.intValue();
            }
            s.a.b.b.b.b("total " + (size + definitionCount) + " registered definitions");
            s.a.b.b.b.b("load modules in " + duration + " ms");
        } else {
            koinApplication.a(moduleList);
        }
        // As with the modules, DEBUG wraps the start step in a timed call, and the else branch
        // runs it directly.
        if (s.a.b.b.b.c(s.a.b.j.b.DEBUG)) {
            double duration = p.m.n_2.F(new s.a.b.c(koinApplication));
            s.a.b.b.b.a("instances started in " + duration + " ms");
        } else {
            koinApplication.a.a();
        }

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
