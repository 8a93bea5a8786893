/*
 * Fills BoardGroupFragment's injected fields from providers. injectMembers first sets the
 * preferences field declared by NetworkFragment, then the service and ad fields. Each call to
 * get() may return whatever its provider supplies for that call. The static inject methods write
 * the fields directly, so those fields must stay non-private.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.service.BoardGroupService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BoardGroupFragment_MembersInjector implements MembersInjector<BoardGroupFragment> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<BoardGroupService> boardGroupServiceProvider;
    private final Provider<AdService> adServiceProvider;

    public BoardGroupFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<BoardGroupService> boardGroupServiceProvider, Provider<AdService> adServiceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.boardGroupServiceProvider = boardGroupServiceProvider;
        this.adServiceProvider = adServiceProvider;
    }

    public static MembersInjector<BoardGroupFragment> create(Provider<SharedPreferences> preferencesProvider, Provider<BoardGroupService> boardGroupServiceProvider, Provider<AdService> adServiceProvider) {
        return new BoardGroupFragment_MembersInjector(preferencesProvider, boardGroupServiceProvider, adServiceProvider);
    }

    @Override
    public void injectMembers(BoardGroupFragment instance) {
        // The superclass member is injected first, through NetworkFragment's own injector.
        NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectBoardGroupService(instance, boardGroupServiceProvider.get());
        injectAdService(instance, adServiceProvider.get());
    }

    /**
     * Plain field assignment with no null check.
     */
    public static void injectBoardGroupService(BoardGroupFragment instance, BoardGroupService boardGroupService) {
        instance.boardGroupService = boardGroupService;
    }

    public static void injectAdService(BoardGroupFragment instance, AdService adService) {
        instance.adService = adService;
    }
}
