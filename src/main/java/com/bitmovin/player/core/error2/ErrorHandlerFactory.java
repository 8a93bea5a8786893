/*
 * Builds ExoPlayerErrorHandler instances for dagger's Factory contract. create stores five
 * providers. Each get call pulls one value from each provider, casts it to the matching
 * constructor parameter type and passes the values in order to newInstance, which calls the
 * constructor directly. Nothing is cached, so every get yields a new handler and calls each
 * provider again.
 */
package com.bitmovin.player.core.error2;

import com.bitmovin.player.core.context.PlaybackContext;
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper;
import com.bitmovin.player.core.playback.DvrErrorRecovery;
import com.bitmovin.player.core.playback.ErrorEventMapper;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorHandlerFactory implements Factory {
    /**
     * The providers are held in constructor parameter order, and that order, not their names,
     * decides which constructor argument each one supplies.
     */
    private final Provider playbackProvider;
    private final Provider periodProvider;
    private final Provider optionsProvider;
    private final Provider errorProvider;
    private final Provider handlerProvider;

    private ErrorHandlerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.playbackProvider = provider;
        this.periodProvider = provider2;
        this.optionsProvider = provider3;
        this.errorProvider = provider4;
        this.handlerProvider = provider5;
    }

    @Override
    public ExoPlayerErrorHandler get() {
        // A provider that returns the wrong type fails here with a ClassCastException when get
        // runs, not when create is called.
        return newInstance((SourceProvider) this.playbackProvider.get(), (PlaybackContext) this.periodProvider.get(), (ExoPlayerWrapper) this.optionsProvider.get(), (DvrErrorRecovery) this.errorProvider.get(), (ErrorEventMapper) this.handlerProvider.get());
    }

    public static ErrorHandlerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new ErrorHandlerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ExoPlayerErrorHandler newInstance(SourceProvider sourceProvider, PlaybackContext playbackContext, ExoPlayerWrapper exoPlayerWrapper, DvrErrorRecovery dvrErrorRecovery, ErrorEventMapper errorEventMapper) {
        return new ExoPlayerErrorHandler(sourceProvider, playbackContext, exoPlayerWrapper, dvrErrorRecovery, errorEventMapper);
    }
}
