/*
 * Declares the VAST client. It can fetch a URL and resolve it into a VastResponse, or resolve an
 * XML tree that has already been parsed. Its factory builds the same parser, fetcher,
 * macro-resolver and resolver-chain graph as AdClient.create, but it creates no tracker factory,
 * and it returns a DefaultVastClient directly.
 */
package com.bitmovin.vastclient.internal

import com.bitmovin.vastclient.macro.MacroProviders
import com.bitmovin.vastclient.macro.VastMacroResolver
import com.bitmovin.vastclient.http.HttpFetcher
import com.bitmovin.vastclient.coroutines.CoroutineContexts
import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.macros.VastMacroProvider
import com.bitmovin.vastclient.internal.util.Result
import com.bitmovin.vastclient.internal.xml.XmlElement
import com.bitmovin.vastclient.parser.DefaultVastClient
import com.bitmovin.vastclient.parser.ResolverChain
import com.bitmovin.vastclient.parser.VastResponseBuilder
import com.bitmovin.vastclient.parser.VmapParser
import com.bitmovin.vastclient.parser.XmlDocumentParser

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

internal interface VastClient {
    suspend fun fetchAndResolve(
        url: String,
        timeout: Duration = DEFAULT_TIMEOUT
    ): Result<VastResponse, Error>

    /**
     * Unlike fetchAndResolve, this takes an already parsed tree, has no default timeout, and needs
     * the caller to pass the scope in which error tracking runs.
     */
    suspend fun resolve(
        xmlTree: XmlElement,
        timeout: Duration,
        errorTrackingCoroutineScope: CoroutineScope
    ): Result<VastResponse, Error>

    fun getVastTracker(): VastTracker
    companion object {
        /**
         * Each call builds new instances, so two clients made here share no fetcher or macro
         * resolver.
         */
        fun create(vastMacroProvider: VastMacroProvider): VastClient {
            val contextProvider = CoroutineContexts.getDefault()
            val xmlDocumentParser = XmlDocumentParser(contextProvider)
            val httpFetcher = HttpFetcher()
            val macroResolver = VastMacroResolver(MacroProviders.getDefault(), vastMacroProvider)
            // The response builder and the VMAP parser share one fetcher and one macro resolver,
            // so macro expansion is the same for VAST and VMAP requests.
            val vastResponseBuilder = VastResponseBuilder(httpFetcher, xmlDocumentParser, macroResolver)
            val vmapParser = VmapParser(httpFetcher, macroResolver)
            val resolverChain = ResolverChain(vastResponseBuilder)
            return DefaultVastClient(xmlDocumentParser,
                macroResolver,
                httpFetcher,
                resolverChain,
                vmapParser,
                contextProvider);
        }
    }
}
