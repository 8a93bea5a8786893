package at.orf.orfads

/**
 * Why an ad call gave no ad; wraps the failure that AdManager met.
 */
class AdException(cause: Exception) : Exception(cause.message, cause)
