/*
 * Fills the injected fields of a TableMatchInfoFragment from two Dagger providers: the preferences
 * field declared by NetworkFragment, set through that class's injector, and adService. Each
 * injectMembers call asks both providers for a value, so whether instances are shared depends on
 * how the providers are bound.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TableMatchInfoFragment_MembersInjector implements MembersInjector<TableMatchInfoFragment> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<AdService> adServiceProvider;

    public TableMatchInfoFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.adServiceProvider = adServiceProvider;
    }

    @Override
    public void injectMembers(TableMatchInfoFragment instance) {
        NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectAdService(instance, adServiceProvider.get());
    }

    public static MembersInjector<TableMatchInfoFragment> create(Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider) {
        return new TableMatchInfoFragment_MembersInjector(preferencesProvider, adServiceProvider);
    }

    /**
     * Assigns the field directly, which requires adService in the fragment to be package-visible
     * rather than private.
     */
    public static void injectAdService(TableMatchInfoFragment instance, AdService adService) {
        instance.adService = adService;
    }
}
