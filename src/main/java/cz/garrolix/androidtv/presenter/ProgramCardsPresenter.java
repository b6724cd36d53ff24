/*
 * Binds EPG program cards whose item is either a Program or a ProgramKey. A key is resolved only
 * from the repository's in-memory cache; while it is missing the card shows a loading placeholder,
 * otherwise it is marked ready. The local-EPG and channel-locked flags are fixed at construction
 * and passed to every card.
 */
package cz.garrolix.androidtv.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.cards.ProgramCardView;
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryKt;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class ProgramCardsPresenter extends Presenter {

    @Inject
    EpgRepository mEpgRepository;

    private Context mContext;
    private boolean mIsLocalEpg;
    private boolean mIsChannelLocked;

    public ProgramCardsPresenter(Context context, boolean isLocalEpg, boolean isChannelLocked) {
        // Injection must happen before binding, since onBindViewHolder reads mEpgRepository.
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
        mIsLocalEpg = isLocalEpg;
        mIsChannelLocked = isChannelLocked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ProgramCardView programCardView = new ProgramCardView(mContext);
        ViewHolder viewHolder = new ViewHolder(programCardView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final Object item) {
        Timber.d("onBindViewHolder");
        ProgramCardView pcv = (ProgramCardView)viewHolder.view;
        Program program;

        // if item is ProgramKey, we may need to load it
        if(item instanceof ProgramKey) {
            ProgramKey key = (ProgramKey)item;
            // Only the in-memory cache is queried, with the repository type derived from the key's
            // channel type; nothing is loaded here.
            program = mEpgRepository.getProgramFromMemory(EpgRepositoryKt.getRepositoryType(key.getChannelType()), key);
            if (program == null) { // program has not been loaded yet, put placeholder
                pcv.markAsLoading(key, mIsLocalEpg, mIsChannelLocked);
                // Returning early keeps the card in its loading state instead of marking it ready.
                return;
            }
        }
        else { // item is already a program, use it
            // Any item that is not a ProgramKey must be a Program, or this cast throws.
            program = (Program)item;
        }

        pcv.markAsReady(program, mIsLocalEpg, mIsChannelLocked);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ProgramCardView pcv = (ProgramCardView)viewHolder.view;
    }
}
