/*
 * Shows a fixed list of push messages with one PushMessageHolder per entry. There is a single view
 * type, so every created holder can be cast back to PushMessageHolder when binding.
 */
package at.orf.sport.skialpin.push.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.skialpin.push.models.PushMessage

class PushMessageAdapter(private val dataSet: List<PushMessage>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PushMessageHolder.create(parent)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PushMessageHolder).bind(dataSet[position])
    }
}
