/*
 * Binds a list of locations to rows showing name, city, a premium badge and a highlighted
 * background for the selected id. Each row reports taps by location id rather than by position.
 * setValues replaces the whole list, and setSelectedId redraws only the previously and newly
 * selected rows.
 */
package com.lordavex.fast.simplevpnpro.ui.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentLocationBinding
import com.lordavex.fast.simplevpnpro.entities.Location

class LocationRecyclerViewAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<LocationRecyclerViewAdapter.ViewHolder>() {

    private var values: List<Location> = ArrayList()
    /**
     * Compared with each item's id during binding to pick the active background.
     */
    private var selectedId: Int = 1


    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.contentView.setText(item.name)
        holder.cityNameView.setText(item.location)
        if (selectedId == item.id) {
            holder.itemLayout.setBackgroundResource(R.drawable.location_button_active)
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.location_button)
        }
        // The premium badge shows when the item's list flag is false.
        holder.premiumBuble.visibility = when(item.list) {
            false -> View.VISIBLE
            else -> View.GONE
        }

        with(holder.itemLayout) {
            // The id is kept in the view's tag so the click reports the location id, not the
            // adapter position.
            tag = item.id
            setOnClickListener {
                listener.onItemClick(it.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            FragmentLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setSelectedId(selectedId: Int) {
        // binarySearch treats items with a larger id as coming before the target, so values must
        // be sorted by id in descending order; for ids 5, 3, 1 and target 3 the middle item
        // matches and index 1 is refreshed.
        var holderToUpdate =
            values.binarySearch(comparison = { if (it.id > this.selectedId) -1 else if (it.id < this.selectedId) 1 else 0 })
        notifyItemChanged(holderToUpdate)

        // The old row is refreshed before the field changes so it rebinds with the plain
        // background.
        this.selectedId = selectedId
        holderToUpdate = values.binarySearch(comparison = { if (it.id > selectedId) -1 else if (it.id < selectedId) 1 else 0 })
        notifyItemChanged(holderToUpdate)
    }

    fun setValues(items: List<Location>) {
        values = items
        // A full refresh, since the new list may differ in any row.
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: FragmentLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.content
        val premiumBuble: FrameLayout = binding.premiumBuble
        val cityNameView: TextView = binding.city
        val itemLayout: LinearLayout = binding.button

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }
}
