/*
 * Fills a LiveTickerFragment's injected fields from two providers. injectMembers first sets the
 * preferences through the NetworkFragment injector, then assigns the TickerListService directly to
 * the package-visible field. It fetches a value from each provider on every call.
 */
package at.orf.sport.fussball.lifeticker.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.lifeticker.services.TickerListService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveTickerFragment_MembersInjector implements MembersInjector<LiveTickerFragment> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<TickerListService> tickerListServiceProvider;

    public LiveTickerFragment_MembersInjector(
            Provider<SharedPreferences> preferencesProvider,
            Provider<TickerListService> tickerListServiceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.tickerListServiceProvider = tickerListServiceProvider;
    }

    public static MembersInjector<LiveTickerFragment> create(
            Provider<SharedPreferences> preferencesProvider,
            Provider<TickerListService> tickerListServiceProvider) {
        return new LiveTickerFragment_MembersInjector(
                preferencesProvider, tickerListServiceProvider);
    }

    @Override
    public void injectMembers(LiveTickerFragment instance) {
        NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectTickerListService(instance, tickerListServiceProvider.get());
    }

    /**
     * Usable on its own without an injector instance. Until it runs, the field is null, which
     * reloadTicker guards against.
     */
    public static void injectTickerListService(LiveTickerFragment instance, TickerListService tickerListService) {
        instance.tickerListService = tickerListService;
    }
}
