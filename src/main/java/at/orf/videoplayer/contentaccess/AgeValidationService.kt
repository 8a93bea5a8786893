package at.orf.videoplayer.contentaccess

import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.exception.AgeClassificationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Age gating: an item rated for an older age than the configured user age fails with
 * [AgeClassificationException]. While the user age is UNDEFINED (not configured) nothing is
 * restricted.
 */
internal class AgeValidationService : ContentAccessValidator {
    private val _userAge = MutableStateFlow(AgeClassification.UNDEFINED)
    /**
     * Exposed as a flow so a change of age can trigger a new check of the current item.
     */
    val userAge: StateFlow<AgeClassification> = _userAge.asStateFlow()

    fun setUserAge(age: AgeClassification) {
        _userAge.value = age
    }

    override fun isAllowed(item: PlaybackItem): Result<Unit> {
        val userAge = _userAge.value
        // Equal ages pass: an item rated 12 plays for user age 12 and fails for user age 6.
        return if (userAge != AgeClassification.UNDEFINED && item.ageClassification.age > userAge.age) {
            Result.failure(AgeClassificationException(item.ageClassification.age, userAge.age))
        } else {
            Result.success(Unit)
        }
    }
}
