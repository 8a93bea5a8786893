/*
 * Describes a push topic that Gson maps by the annotated JSON names, with child topics nested
 * recursively as a tree.
 */
package at.orf.sport.skialpin.push.models

import com.google.gson.annotations.SerializedName

data class PushTopic (
        @SerializedName("id") var id : String?,
        @SerializedName("key") var key : String?,
        @SerializedName("name") var name : String?,
        @SerializedName("description") var description : String?,
        @SerializedName("isSubscribed") var isSubscribed : Boolean?,
        @SerializedName("parentTopicId") var parentTopicId : String?,
        @SerializedName("childTopics") var childTopics : List<PushTopic>?,
        @SerializedName("isLoading") var isLoading : Boolean = false
)
