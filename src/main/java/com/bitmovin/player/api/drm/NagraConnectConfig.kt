/*
 * Describes NagraConnect DRM settings: the base DrmConfig receives the license URL, the UUID from
 * DrmUuidProvider, the headers and the keep-alive flag, while this class adds the operator vault
 * and two optional request callbacks. Configs are made through the public constructor or the
 * reusable Builder, and they travel as a Parcel. writeToParcel stores the base fields, then the
 * vault, then the license callback, then the message callback, and the private Parcel constructor
 * reads them back in exactly that order.
 */
package com.bitmovin.player.api.drm

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.drm.DrmUuidProvider
import java.util.UUID

/**
 * Config object to configure NagraConnect DRM protected content.
 *
 * @param licenseUrl The url to retrieve the license of the content from.
 * @param operatorVault The token that is used by the Nagra Connect DRM system.
 * @param prepareMessageCallback Callback that gets invoked before the license request is sent.
 * Used for modifying the order content request.
 * @param prepareLicenseCallback Callback that gets invoked before the license request is sent.
 * Used for modifying the license request.
 * @param httpHeaders Custom HTTP headers that should be sent with the license request.
 * @param shouldKeepDrmSessionsAlive If true, the Drm Session will be kept alive.
 */
class NagraConnectConfig : DrmConfig {
    /**
     * Required and non-null; a parcel without it cannot be turned back into a config.
     */
    val operatorVault: String
    val prepareMessageCallback: PrepareMessageCallback?
    val prepareLicenseCallback: PrepareLicenseCallback?

    constructor(
        licenseUrl: String,
        operatorVault: String,
        prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback,
        prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback,
        httpHeaders: Map<String, String>? = defaultHttpHeaders,
        shouldKeepDrmSessionsAlive: Boolean = false,
    ) : super(
        licenseUrl = licenseUrl,
        uuid = UUID,
        httpHeaders = httpHeaders?.toMutableMap(),
        shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive,
    ) {
        // Runs after the base constructor, which got a fresh mutable copy of the headers (null
        // stays null) and the UUID shared by every instance.
        this.operatorVault = operatorVault
        this.prepareMessageCallback = prepareMessageCallback
        this.prepareLicenseCallback = prepareLicenseCallback
    }

    /**
     * Keeps only the optional settings; licenseUrl and operatorVault go to build, so one builder
     * can produce several configs with different URLs or vaults.
     */
    class Builder {

        private var prepareMessageCallback: PrepareMessageCallback? = defaultPrepareMessageCallback
        private var prepareLicenseCallback: PrepareLicenseCallback? = defaultPrepareLicenseCallback
        private var httpHeaders: Map<String, String>? = defaultHttpHeaders
        private var shouldKeepDrmSessionsAlive: Boolean = false

        fun build(licenseUrl: String, operatorVault: String) = NagraConnectConfig(
            licenseUrl = licenseUrl,
            operatorVault = operatorVault,
            prepareMessageCallback = prepareMessageCallback,
            prepareLicenseCallback = prepareLicenseCallback,
            httpHeaders = httpHeaders,
            shouldKeepDrmSessionsAlive = shouldKeepDrmSessionsAlive,
        )

        /**
         * Null is stored as is, so it clears the headers instead of restoring the default.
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

    private constructor(parcel: Parcel) : super(parcel) {
        // A null read fails the whole unparcelling with an IllegalStateException.
        operatorVault = parcel.readString() ?: throw IllegalStateException(
            "Could not get operator vault from parcel."
        )
        val callbacksClassLoader: ClassLoader? = PrepareLicenseCallback::class.java.classLoader
        // From Android 13 on, the type-checked readParcelable overload is used, and older versions
        // fall back to the deprecated one; anything that is not a PrepareLicenseCallback becomes
        // null through the safe cast.
        prepareLicenseCallback = if (EnvironmentUtil.buildSdkInt >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(callbacksClassLoader, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(callbacksClassLoader)
        } as? PrepareLicenseCallback

        // Same steps as for the license callback, following the order writeToParcel used.
        val messageCallbackClassLoader: ClassLoader? = PrepareMessageCallback::class.java.classLoader
        prepareMessageCallback = if (EnvironmentUtil.buildSdkInt >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(messageCallbackClassLoader, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(messageCallbackClassLoader)
        } as? PrepareMessageCallback
    }

    override fun toString(): String =
        "NagraConnectConfig(licenseUrl=$licenseUrl, httpHeaders=$httpHeaders, " +
            "isLicenseRenewable=$isLicenseRenewable, shouldKeepDrmSessionsAlive=$shouldKeepDrmSessionsAlive, " +
            "operatorVault='$operatorVault', prepareMessageCallback=$prepareMessageCallback, " +
            "prepareLicenseCallback=$prepareLicenseCallback)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(operatorVault)
        // A callback that does not implement Parcelable is written as null, so after a round trip
        // it comes back as null.
        dest.writeParcelable(prepareLicenseCallback as? Parcelable, flags)
        dest.writeParcelable(prepareMessageCallback as? Parcelable, flags)
    }

    companion object {
        @JvmField
        val UUID: UUID = DrmUuidProvider.nagraConnectUuid()

        @JvmField
        val CREATOR = object : Parcelable.Creator<NagraConnectConfig> {
            override fun createFromParcel(parcel: Parcel): NagraConnectConfig {
                return NagraConnectConfig(parcel)
            }

            // Returns an array of nulls for the platform to fill.
            override fun newArray(size: Int): Array<NagraConnectConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
