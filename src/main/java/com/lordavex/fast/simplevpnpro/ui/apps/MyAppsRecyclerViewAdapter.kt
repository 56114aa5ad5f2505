/*
 * Holds the app rows as a full list and a shown list, and these are the same object whenever no
 * filter is in effect. A Filter narrows the shown list by name off the main thread and swaps it in
 * on publish, while addApp restores the full list. Each row's switch shows its stored value,
 * inverted on every row except "apply_to_all" while switchAll is false. Toggles are reported
 * through AppAvailableChanged after that inversion is undone.
 */
package com.lordavex.fast.simplevpnpro.ui.apps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.lordavex.fast.simplevpnpro.databinding.FragmentAppsBinding
import java.util.Locale

class MyAppsRecyclerViewAdapter(private val mListener: AppAvailableChanged) :
        RecyclerView.Adapter<MyAppsRecyclerViewAdapter.AppViewHolder>(), Filterable {

    private val mDataset = ArrayList<App>()
    private var mFilteredDataset = ArrayList<App>()
    /**
     * Mirrors the "apply_to_all" row; when false, it flips how every other row is shown and saved.
     */
    private var switchAll: Boolean = true

    fun addApp(app: App) {
        mDataset?.add(app)
        // This is a reference check: an empty query or an earlier addApp leaves both fields
        // pointing at one list.
        val wasFiltered = mFilteredDataset !== mDataset
        mFilteredDataset = mDataset
        // A dropped filter changes every row, not only the new one.
        if (wasFiltered) notifyDataSetChanged() else notifyItemInserted(mFilteredDataset.size - 1)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                var filteredList = ArrayList<App>()
                // An empty query returns the full list itself, so a later addApp sees no filter.
                if (charString.isEmpty())
                    filteredList = mDataset
                else
                    // A copy: this runs on the filter's thread while rows may still be added.
                    for (app in ArrayList(mDataset)) {
                        // Case-insensitive substring match on the name. Rows with a null name
                        // never match, and "Switch All" matches like any other row.
                        if (app.name != null && app.name!!.lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault())))
                            filteredList.add(app)
                    }
                val filterListResults = FilterResults()
                filterListResults.values = filteredList
                return filterListResults
            }

            override fun publishResults(sequence: CharSequence?, filterResults: FilterResults) {
                // Runs on the UI thread, so the list swap and rebind happen there.
                mFilteredDataset = filterResults.values as ArrayList<App>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = mFilteredDataset.size

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): MyAppsRecyclerViewAdapter.AppViewHolder {
        val bind = FragmentAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppViewHolder(bind)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.imageView.setImageDrawable(mFilteredDataset[position].image)
        holder.switchView.setText(mFilteredDataset[position].name)
        var checked = mFilteredDataset[position].checked
        // For example, with switchAll false, an app stored as true shows unchecked.
        if (!switchAll && mFilteredDataset[position].packageName != "apply_to_all") { // узнаем значение переключателя
            checked = !checked
        }
        // Clearing the tag makes the listener left from a recycled bind ignore this programmatic
        // change. The tag then gets the package name that the listener reports.
        holder.switchView.tag = null
        holder.switchView.isChecked = checked // и устанавливаем обратно
        holder.switchView.tag = mFilteredDataset[position].packageName
        holder.switchView.setOnCheckedChangeListener { v, value ->
            if (v.tag == null) return@setOnCheckedChangeListener

            var isChecked = value

            // Undoes the display inversion: in the example above, turning the switch on saves
            // false.
            if (!switchAll && mFilteredDataset[position].packageName != "apply_to_all") { // узнаем значение переключателя
                isChecked = !isChecked
            }

            // Kept in memory so a rebind shows the new state without rereading preferences.
            mFilteredDataset[position].checked = isChecked
            mListener.onChange(v.tag as String, isChecked)
        }
    }

    /**
     * Rebinds every shown row so the new inversion applies; nothing is notified when the list is
     * empty.
     */
    fun setSwitchAll(switchAll: Boolean) {
        this.switchAll = switchAll
        if (mFilteredDataset.size > 0)
            notifyItemRangeChanged(0, mFilteredDataset.size)
    }

    inner class AppViewHolder(var binding: FragmentAppsBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageView: ImageView = binding.imageView
        var switchView: Switch = binding.switchView
    }

    interface AppAvailableChanged {
        fun onChange(packageName: String, value: Boolean)
    }

}
