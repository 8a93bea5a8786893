package com.bitmovin.vastclient.parser

import com.bitmovin.vastclient.datasource.DataSourceFactory
import com.bitmovin.vastclient.internal.VastClient
import com.bitmovin.vastclient.internal.VastResponse
import com.bitmovin.vastclient.internal.VastTracker
import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.deficiency.VastError
import com.bitmovin.vastclient.internal.trackError
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok
import com.bitmovin.vastclient.internal.util.Result
import com.bitmovin.vastclient.internal.xml.XmlElement
import com.bitmovin.vastclient.macro.MacroEngine
import com.bitmovin.vastclient.macro.expandMacros
import com.bitmovin.vastclient.xml.CoroutineContexts
import com.bitmovin.vastclient.xml.XmlParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration

/**
 * Entry point for VAST parsing and ad response creation.
 * Acts as a proxy and forwards calls to the specific implementations of the underlying classes.
 */
internal class DefaultVastClient(
    private val vastParser: AdParser,
    private val macroEngine: MacroEngine,
    private val dataSourceFactory: DataSourceFactory,
    private val vastWrapperResolver: WrapperResolver,
    override val vastTracker: VastTracker,
    private val xmlParser: CoroutineContexts
) : VastClient {
    /**
     * Fetches and resolves a VAST XML document from a remote URL.
     *
     * Performs the following steps:
     * 1. Expand VAST macros in the provided [url] using `MacroEngine`.
     * 2. Resolve the expanded URL to a data source via `DataSourceFactory.create`.
     * 3. Read the document text from the data source (`DataSource.read`); a failed read is returned as is.
     * 4. Parse the text into an `XmlElement` using [xmlParser].
     * 5. Wrap an `XmlParseException` into a `VastError.XmlParsingError` and return `Err`.
     * 6. Delegate to `.resolve(element, timeout, scope)` to run the complete VAST resolution
     *    pipeline (parse, wrapper following, ad-pod collection, error reporting).
     *
     * @param url      The raw VAST ad-tag URL. Macros are expanded before fetch.
     * @param timeout  Maximum time for the entire operation, including all wrapper round-trips.
     *                 When exceeded, returns `Err(Error.TimeoutError(VastError.WrapperErrorTimeout))`.
     *
     * @return `Result<VastResponse>` — `Ok` on success, `Err` with a typed [com.bitmovin.vastclient.internal.deficiency.Error] subclass on failure.
     */
    override suspend fun fetchAndResolve(
        url: String,
        timeout: Duration
    ): Result<VastResponse> {
        // SupervisorJob keeps one failed background report from cancelling the others or the
        // caller's coroutine.
        val scope = CoroutineScope(coroutineContext + SupervisorJob())
        // The same timeout covers fetching, parsing and resolving; resolve applies it again on its
        // own, so resolving can never exceed it.
        val result = withTimeoutOrNull(timeout) {
            val expandedUrl = macroEngine.expandMacros(url)
            val dataSource = dataSourceFactory.create(expandedUrl)
            // A failed read is returned unchanged and is not treated as a timeout.
            val xmlElement = when (val bytes = dataSource.read()) {
                is Err -> return@withTimeoutOrNull bytes
                is Ok -> {
                    try {
                        val element = xmlParser.parse(bytes.value)
                        element
                    } catch (e: XmlParseException) {
                        // A missing exception message falls back to a fixed text so the error
                        // always carries a description.
                        return@withTimeoutOrNull Err(
                            Error.ParseError(
                                e.message ?: "XML parsing failed. The XML tree might be invalid.",
                                VastError.XmlParsingError
                            )
                        )
                    }
                }
            }

            resolve(xmlElement, timeout, scope)
        }
        // A null from withTimeoutOrNull means the time ran out, which is reported as a wrapper
        // timeout.
        return result ?: Err(Error.TimeoutError(VastError.WrapperErrorTimeout))
    }

    /**
     * Resolves a pre-parsed VAST [XmlElement] into a [VastResponse].
     *
     * Pipeline:
     * 1. Parse the root element via [vastParser].
     * 2. Build waterfalls with [WaterfallFactory] that connect the parsed ads to the wrapper resolver.
     *    Ads with a `sequence` are resolved first; the ads without one form the fallback waterfall
     *    of the returned response.
     * 3. Wrapper failures from the first step are reported in the background on [scope].
     *
     * If the result fails with [com.bitmovin.vastclient.internal.deficiency.Error.NoAdsError], its
     * ad error code is reported to all error URLs of the document.
     *
     * @param vastElement Root `<VAST>` element.
     * @param timeout     See [fetchAndResolve].
     * @param scope       Scope in which background error reporting runs.
     *
     * @return `Result<VastResponse>` — `Ok` with the collected ads; `Err` when parsing fails,
     *         the document has no ads or the timeout is exceeded.
     */
    override suspend fun resolve(
        vastElement: XmlElement,
        timeout: Duration,
        scope: CoroutineScope
    ): Result<VastResponse> {
        // Stored outside the timeout block so the error URLs are still known when the NoAdsError
        // is reported after it.
        var errorUrl: List<String> = emptyList()
        val result = withTimeoutOrNull(timeout) {
            when (val parseResult = vastParser.parse(vastElement)) {
                is Err -> parseResult
                is Ok -> {
                    val adPod = parseResult.value
                    errorUrl = adPod.errorUrls
                    // An empty ad list is reported as NoAdsError, which below sends its code to
                    // every error URL of the document.
                    if (adPod.ads.isEmpty()) {
                        return@withTimeoutOrNull Err(Error.NoAdsError)
                    }

                    // Sequenced ads are resolved up front; non-sequenced ads become the fallback
                    // waterfall of the response.
                    val (sequencedAds, nonSequencedAds) = adPod.ads.partition { it.sequence != null }
                    val prioritySource = WaterfallFactory.create(vastWrapperResolver, sequencedAds)

                    // This step runs the whole priority waterfall before any fallback ad is looked
                    // at.
                    val bgResults = WaterfallExecutor.execute(prioritySource)
                    val errorReporter = ErrorReporter(vastTracker, emptyList())
                    val failures = bgResults.filterIsInstance<ResolveResult.WrapperFailure>()

                    // Failures are reported on the given scope so tracking calls do not hold up
                    // the response.
                    scope.launch { reportFailures(failures, errorReporter) }

                    val context = ResolveContext(
                        iterator = WaterfallFactory.create(vastWrapperResolver, nonSequencedAds),
                        trackError = errorCallback(errorReporter),
                        timeout = timeout
                    )
                    // Ads already resolved from the priority waterfall are passed in as preloaded
                    // results ahead of the fallback waterfall.
                    val initialResults = ResultCollector.collectAds(
                        preLoadedResults = bgResults,
                        context = context
                    )

                    ResultCollector.collectErrors(
                        preLoadedResults = initialResults,
                        context = context
                    )
                        .let { collected -> Ok(VastResponse(adPod.metadata, collected, context)) }
                }
            }
        }

        // A timeout inside resolve becomes the same wrapper-timeout error as in fetchAndResolve.
        val res = result ?: Err(Error.TimeoutError(VastError.WrapperErrorTimeout))
        val err = (res as? Err)?.error
        // Only NoAdsError triggers tracking here; other errors are returned without calling the
        // error URLs.
        if (err is Error.NoAdsError) {
            errorUrl.forEach { url ->
                vastTracker.trackError(url, err.adErrorCode)
            }
        }
        return res
    }
}
