/*
 * Row holder for one subscribable topic, with a switch and a loading spinner. bind detaches the
 * switch listener, applies name, description, subscription and loading state, and then reattaches
 * the listener, so the state set during bind posts nothing. A toggle posts one
 * SubscribeTopicClickedEvent, after which the listener removes itself until the next bind.
 */
package at.orf.sport.skialpin.push.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.fussball.databinding.ItemPushItemBinding
import at.orf.sport.fussball.push.events.SubscribeTopicClickedEvent
import at.orf.sport.fussball.utils.OttoBus
import at.orf.sport.skialpin.push.models.PushTopic

import com.squareup.otto.Bus

class PushItemHolder(private val binding: ItemPushItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var pushTopic: PushTopic
    private val bus: Bus = OttoBus.get()

    fun bind(pushTopic: PushTopic) {
        this.pushTopic = pushTopic
        // Without this, setting isChecked in setSubscribed would fire the previous listener and
        // post an event for a change the user never made.
        removeListener()
        setName()
        setDescription()
        setSubscribed()
        setLoading()
        addListener()
    }

    fun addListener() {
        binding.subscribe.setOnCheckedChangeListener { _, _ ->
            bus.post(SubscribeTopicClickedEvent(pushTopic, !binding.subscribe.isChecked))
            removeListener()
        }
    }
    fun removeListener() {
        binding.subscribe.setOnCheckedChangeListener(null)
    }

    private fun setDescription() {
        if (!pushTopic.description.isNullOrEmpty()) {
            binding.description.text = pushTopic.description
            binding.description.visibility = View.VISIBLE
        } else {
            binding.description.visibility = View.GONE
        }
    }

    private fun setName() {
        binding.name.text = pushTopic.name
    }

    private fun setSubscribed() {
        if (pushTopic.isSubscribed != null) {
            binding.subscribe.isChecked = pushTopic.isSubscribed!!
        }
    }

    private fun setLoading() {
        // INVISIBLE rather than GONE keeps the switch's space, so the row layout does not shift
        // while loading.
        if (pushTopic.isLoading) {
            binding.subscribe.visibility = View.INVISIBLE
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.subscribe.visibility = View.VISIBLE
            binding.loading.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun create(parent: ViewGroup): PushItemHolder {
            val binding = ItemPushItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PushItemHolder(binding)
        }
    }
}
