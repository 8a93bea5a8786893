/*
 * Row holder for one received push message. bind stores the message and then fills the title,
 * text, date, image and an arrow indicator from it. A tap anywhere on the row posts a
 * PushItemClickEvent with the message bound last, so a recycled row reports its current message.
 */
package at.orf.sport.skialpin.push.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.orf.sport.fussball.databinding.ItemPushMessageBinding
import at.orf.sport.fussball.push.events.PushItemClickEvent
import at.orf.sport.fussball.utils.OttoBus
import at.orf.sport.skialpin.push.models.PushMessage

import com.bumptech.glide.Glide
import com.squareup.otto.Bus

/**
 * Pattern of day, month and four-digit year, passed to the date's toString.
 */
private const val DATE_FORMAT = "dd.MM.yyyy"

class PushMessageHolder(private val binding: ItemPushMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var pushMessage: PushMessage
    private val bus: Bus = OttoBus.get()

    init {
        binding.root.setOnClickListener {
            bus.post(PushItemClickEvent(pushMessage))
        }
    }

    companion object {
        fun create(parent: ViewGroup): PushMessageHolder {
            val binding = ItemPushMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PushMessageHolder(binding)
        }
    }

    fun bind(pushMessage: PushMessage) {
        this.pushMessage = pushMessage
        setTitle()
        setMessage()
        setDate()
        setImage()
        toggleArrow()
    }

    private fun setTitle() {
        binding.title.text = pushMessage.title
    }

    private fun setMessage() {
        binding.message.text = pushMessage.content
    }

    private fun setDate() {
        // A null creationDate sets null text, which a TextView shows as empty, so no date is left
        // over from a recycled row.
        binding.date.text = pushMessage.creationDate?.toString(DATE_FORMAT)
    }

    private fun toggleArrow() {
        if (!pushMessage.url.isNullOrEmpty()) {
            binding.arrow.visibility = View.VISIBLE
        } else {
            binding.arrow.visibility = View.GONE
        }
    }

    private fun setImage() {
        if (!pushMessage.imageUrl.isNullOrEmpty()) {
            // Glide loads the image asynchronously into the view and ties the request to the row's
            // context lifecycle.
            binding.image.visibility = View.VISIBLE
            Glide.with(binding.root.context)
                .load(pushMessage.imageUrl)
                .into(binding.image)
        } else {
            binding.image.visibility = View.GONE
        }
    }
}
