/*
 * Sets up process-wide services when the application starts: bundled emoji support, Timber debug
 * logging, Firebase, then a Koin dependency graph, and finally a forced light theme. onCreate
 * builds nine Koin modules. Eight come from the shared KoinModules declarations and one from a
 * local class that registers the database, Gson and the history DAO. It then registers a global
 * context, starts Koin, attaches a logger and the application context, loads the modules, creates
 * the root scope and builds eager instances.
 */
package com.cybetro;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.DatabaseOwner;
import app.di.GsonModule;
import com.google.firebase.FirebaseApp;
import app.history.db.HistoryDao;
import com.cybetro.data.db.AppDatabase;

import com.google.gson.Gson;

import kotlin.collections.ArraysKt;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.KoinContext;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;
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
        EmojiCompat emojiCompat = EmojiCompat.init(emojiConfig);

        // Plant a debug tree for logging
        Timber.DebugTree debugTree = new Timber.DebugTree();
        if (debugTree == Timber.asTree()) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // Planting adds the tree to Timber's global forest, so every later Timber call in the
        // process is routed through this DebugTree.
        Timber.plant(debugTree);

        // Firebase is initialised before Koin starts, so the default FirebaseApp already exists
        // when any definition is first resolved.
        FirebaseApp.initializeApp(this);

        // ModuleKt.module runs the declaration at once against a new Module. The number behind
        // each KoinModules field picks the switch branch in its invoke. Here those are 1, 7, 6, 4,
        // 3, 2 and 5, and 0 further down.
        Module coreModule = ModuleKt.module(false, false, KoinModules.moduleOne);
        Module welcomeModule = ModuleKt.module(false, false, KoinModules.moduleSeven);
        Module settingsModule = ModuleKt.module(false, false, KoinModules.moduleSix);
        Module historyModule = ModuleKt.module(false, false, KoinModules.moduleFour);
        Module setupModule = ModuleKt.module(false, false, KoinModules.moduleThree);
        Module gameModule = ModuleKt.module(false, false, KoinModules.moduleTwo);
        Module restoreModule = ModuleKt.module(false, false, KoinModules.moduleFive);

        // Declares the database, the Gson instance and the history DAO
        final class DatabaseModuleDeclaration extends Lambda<Unit> implements Function1<Module, Unit>, DatabaseOwner {
            @Override
            public Unit invoke(Module module) {
                // The declaration hands itself to DatabaseModule as the DatabaseOwner, so the
                // database definition keeps a reference to this lambda instance.
                DatabaseModule databaseDefinition = new DatabaseModule(this);
                ScopeDefinition databaseScope = module.getRootScope();
                Options databaseOptions = module.makeOptions(false, false);
                // One empty list serves all three definitions. Each is therefore found only by its
                // own class and a null qualifier.
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                // AppDatabase is Single, so the root scope builds it once and shares it. Gson and
                // HistoryDao below are Factory, so their providers run again on every request.
                databaseScope.save(new BeanDefinition<>(databaseScope,
                        Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseDefinition, Kind.Single,
                        secondaryTypes, databaseOptions, new Properties(), new Callbacks<>()), false);
                GsonModule gsonDefinition = GsonModule.INSTANCE;
                ScopeDefinition gsonScope = module.getRootScope();
                Options gsonOptions = module.makeOptions(false, false);
                gsonScope.save(new BeanDefinition<>(gsonScope,
                        Reflection.getOrCreateKotlinClass(Gson.class), null, gsonDefinition, Kind.Factory,
                        secondaryTypes, gsonOptions, new Properties(), new Callbacks<>()), false);
                DaoModule daoDefinition = DaoModule.INSTANCE;
                ScopeDefinition daoScope = module.getRootScope();
                Options daoOptions = module.makeOptions(false, false);
                daoScope.save(new BeanDefinition<>(daoScope,
                        Reflection.getOrCreateKotlinClass(HistoryDao.class), null, daoDefinition, Kind.Factory,
                        secondaryTypes, daoOptions, new Properties(), new Callbacks<>()), false);
                return Unit.INSTANCE;
            }

            public DatabaseModuleDeclaration() {
                super(1);
            }
        }
        Module databaseModule = ModuleKt.module(false, false, new DatabaseModuleDeclaration());
        Module productModule = ModuleKt.module(false, false, KoinModules.moduleZero);

        // Register the global Koin context
        GlobalContext koinContext = new GlobalContext();
        KoinContextHandler contextHandler = KoinContextHandler.INSTANCE;
        // The context must be registered before start. KoinContextHandler reads the registered
        // context when starting and has nothing to set up without it.
        contextHandler.register(koinContext);

        // Create the Koin application with its root scope definition
        KoinApplication koinApplication = KoinApplication.init();

        contextHandler.start(koinApplication);

        Level infoLevel = Level.INFO;
        Koin koin = koinApplication.getKoin();
        AndroidLogger androidLogger = new AndroidLogger(infoLevel);
        koinApplication.logger(androidLogger);
        // This registers the Application as the Android context that definitions can ask Koin for.
        KoinExtKt.androidContext(koinApplication, this);
        // A second definition for the same class and qualifier in the root scope, saved without
        // override, makes Koin throw here. Each type must therefore be declared in only one of
        // these nine modules.
        koin.loadModules(ArraysKt.asList(new Module[]{coreModule, welcomeModule, settingsModule, historyModule, setupModule,
                gameModule, databaseModule, restoreModule, productModule}));
        // The root scope is created only after loading, so it is built from the full set of
        // definitions.
        koin.createRootScope();
        // Every module() and makeOptions() call here passes false flags, so these modules mark
        // nothing for eager creation. Their instances are built on first request.
        koinApplication.createEagerInstances();

        // Force the light theme and apply it to the active delegates
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        // Any other default, including following the system, is replaced with MODE_NIGHT_NO.
        if (currentNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
