/*
 * Lays out a topic list as a description row at position 0, an optional last-messages row at
 * position 1, and then one row per topic. View types are the layout resource ids themselves. A
 * topic becomes a group row when it has child topics and a subscribable item row otherwise.
 * showLoading and hideLoading change the topic objects in dataSet and then rebind every row.
 */
package at.orf.sport.skialpin.push.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.fussball.R
import at.orf.sport.skialpin.push.models.PushTopic

class PushTopicsAdapter(private val addLastMessages: Boolean, private val description: String?, private val dataSet: List<PushTopic>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same offset as getItemViewType. With the header, position 2 maps to dataSet[0],
        // and without it position 1 does. For header rows this value is negative but unused.
        val realPosition: Int = if (hasLastMessagesHeader()) position - 2 else position - 1

        when (getItemViewType(position)) {
            R.layout.item_last_push_message -> {
                // This row has no data to bind, because its click handling is set up in the holder
                // itself.
                holder as LastPushMessageHolder
            }
            R.layout.item_push_description-> {
                (holder as PushDescriptionHolder).bind(description)
            }
            R.layout.item_push_group -> {
                (holder as PushGroupHolder).bind(dataSet[realPosition])
            }
            R.layout.item_push_item -> {
                (holder as PushItemHolder).bind(dataSet[realPosition])
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_push_description -> PushDescriptionHolder.create(parent)
            R.layout.item_last_push_message -> LastPushMessageHolder.create(parent)
            R.layout.item_push_group -> PushGroupHolder.create(parent)
            R.layout.item_push_item -> PushItemHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return R.layout.item_push_description
        if (position == 1 && hasLastMessagesHeader()) return R.layout.item_last_push_message

        // skip the description header and, if present, the last-messages header
        val realPosition: Int = if (hasLastMessagesHeader()) position - 2 else position - 1
        val data = dataSet[realPosition]

        return when {
            !data.childTopics.isNullOrEmpty() -> R.layout.item_push_group
            else -> R.layout.item_push_item
        }
    }

    override fun getItemCount(): Int {
        return if  (hasLastMessagesHeader()) {
            // Adds two header rows, so three topics give five rows.
            dataSet.size + 2
        } else {
            dataSet.size + 1
        }
    }

    private fun hasLastMessagesHeader(): Boolean = addLastMessages

    fun showLoading(topicId: String, isSubscribed: Boolean) {
        // Only top-level topics are searched, and every one with a matching id is updated.
        // notifyDataSetChanged then rebinds all rows, so PushItemHolder shows the new loading and
        // subscription state.
        for (topic in dataSet) {
            if (topic.id == topicId) {
                topic.isLoading = true
                topic.isSubscribed = isSubscribed
            }
        }
        notifyDataSetChanged()
    }

    fun hideLoading(topicId: String, isSubscribed: Boolean) {
        for (topic in dataSet) {
            if (topic.id == topicId) {
                topic.isLoading = false
                topic.isSubscribed = isSubscribed
            }
        }
        notifyDataSetChanged()
    }
}
