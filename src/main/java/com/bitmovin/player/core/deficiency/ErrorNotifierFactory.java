/*
 * Dagger factory for SourceDeficiencyReporter: get() resolves an ErrorEventFactory and a
 * SourceEventEmitter from its two providers and passes them to the static create. That create
 * calls the reporter's constructor, so each get() builds a new instance.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.core.ImaDependencyFactory.SourceEventEmitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorNotifierFactory implements Factory<SourceDeficiencyReporter> {
    private final Provider errorFactoryProvider;
    private final Provider sinkProvider;

    private ErrorNotifierFactory(Provider provider, Provider provider2) {
        this.errorFactoryProvider = provider;
        this.sinkProvider = provider2;
    }

    public static ErrorNotifierFactory create(Provider provider, Provider provider2) {
        return new ErrorNotifierFactory(provider, provider2);
    }

    public static SourceDeficiencyReporter create(ErrorEventFactory errorEventFactory, SourceEventEmitter sourceEventEmitter) {
        return new SourceDeficiencyReporter(errorEventFactory, sourceEventEmitter);
    }

    @Override
    public SourceDeficiencyReporter get() {
        // The first provider must supply the ErrorEventFactory and the second the emitter; a
        // mismatched binding fails in these casts with ClassCastException.
        return create((ErrorEventFactory) this.errorFactoryProvider.get(), (SourceEventEmitter) this.sinkProvider.get());
    }
}
