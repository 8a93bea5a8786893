/*
 * Row holder for the fixed last-messages entry in the topic list. It inflates
 * item_last_push_message and carries no data, so it needs no binding. Any tap on the row posts a
 * LastPushMessagesClickedEvent on the shared Otto bus for a subscriber to handle.
 */
package at.orf.sport.skialpin.push.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.fussball.R
import at.orf.sport.fussball.push.events.LastPushMessagesClickedEvent
import at.orf.sport.fussball.utils.OttoBus

import com.squareup.otto.Bus

class LastPushMessageHolder(view: View): RecyclerView.ViewHolder(view) {

    private val bus: Bus = OttoBus.get()

    init {
        itemView.setOnClickListener {
            bus.post(LastPushMessagesClickedEvent())
        }
    }

    companion object {
        fun create(parent: ViewGroup): LastPushMessageHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_last_push_message, parent, false)
            return LastPushMessageHolder(view)
        }
    }
}
