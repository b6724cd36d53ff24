/*
 * Hosts video or radio playback: on view creation it builds a presenter, hands it the surface and
 * subtitle views, and subscribes to playback bus events that hide the error overlay, refresh the
 * surface format or toggle the dim layer. Subscriptions go into a shared CompositeDisposable that
 * is cleared, along with the presenter's own subscriptions, when the view is destroyed. A dim
 * request that arrives before the binding exists is held in a flag and applied on the next view
 * creation.
 */
package cz.garrolix.androidtv.playback;

import android.app.Fragment;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.FragmentPlaybackBinding;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.VideoInfoFormatter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class PlaybackFragment extends Fragment implements PlaybackFragmentContract.UpdatableView {
    private PlaybackFragmentContract.Presenter mPresenter;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    private FragmentPlaybackBinding mBinding;

    /**
     * Pending dim request, set by onBackgroundPlaybackOn while mBinding is still null and consumed
     * once the binding is inflated.
     */
    private boolean mDimOn = false;

    @Inject
    PlaybackRxBus mPlaybackBus;

    @Inject
    PreferenceUtil2 preferenceUtil2;

    /**
     * Divisor for the reduced surface size; on a 1920x1080 display it gives 600x337, since (int)
     * truncates 337.5.
     */
    private static final double DIVIDE_FACTOR = 3.2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // Injection must come first because subscribeToPlaybackEvents reads the injected
        // mPlaybackBus.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);

        mPresenter = new PlaybackFragmentPresenter(getActivity(), this);
        mPresenter.subscribe();

        subscribeToPlaybackEvents();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback, container, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;


        // Full display height and width are passed along with their reduced sizes, height first.
        mBinding.playerSurfaceView.setDimensions(height, width,
                (int)(height / DIVIDE_FACTOR), (int)(width / DIVIDE_FACTOR));

        mPresenter.setSurfaceView(mBinding.playerSurfaceView);

        mPresenter.setSubtitleView(mBinding.subtitleView);

        // Applies a dim request that arrived before the view existed, then resets the flag so a
        // later view creation does not dim again.
        if (mDimOn) {
            setDimPlayback(true);
            mDimOn = false;
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Video info is only wired up when the debug preference is on; the formatter writes into
        // the custom text view while the other text view goes to the presenter.
        if (preferenceUtil2.getDebugDisplayVideoInfo()) {
            VideoInfoFormatter videoInfoFormatter = new VideoInfoFormatter();
            mPresenter.setVideoInfoChangeListener((videoInfo) -> {
                mBinding.videoInfoTextCustom.setText(videoInfoFormatter.formatVideoInfo(videoInfo));
            }, mBinding.videoInfoTextExo);

            if (preferenceUtil2.getDebugDisplayVideoInfo()) {
                mBinding.videoInfoTextLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.videoInfoTextLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear() rather than dispose() keeps mDisposables usable, so the subscriptions added on
        // the next onCreateView are still tracked.
        mPresenter.unsubscribe();

        mDisposables.clear();
    }

    private void subscribeToPlaybackEvents() {
        // Any of these six events means playback is starting or moving, so a visible error overlay
        // is hidden.
        mPlaybackBus.getPlayNextProgramEvents()
                .mergeWith(mPlaybackBus.getPlayPreviousProgramEvents())
                .mergeWith(mPlaybackBus.getSwitchToAdjacentChannelEvents())
                .mergeWith(mPlaybackBus.getSeekToEvents())
                .mergeWith(mPlaybackBus.getPlayEvents())
                .mergeWith(mPlaybackBus.getPlayChannelEvents())
                .doOnSubscribe(mDisposables::add)
                .subscribe(empty -> hideErrorMessage());
        // A player release refreshes the surface format.
        mPlaybackBus.getReleasePlayerEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(empty -> setPlayerSurfaceViewTransparent());

        // The dim event carries its on/off state as an optional holding a Boolean.
        mPlaybackBus.getDimPlaybackEvents()
                .doOnSubscribe(mDisposables::add)
                .subscribe(optional -> setDimPlayback((Boolean) optional.get()));
    }

    @Override
    public void showNetworkError() {
        mBinding.messageView.message.setText(R.string.error_network_not_available);
        mBinding.messageView.icon.setImageResource(R.drawable.ic_error_network);

        mBinding.messageView.viewProgressAndMessageRootLayout.setVisibility(View.VISIBLE);
        // Raises the overlay above the player and radio views, which share the same parent.
        mBinding.messageView.viewProgressAndMessageRootLayout.bringToFront();
    }

    /**
     * Shows error message.
     */
    @Override
    public void showErrorMessage(int messageId, boolean showKeepWatching) {
        mBinding.messageView.message.setText(messageId);
        mBinding.messageView.icon.setImageResource(R.drawable.ic_error_state);

        mBinding.messageView.viewProgressAndMessageRootLayout.setVisibility(View.VISIBLE);
        mBinding.messageView.viewProgressAndMessageRootLayout.bringToFront();

        // Releasing the player also comes back through the bus to setPlayerSurfaceViewTransparent.
        mPlaybackBus.postReleasePlayer();
    }

    /**
     * Hides error message.
     */
    private void hideErrorMessage() {
        mBinding.messageView.viewProgressAndMessageRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showVideoView() {
        mBinding.playerSurfaceView.setVisibility(View.VISIBLE);
        mBinding.radioChannelView.setVisibility(View.GONE);
    }

    @Override
    public void showRadioView(Drawable logoDrawable, Drawable backgroundDrawable) {
        mBinding.playerSurfaceView.setVisibility(View.GONE);
        mBinding.radioLogo.setImageDrawable(logoDrawable);
        mBinding.radioBackground.setImageDrawable(backgroundDrawable);
        mBinding.radioChannelView.setVisibility(View.VISIBLE);
    }

    public void setPlayerSurfaceViewTransparent() {
        // Switch the surface format to transparent and back to opaque.
        mBinding.playerSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mBinding.playerSurfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
    }

    public void setDimPlayback(boolean on) {
        if (on)
            mBinding.dim.setVisibility(View.VISIBLE);
        else
            mBinding.dim.setVisibility(View.GONE);
    }

    /**
     * May run before onCreateView, so with no binding yet the request is only recorded in mDimOn.
     */
    public void onBackgroundPlaybackOn() {
        if (mBinding != null)
            mBinding.dim.setVisibility(View.VISIBLE);
        else
            mDimOn = true;
    }

    @Override
    public void showUserAccountError(UserAccountStatus status) {
        // do nothing
    }
}
