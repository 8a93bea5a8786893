/*
 * Exception carrying a fixed message that the content is unavailable in this country.
 */
package at.orf.videoplayer.exception

class GeoProtectionException :
    ORFVideoPlayerException("Content not available in this country")
