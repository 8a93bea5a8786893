/*
 * Builds the ad model from an already parsed VAST <Ad> element. parseAd hands the node to
 * parseAdContent, which picks the InLine or Wrapper form, collects the fields both forms share
 * through parseAdCore, and then adds the children specific to that form. Creatives go through
 * parseAdMetadata for their common attributes and companions. Their <Linear> child is read by
 * parseWrapperLinear, which parseInlineLinear extends with duration, media files and captions. The
 * object keeps no state, so helpers can be called in any order; text content becomes URLs and
 * values, and numeric, boolean and enum attributes are converted on the way.
 */
package com.bitmovin.vastclient.parser

import com.bitmovin.vastclient.util.XmlHelper
import com.bitmovin.vastclient.internal.model.Ad
import com.bitmovin.vastclient.internal.model.AdParameters
import com.bitmovin.vastclient.internal.model.AdSystem
import com.bitmovin.vastclient.internal.model.AdType
import com.bitmovin.vastclient.internal.model.Advertiser
import com.bitmovin.vastclient.internal.model.ClickThrough
import com.bitmovin.vastclient.internal.model.ClickTracking
import com.bitmovin.vastclient.internal.model.ClosedCaptionFile
import com.bitmovin.vastclient.internal.model.CompanionAd
import com.bitmovin.vastclient.internal.model.CompanionAdClickTrough
import com.bitmovin.vastclient.internal.model.CustomClick
import com.bitmovin.vastclient.internal.model.DeliveryType
import com.bitmovin.vastclient.internal.model.ExecutableResource
import com.bitmovin.vastclient.internal.model.Impression
import com.bitmovin.vastclient.internal.model.InLine
import com.bitmovin.vastclient.internal.model.InlineCreative
import com.bitmovin.vastclient.internal.model.InlineLinear
import com.bitmovin.vastclient.internal.model.JavaScriptResource
import com.bitmovin.vastclient.internal.model.MediaFile
import com.bitmovin.vastclient.internal.model.Pricing
import com.bitmovin.vastclient.internal.model.StaticResource
import com.bitmovin.vastclient.internal.model.Tracking
import com.bitmovin.vastclient.internal.model.TrackingEvent
import com.bitmovin.vastclient.internal.model.TrackingEventTrigger
import com.bitmovin.vastclient.internal.model.UniversalAdId
import com.bitmovin.vastclient.internal.model.Verification
import com.bitmovin.vastclient.internal.model.VideoClicks
import com.bitmovin.vastclient.internal.model.ViewableImpression
import com.bitmovin.vastclient.internal.model.Wrapper
import com.bitmovin.vastclient.internal.model.WrapperCreative
import com.bitmovin.vastclient.internal.model.WrapperLinear
import com.bitmovin.vastclient.internal.xml.XmlElement

/**
 * A singleton with no fields: every function here reads only its XmlElement argument and the
 * children XmlHelper looks up on it, so it needs no setup before use.
 */
object VastXmlParser {

    @JvmStatic
    fun parseAd(element: XmlElement): Ad = parseAdContent(element)

    // Tracking events with an unknown event name are skipped
    private fun parseTrackingEvent(element: XmlElement): TrackingEvent? {
        // Matches the event attribute against each trigger's event string with exact,
        // case-sensitive equality, reading the attribute again for every candidate tried. When
        // nothing matches, the function returns null and callers use mapNotNull, so event="foo"
        // simply drops out of the list while the recognised events are kept.
        val trigger = TrackingEventTrigger.entries.firstOrNull { candidate ->
            candidate.event == XmlHelper.requireAttribute(element, "event")
        } ?: return null
        // The element's text becomes the URL. offset is kept as the raw attribute string and is
        // not parsed here.
        return TrackingEvent(
            event = trigger,
            url = element.content,
            offset = XmlHelper.getAttribute(element, "offset"),
        )
    }

    /**
     * xmlEncoded uses Kotlin's lenient toBoolean, which is true only for "true" in any letter
     * case; unlike parseBooleanFlag, "1" gives false here. A missing attribute leaves isEncoded
     * null rather than false.
     */
    private fun parseAdParameters(element: XmlElement) = AdParameters(
        isEncoded = XmlHelper.getAttribute(element, "xmlEncoded")?.toBoolean(),
        data = element.content,
    )

