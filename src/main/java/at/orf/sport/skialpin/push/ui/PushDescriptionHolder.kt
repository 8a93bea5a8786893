/*
 * Row holder that shows an optional description text at the top of the topic list, inflated
 * through view binding.
 */
package at.orf.sport.skialpin.push.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.fussball.databinding.ItemPushDescriptionBinding

class PushDescriptionHolder(private val binding: ItemPushDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PushDescriptionHolder {
            val binding = ItemPushDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PushDescriptionHolder(binding)
        }
    }

    /**
     * A null description hides the title view entirely (GONE, taking no space), while an empty
     * string still leaves it visible.
     */
    fun bind(description: String?) {
        if (description != null) {
            binding.title.text = description
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }
    }
}
