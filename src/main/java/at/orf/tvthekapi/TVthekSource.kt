/*
 * Chooses the API host, with {version} replaced by the client's apiVersion.
 */
package at.orf.tvthekapi

enum class TVthekSource(val url: String) {
    LIVE("https://api.videoportal.example/api/{version}/"),
    STAGING("https://api-stage.videoportal.example/api/{version}/")
}
