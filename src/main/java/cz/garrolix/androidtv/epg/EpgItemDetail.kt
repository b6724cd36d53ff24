/*
 * Shows the details of one EPG program in a frame that starts hidden and carries a fixed view id.
 * A caller fills it with updateProgram, shows or hides it with setDisplayed, and opens or
 * collapses it with setExpanded. Expanding sets the height to the constructor's detailHeight, and
 * collapsing sets it to zero.
 */
package cz.garrolix.androidtv.epg

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.EpgItemDetailViewBinding
import cz.garrolix.androidtv.util.ComponentUtil
import javax.inject.Inject

class EpgItemDetail(context: Context, private val detailHeight: Int) : FrameLayout(context) {

    private var binding: EpgItemDetailViewBinding? = null

    @Inject
    lateinit var picasso: Picasso

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.epg_item_detail_view, this, true)
        this.visibility = View.GONE
        this.id = DETAIL_VIEW_UNIQUE_ID
    }

    fun setDisplayed(isDisplayed: Boolean) {
        this.visibility = if (isDisplayed) View.VISIBLE else View.GONE
    }

    fun setExpanded(isExpanded: Boolean) {
        // Reads the current layoutParams, so the view must already have them, for example after
        // being added to a parent. Collapsing means a height of 0, which keeps the view's
        // visibility unchanged.
        val lp = layoutParams
        lp.height = if (isExpanded) detailHeight else 0
        layoutParams = lp
    }

    fun updateProgram(channel: Channel, program: Program, isPinUnlocked: Boolean) {
        // Only PIN-locked channels hide content, and only until the PIN is unlocked. The time line
        // is filled in either way.
        val isLocked = channel.locked == Channel.Locked.PIN && !isPinUnlocked
        val pinLocked: String = context.getString(R.string.pin_locked_text)

        binding!!.detailViewProgramName.text = if (isLocked) pinLocked else program.title
        binding!!.detailViewProgramTime.text =
            program.startTime.toString("HH:mm") + "–" + program.endTime.toString("HH:mm")
        binding!!.detailViewProgramDescription.text = if (isLocked) pinLocked else program.description
        // Built as genresStr, then the year and three spaces if the year is known, then the
        // duration and the short minute label. For example, year 2010 and duration 95 append "2010
        // 95" and then the label.
        var text = program.genresStr
        if (program.year != null) {
            text += program.year.toString() + "   "
        }
        text += (program.duration.toString() + " " + context.getString(R.string.minute_short))
        binding!!.detailViewProgramDetail.text = if (isLocked) pinLocked else text
        binding!!.detailViewTimeFrame.visibility =
            if (program.programType == Program.ProgramType.MOCK) View.GONE else View.VISIBLE

        // The backdrop loads only for a non-mock, unlocked program that has one. Otherwise the
        // image view is hidden, so a previously loaded image is not left showing.
        if (program.backdrop != null && program.programType != Program.ProgramType.MOCK && !isLocked) {
            binding!!.detailImage.visibility = View.VISIBLE
            picasso.load(Uri.parse(program.backdrop)).into(binding!!.detailImage)
        } else {
            binding!!.detailImage.visibility = View.GONE
        }
    }

    /**
     * Every Hash uses the same fixed id as its hash, so any two Hash instances are equal.
     */
    class Hash : HashedObject(DETAIL_VIEW_UNIQUE_ID)

    companion object {
        private const val DETAIL_VIEW_UNIQUE_ID = -99998
    }
}
