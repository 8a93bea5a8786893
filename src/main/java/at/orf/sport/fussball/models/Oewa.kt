/*
 * Mutable analytics settings bean with a default for every property, serialized field by field by
 * Oewa$$Parcelable under Parceler's bean mode.
 */
package at.orf.sport.fussball.models

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
class Oewa(var baseContentPath: String = "YOUR_OEWA_BASE_CONTENT_PATH",
           var isEnabled: Boolean = true,
           var offerId: String = "YOUR_OEWA_OFFER_ID",
           var iombSessionBaseUrl: String = "https://data-d611a11039.apps.iocnt.de",
           var forceCustomConsentUsage: Boolean = true)
