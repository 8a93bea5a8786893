/*
 * Copies a media3 ParsingLoadable, including any result it has already parsed, into a loadable
 * whose result can then be replaced through setResult.
 */
package com.bitmovin.player.core.datasource;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

/** @noinspection UnstableApiUsage*/
public class ResultOverridingLoadable extends ParsingLoadable {
    public ResultOverridingLoadable(ParsingLoadable parsingLoadable) {
        super(parsingLoadable.dataSource, parsingLoadable.dataSpec, parsingLoadable.type, parsingLoadable.parser, parsingLoadable.loadTaskId);
        // Carries over the source's current result, which stays until setResult replaces it.
        this.result = parsingLoadable.getResult();
    }

    /** @noinspection MissingJavadoc*/
    public void setResult(Object result) {
        this.result = result;
    }
}
