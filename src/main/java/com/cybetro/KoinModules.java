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
import app.hat.data.repository.HistoryRepository;
import app.hat.data.repository.RestoreGameStorage;
import app.data.repo.SettingsRepository;
import app.game.GameViewModel;
import app.pausedialog.PauseViewModel;
import app.game.result.GameResultViewModel;
import app.game.round.RoundViewModel;
import app.roundresult.RoundResultViewModel;
import app.hat.ui.hats.MatchSettingsViewModel;
import app.hats.billing.BillingViewModel;
import app.hats.categories.CategoriesViewModel;
import presentation.navigation.customiseplayer.CustomisePlayerViewModel;
import app.calrenix.CalreNixPlayersViewModel;
import app.history.HistoryViewModel;
import app.ui.layout.DrawableIdResolver;
import app.main.RestoreGameViewModel;
import app.rules.SummaryRulesViewModel;
import app.welcome.coroutines.WelcomeViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

// Koin module declarations, selected by index
public final class KoinModules extends Lambda implements Function1<Module, Unit> {
    /**
     * Eight shared instances, one per switch branch. App builds its modules from them: 0 product,
     * 1 core, 2 game, 3 setup, 4 history, 5 restore, 6 settings, 7 welcome. A new branch needs a
     * new constant here and a place in App's module list.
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
     * The index is fixed at construction. Only 0 to 7 select a branch; anything else reaches the
     * default case.
     */
    public final int index;

