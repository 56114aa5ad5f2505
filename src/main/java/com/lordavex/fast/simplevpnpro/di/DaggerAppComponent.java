/*
 * Builds and holds the app's object graph: the Builder collects four modules, the private
 * constructor runs initialize once, and initialize wires every provider field in dependency order.
 * The database, DAOs, repositories, executors and the log, ads, VPN, billing and connection
 * services are wrapped in DoubleCheck, so the first get() creates the object and later calls on
 * this component return that same one. Eight view model factories go into a class-keyed map that
 * feeds one shared ViewModelProvider.Factory. Each public inject overload forwards to a private
 * helper that pulls instances from these providers and hands them to the target's members
 * injector.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.AppExecutors_Factory;
import com.lordavex.fast.simplevpnpro.MainActivity;
import com.lordavex.fast.simplevpnpro.MainActivity_MembersInjector;
import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository_Factory;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository_Factory;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository_Factory;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.AdsService_Factory;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.BillingService_Factory;
import com.lordavex.fast.simplevpnpro.services.InternetConnectionService;
import com.lordavex.fast.simplevpnpro.services.InternetConnectionService_Factory;
import com.lordavex.fast.simplevpnpro.services.LogService;
import com.lordavex.fast.simplevpnpro.services.LogService_Factory;
import com.lordavex.fast.simplevpnpro.services.VPNService;
import com.lordavex.fast.simplevpnpro.services.VPNService_Factory;
import com.lordavex.fast.simplevpnpro.services.ads.AppOpenManager;
import com.lordavex.fast.simplevpnpro.services.ads.AppOpenManager_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.apps.AppsFragment;
import com.lordavex.fast.simplevpnpro.ui.apps.AppsFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoFragment;
import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoViewModel;
import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationFragment;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationViewModel;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumFragment;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumViewModel;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.home.HomeFragment;
import com.lordavex.fast.simplevpnpro.ui.home.HomeFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.home.HomeViewModel;
import com.lordavex.fast.simplevpnpro.ui.home.HomeViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingActivity;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingActivity_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingViewModel;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationFragment;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationsViewModel;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationsViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyActivity;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyActivity_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyViewModel;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyViewModel_Factory;
import com.lordavex.fast.simplevpnpro.ui.send.SendFragment;
import com.lordavex.fast.simplevpnpro.ui.send.SendFragment_MembersInjector;
import com.lordavex.fast.simplevpnpro.ui.send.SendViewModel;
import com.lordavex.fast.simplevpnpro.ui.send.SendViewModel_Factory;

import de.zalrinex.openvpn.remote.di.ContextModule;
import de.zalrinex.openvpn.remote.di.ContextModule_ProvideContextFactory;
import de.zalrinex.openvpn.remote.di.ViewModelFactory_Factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * One instance per build() call; the memoized objects live in its fields, so two separately built
 * components hold separate databases and services.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Memoized: the first get() opens the database through CacheModule with the context, and the
     * five DAO providers below all read from this one instance.
     */
    private Provider<AppDatabase> provideDbProvider;

    /**
     * Memoizing wrapper around curLocationViewModelProvider; the map stores this one, so every
     * request for CurLocationViewModel from this component gets the same instance, unlike the
     * other seven view models.
     */
    private Provider<ViewModel> curLocationViewModelProvider2;

    private Provider<InternetConnectionService> internetConnectionServiceProvider;

    private Provider<AdsService> adsServiceProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<SettingDao> provideSettingDaoProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<ConfigDao> provideConfigDaoProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Class-to-provider map with eight entries, filled at the end of initialize; the view model
     * factory looks up requested classes here.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized ViewModelProvider.Factory given to every fragment and activity that takes a view
     * model factory, so all of them share one factory object.
     */
    private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<VPNService> vPNServiceProvider;

    private Provider<BillingService> billingServiceProvider;

    private Provider<LogService> logServiceProvider;

    /**
     * Unmemoized factory; it enters the map only through curLocationViewModelProvider2.
     */
    private CurLocationViewModel_Factory curLocationViewModelProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls NetworkModule.provideWebservice again;
     * LocationRepository, BillingService and SendViewModel receive this provider.
     */
    private NetworkModule_ProvideWebserviceFactory provideWebserviceProvider;

    private ViewModelFactory_Factory viewModelFactoryProvider;

    private Provider<ServerDao> provideServerDaoProvider;

    private Provider<SubscriptionDao> provideSubscriptionDaoProvider;

    private HomeViewModel_Factory homeViewModelProvider;

    private LocationsViewModel_Factory locationsViewModelProvider;

    private GetPremiumViewModel_Factory getPremiumViewModelProvider;

    /**
     * Unwrapped context provider from ContextModule, passed to the database, analytics, ads, VPN,
     * billing and connection services and to two view models.
     */
    private ContextModule_ProvideContextFactory provideContextProvider;

    private Provider<LocationDao> provideLocationDaoProvider;

    private SendViewModel_Factory sendViewModelProvider;

    /**
     * Not memoized here; it is only passed to LogService, which is itself memoized.
     */
    private AnalyticModule_ProvideFirebaseAnalyticsFactory provideFirebaseAnalyticsProvider;

    private LoadingViewModel_Factory loadingViewModelProvider;

    private ConnectInfoViewModel_Factory connectInfoViewModelProvider;

    private PrivacyViewModel_Factory privacyViewModelProvider;

    /**
     * Only Builder.build calls this, after filling defaults and checking contextModule, so
     * initialize always sees non-null modules.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating a component; contextModule must be set before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The suppression covers the raw Provider casts used to memoize two typed factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assignment order matters: each create() receives provider fields assigned above it, and
        // reading a field before its assignment would pass null into a factory. For example
        // vPNServiceProvider must exist before billingServiceProvider, which takes it as its last
        // argument.
        this.provideWebserviceProvider =
                NetworkModule_ProvideWebserviceFactory.create(builder.networkModule);
        this.provideContextProvider =
                ContextModule_ProvideContextFactory.create(builder.contextModule);
        // DoubleCheck makes the database a single instance shared by the location, server,
        // setting, config and subscription DAO providers.
        this.provideDbProvider =
                DoubleCheck.provider(CacheModule_ProvideDbFactory.create(builder.cacheModule, provideContextProvider));
        this.provideLocationDaoProvider =
                DoubleCheck.provider(
                        CacheModule_ProvideLocationDaoFactory.create(builder.cacheModule, provideDbProvider));
        this.provideServerDaoProvider =
                DoubleCheck.provider(
                        CacheModule_ProvideServerDaoFactory.create(builder.cacheModule, provideDbProvider));
        // One shared AppExecutors, passed to the repositories, services and view models below.
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // LocationRepository combines the unmemoized web service with the location and server
        // DAOs.
        this.locationRepositoryProvider =
                DoubleCheck.provider(
                        LocationRepository_Factory.create(
                                provideWebserviceProvider,
                                provideLocationDaoProvider,
                                provideServerDaoProvider,
                                appExecutorsProvider));
        // SettingRepository is later shared by the VPN and billing services, several view models,
        // MainActivity and other screens.
        this.provideSettingDaoProvider =
                DoubleCheck.provider(
                        CacheModule_ProvideSettingDaoFactory.create(builder.cacheModule, provideDbProvider));
        this.settingRepositoryProvider =
                DoubleCheck.provider(SettingRepository_Factory.create(provideSettingDaoProvider, appExecutorsProvider));
        this.provideFirebaseAnalyticsProvider =
                AnalyticModule_ProvideFirebaseAnalyticsFactory.create(
                        builder.analyticModule, provideContextProvider);
        this.logServiceProvider =
                DoubleCheck.provider(LogService_Factory.create(provideFirebaseAnalyticsProvider));
        this.provideConfigDaoProvider =
                DoubleCheck.provider(CacheModule_ProvideConfigDaoFactory.create(builder.cacheModule, provideDbProvider));
        this.provideSubscriptionDaoProvider =
                DoubleCheck.provider(
                        CacheModule_ProvideSubscriptionDaoFactory.create(
                                builder.cacheModule, provideDbProvider));
        // AdsService needs the log service and executors, so it follows them; ConfigRepository,
        // VPNService and BillingService then receive it.
        this.adsServiceProvider =
                DoubleCheck.provider(
                        AdsService_Factory.create(
                                provideContextProvider, logServiceProvider, appExecutorsProvider));
        this.configRepositoryProvider =
                DoubleCheck.provider(
                        ConfigRepository_Factory.create(
                                provideConfigDaoProvider,
                                provideSubscriptionDaoProvider,
                                appExecutorsProvider,
                                adsServiceProvider,
                                logServiceProvider));
        // VPNService takes seven providers, including the config repository and ads service
        // assigned just above; BillingService next takes vPNServiceProvider.
        this.vPNServiceProvider =
                DoubleCheck.provider(
                        VPNService_Factory.create(
                                locationRepositoryProvider,
                                settingRepositoryProvider,
                                provideContextProvider,
                                appExecutorsProvider,
                                logServiceProvider,
                                configRepositoryProvider,
                                adsServiceProvider));
        this.billingServiceProvider =
                DoubleCheck.provider(
                        BillingService_Factory.create(
                                provideContextProvider,
                                settingRepositoryProvider,
                                provideWebserviceProvider,
                                appExecutorsProvider,
                                adsServiceProvider,
                                vPNServiceProvider));
        this.internetConnectionServiceProvider =
                DoubleCheck.provider(InternetConnectionService_Factory.create(provideContextProvider));
        // View model factories from here on are not memoized: each get() builds a new view model
        // over the shared services, except CurLocationViewModel, which is wrapped below.
        this.loadingViewModelProvider =
                LoadingViewModel_Factory.create(
                        settingRepositoryProvider,
                        configRepositoryProvider,
                        adsServiceProvider,
                        logServiceProvider,
                        billingServiceProvider,
                        appExecutorsProvider,
                        internetConnectionServiceProvider,
                        provideContextProvider);
        // HomeViewModel receives the same memoized VPN, billing and ads services that MainActivity
        // gets injected.
        this.homeViewModelProvider =
                HomeViewModel_Factory.create(
                        vPNServiceProvider,
                        billingServiceProvider,
                        adsServiceProvider,
                        locationRepositoryProvider,
                        logServiceProvider,
                        appExecutorsProvider);
        this.curLocationViewModelProvider =
                CurLocationViewModel_Factory.create(
                        locationRepositoryProvider, settingRepositoryProvider);
        // The raw cast lets DoubleCheck wrap the typed factory as a Provider of ViewModel; after
        // the first get() the same CurLocationViewModel is returned for the component's life.
        this.curLocationViewModelProvider2 = DoubleCheck.provider((Provider) curLocationViewModelProvider);
        this.locationsViewModelProvider =
                LocationsViewModel_Factory.create(
                        locationRepositoryProvider,
                        settingRepositoryProvider,
                        billingServiceProvider,
                        logServiceProvider);
        this.privacyViewModelProvider =
                PrivacyViewModel_Factory.create(settingRepositoryProvider);
        this.getPremiumViewModelProvider =
                GetPremiumViewModel_Factory.create(
                        settingRepositoryProvider,
                        configRepositoryProvider,
                        billingServiceProvider,
                        provideContextProvider,
                        logServiceProvider,
                        appExecutorsProvider);
        this.sendViewModelProvider = SendViewModel_Factory.create(provideWebserviceProvider);
        this.connectInfoViewModelProvider =
                ConnectInfoViewModel_Factory.create(
                        adsServiceProvider, vPNServiceProvider, locationRepositoryProvider);
        // Map each view model class to its provider
        MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(8);
        // viewModelProviders is a second reference to the same builder, so the puts below are
        // included when mapBuilder.build() runs; the size 8 matches the eight put calls.
        MapProviderFactory.Builder viewModelProviders = mapBuilder;
        // Each check throws a NullPointerException with message "provider" if a factory field was
        // not yet assigned, so a reordering of initialize fails here instead of at lookup time.
        Objects.requireNonNull(loadingViewModelProvider, "provider");
        viewModelProviders.put(LoadingViewModel.class, loadingViewModelProvider);
        Objects.requireNonNull(homeViewModelProvider, "provider");
        viewModelProviders.put(HomeViewModel.class, homeViewModelProvider);
        Objects.requireNonNull(curLocationViewModelProvider2, "provider");
        // The memoized wrapper, not the raw factory, goes into the map.
        viewModelProviders.put(CurLocationViewModel.class, curLocationViewModelProvider2);
        Objects.requireNonNull(locationsViewModelProvider, "provider");
        viewModelProviders.put(LocationsViewModel.class, locationsViewModelProvider);
        Objects.requireNonNull(privacyViewModelProvider, "provider");
        viewModelProviders.put(PrivacyViewModel.class, privacyViewModelProvider);
        Objects.requireNonNull(getPremiumViewModelProvider, "provider");
        viewModelProviders.put(GetPremiumViewModel.class, getPremiumViewModelProvider);
        Objects.requireNonNull(sendViewModelProvider, "provider");
        viewModelProviders.put(SendViewModel.class, sendViewModelProvider);
        Objects.requireNonNull(connectInfoViewModelProvider, "provider");
        viewModelProviders.put(ConnectInfoViewModel.class, connectInfoViewModelProvider);
        // The result provides the finished class-to-provider map; the view model factory created
        // next receives it.
        this.mapOfClassOfAndProviderOfViewModelProvider = mapBuilder.build();
        this.viewModelFactoryProvider =
                ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
        // Cast and wrap give one shared factory; it comes last because it needs the finished map.
        this.bindViewModelFactoryProvider = DoubleCheck.provider((Provider) viewModelFactoryProvider);
    }

    /**
     * The get() calls in these helpers run at injection time, so the first injection asking for a
     * memoized service builds it and its dependency chain, and later injections receive that same
     * object.
     */
    private AppOpenManager injectAppOpenManager(AppOpenManager instance) {
        AppOpenManager_MembersInjector.injectAdsService(instance, adsServiceProvider.get());
        AppOpenManager_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
    }

    /**
     * Asking for vPNServiceProvider first builds VPNService together with the location, setting
     * and config repositories and ads and log services it takes; the later gets here then return
     * those memoized objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectVpnService(instance, vPNServiceProvider.get());
        MainActivity_MembersInjector.injectAdsService(instance, adsServiceProvider.get());
        MainActivity_MembersInjector.injectLogService(instance, logServiceProvider.get());
        MainActivity_MembersInjector.injectSettingRepository(instance, settingRepositoryProvider.get());
        MainActivity_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
        MainActivity_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
    }

    private AppsFragment injectAppsFragment(AppsFragment instance) {
        AppsFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        return instance;
    }

    /**
     * Screens taking a view model factory all get the one memoized factory; which view model each
     * obtains through it depends on the map entries built in initialize.
     */
    private ConnectInfoFragment injectConnectInfoFragment(ConnectInfoFragment instance) {
        ConnectInfoFragment_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        return instance;
    }

    private CurLocationFragment injectCurLocationFragment(CurLocationFragment instance) {
        CurLocationFragment_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        CurLocationFragment_MembersInjector.injectSettingRepository(
                instance, settingRepositoryProvider.get());
        return instance;
    }

    private GetPremiumFragment injectGetPremiumFragment(GetPremiumFragment instance) {
        GetPremiumFragment_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        GetPremiumFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * LoadingActivity gets the factory plus direct services; a LoadingViewModel requested through
     * the factory receives those same memoized services.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
        LoadingActivity_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        LoadingActivity_MembersInjector.injectAdsService(instance, adsServiceProvider.get());
        LoadingActivity_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        LoadingActivity_MembersInjector.injectLogService(instance, logServiceProvider.get());
        LoadingActivity_MembersInjector.injectSettingRepository(
                instance, settingRepositoryProvider.get());
        return instance;
    }

    /**
     * LocationFragment gets the same VPNService instance as MainActivity and the view models,
     * because vPNServiceProvider is memoized.
     */
    private LocationFragment injectLocationFragment(LocationFragment instance) {
        LocationFragment_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        LocationFragment_MembersInjector.injectVpnService(instance, vPNServiceProvider.get());
        return instance;
    }

    private PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
        PrivacyActivity_MembersInjector.injectLogService(instance, logServiceProvider.get());
        PrivacyActivity_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * SendViewModel, reached through this factory, gets a web service provider that is not
     * memoized.
     */
    private SendFragment injectSendFragment(SendFragment instance) {
        SendFragment_MembersInjector.injectViewModelFactory(
                instance, bindViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Each public overload forwards to its helper and discards the returned reference; the target
     * object is filled in place.
     */
    @Override
    public void inject(AppOpenManager appOpenManager) {
        injectAppOpenManager(appOpenManager);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AppsFragment appsFragment) {
        injectAppsFragment(appsFragment);
    }

    @Override
    public void inject(ConnectInfoFragment connectInfoFragment) {
        injectConnectInfoFragment(connectInfoFragment);
    }

    @Override
    public void inject(CurLocationFragment curLocationFragment) {
        injectCurLocationFragment(curLocationFragment);
    }

    @Override
    public void inject(GetPremiumFragment getPremiumFragment) {
        injectGetPremiumFragment(getPremiumFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(LoadingActivity loadingActivity) {
        injectLoadingActivity(loadingActivity);
    }

    @Override
    public void inject(LocationFragment locationFragment) {
        injectLocationFragment(locationFragment);
    }

    @Override
    public void inject(PrivacyActivity privacyActivity) {
        injectPrivacyActivity(privacyActivity);
    }

    @Override
    public void inject(SendFragment sendFragment) {
        injectSendFragment(sendFragment);
    }

    /**
     * Collects modules before build(); each setter rejects null, and a later call replaces an
     * earlier value.
     */
    public static final class Builder {
        private NetworkModule networkModule;

        private ContextModule contextModule;

        private CacheModule cacheModule;

        private AnalyticModule analyticModule;

        private Builder() {
        }

        /**
         * Missing network, cache and analytics modules default to new no-argument instances;
         * contextModule has no default, so build() throws IllegalStateException naming
         * ContextModule when it was never set. Each call creates a separate component with its own
         * singletons.
         */
        public AppComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (analyticModule == null) {
                this.analyticModule = new AnalyticModule();
            }
            return new DaggerAppComponent(this);
        }

        @Deprecated
        public Builder appModule(AppModule appModule) {
            Objects.requireNonNull(appModule);
            return this;
        }

        @Deprecated
        public Builder authModule(AuthModule authModule) {
            Objects.requireNonNull(authModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Objects.requireNonNull(networkModule);
            return this;
        }

        /**
         * The only required module, because its context feeds the database and several services.
         */
        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Objects.requireNonNull(contextModule);
            return this;
        }

        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Objects.requireNonNull(cacheModule);
            return this;
        }

        public Builder analyticModule(AnalyticModule analyticModule) {
            this.analyticModule = Objects.requireNonNull(analyticModule);
            return this;
        }
    }
}
