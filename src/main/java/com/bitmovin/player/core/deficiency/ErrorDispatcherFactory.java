/*
 * Dagger factory for PlayerDeficiencyReporter: get() resolves an ErrorEventFactory and an
 * EventEmitter3 from its two providers and passes them to the static create. That create calls the
 * reporter's constructor, so each get() returns a new instance.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter3;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorDispatcherFactory implements Factory<PlayerDeficiencyReporter> {
    private final Provider errorFactoryProvider;
    private final Provider sinkProvider;

    private ErrorDispatcherFactory(Provider provider, Provider provider2) {
        this.errorFactoryProvider = provider;
        this.sinkProvider = provider2;
    }

    public static ErrorDispatcherFactory create(Provider provider, Provider provider2) {
        return new ErrorDispatcherFactory(provider, provider2);
    }

    public static PlayerDeficiencyReporter create(ErrorEventFactory errorEventFactory, EventEmitter3 eventEmitter3) {
        return new PlayerDeficiencyReporter(errorEventFactory, eventEmitter3);
    }

    @Override
    public PlayerDeficiencyReporter get() {
        // Argument order matters: the first provider must supply the ErrorEventFactory and the
        // second the emitter, or a cast fails with ClassCastException.
        return create((ErrorEventFactory) this.errorFactoryProvider.get(), (EventEmitter3) this.sinkProvider.get());
    }
}