    /**
     * width and height are required and converted with toInt, so "300" becomes 300 while "300px"
     * makes toInt throw NumberFormatException. The optional size attributes follow the same rule
     * when present and stay null when absent. Tracking children with unknown event names are
     * dropped, and a missing TrackingEvents container yields an empty list.
     */
    private fun parseCompanionAd(element: XmlElement) =
        CompanionAd(
            width = XmlHelper.requireAttribute(element, "width").toInt(),
            height = XmlHelper.requireAttribute(element, "height").toInt(),
            id = XmlHelper.getAttribute(element, "id"),
            assetWidth = XmlHelper.getAttribute(element, "assetWidth")?.toInt(),
            assetHeight = XmlHelper.getAttribute(element, "assetHeight")?.toInt(),
            expandedWidth = XmlHelper.getAttribute(element, "expandedWidth")?.toInt(),
            expandedHeight = XmlHelper.getAttribute(element, "expandedHeight")?.toInt(),
            apiFramework = XmlHelper.getAttribute(element, "apiFramework"),
            adSlotId = XmlHelper.getAttribute(element, "adSlotID"),
            pixelRatio = XmlHelper.getAttribute(element, "pxratio")?.toInt(),
            trackingEvents = XmlHelper.findChild(element, "TrackingEvents")?.let { trackingEvents ->
                XmlHelper.findChildren(trackingEvents, "Tracking").mapNotNull(::parseTrackingEvent)
            } ?: emptyList(),
            staticResources = XmlHelper.findChildren(element, "StaticResource").map(::parseStaticResource),
            clickThrough = XmlHelper.findChild(element, "CompanionClickThrough")?.let(::parseCompanionClickThrough),
        )

    /**
     * Unlike the TrackingEvent lists, these keep the event attribute as a free string with no
     * TrackingEventTrigger filter, so every Tracking child survives. It is used for Verification
     * elements; no TrackingEvents child gives an empty list.
     */
    private fun parseTrackings(element: XmlElement): List<Tracking> = XmlHelper.findChild(element, "TrackingEvents")
        ?.let { trackingEvents ->
            XmlHelper.findChildren(trackingEvents, "Tracking").map { child ->
                Tracking(
                    event = XmlHelper.requireAttribute(child, "event"),
                    url = child.content,
                )
            }
        }
        ?: emptyList()

    /**
     * Both fields come straight from the element: an optional id attribute and the text content.
     */
    private fun parseAdvertiser(element: XmlElement) =
        Advertiser(
            id = XmlHelper.getAttribute(element, "id"),
            content = element.content,
        )

    /**
     * model and currency go through requireAttribute, while the price itself is the raw text
     * content, left as a string.
     */
    private fun parsePricing(element: XmlElement) =
        Pricing(
            model = XmlHelper.requireAttribute(element, "model"),
            currency = XmlHelper.requireAttribute(element, "currency"),
            value = element.content,
        )

    /**
     * The id attribute is stored as companionId and the text content becomes the click-through
     * URL.
     */
    private fun parseCompanionClickThrough(element: XmlElement) =
        CompanionAdClickTrough(
            companionId = XmlHelper.getAttribute(element, "id"),
            url = element.content,
        )

    /**
     * Holds the parts that wrapper and inline Linear elements share, which is why
     * parseInlineLinear calls this first and copies trackingEvents and videoClicks from its
     * result. Unknown tracking events are dropped; no VideoClicks child leaves videoClicks null.
     */
    private fun parseWrapperLinear(element: XmlElement) =
        WrapperLinear(
            trackingEvents = XmlHelper.findChild(element, "TrackingEvents")?.let { trackingEvents ->
                XmlHelper.findChildren(trackingEvents, "Tracking").mapNotNull(::parseTrackingEvent)
            } ?: emptyList(),
            videoClicks = XmlHelper.findChild(element, "VideoClicks")?.let(::parseVideoClicks),
        )

