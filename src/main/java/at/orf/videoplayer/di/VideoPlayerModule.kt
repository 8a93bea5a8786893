/*
 * Builds the Koin dependency graph for the video player library. It adds the network module,
 * registers shared singletons, and binds several of those singletons to configuration interfaces
 * by resolving the concrete type, so both lookups return one instance. The video loaders are
 * factories, so each request creates a new loader. Koin must be started with an Android context,
 * because the preferences, the device type and the ad service read it.
 */
package at.orf.videoplayer.di

import android.content.Context
import android.content.SharedPreferences
import at.orf.videoplayer.AdConfiguration
import at.orf.videoplayer.AnalyticsConfiguration
import at.orf.videoplayer.ContentAccessConfiguration
import at.orf.videoplayer.GoogleCastConfiguration
import at.orf.videoplayer.InternalTestingConfiguration
import at.orf.videoplayer.TrackingConfiguration
import at.orf.videoplayer.advertisement.AdService
import at.orf.videoplayer.analytics.AnalyticsService
import at.orf.videoplayer.config.WebUiSourceProvider
import at.orf.videoplayer.contentaccess.AgeValidationService
import at.orf.videoplayer.contentaccess.ContentAccessService
import at.orf.videoplayer.contentaccess.LegallyDisallowedService
import at.orf.videoplayer.core.TVthekCredentials
import at.orf.videoplayer.data.remote.di.networkModule
import at.orf.videoplayer.geoprotection.GeoProtectionApiService
import at.orf.videoplayer.geoprotection.GeoProtectionApiServiceFactory
import at.orf.videoplayer.geoprotection.GeoProtectionPollingService
import at.orf.videoplayer.geoprotection.GeoProtectionResponseParser
import at.orf.videoplayer.geoprotection.GeoProtectionService
import at.orf.videoplayer.googlecast.GoogleCastService
import at.orf.videoplayer.internaltesting.InternalTestingParameterRepository
import at.orf.videoplayer.loader.VideoLoaderService
import at.orf.videoplayer.loader.sophora.SophoraVideoLoaderService
import at.orf.videoplayer.loader.tvthek.TVthekSourceSelectorService
import at.orf.videoplayer.loader.tvthek.TVthekVideoDataLoader
import at.orf.videoplayer.loader.tvthek.TVthekVideoLoaderService
import at.orf.videoplayer.loader.url.UrlVideoLoaderService
import at.orf.videoplayer.tracking.TrackingConfigurationService
import at.orf.videoplayer.util.AutoRotateSettingProvider
import at.orf.videoplayer.util.DeviceType
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The credentials may be null and are only forwarded unchanged to networkModule.
 */
fun videoPlayerModule(tvThekCredentials: TVthekCredentials?): Module =
    module {
        includes(networkModule(tvThekCredentials))

        // One private preferences file is opened on first request and then shared by every class
        // that injects SharedPreferences.
        single<SharedPreferences> {
            androidContext().getSharedPreferences("videoPlayerLibraryPreferences", Context.MODE_PRIVATE)
        }

        singleOf(::TrackingConfigurationService)
        singleOf(::GoogleCastService)
        singleOf(::AnalyticsService)
        singleOf(::InternalTestingParameterRepository)
        singleOf(::AutoRotateSettingProvider)
        singleOf(::AgeValidationService)
        singleOf(::ContentAccessService)
        singleOf(::TVthekSourceSelectorService)
        singleOf(::WebUiSourceProvider)

        singleOf(::GeoProtectionService)
        singleOf(::LegallyDisallowedService)
        singleOf(::GeoProtectionResponseParser)
        singleOf(::GeoProtectionPollingService)

        // Each interface binding calls get on the concrete singleton, so asking for
        // AdConfiguration or AdService yields the same object. Building a new instance here would
        // split state between the two. AdService is declared further down, but Koin resolves
        // definitions lazily, so the order of declarations does not matter.
        single<AdConfiguration> { get<AdService>() }
        single<TrackingConfiguration> { get<TrackingConfigurationService>() }
        single<GoogleCastConfiguration> { get<GoogleCastService>() }
        single<AnalyticsConfiguration> { get<AnalyticsService>() }
        single<InternalTestingConfiguration> { get<InternalTestingParameterRepository>() }
        // The device type is computed once from the context, on first use, and kept for the
        // graph's lifetime.
        single<DeviceType> { DeviceType.getDeviceType(androidContext()) }

        single<ContentAccessConfiguration> { get<ContentAccessService>() }

        // Built by a factory object rather than by constructor injection, so it takes nothing from
        // this graph.
        single<GeoProtectionApiService> { GeoProtectionApiServiceFactory.provideGeoProtectionApiService() }

        // The three get() calls are resolved by the parameter types of AdService's constructor.
        single<AdService> {
            AdService(
                androidContext(),
                get(),
                get(),
                get()
            )
        }
        // factoryOf gives a fresh loader per injection, while the loader's dependencies still come
        // from the shared singletons above.
        factoryOf(::TVthekVideoLoaderService)
        factoryOf(::SophoraVideoLoaderService)
        factoryOf(::VideoLoaderService)
        factoryOf(::TVthekVideoDataLoader)
        factoryOf(::UrlVideoLoaderService)
    }
