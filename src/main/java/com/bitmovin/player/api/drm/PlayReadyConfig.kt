/*
 * Describes PlayReady DRM settings: the base DrmConfig gets the license URL, which may be null,
 * and the PlayReady UUID from Media3, while the headers, the keep-alive flag and two optional
 * request callbacks are set on the new instance. Configs come from the public constructor or the
 * reusable Builder and travel as a Parcel. writeToParcel stores the base fields, then the message
 * callback, then the license callback, and the private Parcel constructor reads them back in that
 * same order.
 */
package com.bitmovin.player.api.drm

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.C
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import java.util.UUID

/**
 * Config object to configure PlayReady DRM protected content.
 *
 * @param licenseUrl The url to retrieve the license of the content from.
 * @param prepareMessageCallback Callback that gets invoked before the license request is sent.
 * Used for modifying the order content request.
 * @param prepareLicenseCallback Callback that gets invoked before the license request is sent.
 * Used for modifying the license request.
 * @param httpHeaders Custom HTTP headers that should be sent with the license request.
 * @param shouldKeepDrmSessionsAlive If true, the Drm Session will be kept alive.
 */
class PlayReadyConfig : DrmConfig {
    val prepareMessageCallback: PrepareMessageCallback?
    val prepareLicenseCallback: PrepareLicenseCallback?

    constructor(
        licenseUrl: String?,
        prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback,
        prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback,
        httpHeaders: Map<String, String>? = defaultHttpHeaders,
        shouldKeepDrmSessionsAlive: Boolean = false,
    ) : super(
        licenseUrl = licenseUrl,
        uuid = UUID,
    ) {
        // Headers and keep-alive are assigned after the base constructor runs; the headers are a
        // fresh mutable copy, and null stays null.
        this.prepareMessageCallback = prepareMessageCallback
        this.prepareLicenseCallback = prepareLicenseCallback
        this.httpHeaders = httpHeaders?.toMutableMap()
        this.shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive
    }

    /**
     * Only licenseUrl is passed at build time, so one builder can produce configs for several
     * URLs.
     */
    class Builder {

        private var prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback
        private var prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback
        private var httpHeaders: Map<String, String>? = defaultHttpHeaders
        private var shouldKeepDrmSessionsAlive: Boolean = false

        fun build(licenseUrl: String?) = PlayReadyConfig(
            licenseUrl = licenseUrl,
            prepareMessageCallback = prepareMessageCallback,
            prepareLicenseCallback = prepareLicenseCallback,
            httpHeaders = httpHeaders,
            shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive,
        )

        /**
         * Storing null clears the headers rather than restoring the default.
         */
        fun setHttpHeaders(httpHeaders: Map<String, String>?): Builder {
            this.httpHeaders = httpHeaders
            return this
        }

        fun setPrepareLicenseCallback(prepareLicenseCallback: PrepareLicenseCallback?): Builder {
            this.prepareLicenseCallback = prepareLicenseCallback
            return this
        }

        fun setPrepareMessageCallback(prepareMessageCallback: PrepareMessageCallback?): Builder {
            this.prepareMessageCallback = prepareMessageCallback
            return this
        }

        fun setShouldKeepDrmSessionsAlive(shouldKeepDrmSessionsAlive: Boolean): Builder {
            this.shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive
            return this
        }
    }

    /**
     * Must read in the order writeToParcel wrote: base fields, message callback, license callback.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        val messageCallbackClassLoader: ClassLoader? = PrepareMessageCallback::class.java.classLoader
        // Android 13 and later use the type-checked readParcelable, and earlier versions use the
        // older overload; anything that is not a PrepareMessageCallback, including null, ends up
        // null.
        prepareMessageCallback = if (EnvironmentUtil.buildSdkInt >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(messageCallbackClassLoader, Parcelable::class.java)
        } else {
            parcel.readParcelable<Parcelable>(messageCallbackClassLoader)
        } as? PrepareMessageCallback

        val licenseCallbackClassLoader: ClassLoader? = PrepareLicenseCallback::class.java.classLoader
        // Same steps for the license callback, which is read second.
        prepareLicenseCallback = if (EnvironmentUtil.buildSdkInt >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(licenseCallbackClassLoader, Parcelable::class.java)
        } else {
            parcel.readParcelable<Parcelable>(licenseCallbackClassLoader)
        } as? PrepareLicenseCallback
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // A callback that is not Parcelable is written as null and is therefore null after
        // unparcelling.
        dest.writeParcelable(prepareMessageCallback as? Parcelable, flags)
        dest.writeParcelable(prepareLicenseCallback as? Parcelable, flags)
    }

    companion object {
        /**
         * Shared by every instance and passed to the base constructor.
         */
        @JvmField
        val UUID: UUID = C.PLAYREADY_UUID

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayReadyConfig> {
            override fun createFromParcel(parcel: Parcel): PlayReadyConfig {
                return PlayReadyConfig(parcel)
            }

            override fun newArray(size: Int): Array<PlayReadyConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
