/*
 * Dagger module that hands out the application context and builds app-wide objects from it. Shared
 * preferences and the GdprStore are singletons within the component. The overview list builder
 * (always the phone variant) and the AdManager have no scope, so each injection point gets a new
 * instance.
 */
package at.orf.sport.fussball.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import at.orf.orfads.AdManager
import at.orf.sport.fussball.gdpr.GdprStore
import at.orf.sport.fussball.overview.adapters.OverviewListBuilder
import at.orf.sport.fussball.overview.adapters.PhoneOverviewListBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val applicationContext: Context) {

    @Provides
    fun provideContext(): Context = applicationContext

    @Provides
    fun provideOverviewListBuilder(context: Context): OverviewListBuilder {
        return PhoneOverviewListBuilder(context)
    }

    //Preferences
    @Provides @Singleton
    fun providePreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Singleton only for objects injected through this module; the GDPR activity and fragments
     * build their own GdprStore from their context instead.
     */
    @Provides
    @Singleton
    fun provideGdprStore(context: Context) = GdprStore(context)

    @Provides
    fun provideAdManager(context: Context) = AdManager(context)
}