    /**
     * Collects the attributes and children common to inline and wrapper creatives, so both
     * builders share one parse. adId takes the first present spelling, trying adId, then AdID,
     * then adID: a Creative with only AdID="x" gets "x", and one with none gets null. sequence,
     * when present, must be an integer for toInt.
     */
    private fun parseAdMetadata(element: XmlElement): AdMetadata = AdMetadata(
        id = XmlHelper.getAttribute(element, "id"),
        adId = XmlHelper.getAttribute(element, "adId")
            ?: XmlHelper.getAttribute(element, "AdID")
            ?: XmlHelper.getAttribute(element, "adID"),
        sequence = XmlHelper.getAttribute(element, "sequence")?.toInt(),
        universalAdIds = XmlHelper.findChildren(element, "UniversalAdId").map(::parseUniversalAdId),
        companionAds = XmlHelper.findChild(element, "CompanionAds")?.let { companionAds ->
            XmlHelper.findChildren(companionAds, "Companion").map(::parseCompanionAd)
        } ?: emptyList(),
    )

    private fun parseAdContent(element: XmlElement): Ad {
        // Whether an InLine child exists decides the ad form; its absence is what sends parsing to
        // the Wrapper branch below.
        val inlineElement = XmlHelper.findChild(element, "InLine")
        // Shared fields are read from whichever child is present, falling back to the Wrapper
        // child through requireChild; the Ad-level attributes still come from element itself.
        val coreAd = parseAdCore(element, inlineElement ?: XmlHelper.requireChild(element, "Wrapper"))

        return if (inlineElement != null) {
            // Creatives is required here and every Creative child becomes an InlineCreative;
            // AdTitle is also required. Expires text goes through toInt, so "3600" gives 3600 and
            // a non-integer value throws NumberFormatException.
            InLine(
                id = coreAd.id,
                conditionalAd = coreAd.conditionalAd,
                sequence = coreAd.sequence,
                adSystem = coreAd.adSystem,
                errors = coreAd.errors,
                pricing = coreAd.pricing,
                impression = coreAd.impression,
                viewableImpression = coreAd.viewableImpression,
                adParameters = coreAd.adParameters,
                adType = coreAd.adType,
                verifications = coreAd.verifications,
                creatives = XmlHelper.findChildren(
                    XmlHelper.requireChild(inlineElement, "Creatives"),
                    "Creative",
                ).map(::buildInlineCreative),
                title = XmlHelper.requireChild(inlineElement, "AdTitle").content,
                description = XmlHelper.findChild(inlineElement, "Description")?.content,
                adServingId = XmlHelper.findChild(inlineElement, "AdServingId")?.content,
                advertiser = XmlHelper.findChild(inlineElement, "Advertiser")?.let(::parseAdvertiser),
                expires = XmlHelper.findChild(inlineElement, "Expires")?.content?.toInt(),
            )
        } else {
            // inlineElement is null in this branch, so the Wrapper node is looked up again by
            // name; it is the same child that parseAdCore already read.
            val wrapperElement = XmlHelper.requireChild(element, "Wrapper")

            // Missing flags get different results: followAdditionalWrappers defaults to true,
            // allowMultipleAds to false, and fallbackOnNoAd stays null. Present values go through
            // parseBooleanFlag, so followAdditionalWrappers="0" gives false and "1" gives true.
            // Unlike InLine, Creatives is optional here, and an absent container gives an empty
            // list.
            Wrapper(
                id = coreAd.id,
                conditionalAd = coreAd.conditionalAd,
                sequence = coreAd.sequence,
                adSystem = coreAd.adSystem,
                impression = coreAd.impression,
                errors = coreAd.errors,
                pricing = coreAd.pricing,
                creatives = XmlHelper.findChild(wrapperElement, "Creatives")?.let { creatives ->
                    XmlHelper.findChildren(creatives, "Creative").map(::parseWrapperCreative)
                } ?: emptyList(),
                vastAdTagUri = XmlHelper.requireChild(wrapperElement, "VASTAdTagURI").content,
                followAdditionalWrappers = XmlHelper.getAttribute(wrapperElement, "followAdditionalWrappers")
                    ?.let(::parseBooleanFlag)
                    ?: true,
                allowMultipleAds = XmlHelper.getAttribute(wrapperElement, "allowMultipleAds")
                    ?.let(::parseBooleanFlag)
                    ?: false,
                fallbackOnNoAd = XmlHelper.getAttribute(wrapperElement, "fallbackOnNoAd")
                    ?.let(::parseBooleanFlag),
                adType = coreAd.adType,
                verifications = coreAd.verifications,
                adParameters = coreAd.adParameters,
            )
        }
    }

