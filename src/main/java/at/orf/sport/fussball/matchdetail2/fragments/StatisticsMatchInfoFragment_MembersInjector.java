/*
 * Fills the injected fields of a StatisticsMatchInfoFragment from two Dagger providers: the
 * preferences field declared by NetworkFragment, set through that class's injector, and adService.
 * Each injectMembers call asks both providers for a value, so whether instances are shared depends
 * on how the providers are bound.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StatisticsMatchInfoFragment_MembersInjector implements MembersInjector<StatisticsMatchInfoFragment> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<AdService> adServiceProvider;

    public StatisticsMatchInfoFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.adServiceProvider = adServiceProvider;
    }

    @Override
    public void injectMembers(StatisticsMatchInfoFragment instance) {
        NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectAdService(instance, adServiceProvider.get());
    }

    public static MembersInjector<StatisticsMatchInfoFragment> create(Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider) {
        return new StatisticsMatchInfoFragment_MembersInjector(preferencesProvider, adServiceProvider);
    }

    /**
     * Assigns the field directly, which is why adService in the fragment is package-visible rather
     * than private.
     */
    public static void injectAdService(StatisticsMatchInfoFragment instance, AdService adService) {
        instance.adService = adService;
    }
}
