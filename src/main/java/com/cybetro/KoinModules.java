/*
 * Holds most of the app's Koin definitions as eight shared Function1 instances, one per index from
 * 0 to 7, which App passes to ModuleKt.module. Koin calls invoke with a new Module, and the switch
 * on index picks which definitions go into that module's root scope. Each branch takes a provider
 * object and default options and wraps them in a BeanDefinition keyed by a Kotlin class, with no
 * qualifier and no secondary types. It then saves that definition. Apart from index the instances
 * hold no state, so calling one again repeats the same definitions.
 */
package com.cybetro;

import android.content.SharedPreferences;

import app.di.AnalyticsConfigModule;
import app.di.AnalyticsModule;
import app.di.ApiModule;
import app.di.AppSettingsModule;
import app.di.BillingModule;
import app.di.CardModule;
import app.di.CategoryModule;
import app.di.ConfigModule;
import app.di.DataSourceModule;
import app.di.GameModule;
import app.di.GameUseCaseModule;
import app.di.LocalSourceModule;
import app.di.NavigationModule;
import app.di.PreferencesModule;
import app.di.RemoteSourceModule;
import app.di.ResourceProviderModule;
import app.di.RestoreModule;
import app.di.RoomModule;
import app.di.ScoreRepositoryModule;
import app.di.SessionStoreModule;
import app.di.SettingsStoreModule;
import app.di.SoundModule;
import app.di.StatsUseCaseModule;
import app.di.TeamRepositoryModule;
import app.di.ThemeDetailModule;
import app.di.ThemeModule;
import app.di.ThemeRepositoryModule;
import app.di.TimerModule;
import app.di.TimerUiModule;
import app.billing.Analytics;
import app.billing.ProductSource;
import app.game.domain.CategoryRepository;
import app.game.domain.GameDataSource;
import app.game.domain.SoundEffects;
import app.settings.control.SettingsController;
import app.data.repo.GameDataRepository;
import app.data.repo.HistoryRepository;
import app.data.repo.RestoreGameStorage;
import app.data.repo.SettingsRepository;
import app.game.GameViewModel;
import app.pausedialog.PauseViewModel;
import app.game.result.GameResultViewModel;
import app.game.round.RoundViewModel;
import app.roundresult.RoundResultViewModel;
import app.hats.settings.MatchSettingsViewModel;
import app.hats.billing.BillingViewModel;
import app.hats.categories.CategoriesViewModel;
import presentation.navigation.customiseplayer.CustomisePlayerViewModel;
import app.calrenix.CalreNixPlayersViewModel;
import app.history.HistoryViewModel;
import app.ui.layout.DrawableIdResolver;
import app.main.RestoreGameViewModel;
import app.rules.SummaryRulesViewModel;
import com.cybetro.presentation.welcome.WelcomeViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