    /**
     * At most one ClickThrough is read and it may be null, while ClickTracking and CustomClick
     * keep every matching child as a list.
     */
    private fun parseVideoClicks(element: XmlElement) =
        VideoClicks(
            clickThrough = XmlHelper.findChild(element, "ClickThrough")?.let(::parseClickThrough),
            clickTracking = XmlHelper.findChildren(element, "ClickTracking").map(::parseClickTracking),
            customClick = XmlHelper.findChildren(element, "CustomClick").map(::parseCustomClick),
        )

    /**
     * Each of the three lists holds the text content of every matching child; the id attribute is
     * optional.
     */
    private fun parseViewableImpression(element: XmlElement) =
        ViewableImpression(
            id = XmlHelper.getAttribute(element, "id"),
            viewable = XmlHelper.findChildren(element, "Viewable").map { child -> child.content },
            notViewable = XmlHelper.findChildren(element, "NotViewable").map { child -> child.content },
            viewUndetermined = XmlHelper.findChildren(element, "ViewUndetermined").map { child -> child.content },
        )

    // `element` is the <Ad> node, `inlineElement` its <InLine> or <Wrapper> child
    private fun parseAdCore(element: XmlElement, inlineElement: XmlElement): AdCore {
        // The Ad-level attributes id, conditionalAd, sequence and adType come from the <Ad> node,
        // while everything else comes from the InLine or Wrapper child. AdSystem is the only child
        // read with requireChild here. adType is optional, but a present value that matches no
        // AdType entry stops parsing through parseAdType's error call.
        return AdCore(
            id = XmlHelper.getAttribute(element, "id"),
            conditionalAd = XmlHelper.getAttribute(element, "conditionalAd")?.let(::parseBooleanFlag),
            sequence = XmlHelper.getAttribute(element, "sequence")?.toInt(),
            adType = XmlHelper.getAttribute(element, "adType")?.let(::parseAdType),
            adSystem = parseAdSystem(XmlHelper.requireChild(inlineElement, "AdSystem")),
            impression = XmlHelper.findChildren(inlineElement, "Impression").map(::parseImpression),
            errors = XmlHelper.findChildren(inlineElement, "Error").map { child -> child.content },
            pricing = XmlHelper.findChild(inlineElement, "Pricing")?.let(::parsePricing),
            viewableImpression = XmlHelper.findChild(inlineElement, "ViewableImpression")
                ?.let(::parseViewableImpression),
            verifications = XmlHelper.findChild(inlineElement, "AdVerifications")
                ?.let(::parseVerifications)
                ?: emptyList(),
            adParameters = XmlHelper.findChild(inlineElement, "AdParameters")?.let(::parseAdParameters),
        )
    }

    /**
     * Reads an optional id attribute and the text content as the target URL; parseClickTracking
     * and parseCustomClick below read the same two values into their own types.
     */
    private fun parseClickThrough(element: XmlElement) =
        ClickThrough(
            id = XmlHelper.getAttribute(element, "id"),
            url = element.content,
        )

    private fun parseClickTracking(element: XmlElement) =
        ClickTracking(
            id = XmlHelper.getAttribute(element, "id"),
            url = element.content,
        )

    private fun parseCustomClick(element: XmlElement) =
        CustomClick(
            id = XmlHelper.getAttribute(element, "id"),
            url = element.content,
        )

    /**
     * All three values are taken as they stand; type and language stay null when absent.
     */
    private fun parseClosedCaptionFile(element: XmlElement) =
        ClosedCaptionFile(
            content = element.content,
            type = XmlHelper.getAttribute(element, "type"),
            language = XmlHelper.getAttribute(element, "language"),
        )

