/*
 * Row holder for a topic that has child topics. bind stores the topic and then fills its name and
 * optional description. The click listener is set up once in init and reads that stored topic when
 * tapped, so a recycled row always reports the topic bound last.
 */
package at.orf.sport.skialpin.push.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.fussball.databinding.ItemPushGroupBinding
import at.orf.sport.fussball.push.events.PushTopicClickedEvent
import at.orf.sport.fussball.utils.OttoBus
import at.orf.sport.skialpin.push.models.PushTopic

import com.squareup.otto.Bus

/**
 * Group rows post a PushTopicClickedEvent with the group's topic.
 */
class PushGroupHolder(private val binding: ItemPushGroupBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. A tap before the first bind would throw, because the lateinit field is still
     * uninitialised.
     */
    private lateinit var pushTopic: PushTopic
    private val bus: Bus = OttoBus.get()

    init {
        binding.root.setOnClickListener {
            bus.post(PushTopicClickedEvent(pushTopic))
        }
    }

    companion object {
        fun create(parent: ViewGroup): PushGroupHolder {
            val binding = ItemPushGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PushGroupHolder(binding)
        }
    }

    fun bind(pushTopic: PushTopic) {
        this.pushTopic = pushTopic
        setName()
        setDescription()
    }

    private fun setName() {
        binding.name.text = pushTopic.name
    }

    private fun setDescription() {
        // Null and empty descriptions both hide the view, so a recycled row never shows the
        // previous topic's text.
        if (!pushTopic.description.isNullOrEmpty()) {
            binding.description.text = pushTopic.description
            binding.description.visibility = View.VISIBLE
        } else {
            binding.description.visibility = View.GONE
        }
    }
}
