/*
 * Base for paged RecyclerView adapters of Content: subclasses name a layout, bind each item's
 * data-binding object and pick the view that takes taps, while this class inflates the layout for
 * each holder and diffs pages by content id.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.entities.content.Content

/** A paged row of content items, each bound through the data binding of [itemLayoutRes]. */
abstract class CategoryContentPagingAdapter<B : ViewDataBinding> :
    PagingDataAdapter<Content, CategoryContentPagingAdapter.ViewHolder<B>>(DIFF) {

    abstract val itemLayoutRes: Int

    /**
     * item is null where the paging data holds a placeholder for an item not loaded yet, so
     * implementations must handle null.
     */
    abstract fun onItemBind(item: Content?, position: Int, binding: B)

    /** The view of an item that takes its taps; null where the item takes none. */
    abstract fun setupOnItemClickListenerTarget(binding: B): View?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemLayoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) {
        onItemBind(getItem(position), position, holder.binding)
    }

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * Same id means the same item, so it is updated in place; any other difference in equality
     * redraws it.
     */
    private companion object DIFF : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem == newItem
    }
}
