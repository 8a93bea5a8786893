/*
 * Fetches an ad document from a macro-expanded URL, parses it as XML and resolves it. VMAP is
 * tried first, and the parsed element is handed to the VAST client when it does not match the VMAP
 * schema. fetchAndResolve runs that whole chain under one timeout. fetchXml and resolveVmap expose
 * the fetch-and-parse step and the VMAP step on their own. Failures travel as Err values, and XML
 * parse exceptions are caught and turned into ParseError.
 */
package com.bitmovin.vastclient.parser

import com.bitmovin.vastclient.datasource.DataSourceFactory
import com.bitmovin.vastclient.internal.AdClient
import com.bitmovin.vastclient.internal.VastClient
import com.bitmovin.vastclient.internal.VastResponse
import com.bitmovin.vastclient.internal.VastTracker
import com.bitmovin.vastclient.internal.VmapResponse
import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.deficiency.VastError
import com.bitmovin.vastclient.internal.deficiency.VmapError
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok
import com.bitmovin.vastclient.internal.util.Result
import com.bitmovin.vastclient.internal.xml.XmlElement
import com.bitmovin.vastclient.macro.MacroEngine
import com.bitmovin.vastclient.macro.expand
import com.bitmovin.vastclient.vmap.VmapParser
import com.bitmovin.vastclient.xml.XmlParseException
import com.bitmovin.vastclient.xml.XmlParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration

internal class AdClientImpl(
    private val vmapParser: VmapParser,
    private val dataSourceFactory: DataSourceFactory,
    private val macroEngine: MacroEngine,
    override val tracker: VastTracker,
    override val vastClient: VastClient,
    private val xmlParser: XmlParser,
) : AdClient {
    override suspend fun fetchAndResolve(url: String, timeout: Duration): Result<VastResponse> {
        // The scope carries the caller's context with a SupervisorJob, so a failing child launched
        // in it by the VAST client does not cancel its siblings.
        val resolveScope = CoroutineScope(coroutineContext + SupervisorJob())
        // fetchVmap always returns a Result, so null here only means the timeout expired, and that
        // case is reported as a TimeoutError.
        return withTimeoutOrNull<Result<VastResponse>>(timeout) {
            fetchVmap(url, timeout, resolveScope)
        } ?: Err(Error.TimeoutError(VmapError.AdResponseRetrievalError))
    }

    private suspend fun fetchVmap(url: String, timeout: Duration, scope: CoroutineScope): Result<VastResponse> {
        val expandedUrl = macroEngine.expand(url)
        val fetchResult = dataSourceFactory.create(expandedUrl).fetch()
        // A failed fetch is returned unchanged, before any parsing.
        val rawXml = when (fetchResult) {
            is Ok -> fetchResult.value
            is Err -> return fetchResult
        }

        val element = try {
            xmlParser.parse(rawXml)
        } catch (exception: XmlParseException) {
            // In this path parse failures are tagged VmapParsingError, with a fixed message when
            // the exception has none.
            return Err(
                Error.ParseError(
                    exception.message ?: "XML parsing failed. The XML tree might be invalid.",
                    VmapError.VmapParsingError,
                ),
            )
        }

        val vmapResult = vmapParser.parse(element).map { result ->
            VmapResponse(result.playlist, result.trackingEvents)
        }

        return when (vmapResult) {
            is Ok -> vmapResult

            is Err -> {
                // A schema mismatch means the document is not VMAP, so it is resolved as VAST instead.
                when (val error = vmapResult.error) {
                    // The VAST resolution receives the same timeout and the supervised scope. Any
                    // VMAP error other than a schema mismatch becomes a ParseError tagged
                    // VmapParsingError, and only its message is kept.
                    VmapError.VmapSchemaError -> vastClient.resolve(element, timeout, scope)
                    else -> Err(Error.ParseError(error.errorMessage, VmapError.VmapParsingError))
                }
            }
        }
    }

    /**
     * Same fetch and parse steps as fetchVmap, but with no timeout, and parse failures are tagged
     * VastError.XmlParsingError.
     */
    override suspend fun fetchXml(url: String): Result<XmlElement> {
        val expandedUrl = macroEngine.expand(url)
        val fetchResult = dataSourceFactory.create(expandedUrl).fetch()
        val rawXml = when (fetchResult) {
            is Ok -> fetchResult.value
            is Err -> return fetchResult
        }
        return try {
            Ok(xmlParser.parse(rawXml))
        } catch (exception: XmlParseException) {
            Err(
                Error.ParseError(
                    exception.message ?: "XML parsing failed. The XML tree might be invalid.",
                    VastError.XmlParsingError,
                ),
            )
        }
    }

    /**
     * Unlike fetchVmap, a failure keeps its specific VmapError as the ParseError tag. A schema
     * mismatch is returned as an error and does not fall back to VAST.
     */
    override suspend fun resolveVmap(element: XmlElement): Result<VmapResponse> {
        return vmapParser.parse(element)
            .map { VmapResponse(it.playlist, it.trackingEvents) }
            .mapError { Error.ParseError(it.errorMessage, it) }
    }
}
