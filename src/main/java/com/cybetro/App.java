package com.cybetro;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.GsonModule;
import app.hat.common.analytics.ListUtils;
import app.history.db.HistoryDao;
import com.cybetro.data.db.AppDatabase;

import e.f.c.c;

import h.v.f;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.KoinContext;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.ScopeDefinition;

import timber.log.Timber;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Initialise EmojiCompat once with the bundled emoji font
        BundledEmojiCompatConfig emojiConfig = new BundledEmojiCompatConfig(this);
        // Double-checked locking: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both saw null from building two EmojiCompat objects.
        if (EmojiCompat.sInstance == null) {
            Object emojiLock;
            emojiLock = EmojiCompat.sInstanceLock;
            synchronized (emojiLock) {
                if (EmojiCompat.sInstance == null) {
                    EmojiCompat.sInstance = new EmojiCompat(emojiConfig);
                }
            }
        }
        EmojiCompat emojiCompat = EmojiCompat.sInstance;

        // Plant a debug tree for logging
        Timber.DebugTree debugTree = new Timber.DebugTree();
        Timber.Tree[] emptyForest = Timber.TREE_ARRAY_EMPTY;
        // Timber's tree of souls forwards each call to every planted tree, so planting it into the
        // forest would make logging call itself without end.
        if (debugTree == Timber.TREE_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List<Timber.Tree> forest = Timber.FOREST;
        // The list and its array copy change under the same lock, so the array is always rebuilt
        // from a list no other planter is changing. Planting the same tree twice adds it twice.
        synchronized (forest) {
            forest.add(debugTree);
            Timber.forestAsArray = forest.toArray(new Timber.Tree[forest.size()]);
        }

        c.e(this);

        Module coreModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleOne, 3);
        Module welcomeModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleSeven, 3);
        Module settingsModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleSix, 3);
        Module historyModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleFour, 3);
        Module setupModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleThree, 3);
        Module gameModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleTwo, 3);
        Module restoreModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleFive, 3);

        // Declares the database, the e.f.e.j_2 instance and the history DAO
        final class DatabaseModuleDeclaration extends Lambda implements Function1<Module, Unit> {
            @Override
            public Unit invoke(Module module) {
                DatabaseModule databaseDefinition = new DatabaseModule(this);
                ScopeDefinition databaseScope = module.a;
                Options databaseOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                ScopeDefinition.a(databaseScope, new BeanDefinition<>(databaseScope,
                        Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseDefinition, Kind.Single,
                        secondaryTypes, databaseOptions, null, null, 384), false, 2);
                GsonModule gsonDefinition = GsonModule.INSTANCE;
                ScopeDefinition gsonScope = module.a;
                Options gsonOptions = module.a(false, false);
                ScopeDefinition.a(gsonScope, new BeanDefinition<>(gsonScope,
                        Reflection.getOrCreateKotlinClass(e.f.e.j_2.class), null, gsonDefinition, Kind.Factory,
                        secondaryTypes, gsonOptions, null, null, 384), false, 2);
                DaoModule daoDefinition = DaoModule.INSTANCE;
                ScopeDefinition daoScope = module.a;
                Options daoOptions = module.a(false, false);
                ScopeDefinition.a(daoScope, new BeanDefinition<>(daoScope,
                        Reflection.getOrCreateKotlinClass(HistoryDao.class), null, daoDefinition, Kind.Factory,
                        secondaryTypes, daoOptions, null, null, 384), false, 2);
                return Unit.INSTANCE;
            }

            public DatabaseModuleDeclaration() {
                // The Lambda argument is the arity: 1 for the single Module parameter of invoke.
                super(1);
            }
        }
        Module databaseModule = h.a.a.a.u0.m.o1.c.Y(false, false, new DatabaseModuleDeclaration(), 3);
        Module productModule = h.a.a.a.u0.m.o1.c.Y(false, false, KoinModules.moduleZero, 3);

        // Register the global Koin context
        GlobalContext koinContext = new GlobalContext();
        KoinContextHandler contextHandler = KoinContextHandler.INSTANCE;
        // Check and set happen under one lock, so only the first start succeeds. A second start
        // while a context is still registered throws IllegalStateException.
        synchronized (contextHandler) {
            if (KoinContextHandler.a != null) {
                throw new IllegalStateException("A KoinContext is already started".toString());
            }
            KoinContextHandler.a = koinContext;
        }

        // Create the Koin application with its root scope definition
        KoinApplication koinApplication = new KoinApplication(null);
        ScopeRegistry scopeRegistry = koinApplication.a.a;
        StringQualifier rootQualifier = ScopeDefinition.a;
        StringQualifier rootScopeQualifier;
        // The root scope definition is stored in the registry under its qualifier's value before
        // any module below is loaded.
        ScopeDefinition rootScopeDefinition = new ScopeDefinition(rootScopeQualifier = ScopeDefinition.a, true, null, 4);
        scopeRegistry.a_4.put(rootScopeQualifier.a, rootScopeDefinition);

        // Read back from the handler rather than taken from koinContext, so the application is
        // attached to whatever context is registered now. Null means none was set.
        KoinContext currentContext = KoinContextHandler.a;
        if (currentContext == null) {
            throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. "
                    .toString());
        }
        currentContext.a(koinApplication);

        Level infoLevel = Level.INFO;
        Koin koin = koinApplication.a;
        AndroidLogger androidLogger = new AndroidLogger(infoLevel);
        // The logger is swapped before the first log call, so the init message below already goes
        // through the Android logger at INFO level.
        koin.b = androidLogger;
        if (koinApplication.a.b.d(infoLevel)) {
            Logger logger = koinApplication.a.b;
            logger.b(infoLevel, "[init] declare Android Context");
        }
        // Modules load in three batches: first the two built from this Application, then the app's
        // own nine in the order listed.
        koinApplication.a.b(ListUtils.listOf(h.a.a.a.u0.m.o1.c.Y(false, false, new o.a.a.a.a.b(this), 3)));
        koinApplication.a.b(ListUtils.listOf(h.a.a.a.u0.m.o1.c.Y(false, false, new o.a.a.a.a.d(this), 3)));
        koinApplication.a.b(f.y(new Module[]{coreModule, welcomeModule, settingsModule, historyModule, setupModule,
                gameModule, databaseModule, restoreModule, productModule}));
        koinApplication.a.a.a();
        // The start-up is timed and the message built only when DEBUG logging is on. The duration
        // is reported in milliseconds.
        if (koinApplication.a.b.d(Level.DEBUG)) {
            double duration = h.a.a.a.u0.m.o1.c.W(new o.a.c.b(koinApplication));
            koinApplication.a.b.a("instances started in " + duration + " ms");
        } else {
            koinApplication.a.a();
        }

        // Force the light theme and apply it to the active delegates
        int currentNightMode = AppCompatDelegate.sDefaultNightMode;
        // Skipped when the default is already MODE_NIGHT_NO, so delegates are re-applied only when
        // the mode actually changes.
        if (AppCompatDelegate.sDefaultNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.sDefaultNightMode = AppCompatDelegate.MODE_NIGHT_NO;
            Object delegatesLock;
            delegatesLock = AppCompatDelegate.sActivityDelegatesLock;
            // Delegates are held weakly, so those whose activity is gone come back null and are
            // skipped. The lock keeps the set from changing while it is walked.
            synchronized (delegatesLock) {
                Iterator<WeakReference<AppCompatDelegate>> iterator = AppCompatDelegate.sActivityDelegates.iterator();
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.applyDayNight();
                    }
                }
            }
        }
    }
}
