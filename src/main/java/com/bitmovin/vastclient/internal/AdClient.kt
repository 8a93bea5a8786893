/*
 * Declares the internal ad client: it fetches a URL and resolves the ad response within a timeout,
 * fetches raw XML, and resolves a VMAP tree, and it exposes a VAST client and a tracker. The
 * companion factory builds one coroutine context provider, one HTTP fetcher and one macro
 * resolver. These same instances are shared by the XML parser, VMAP parser, response builder,
 * resolver chain and VAST client, so every part of the graph fetches and expands macros the same
 * way.
 */
package com.bitmovin.vastclient.internal

import com.bitmovin.vastclient.macro.MacroProviders
import com.bitmovin.vastclient.macro.VastMacroResolver
import com.bitmovin.vastclient.http.HttpFetcher
import com.bitmovin.vastclient.tracking.TrackerFactory
import com.bitmovin.vastclient.coroutines.CoroutineContexts
import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.macros.VastMacroProvider
import com.bitmovin.vastclient.internal.util.Result
import com.bitmovin.vastclient.internal.xml.XmlElement
import com.bitmovin.vastclient.parser.AdClientImpl
import com.bitmovin.vastclient.parser.DefaultVastClient
import com.bitmovin.vastclient.parser.ResolverChain
import com.bitmovin.vastclient.parser.VastResponseBuilder
import com.bitmovin.vastclient.parser.VmapParser
import com.bitmovin.vastclient.parser.XmlDocumentParser

import kotlin.time.Duration

internal interface AdClient {
    suspend fun fetchAndResolve(
        url: String,
        timeout: Duration = DEFAULT_TIMEOUT
    ): Result<AdClientResponse, Error>

    suspend fun fetchXml(url: String): Result<XmlElement, Error>
    suspend fun resolveVmap(xmlElement: XmlElement): Result<VmapResponse, Error>

    val vastClient: VastClient
    val tracker: VastTracker

    companion object {
        /**
         * Each call builds a new object graph; no instance is cached between calls.
         */
        fun create(vastMacroProvider: VastMacroProvider): AdClient {
            val contextProvider = CoroutineContexts.getDefault()
            val xmlParser = XmlDocumentParser(contextProvider)
            val trackerFactory: TrackerFactory = TrackerFactory(contextProvider)
            val fetcher: HttpFetcher = HttpFetcher()
            // Macros are resolved from the default providers together with the caller's provider,
            // so caller values join every fetched URL's expansion.
            val macroResolver =
                VastMacroResolver(MacroProviders.getDefault(), vastMacroProvider)
            val vmapParser: VmapParser = VmapParser(fetcher, macroResolver)
            val vastResponseBuilder: VastResponseBuilder =
                VastResponseBuilder(fetcher, xmlParser, macroResolver)
            val resolverChain: ResolverChain = ResolverChain(vastResponseBuilder)
            // The VAST client receives the same fetcher, macro resolver, VMAP parser and context
            // provider that the ad client gets below, so both resolve URLs the same way.
            val vastClient: VastClient =
                DefaultVastClient(
                    xmlParser,
                    macroResolver,
                    fetcher,
                    resolverChain,
                    vmapParser,
                    contextProvider
                )

            // The XML parser and resolver chain reach the returned client only through vastClient;
            // the tracker factory is passed only here.
            return AdClientImpl(
                trackerFactory,
                fetcher,
                macroResolver,
                vmapParser,
                vastClient,
                contextProvider
            )
        }
    }
}
