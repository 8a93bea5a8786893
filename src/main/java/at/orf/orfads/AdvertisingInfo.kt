package at.orf.orfads

/**
 * The advertising ID and the limit-ad-tracking flag of the device; both null where Play services gave none.
 */
data class AdvertisingInfo(val advertId: String?, val isLimitAdTrackingEnabled: Boolean?)
