package cz.garrolix.android.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler view adapter which can bind multiple types of data model items.
 */
abstract class HeterogeneousArrayRecycleAdapter<I1 : Any, VB1 : ViewDataBinding, I2 : Any, VB2 : ViewDataBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /***                         ABSTRACT                        ***/

    protected abstract fun getItem1Class(): Class<I1>

    @LayoutRes
    protected abstract fun getItem1LayoutRes(): Int

    protected abstract fun onItem1Bind(item: I1, position: Int, binding: VB1)

    protected abstract fun getItem2Class(): Class<I2>

    @LayoutRes
    protected abstract fun getItem2LayoutRes(): Int

    protected abstract fun onItem2Bind(item: I2, position: Int, binding: VB2)

    /***                  OPEN and FINAL METHODS                  ***/

    open fun onItem1BindingCreated(binding: VB1) = Unit

    open fun onItem2BindingCreated(binding: VB2) = Unit

    /**
     * Optional, specify view, to which click listener should be attached in case of Item I1 onItemClick callback.
     *
     * By default it is [binding]'s root view.
     *
     * @return [View], to which listener should be attached
     */
    open fun setupOnItem1ClickListenerTarget(binding: VB1): View = binding.root

    /**
     * Optional, specify view, to which click listener should be attached in case of Item I2 onItemClick callback.
     *
     * By default it is [binding]'s root view.
     *
     * @return [View], to which listener should be attached
     */
    open fun setupOnItem2ClickListenerTarget(binding: VB2): View = binding.root

    /**
     * Optional, check items for equality when diffing.
     *
     * Default implementation compares items using their equals() method.
     *
     * @return true if the two items represent the same object, false otherwise
     */
    protected open fun areI1ItemsTheSame(oldItem: I1, newItem: I1): Boolean = oldItem == newItem

    /**
     * Optional, check item contents for equality when diffing.
     *
     * Default implementation compares items using their equals() method.
     *
     * @return true if the two items have the same content, false otherwise
     */
    protected open fun areI1ItemContentsTheSame(oldItem: I1, newItem: I1): Boolean = oldItem == newItem

    /**
     * Optional, check items for equality when diffing.
     *
     * Default implementation compares items using their equals() method.
     *
     * @return true if the two items represent the same object, false otherwise
     */
    protected open fun areI2ItemsTheSame(oldItem: I2, newItem: I2): Boolean = oldItem == newItem

    /**
     * Optional, check item contents for equality when diffing.
     *
     * Default implementation compares items using their equals() method.
     *
     * @return true if the two items have the same content, false otherwise
     */
    protected open fun areI2ItemContentsTheSame(oldItem: I2, newItem: I2): Boolean = oldItem == newItem

    /**
     * Callback invoked when an I1 item is clicked.
     */
    var onItem1ClickListener: ((item: I1, binding: VB1, position: Int) -> Unit)? = null

    /**
     * Callback invoked when an I2 item is clicked.
     */
    var onItem2ClickListener: ((item: I2, binding: VB2, position: Int) -> Unit)? = null

    /**
     * Set list data of new items, data is replaced instead of simple add.
     *
     * @param newItems List of items, which can be either I1 or I2.
     */
    fun setData(newItems: Collection<Any>) {
        // Validation comes first, so an invalid collection throws before data is cleared.
        validateCollection(newItems)
        data.clear()
        data.addAll(newItems)
        // This rebinds every row with no item animations. Use update for animated changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> createBinding<VB1>(parent, getItem1LayoutRes()) {
                // The click target is chosen once, when the holder is created, not on each bind.
                Holder<I1, VB1>(it, setupOnItem1ClickListenerTarget(it)).also { holder ->
                    onItem1BindingCreated(holder.binding)
                }
            }
            1 -> createBinding<VB2>(parent, getItem2LayoutRes()) {
                Holder<I2, VB2>(it, setupOnItem2ClickListenerTarget(it)).also { holder ->
                    onItem2BindingCreated(holder.binding)
                }
            }
            else -> throw IllegalArgumentException("Unsupported view type")
        }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewDataBinding> createBinding(
        parent: ViewGroup,
        bindingLayoutRes: Int,
        createVHinstance: (VB) -> RecyclerView.ViewHolder
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<VB>(
            LayoutInflater.from(parent.context),
            bindingLayoutRes,
            parent,
            false
        )
        return createVHinstance(binding)
    }

    /**
     * The order of checks matters: an item that is an instance of both classes always gets type 0.
     * Types 0 and 1 must match the branches in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (getItem1Class().isInstance(item)) {
            0
        } else if (getItem2Class().isInstance(item)) {
            1
        } else {
            throw IllegalArgumentException("Item class does not match either I1 or I2")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (holder.itemViewType) {
            0 -> {
                // The casts are unchecked. They rely on getItemViewType having picked the type
                // from the same item's class.
                holder as Holder<I1, VB1>
                holder.apply {
                    // The listener is reassigned on every bind, so changing onItem1ClickListener
                    // affects already created holders only after they are bound again.
                    onItemClickListener = onItem1ClickListener
                    bind(item as I1) {
                        onItem1Bind(item, position, binding)
                    }
                }
            }
            1 -> {
                holder as Holder<I2, VB2>
                holder.apply {
                    onItemClickListener = onItem2ClickListener
                    bind(item as I2) {
                        onItem2Bind(item, position, binding)
                    }
                }
            }
        }
    }

    private class Holder<I : Any, VB : ViewDataBinding>(
        val binding: VB,
        private val onItemClickListenerTarget: View // View to which click listener is attached
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * boundItem is updated on each bind but can only be set from inside the holder.
         */
        var boundItem: I? = null
            private set

        var onItemClickListener: ((item: I, binding: VB, position: Int) -> Unit)? = null

        fun bind(item: I, callback: (I) -> Unit) {
            boundItem = item
            // The listener captures the item as it was at bind time. The position is read when the
            // click happens, so it follows later moves without a rebind.
            onItemClickListenerTarget.setOnClickListener {
                onItemClickListener?.invoke(item, binding, bindingAdapterPosition)
            }
            callback(item)
        }
    }

    override fun getItemCount(): Int = data.size

    protected fun getData(): List<Any> = data

    /**
     * Update all list data.
     * Updates are computed using DiffUtil.
     *
     * @param newItems list of data items, which shall be update
     */
    fun update(newItems: List<Any>) {
        // Validation runs before anything is changed, so a rejected collection leaves the current
        // data and views untouched.
        validateCollection(newItems)
        // The diff must be computed before data is cleared, because the Diff callback holds the
        // same list object as its old list. calculateDiff runs synchronously here, so it reads the
        // old contents.
        val diffResult = DiffUtil.calculateDiff(Diff(data, newItems))
        data.clear()
        data.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun validateCollection(collection: Collection<Any>) {
        collection.forEach {
            if (!getItem1Class().isInstance(it) &&
                !getItem2Class().isInstance(it)
            ) {
                throw IllegalArgumentException(
                    "Only items of ${getItem1Class().simpleName} and ${getItem2Class().simpleName} are allowed" +
                            ", but was ${it::class.java.simpleName}"
                )
            }
        }
    }

    /******************************** DIFF UTIL ********************************/

    private val data = mutableListOf<Any>()

    /**
     * An inner class, so it can use the subclass's class checks and comparison overrides.
     */
    private inner class Diff(val oldList: List<Any>, val newList: List<Any>) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        // Items of different classes are never the same, so a change of class at a position shows
        // as a removal plus an insertion.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if (getItem1Class().isInstance(oldItem) &&
                getItem1Class().isInstance(newItem)
            ) {
                areI1ItemsTheSame(oldItem as I1, newItem as I1)
            } else if (getItem2Class().isInstance(oldItem) &&
                getItem2Class().isInstance(newItem)
            ) {
                areI2ItemsTheSame(oldItem as I2, newItem as I2)
            } else false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return if (getItem1Class().isInstance(oldItem) &&
                getItem1Class().isInstance(newItem)
            ) {
                areI1ItemContentsTheSame(oldItem as I1, newItem as I1)
            } else if (getItem2Class().isInstance(oldItem) &&
                getItem2Class().isInstance(newItem)
            ) {
                areI2ItemContentsTheSame(oldItem as I2, newItem as I2)
            } else false
        }
    }
}
