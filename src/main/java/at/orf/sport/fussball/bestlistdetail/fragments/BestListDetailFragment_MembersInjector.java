/*
 * Dagger members injector for BestListDetailFragment. It holds one provider per dependency, and
 * injectMembers asks each provider for a value and writes it into the fragment. The
 * SharedPreferences field belongs to the NetworkFragment superclass, so that assignment is
 * delegated to the superclass injector. Only after that are the two fields declared on this
 * fragment set. The static inject methods assign the fields directly, which requires those fields
 * to be visible from this package rather than private.
 */
package at.orf.sport.fussball.bestlistdetail.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.bestlistdetail.services.BestListDetailService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BestListDetailFragment_MembersInjector implements MembersInjector<BestListDetailFragment> {

    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<BestListDetailService> bestListDetailServiceProvider;
    private final Provider<AdService> adServiceProvider;

    public BestListDetailFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<BestListDetailService> bestListDetailServiceProvider, Provider<AdService> adServiceProvider){
        this.preferencesProvider = preferencesProvider;
        this.bestListDetailServiceProvider = bestListDetailServiceProvider;
        this.adServiceProvider = adServiceProvider;
    }

    public static MembersInjector<BestListDetailFragment> create(Provider<SharedPreferences> preferencesProvider, Provider<BestListDetailService> bestListDetailServiceProvider, Provider<AdService> adServiceProvider) {
        return new BestListDetailFragment_MembersInjector(preferencesProvider, bestListDetailServiceProvider, adServiceProvider);
    }

    @Override
    public void injectMembers(BestListDetailFragment instance) {
        // The superclass field is injected first, then the two fields of this class, in the same
        // order as the constructor parameters.
        NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectBestListDetailService(instance, bestListDetailServiceProvider.get());
        injectAdService(instance, adServiceProvider.get());
    }

    public static void injectBestListDetailService(BestListDetailFragment instance, BestListDetailService bestListDetailService) {
      instance.bestListDetailService = bestListDetailService;
    }

    public static void injectAdService(BestListDetailFragment instance, AdService adService) {
      instance.adService = adService;
    }
}
