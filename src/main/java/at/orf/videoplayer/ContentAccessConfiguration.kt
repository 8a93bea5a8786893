/*
 * Contract for telling the player the viewer's age classification.
 */
package at.orf.videoplayer

import at.orf.videoplayer.core.model.AgeClassification

interface ContentAccessConfiguration {
    fun setUserAge(age: AgeClassification)
}