    /**
     * Combines the shared creative metadata with an optional Linear parsed in its inline form; a
     * Creative without Linear gets linear = null.
     */
    private fun buildInlineCreative(element: XmlElement) = parseAdMetadata(element).toInlineCreative(
        linear = XmlHelper.findChild(element, "Linear")?.let(::parseInlineLinear),
    )

    /**
     * Starts from the wrapper-level parse of the same element for tracking events and video
     * clicks, then adds the inline-only data. Duration and MediaFiles are fetched with
     * requireChild; MediaFiles is looked up twice, once for its MediaFile children and once for
     * the nested ClosedCaptionFiles container. skipoffset is read in lower case and passed to
     * TimeParser.parse only when present.
     */
    private fun parseInlineLinear(element: XmlElement) =
        parseWrapperLinear(element).let { linear ->
            InlineLinear(
                duration = TimeParser.parse(XmlHelper.requireChild(element, "Duration").content),
                mediaFile = XmlHelper.findChildren(XmlHelper.requireChild(element, "MediaFiles"), "MediaFile")
                    .map(::parseMediaFile),
                closedCaptionFiles = XmlHelper.findChild(XmlHelper.requireChild(element, "MediaFiles"), "ClosedCaptionFiles")
                    ?.let { files ->
                        XmlHelper.findChildren(files, "ClosedCaptionFile").map(::parseClosedCaptionFile)
                    }
                    ?: emptyList(),
                skipOffset = XmlHelper.getAttribute(element, "skipoffset")?.let(TimeParser::parse),
                trackingEvents = linear.trackingEvents,
                videoClicks = linear.videoClicks,
            )
        }

    /**
     * idRegistry is required. The id prefers the idValue attribute and falls back to the element's
     * text, so <UniversalAdId idRegistry="r">abc</UniversalAdId> yields id "abc".
     */
    private fun parseUniversalAdId(element: XmlElement) =
        UniversalAdId(
            registry = XmlHelper.requireAttribute(element, "idRegistry"),
            id = XmlHelper.getAttribute(element, "idValue") ?: element.content,
        )

    /**
     * height, width, delivery and type are required, and delivery must match a DeliveryType string
     * exactly or parseDeliveryType calls error. Bitrates convert with toInt and fileSize with
     * toLong, so file sizes beyond the Int range still parse. scalable and maintainAspectRatio use
     * parseBooleanFlag.
     */
    private fun parseMediaFile(element: XmlElement) =
        MediaFile(
            height = XmlHelper.requireAttribute(element, "height").toInt(),
            width = XmlHelper.requireAttribute(element, "width").toInt(),
            deliveryType = parseDeliveryType(XmlHelper.requireAttribute(element, "delivery")),
            type = XmlHelper.requireAttribute(element, "type"),
            url = element.content,
            bitrate = XmlHelper.getAttribute(element, "bitrate")?.toInt(),
            minBitrate = XmlHelper.getAttribute(element, "minBitrate")?.toInt(),
            maxBitrate = XmlHelper.getAttribute(element, "maxBitrate")?.toInt(),
            scalable = XmlHelper.getAttribute(element, "scalable")?.let(::parseBooleanFlag),
            maintainAspectRatio = XmlHelper.getAttribute(element, "maintainAspectRatio")?.let(::parseBooleanFlag),
            mediaType = XmlHelper.getAttribute(element, "mediaType"),
            codec = XmlHelper.getAttribute(element, "codec"),
            fileSize = XmlHelper.getAttribute(element, "fileSize")?.toLong(),
            apiFramework = XmlHelper.getAttribute(element, "apiFramework"),
        )

    /**
     * Receives the Verification element and maps its JavaScriptResource children. apiFramework is
     * required, and browserOptional uses lenient toBoolean, so only "true" in any letter case
     * gives true.
     */
    private fun parseJavaScriptResources(element: XmlElement) =
        XmlHelper.findChildren(element, "JavaScriptResource").map { child ->
            JavaScriptResource(
                apiFramework = XmlHelper.requireAttribute(child, "apiFramework"),
                browserOptional = XmlHelper.getAttribute(child, "browserOptional")?.toBoolean(),
                url = child.content,
            )
        }