    /**
     * Called once per Module with the module under construction. Every branch adds its definitions
     * to the module's scope and returns Unit. Single means one shared instance per container;
     * Factory means a new instance on every lookup.
     */
    @Override
    public final Unit invoke(Module module) {
        Kind single = Kind.Single;
        Kind factory = Kind.Factory;
        switch (index) {
            case 0: {
                // ProductSource is the only type in this branch. It is Single, so all lookups
                // share one instance.
                AppSettingsModule productDefinition = AppSettingsModule.INSTANCE;
                ScopeDefinition productScope = module.a;
                Options productOptions = module.a(false, false);
                // Each branch passes the same empty secondary-type list to every definition, so
                // each bean is found only by its primary class.
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                ScopeDefinition.a(productScope, new BeanDefinition<>(productScope,
                        Reflection.getOrCreateKotlinClass(ProductSource.class), null, productDefinition, single,
                        secondaryTypes, productOptions, null, null, 384), false, 2);
                return Unit.INSTANCE;
            }
            // Analytics, GameDataRepository and GameDataSource are Single and keep one instance
            // across lookups. DrawableIdResolver, SharedPreferences, CategoryRepository and
            // SoundEffects are Factory and are rebuilt each time.
            case 1: {
                AnalyticsModule analyticsDefinition = AnalyticsModule.INSTANCE;
                ScopeDefinition analyticsScope = module.a;
                Options analyticsOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                ScopeDefinition.a(analyticsScope, new BeanDefinition<>(analyticsScope,
                        Reflection.getOrCreateKotlinClass(Analytics.class), null, analyticsDefinition, single,
                        secondaryTypes, analyticsOptions, null, null, 384), false, 2);
                ResourceProviderModule resolverDefinition = ResourceProviderModule.INSTANCE;
                ScopeDefinition resolverScope = module.a;
                Options resolverOptions = module.a(false, false);
                ScopeDefinition.a(resolverScope, new BeanDefinition<>(resolverScope,
                        Reflection.getOrCreateKotlinClass(DrawableIdResolver.class), null, resolverDefinition, factory,
                        secondaryTypes, resolverOptions, null, null, 384), false, 2);
                PreferencesModule preferencesDefinition = PreferencesModule.INSTANCE;
                ScopeDefinition preferencesScope = module.a;
                Options preferencesOptions = module.a(false, false);
                ScopeDefinition.a(preferencesScope, new BeanDefinition<>(preferencesScope,
                        Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, preferencesDefinition,
                        factory, secondaryTypes, preferencesOptions, null, null, 384), false, 2);
                SessionStoreModule gameDataDefinition = SessionStoreModule.INSTANCE;
                ScopeDefinition gameDataScope = module.a;
                Options gameDataOptions = module.a(false, false);
                ScopeDefinition.a(gameDataScope, new BeanDefinition<>(gameDataScope,
                        Reflection.getOrCreateKotlinClass(GameDataRepository.class), null, gameDataDefinition, single,
                        secondaryTypes, gameDataOptions, null, null, 384), false, 2);
                ApiModule dataSourceDefinition = ApiModule.INSTANCE;
                ScopeDefinition dataSourceScope = module.a;
                Options dataSourceOptions = module.a(false, false);
                ScopeDefinition.a(dataSourceScope, new BeanDefinition<>(dataSourceScope,
                        Reflection.getOrCreateKotlinClass(GameDataSource.class), null, dataSourceDefinition, single,
                        secondaryTypes, dataSourceOptions, null, null, 384), false, 2);
                LocalSourceModule categoryDefinition = LocalSourceModule.INSTANCE;
                ScopeDefinition categoryScope = module.a;
                Options categoryOptions = module.a(false, false);
                ScopeDefinition.a(categoryScope, new BeanDefinition<>(categoryScope,
                        Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, categoryDefinition, factory,
                        secondaryTypes, categoryOptions, null, null, 384), false, 2);
                DataSourceModule soundDefinition = DataSourceModule.INSTANCE;
                ScopeDefinition soundScope = module.a;
                Options soundOptions = module.a(false, false);
                ScopeDefinition.a(soundScope, new BeanDefinition<>(soundScope,
                        Reflection.getOrCreateKotlinClass(SoundEffects.class), null, soundDefinition, factory,
                        secondaryTypes, soundOptions, null, null, 384), false, 2);
                return Unit.INSTANCE;
            }
            // Every ViewModel in this class is registered as Factory and then passed once to
            // h.a.a.a.u0.m.o1.c.h0 right after registration. Repositories, sources and other plain
            // types skip that call. Keep the two steps together when adding a ViewModel.
            case 2: {
                CategoryModule gameDefinition = CategoryModule.INSTANCE;
                ScopeDefinition gameScope = module.a;
                Options gameOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                BeanDefinition gameBean = new BeanDefinition<>(gameScope,
                        Reflection.getOrCreateKotlinClass(GameViewModel.class), null, gameDefinition, factory,
                        secondaryTypes, gameOptions, null, null, 384);
                ScopeDefinition.a(gameScope, gameBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(gameBean);
                ThemeModule roundDefinition = ThemeModule.INSTANCE;
                ScopeDefinition roundScope = module.a;
                Options roundOptions = module.a(false, false);
                BeanDefinition roundBean = new BeanDefinition<>(roundScope,
                        Reflection.getOrCreateKotlinClass(RoundViewModel.class), null, roundDefinition, factory,
                        secondaryTypes, roundOptions, null, null, 384);
                ScopeDefinition.a(roundScope, roundBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(roundBean);
                ThemeDetailModule roundResultDefinition = ThemeDetailModule.INSTANCE;
                ScopeDefinition roundResultScope = module.a;
                Options roundResultOptions = module.a(false, false);
                BeanDefinition roundResultBean = new BeanDefinition<>(roundResultScope,
                        Reflection.getOrCreateKotlinClass(RoundResultViewModel.class), null, roundResultDefinition,
                        factory, secondaryTypes, roundResultOptions, null, null, 384);
                ScopeDefinition.a(roundResultScope, roundResultBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(roundResultBean);
                CardModule gameResultDefinition = CardModule.INSTANCE;
                ScopeDefinition gameResultScope = module.a;
                Options gameResultOptions = module.a(false, false);
                BeanDefinition gameResultBean = new BeanDefinition<>(gameResultScope,
                        Reflection.getOrCreateKotlinClass(GameResultViewModel.class), null, gameResultDefinition,
                        factory, secondaryTypes, gameResultOptions, null, null, 384);
                ScopeDefinition.a(gameResultScope, gameResultBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(gameResultBean);
                return Unit.INSTANCE;
            }
            case 3: {
                GameModule categorySettingsDefinition = GameModule.INSTANCE;
                ScopeDefinition categorySettingsScope = module.a;
                Options categorySettingsOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                // Fully qualified because another class with the same simple name is imported. The
                // two are separate keys, so this one and the one registered below are resolved
                // independently.
                BeanDefinition categorySettingsBean = new BeanDefinition<>(categorySettingsScope,
                        Reflection.getOrCreateKotlinClass(app.hat.ui.hats.categories.MatchSettingsViewModel.class),
                        null, categorySettingsDefinition, factory, secondaryTypes, categorySettingsOptions, null, null,
                        384);
                ScopeDefinition.a(categorySettingsScope, categorySettingsBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(categorySettingsBean);
                RoomModule categoriesDefinition = RoomModule.INSTANCE;
                ScopeDefinition categoriesScope = module.a;
                Options categoriesOptions = module.a(false, false);
                BeanDefinition categoriesBean = new BeanDefinition<>(categoriesScope,
                        Reflection.getOrCreateKotlinClass(CategoriesViewModel.class), null, categoriesDefinition,
                        factory, secondaryTypes, categoriesOptions, null, null, 384);
                ScopeDefinition.a(categoriesScope, categoriesBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(categoriesBean);
                SoundModule matchSettingsDefinition = SoundModule.INSTANCE;
                ScopeDefinition matchSettingsScope = module.a;
                Options matchSettingsOptions = module.a(false, false);
                // This is the imported MatchSettingsViewModel, a distinct key from the fully
                // qualified one declared above.
                BeanDefinition matchSettingsBean = new BeanDefinition<>(matchSettingsScope,
                        Reflection.getOrCreateKotlinClass(MatchSettingsViewModel.class), null, matchSettingsDefinition,
                        factory, secondaryTypes, matchSettingsOptions, null, null, 384);
                ScopeDefinition.a(matchSettingsScope, matchSettingsBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(matchSettingsBean);
                TimerModule playerDefinition = TimerModule.INSTANCE;
                ScopeDefinition playerScope = module.a;
                Options playerOptions = module.a(false, false);
                BeanDefinition playerBean = new BeanDefinition<>(playerScope,
                        Reflection.getOrCreateKotlinClass(CustomisePlayerViewModel.class), null, playerDefinition,
                        factory, secondaryTypes, playerOptions, null, null, 384);
                ScopeDefinition.a(playerScope, playerBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(playerBean);
                TimerUiModule teamsDefinition = TimerUiModule.INSTANCE;
                ScopeDefinition teamsScope = module.a;
                Options teamsOptions = module.a(false, false);
                BeanDefinition teamsBean = new BeanDefinition<>(teamsScope,
                        Reflection.getOrCreateKotlinClass(CalreNixPlayersViewModel.class), null, teamsDefinition,
                        factory, secondaryTypes, teamsOptions, null, null, 384);
                ScopeDefinition.a(teamsScope, teamsBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(teamsBean);
                return Unit.INSTANCE;
            }
            // HistoryViewModel comes first, followed by two Factory repositories whose simple
            // names match but whose packages differ.
            case 4: {
                NavigationModule historyDefinition = NavigationModule.INSTANCE;
                ScopeDefinition historyScope = module.a;
                Options historyOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                BeanDefinition historyBean = new BeanDefinition<>(historyScope,
                        Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyDefinition, factory,
                        secondaryTypes, historyOptions, null, null, 384);
                ScopeDefinition.a(historyScope, historyBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(historyBean);
                BillingModule historyRepositoryDefinition = BillingModule.INSTANCE;
                ScopeDefinition historyRepositoryScope = module.a;
                Options historyRepositoryOptions = module.a(false, false);
                // This HistoryRepository is the imported one from the repository package. The next
                // definition registers the domain-package class of the same simple name under its
                // own key.
                ScopeDefinition.a(historyRepositoryScope, new BeanDefinition<>(historyRepositoryScope,
                        Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, historyRepositoryDefinition,
                        factory, secondaryTypes, historyRepositoryOptions, null, null, 384), false, 2);
                ConfigModule historySourceDefinition = ConfigModule.INSTANCE;
                ScopeDefinition historySourceScope = module.a;
                Options historySourceOptions = module.a(false, false);
                // This is a distinct key from the definition above despite the shared simple name.
                // Both are Factory, so each lookup builds a fresh object.
                ScopeDefinition.a(historySourceScope, new BeanDefinition<>(historySourceScope,
                        Reflection.getOrCreateKotlinClass(app.hat.data.domain.HistoryRepository.class), null,
                        historySourceDefinition, factory, secondaryTypes, historySourceOptions, null, null, 384),
                        false, 2);
                return Unit.INSTANCE;
            }
            case 5: {
                RestoreModule restoreStorageDefinition = RestoreModule.INSTANCE;
                ScopeDefinition restoreStorageScope = module.a;
                Options restoreStorageOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                // Same pattern as the history branch: the imported RestoreGameStorage and the
                // domain-package one below are separate keys, both Factory.
                ScopeDefinition.a(restoreStorageScope, new BeanDefinition<>(restoreStorageScope,
                        Reflection.getOrCreateKotlinClass(RestoreGameStorage.class), null, restoreStorageDefinition,
                        factory, secondaryTypes, restoreStorageOptions, null, null, 384), false, 2);
                AnalyticsConfigModule restoreSourceDefinition = AnalyticsConfigModule.INSTANCE;
                ScopeDefinition restoreSourceScope = module.a;
                Options restoreSourceOptions = module.a(false, false);
                ScopeDefinition.a(restoreSourceScope, new BeanDefinition<>(restoreSourceScope,
                        Reflection.getOrCreateKotlinClass(app.hat.data.domain.RestoreGameStorage.class), null,
                        restoreSourceDefinition, factory, secondaryTypes, restoreSourceOptions, null, null, 384),
                        false, 2);
                TeamRepositoryModule pauseDefinition = TeamRepositoryModule.INSTANCE;
                ScopeDefinition pauseScope = module.a;
                Options pauseOptions = module.a(false, false);
                BeanDefinition pauseBean = new BeanDefinition<>(pauseScope,
                        Reflection.getOrCreateKotlinClass(PauseViewModel.class), null, pauseDefinition, factory,
                        secondaryTypes, pauseOptions, null, null, 384);
                ScopeDefinition.a(pauseScope, pauseBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(pauseBean);
                ScoreRepositoryModule rulesDefinition = ScoreRepositoryModule.INSTANCE;
                ScopeDefinition rulesScope = module.a;
                Options rulesOptions = module.a(false, false);
                BeanDefinition rulesBean = new BeanDefinition<>(rulesScope,
                        Reflection.getOrCreateKotlinClass(SummaryRulesViewModel.class), null, rulesDefinition, factory,
                        secondaryTypes, rulesOptions, null, null, 384);
                ScopeDefinition.a(rulesScope, rulesBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(rulesBean);
                return Unit.INSTANCE;
            }
            // Each lookup gets a new SettingsRepository and SettingsController. BillingViewModel
            // follows the ViewModel pattern with the extra call after registration.
            case 6: {
                SettingsStoreModule settingsDefinition = SettingsStoreModule.INSTANCE;
                ScopeDefinition settingsScope = module.a;
                Options settingsOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                ScopeDefinition.a(settingsScope, new BeanDefinition<>(settingsScope,
                        Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, settingsDefinition, factory,
                        secondaryTypes, settingsOptions, null, null, 384), false, 2);
                RemoteSourceModule controllerDefinition = RemoteSourceModule.INSTANCE;
                ScopeDefinition controllerScope = module.a;
                Options controllerOptions = module.a(false, false);
                ScopeDefinition.a(controllerScope, new BeanDefinition<>(controllerScope,
                        Reflection.getOrCreateKotlinClass(SettingsController.class), null, controllerDefinition,
                        factory, secondaryTypes, controllerOptions, null, null, 384), false, 2);
                GameUseCaseModule billingDefinition = GameUseCaseModule.INSTANCE;
                ScopeDefinition billingScope = module.a;
                Options billingOptions = module.a(false, false);
                BeanDefinition billingBean = new BeanDefinition<>(billingScope,
                        Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, billingDefinition, factory,
                        secondaryTypes, billingOptions, null, null, 384);
                ScopeDefinition.a(billingScope, billingBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(billingBean);
                return Unit.INSTANCE;
            }
            case 7: {
                StatsUseCaseModule welcomeDefinition = StatsUseCaseModule.INSTANCE;
                ScopeDefinition welcomeScope = module.a;
                Options welcomeOptions = module.a(false, false);
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                BeanDefinition welcomeBean = new BeanDefinition<>(welcomeScope,
                        Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), null, welcomeDefinition, factory,
                        secondaryTypes, welcomeOptions, null, null, 384);
                ScopeDefinition.a(welcomeScope, welcomeBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(welcomeBean);
                ThemeRepositoryModule restoreGameDefinition = ThemeRepositoryModule.INSTANCE;
                ScopeDefinition restoreGameScope = module.a;
                Options restoreGameOptions = module.a(false, false);
                BeanDefinition restoreGameBean = new BeanDefinition<>(restoreGameScope,
                        Reflection.getOrCreateKotlinClass(RestoreGameViewModel.class), null, restoreGameDefinition,
                        factory, secondaryTypes, restoreGameOptions, null, null, 384);
                ScopeDefinition.a(restoreGameScope, restoreGameBean, false, 2);
                h.a.a.a.u0.m.o1.c.h0(restoreGameBean);
                return Unit.INSTANCE;
            }
            // An index outside 0 to 7 ends here. Throwing null raises a NullPointerException from
            // invoke, so a bad constant fails only when its module is first built, not when the
            // object is constructed.
            default:
                throw null;
        }
    }

    public KoinModules(int index) {
        // The Lambda argument is the arity: 1 for the Module parameter of invoke.
        super(1);
        this.index = index;
    }
}
