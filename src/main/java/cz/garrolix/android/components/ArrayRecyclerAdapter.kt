/*
 * A generic RecyclerView adapter base. It keeps its items in a mutable list, inflates each row
 * through data binding from a layout the subclass supplies, and hands each row's binding to the
 * subclass's onItemBind. The list-changing methods edit the list and then send the matching notify
 * call; update instead diffs the old and new lists with the overridable equality hooks before
 * swapping the contents. The adapter's listeners are copied into each holder when it binds, and
 * the holder attaches click, focus and key callbacks that report the row's current adapter
 * position.
 */
package cz.garrolix.android.components

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class ArrayRecyclerAdapter<I, B : ViewDataBinding> : RecyclerView.Adapter<ArrayRecyclerAdapter.BindingViewHolder<I, B>>() {

    protected val data: MutableList<I> = ArrayList()

    var onItemClickListener: ((I, view: View, binding: B, position: Int) -> Unit)? = null
        /**
         * The setter gets a different JVM name so it does not clash with the explicit
         * setOnItemClickListener function, which has the same JVM signature.
         */
        @JvmName("assignOnItemClickListener") set

    var onItemFocusChangeListener: ((I, view: View, binding: B, position: Int, hasFocus: Boolean) -> Unit)? = null

    var onItemKeyListener: ((I, view: View, binding: B, position: Int, event: KeyEvent) -> Boolean)? = null

    /**
     * By default this uses equals; override it to compare keys, so edited items show up as changes
     * or moves rather than as a removal plus an insertion.
     */
    protected open fun areItemsTheSame(oldItem: I, newItem: I): Boolean {
        return oldItem == newItem
    }

    protected open fun areContentsTheSame(oldItem: I, newItem: I): Boolean {
        return oldItem == newItem
    }

    inner class Diff(private val oldList: List<I>, private val newList: List<I>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            this@ArrayRecyclerAdapter.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            this@ArrayRecyclerAdapter.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    fun update(newItems: List<I>) {
        // The diff is computed while data still holds the old items, because Diff reads this same
        // list; clearing it first would make the old list look empty.
        val result = DiffUtil.calculateDiff(Diff(data, newItems))
        data.clear()
        data.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun setData(newData: Collection<I>) {
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    fun add(item: I) {
        data.add(item)
        // This is the index of the new last element: with three items after the add, it notifies
        // an insertion at 2.
        notifyItemInserted(data.size - 1)
    }

    fun addAll(items: Collection<I>) {
        data.addAll(items)
        // The range starts at the old size: with five items and three added, the size becomes 8,
        // so this notifies start 5 and count 3.
        notifyItemRangeInserted(data.size - items.size, items.size)
    }

    fun addAll(items: Array<I>) {
        addAll(items.toList())
    }

    /** The screens' form of setting [onItemClickListener]. */
    fun setOnItemClickListener(listener: ((I, view: View, binding: B, position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * The result is nullable and the method is open so subclasses can return null, which makes
     * onBindViewHolder skip that row; an out-of-range position throws.
     */
    open fun getItem(position: Int): I? {
        return data[position]
    }

    open fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun find(predicate: (data: I) -> Boolean): I? {
        return data.firstOrNull(predicate)
    }

    fun indexOf(predicate: (data: I) -> Boolean): Int? {
        // indexOfFirst's -1 for "not found" is turned into null.
        val index = data.indexOfFirst(predicate)
        if (index >= 0) {
            return index
        }
        return null
    }

    fun indexOf(item: I): Int? {
        val index = data.indexOf(item)
        if (index >= 0) {
            return index
        }
        return null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // can be overriden and specify which view to register for click
    open fun setupOnItemClickListenerTarget(binding: B): View {
        return binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<I, B> {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemLayoutRes, parent, false)
        return BindingViewHolder(binding, setupOnItemClickListenerTarget(binding))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<I, B>, position: Int) {
        val item = getItem(position) ?: return
        // The listeners are copied on every bind, so changing an adapter listener only reaches
        // rows that are bound afterwards.
        holder.onItemClickListener = onItemClickListener
        holder.onItemFocusChangeListener = onItemFocusChangeListener
        holder.onItemKeyListener = onItemKeyListener
        holder.bind(item) {
            onItemBind(item, position, holder.binding)
        }
    }

    @get:LayoutRes
    protected abstract val itemLayoutRes: Int

    abstract fun onItemBind(item: I, position: Int, binding: B)

    class BindingViewHolder<I, B : ViewDataBinding>(val binding: B, private val onItemClickListenerTarget: View) : RecyclerView.ViewHolder(binding.root) {

        var boundItem: I? = null
            private set

        var onItemClickListener: ((I, view: View, binding: B, position: Int) -> Unit)? = null

        var onItemFocusChangeListener: ((I, view: View, binding: B, position: Int, hasFocus: Boolean) -> Unit)? = null

        var onItemKeyListener: ((I, view: View, binding: B, position: Int, event: KeyEvent) -> Boolean)? = null

        fun bind(item: I, callback: (item: I) -> Unit) {
            if (item == null) {
                return
            }
            boundItem = item
            // Each bind replaces the earlier closure, so events report the newly bound item;
            // bindingAdapterPosition is read when the event fires and may be NO_POSITION.
            onItemClickListenerTarget.setOnClickListener {
                onItemClickListener?.invoke(item, it, binding, bindingAdapterPosition)
            }
            // This reports the row's isFocused state at the moment of the event.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                onItemFocusChangeListener?.invoke(item, itemView, binding, bindingAdapterPosition, itemView.isFocused)
            }
            // Without a listener it returns false, so the key event goes on through normal
            // handling.
            itemView.setOnKeyListener { _, _, event ->
                onItemKeyListener?.invoke(item, itemView, binding, bindingAdapterPosition, event) ?: false
            }
            // The subclass's onItemBind runs only after the row's listeners are set up.
            callback(item)
        }
    }

}
