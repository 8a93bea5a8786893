/*
 * Replaces the WebView's chrome client with one that grants protected-media-ID requests for DRM
 * playback and passes any other request to the default handling, which denies it.
 */
package at.orf.sport.fussball.videoplayer

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

fun WebView.grantDrmPermission() {
    webChromeClient = object : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            // When protected media comes with other resources in one request, only protected media
            // is granted.
            for (permission in request.resources) {
                when (permission) {
                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                        return
                    }
                }
            }
            super.onPermissionRequest(request)
        }
    }
}
