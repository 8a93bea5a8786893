/*
 * Callback contract for receiving the device auto-rotate setting whenever it changes.
 */
package at.orf.videoplayer.util

public interface AutoRotateSettingListener {
    public fun onAutoRotateSettingChanged(enabled: Boolean)
}
