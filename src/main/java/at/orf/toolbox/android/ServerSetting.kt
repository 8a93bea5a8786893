package at.orf.toolbox.android

/** Where the system property orf.server is set (a stand-in server on this machine), a URL's scheme and host become that server and the host the first path segment; otherwise the URL stays. */
fun serverUrl(url: String): String {
    val server = System.getProperty("orf.server") ?: return url
    val rest = url.substringAfter("://")
    // A trailing slash on the server is dropped, so exactly one slash joins the two parts; a URL
    // without :// is appended whole.
    return server.trimEnd('/') + "/" + rest
}
