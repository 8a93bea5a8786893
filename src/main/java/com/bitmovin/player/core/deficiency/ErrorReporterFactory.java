/*
 * Dagger factory that builds a new DeficiencyFactory on each get() from the
 * DeficiencyMessageProvider its single provider supplies; the static
 * create(DeficiencyMessageProvider) does the same without a provider.
 */
package com.bitmovin.player.core.deficiency;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorReporterFactory implements Factory<DeficiencyFactory> {
    private final Provider monitorProvider;

    private ErrorReporterFactory(Provider provider) {
        this.monitorProvider = provider;
    }

    public static ErrorReporterFactory create(Provider provider) {
        return new ErrorReporterFactory(provider);
    }

    public static DeficiencyFactory create(DeficiencyMessageProvider deficiencyMessageProvider) {
        return new DeficiencyFactory(deficiencyMessageProvider);
    }

    @Override
    public DeficiencyFactory get() {
        return create((DeficiencyMessageProvider) this.monitorProvider.get());
    }
}
