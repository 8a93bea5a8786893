/*
 * Dagger factory that builds a DeficiencyMessageProvider from a Context: get() takes the Context
 * from the held provider and passes it to the static create(Context), which can also be called
 * directly without a provider.
 */
package com.bitmovin.player.core.deficiency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectivityMonitorFactory implements Factory<DeficiencyMessageProvider> {
    private final Provider contextProvider;

    private ConnectivityMonitorFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static ConnectivityMonitorFactory create(Provider provider) {
        return new ConnectivityMonitorFactory(provider);
    }

    public static DeficiencyMessageProvider create(Context context) {
        return new DeficiencyMessageProvider(context);
    }

    @Override
    public DeficiencyMessageProvider get() {
        // The raw Provider makes this cast unchecked at compile time, so a binding of the wrong
        // type fails here with ClassCastException.
        return create((Context) this.contextProvider.get());
    }
}
