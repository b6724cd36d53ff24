package cz.garrolix.android.common.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import org.joda.time.DateTime
import org.joda.time.Duration

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    setVisibleOrGone(!text.isNullOrEmpty())
    this.text = text
}

/** [space] pixels between the items (across or down, as the list's layout runs). */
fun RecyclerView.setSpaceBetweenItems(space: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) return
            val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
            if (horizontal) outRect.left = space else outRect.top = space
        }
    })
}

/** "2 days 3 hours 5 minutes": the days and hours only when there are some. */
fun Duration.printDaysHoursAndMinutes(stringProvider: StringProvider): String {
    val days = standardDays.toInt()
    val hours = (standardHours % 24).toInt()
    val minutes = (standardMinutes % 60).toInt()
    return listOfNotNull(
        days.takeIf { it > 0 }?.let { stringProvider.translatePlural(Translation.DAYS_PLURAL, it) },
        hours.takeIf { it > 0 }?.let { stringProvider.translatePlural(Translation.HOURS_PLURAL, it) },
        minutes.takeIf { it > 0 || days == 0 && hours == 0 }?.let { stringProvider.translatePlural(Translation.MINUTES_PLURAL, it) }
    ).joinToString(" ")
}

/** The epoch seconds of this time. */
fun DateTime.getSeconds(): Long = millis / 1000

/** Darkens the drawable with the colour [colorRes] laid over it. */
fun Drawable.setOverlayColorFilter(context: Context, colorRes: Int) {
    colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
}
