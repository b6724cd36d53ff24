/*
 * Backs a plain list of VOD category names. updateCategories replaces the whole list. selectedId,
 * compared with each category's id as text, decides which row is drawn selected; setSelected and
 * setNoVodCategorySelected change it and redraw. A click marks its category only when the listener
 * returns true, so with no listener or a false the old selection stays.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cz.garrolix.androidapi.model.vod.VodCategory
import javax.inject.Inject

/**
 * The drawer's list of VOD categories by name; the chosen one is marked, and a click goes to the
 * listener, which tells whether it took it (then the category becomes the chosen one).
 */
class VodCategoryTextListAdapter @Inject constructor() : BaseAdapter() {

    /**
     * Field-injected and used in getView, so it must be set before the list first draws.
     */
    @Inject
    lateinit var mInflater: LayoutInflater

    private val categories = ArrayList<VodCategory>()
    private var selectedId: String? = null
    private var listener: ((VodCategory) -> Boolean)? = null

    fun setListener(listener: (VodCategory) -> Boolean) {
        this.listener = listener
    }

    fun updateCategories(newCategories: List<VodCategory>) {
        categories.clear()
        categories.addAll(newCategories)
        notifyDataSetChanged()
    }

    fun setSelected(categoryId: String) {
        selectedId = categoryId
        notifyDataSetChanged()
    }

    fun setNoVodCategorySelected() {
        selectedId = null
        notifyDataSetChanged()
    }

    override fun getCount(): Int = categories.size

    override fun getItem(position: Int): VodCategory = categories[position]

    override fun getItemId(position: Int): Long = categories[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows are reused; the cast holds because every row comes from
        // simple_list_item_1, whose root is a TextView.
        val view = (convertView ?: mInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
        val category = categories[position]
        view.text = category.name
        // The numeric id is compared as text: id 5 matches a selectedId of "5".
        view.isSelected = category.id.toString() == selectedId
        view.setOnClickListener {
            if (listener?.invoke(category) == true) setSelected(category.id.toString())
        }
        return view
    }
}