// Koin module declarations, selected by index
public final class KoinModules extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * invoke handles only indices 0 to 7. App uses them for its product, core, game, setup,
     * history, restore, settings and welcome modules, in that index order.
     */
    public static final KoinModules moduleZero = new KoinModules(0);
    public static final KoinModules moduleOne = new KoinModules(1);
    public static final KoinModules moduleTwo = new KoinModules(2);
    public static final KoinModules moduleThree = new KoinModules(3);
    public static final KoinModules moduleFour = new KoinModules(4);
    public static final KoinModules moduleFive = new KoinModules(5);
    public static final KoinModules moduleSix = new KoinModules(6);
    public static final KoinModules moduleSeven = new KoinModules(7);

    /**
     * Fixed in the constructor and read on every invoke call. It alone decides which definitions a
     * module receives.
     */
    public final int index;

    /**
     * Called by Koin's module() with the Module being built. It returns Unit after saving
     * definitions into that module's root scope.
     */
    @Override
    public final Unit invoke(Module module) {
        // Single keeps one instance per root scope. Factory runs the provider anew on each get, so
        // for example two screens injecting SoundEffects receive two separate objects.
        Kind single = Kind.Single;
        Kind factory = Kind.Factory;
        // Each case declares its own local secondaryTypes and ends with its own return, so no
        // branch falls through into the next.
        switch (index) {
            case 0: {
                // Index 0 registers only ProductSource, as a Single, so the one instance built is
                // shared by every caller.
                AppSettingsModule productDefinition = AppSettingsModule.INSTANCE;
                ScopeDefinition productScope = module.getRootScope();
                Options productOptions = module.makeOptions(false, false);
                // An empty secondary list means the bean is resolvable only through its primary
                // class, not through any supertype or interface.
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                // Passing false as the override flag means a second ProductSource definition in
                // the same root scope would be rejected, not silently replaced.
                productScope.save(new BeanDefinition<>(productScope,
                        Reflection.getOrCreateKotlinClass(ProductSource.class), null, productDefinition, single,
                        secondaryTypes, productOptions, new Properties(), new Callbacks<>()), false);
                return Unit.INSTANCE;
            }
            case 1: {
                // Index 1 mixes lifetimes. Analytics, GameDataRepository and GameDataSource are
                // Singles shared by all callers. DrawableIdResolver, SharedPreferences,
                // CategoryRepository and SoundEffects are Factories rebuilt on each injection.
                AnalyticsModule analyticsDefinition = AnalyticsModule.INSTANCE;
                ScopeDefinition analyticsScope = module.getRootScope();
                Options analyticsOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                analyticsScope.save(new BeanDefinition<>(analyticsScope,
                        Reflection.getOrCreateKotlinClass(Analytics.class), null, analyticsDefinition, single,
                        secondaryTypes, analyticsOptions, new Properties(), new Callbacks<>()), false);
                ResourceProviderModule resolverDefinition = ResourceProviderModule.INSTANCE;
                ScopeDefinition resolverScope = module.getRootScope();
                Options resolverOptions = module.makeOptions(false, false);
                resolverScope.save(new BeanDefinition<>(resolverScope,
                        Reflection.getOrCreateKotlinClass(DrawableIdResolver.class), null, resolverDefinition, factory,
                        secondaryTypes, resolverOptions, new Properties(), new Callbacks<>()), false);
                PreferencesModule preferencesDefinition = PreferencesModule.INSTANCE;
                ScopeDefinition preferencesScope = module.getRootScope();
                Options preferencesOptions = module.makeOptions(false, false);
                // SharedPreferences is keyed by the platform class itself. Any definition or
                // screen that injects SharedPreferences gets whatever this provider returns, on
                // every request.
                preferencesScope.save(new BeanDefinition<>(preferencesScope,
                        Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, preferencesDefinition,
                        factory, secondaryTypes, preferencesOptions, new Properties(), new Callbacks<>()), false);
                SessionStoreModule gameDataDefinition = SessionStoreModule.INSTANCE;
                ScopeDefinition gameDataScope = module.getRootScope();
                Options gameDataOptions = module.makeOptions(false, false);
                // As a Single, GameDataRepository keeps its state across screens for the life of
                // the root scope.
                gameDataScope.save(new BeanDefinition<>(gameDataScope,
                        Reflection.getOrCreateKotlinClass(GameDataRepository.class), null, gameDataDefinition, single,
                        secondaryTypes, gameDataOptions, new Properties(), new Callbacks<>()), false);
                ApiModule dataSourceDefinition = ApiModule.INSTANCE;
                ScopeDefinition dataSourceScope = module.getRootScope();
                Options dataSourceOptions = module.makeOptions(false, false);
                // GameDataSource is also a Single, so every consumer shares one source object.
                dataSourceScope.save(new BeanDefinition<>(dataSourceScope,
                        Reflection.getOrCreateKotlinClass(GameDataSource.class), null, dataSourceDefinition, single,
                        secondaryTypes, dataSourceOptions, new Properties(), new Callbacks<>()), false);
                LocalSourceModule categoryDefinition = LocalSourceModule.INSTANCE;
                ScopeDefinition categoryScope = module.getRootScope();
                Options categoryOptions = module.makeOptions(false, false);
                categoryScope.save(new BeanDefinition<>(categoryScope,
                        Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, categoryDefinition, factory,
                        secondaryTypes, categoryOptions, new Properties(), new Callbacks<>()), false);
                DataSourceModule soundDefinition = DataSourceModule.INSTANCE;
                ScopeDefinition soundScope = module.getRootScope();
                Options soundOptions = module.makeOptions(false, false);
                soundScope.save(new BeanDefinition<>(soundScope,
                        Reflection.getOrCreateKotlinClass(SoundEffects.class), null, soundDefinition, factory,
                        secondaryTypes, soundOptions, new Properties(), new Callbacks<>()), false);
                // All seven core definitions are saved into the same root scope, so their classes
                // must stay distinct or loading fails.
                return Unit.INSTANCE;
            }
            // Every ViewModel in this class is registered as Factory and then passed once to
            // setIsViewModel right after registration. Repositories, sources and other plain
            // types skip that call. Keep the two steps together when adding a ViewModel.
            case 2: {
                // Index 2 holds four ViewModels, each provided by a different object named in its
                // own declaration line.
                CategoryModule gameDefinition = CategoryModule.INSTANCE;
                ScopeDefinition gameScope = module.getRootScope();
                Options gameOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                BeanDefinition gameBean = new BeanDefinition<>(gameScope,
                        Reflection.getOrCreateKotlinClass(GameViewModel.class), null, gameDefinition, factory,
                        secondaryTypes, gameOptions, new Properties(), new Callbacks<>());
                gameScope.save(gameBean, false);
                // setIsViewModel changes the same bean object the scope already holds. Calling it
                // after save therefore still reaches the stored definition.
                ModuleExtKt.setIsViewModel(gameBean);
                ThemeModule roundDefinition = ThemeModule.INSTANCE;
                ScopeDefinition roundScope = module.getRootScope();
                Options roundOptions = module.makeOptions(false, false);
                BeanDefinition roundBean = new BeanDefinition<>(roundScope,
                        Reflection.getOrCreateKotlinClass(RoundViewModel.class), null, roundDefinition, factory,
                        secondaryTypes, roundOptions, new Properties(), new Callbacks<>());
                roundScope.save(roundBean, false);
                ModuleExtKt.setIsViewModel(roundBean);
                ThemeDetailModule roundResultDefinition = ThemeDetailModule.INSTANCE;
                ScopeDefinition roundResultScope = module.getRootScope();
                Options roundResultOptions = module.makeOptions(false, false);
                BeanDefinition roundResultBean = new BeanDefinition<>(roundResultScope,
                        Reflection.getOrCreateKotlinClass(RoundResultViewModel.class), null, roundResultDefinition,
                        factory, secondaryTypes, roundResultOptions, new Properties(), new Callbacks<>());
                roundResultScope.save(roundResultBean, false);
                ModuleExtKt.setIsViewModel(roundResultBean);
                CardModule gameResultDefinition = CardModule.INSTANCE;
                ScopeDefinition gameResultScope = module.getRootScope();
                Options gameResultOptions = module.makeOptions(false, false);
                BeanDefinition gameResultBean = new BeanDefinition<>(gameResultScope,
                        Reflection.getOrCreateKotlinClass(GameResultViewModel.class), null, gameResultDefinition,
                        factory, secondaryTypes, gameResultOptions, new Properties(), new Callbacks<>());
                gameResultScope.save(gameResultBean, false);
                ModuleExtKt.setIsViewModel(gameResultBean);
                // No plain services are registered in this branch, only the four ViewModels.
                return Unit.INSTANCE;
            }
            case 3: {
                // Index 3 registers five ViewModels and nothing else.
                GameModule categorySettingsDefinition = GameModule.INSTANCE;
                ScopeDefinition categorySettingsScope = module.getRootScope();
                Options categorySettingsOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                // This MatchSettingsViewModel comes from app.hats.categories. It is a different
                // class from the imported app.hats.settings one below, so the two get separate
                // KClass keys and do not collide.
                BeanDefinition categorySettingsBean = new BeanDefinition<>(categorySettingsScope,
                        Reflection.getOrCreateKotlinClass(app.hats.categories.MatchSettingsViewModel.class),
                        null, categorySettingsDefinition, factory, secondaryTypes, categorySettingsOptions, new Properties(),
                        new Callbacks<>());
                categorySettingsScope.save(categorySettingsBean, false);
                ModuleExtKt.setIsViewModel(categorySettingsBean);
                RoomModule categoriesDefinition = RoomModule.INSTANCE;
                ScopeDefinition categoriesScope = module.getRootScope();
                Options categoriesOptions = module.makeOptions(false, false);
                BeanDefinition categoriesBean = new BeanDefinition<>(categoriesScope,
                        Reflection.getOrCreateKotlinClass(CategoriesViewModel.class), null, categoriesDefinition,
                        factory, secondaryTypes, categoriesOptions, new Properties(), new Callbacks<>());
                categoriesScope.save(categoriesBean, false);
                ModuleExtKt.setIsViewModel(categoriesBean);
                SoundModule matchSettingsDefinition = SoundModule.INSTANCE;
                ScopeDefinition matchSettingsScope = module.getRootScope();
                Options matchSettingsOptions = module.makeOptions(false, false);
                // This is the imported MatchSettingsViewModel. Asking Koin for one of the two
                // same-named classes never returns the other.
                BeanDefinition matchSettingsBean = new BeanDefinition<>(matchSettingsScope,
                        Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, matchSettingsDefinition,
                        factory, secondaryTypes, matchSettingsOptions, new Properties(), new Callbacks<>());
                matchSettingsScope.save(matchSettingsBean, false);
                ModuleExtKt.setIsViewModel(matchSettingsBean);
                TimerModule playerDefinition = TimerModule.INSTANCE;
                ScopeDefinition playerScope = module.getRootScope();
                Options playerOptions = module.makeOptions(false, false);
                BeanDefinition playerBean = new BeanDefinition<>(playerScope,
                        Reflection.getOrCreateKotlinClass(CustomisePlayerViewModel.class), null, playerDefinition,
                        factory, secondaryTypes, playerOptions, new Properties(), new Callbacks<>());
                playerScope.save(playerBean, false);
                ModuleExtKt.setIsViewModel(playerBean);
                TimerUiModule teamsDefinition = TimerUiModule.INSTANCE;
                ScopeDefinition teamsScope = module.getRootScope();
                Options teamsOptions = module.makeOptions(false, false);
                BeanDefinition teamsBean = new BeanDefinition<>(teamsScope,
                        Reflection.getOrCreateKotlinClass(CalreNixPlayersViewModel.class), null, teamsDefinition,
                        factory, secondaryTypes, teamsOptions, new Properties(), new Callbacks<>());
                teamsScope.save(teamsBean, false);
                ModuleExtKt.setIsViewModel(teamsBean);
                return Unit.INSTANCE;
            }
            case 4: {
                // Index 4 registers HistoryViewModel plus two repository types that share the
                // simple name HistoryRepository.
                NavigationModule historyDefinition = NavigationModule.INSTANCE;
                ScopeDefinition historyScope = module.getRootScope();
                Options historyOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                BeanDefinition historyBean = new BeanDefinition<>(historyScope,
                        Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyDefinition, factory,
                        secondaryTypes, historyOptions, new Properties(), new Callbacks<>());
                historyScope.save(historyBean, false);
                ModuleExtKt.setIsViewModel(historyBean);
                BillingModule historyRepositoryDefinition = BillingModule.INSTANCE;
                ScopeDefinition historyRepositoryScope = module.getRootScope();
                Options historyRepositoryOptions = module.makeOptions(false, false);
                // This key is app.data.repo.HistoryRepository. Without secondary types, a request
                // for the domain HistoryRepository below cannot be served by this definition.
                historyRepositoryScope.save(new BeanDefinition<>(historyRepositoryScope,
                        Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, historyRepositoryDefinition,
                        factory, secondaryTypes, historyRepositoryOptions, new Properties(), new Callbacks<>()), false);
                ConfigModule historySourceDefinition = ConfigModule.INSTANCE;
                ScopeDefinition historySourceScope = module.getRootScope();
                Options historySourceOptions = module.makeOptions(false, false);
                // The app.game.domain HistoryRepository has its own Factory and provider, so each
                // of the two types is resolved independently.
                historySourceScope.save(new BeanDefinition<>(historySourceScope,
                        Reflection.getOrCreateKotlinClass(app.game.domain.HistoryRepository.class), null,
                        historySourceDefinition, factory, secondaryTypes, historySourceOptions, new Properties(), new Callbacks<>()),
                        false);
                return Unit.INSTANCE;
            }
            case 5: {
                // Index 5 registers two storage types that share the simple name
                // RestoreGameStorage, plus two ViewModels.
                RestoreModule restoreStorageDefinition = RestoreModule.INSTANCE;
                ScopeDefinition restoreStorageScope = module.getRootScope();
                Options restoreStorageOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                // This is the app.data.repo RestoreGameStorage, created anew per request.
                restoreStorageScope.save(new BeanDefinition<>(restoreStorageScope,
                        Reflection.getOrCreateKotlinClass(RestoreGameStorage.class), null, restoreStorageDefinition,
                        factory, secondaryTypes, restoreStorageOptions, new Properties(), new Callbacks<>()), false);
                AnalyticsConfigModule restoreSourceDefinition = AnalyticsConfigModule.INSTANCE;
                ScopeDefinition restoreSourceScope = module.getRootScope();
                Options restoreSourceOptions = module.makeOptions(false, false);
                // The app.game.domain RestoreGameStorage is a separate key with its own provider,
                // so the two types never resolve to one shared object.
                restoreSourceScope.save(new BeanDefinition<>(restoreSourceScope,
                        Reflection.getOrCreateKotlinClass(app.game.domain.RestoreGameStorage.class), null,
                        restoreSourceDefinition, factory, secondaryTypes, restoreSourceOptions, new Properties(), new Callbacks<>()),
                        false);
                TeamRepositoryModule pauseDefinition = TeamRepositoryModule.INSTANCE;
                ScopeDefinition pauseScope = module.getRootScope();
                Options pauseOptions = module.makeOptions(false, false);
                // PauseViewModel and SummaryRulesViewModel follow the save-then-flag pair used for
                // every ViewModel.
                BeanDefinition pauseBean = new BeanDefinition<>(pauseScope,
                        Reflection.getOrCreateKotlinClass(PauseViewModel.class), null, pauseDefinition, factory,
                        secondaryTypes, pauseOptions, new Properties(), new Callbacks<>());
                pauseScope.save(pauseBean, false);
                ModuleExtKt.setIsViewModel(pauseBean);
                ScoreRepositoryModule rulesDefinition = ScoreRepositoryModule.INSTANCE;
                ScopeDefinition rulesScope = module.getRootScope();
                Options rulesOptions = module.makeOptions(false, false);
                BeanDefinition rulesBean = new BeanDefinition<>(rulesScope,
                        Reflection.getOrCreateKotlinClass(SummaryRulesViewModel.class), null, rulesDefinition, factory,
                        secondaryTypes, rulesOptions, new Properties(), new Callbacks<>());
                rulesScope.save(rulesBean, false);
                ModuleExtKt.setIsViewModel(rulesBean);
                return Unit.INSTANCE;
            }
            case 6: {
                // Index 6 registers SettingsRepository and SettingsController as Factories, so
                // each injection builds a fresh object, plus BillingViewModel.
                SettingsStoreModule settingsDefinition = SettingsStoreModule.INSTANCE;
                ScopeDefinition settingsScope = module.getRootScope();
                Options settingsOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                settingsScope.save(new BeanDefinition<>(settingsScope,
                        Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, settingsDefinition, factory,
                        secondaryTypes, settingsOptions, new Properties(), new Callbacks<>()), false);
                RemoteSourceModule controllerDefinition = RemoteSourceModule.INSTANCE;
                ScopeDefinition controllerScope = module.getRootScope();
                Options controllerOptions = module.makeOptions(false, false);
                // SettingsController is keyed by its own class only. Code asking for it by an
                // interface it may implement would find no definition.
                controllerScope.save(new BeanDefinition<>(controllerScope,
                        Reflection.getOrCreateKotlinClass(SettingsController.class), null, controllerDefinition,
                        factory, secondaryTypes, controllerOptions, new Properties(), new Callbacks<>()), false);
                // BillingViewModel is the only ViewModel in this branch.
                GameUseCaseModule billingDefinition = GameUseCaseModule.INSTANCE;
                ScopeDefinition billingScope = module.getRootScope();
                Options billingOptions = module.makeOptions(false, false);
                BeanDefinition billingBean = new BeanDefinition<>(billingScope,
                        Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, billingDefinition, factory,
                        secondaryTypes, billingOptions, new Properties(), new Callbacks<>());
                billingScope.save(billingBean, false);
                ModuleExtKt.setIsViewModel(billingBean);
                return Unit.INSTANCE;
            }
            case 7: {
                // Index 7 registers WelcomeViewModel and RestoreGameViewModel, both as flagged
                // Factories.
                StatsUseCaseModule welcomeDefinition = StatsUseCaseModule.INSTANCE;
                ScopeDefinition welcomeScope = module.getRootScope();
                Options welcomeOptions = module.makeOptions(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                BeanDefinition welcomeBean = new BeanDefinition<>(welcomeScope,
                        Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), null, welcomeDefinition, factory,
                        secondaryTypes, welcomeOptions, new Properties(), new Callbacks<>());
                welcomeScope.save(welcomeBean, false);
                ModuleExtKt.setIsViewModel(welcomeBean);
                ThemeRepositoryModule restoreGameDefinition = ThemeRepositoryModule.INSTANCE;
                ScopeDefinition restoreGameScope = module.getRootScope();
                Options restoreGameOptions = module.makeOptions(false, false);
                BeanDefinition restoreGameBean = new BeanDefinition<>(restoreGameScope,
                        Reflection.getOrCreateKotlinClass(RestoreGameViewModel.class), null, restoreGameDefinition,
                        factory, secondaryTypes, restoreGameOptions, new Properties(), new Callbacks<>());
                restoreGameScope.save(restoreGameBean, false);
                ModuleExtKt.setIsViewModel(restoreGameBean);
                // Like every other branch, this one returns Unit.INSTANCE, which is what
                // Function1<Module, Unit> requires.
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 7 reaches throw null, which throws a NullPointerException.
            // For a KoinModules built with, say, 8, module() would fail while App is still
            // building its modules.
            default:
                throw null;
        }
    }

    /**
     * Instances are meant to be the eight static fields. Building one with another index only
     * fails once invoke runs.
     */
    public KoinModules(int index) {
        // Arity 1 tells Kotlin's Lambda base that this is a one-argument function, matching
        // Function1<Module, Unit>.
        super(1);
        this.index = index;
    }
}