    /**
     * creativeType is required; the text content is the resource URL.
     */
    private fun parseStaticResource(element: XmlElement) =
        StaticResource(
            creativeType = XmlHelper.requireAttribute(element, "creativeType"),
            url = element.content,
        )

    /**
     * Works like parseJavaScriptResources on the Verification element's ExecutableResource
     * children, with both apiFramework and type required.
     */
    private fun parseExecutableResources(element: XmlElement) =
        XmlHelper.findChildren(element, "ExecutableResource").map { child ->
            ExecutableResource(
                apiFramework = XmlHelper.requireAttribute(child, "apiFramework"),
                type = XmlHelper.requireAttribute(child, "type"),
                url = child.content,
            )
        }

    /**
     * Reads an optional id and the text content as the tracking URL; parseAdCore keeps every
     * Impression child.
     */
    private fun parseImpression(element: XmlElement) =
        Impression(
            id = XmlHelper.getAttribute(element, "id"),
            url = element.content,
        )

    /**
     * version is optional; content is the AdSystem text.
     */
    private fun parseAdSystem(element: XmlElement) = element.let {
        AdSystem(
            version = XmlHelper.getAttribute(element, "version"),
            content = element.content,
        )
    }

    /**
     * Each Verification child needs a vendor attribute. Its script and executable resources, raw
     * tracking entries and the text of every VerificationParameters child are gathered into one
     * Verification.
     */
    private fun parseVerifications(element: XmlElement) =
        XmlHelper.findChildren(element, "Verification").map { verification ->
            Verification(
                vendor = XmlHelper.requireAttribute(verification, "vendor"),
                javaScriptResources = parseJavaScriptResources(verification),
                executableResources = parseExecutableResources(verification),
                trackingEvents = parseTrackings(verification),
                verificationParameters = XmlHelper.findChildren(verification, "VerificationParameters")
                    .map { child -> child.content },
            )
        }

    /**
     * Uses the same metadata as buildInlineCreative, but Linear is read only with the
     * wrapper-level fields, so Duration and MediaFiles are neither required nor read.
     */
    private fun parseWrapperCreative(element: XmlElement): WrapperCreative = parseAdMetadata(element).toWrapperCreative(
        linear = XmlHelper.findChild(element, "Linear")?.let(::parseWrapperLinear),
    )

    /**
     * Arguments are passed by position, so they have to stay in the order of the InlineCreative
     * constructor's parameters.
     */
    private fun AdMetadata.toInlineCreative(linear: InlineLinear?) =
        InlineCreative(id, adId, sequence, linear, universalAdIds, companionAds)

    /**
     * Arguments are passed by position here too, so they must follow the WrapperCreative
     * constructor's parameter order.
     */
    private fun AdMetadata.toWrapperCreative(linear: WrapperLinear?) =
        WrapperCreative(id, adId, sequence, linear, universalAdIds, companionAds)

    // Accepts "true"/"false"; any other value counts as true unless it is "0"
    private fun parseBooleanFlag(value: String): Boolean = value.toBooleanStrictOrNull() ?: (value != "0")

    /**
     * Uses an exact, case-sensitive match against each DeliveryType's type string. No match calls
     * error, which throws IllegalStateException with a message listing every accepted value.
     */
    private fun parseDeliveryType(value: String): DeliveryType =
        DeliveryType.entries.firstOrNull { deliveryType ->
            deliveryType.type == value
        } ?: error("Unknown deliveryType `$value`. Expected one of: `${DeliveryType.entries.joinToString { it.type }}`.")

    /**
     * Performs the same lookup as parseDeliveryType for AdType. It runs only when the adType
     * attribute exists, so a missing attribute gives null while an unknown one throws
     * IllegalStateException.
     */
    private fun parseAdType(value: String): AdType =
        AdType.entries.firstOrNull { adType ->
            adType.type == value
        } ?: error("Unknown adType `$value`. Expected one of: `${AdType.entries.joinToString { it.type }}`.")
}
