/*
 * Turns seek bar scrub positions into preview thumbnails. loadPreview pushes each position into a
 * subject whose stream is cut into 150 ms buffers. The last position of each non-empty buffer is
 * handed, on the main thread, to PreviewSupplier. Any ThumbnailInfo it returns is loaded with
 * Glide into the shared target, which puts the image into the image view. setSeekbarViews must run
 * before the first thumbnail arrives, because postSeekBarImage and the target use the views it
 * stores. onPlaybackChanged clears Glide's memory cache and passes the new playback data to the
 * supplier.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.rubensousa.previewseekbar.base.PreviewLoader;

import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;
import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class PreviewStvLoader implements PreviewLoader {

    private ImageView imageView;
    private ProgressBar progressBar;
    private BehaviorSubject<Positions> source;
    private final PreviewSupplier previewSupplier;
    private final GlideRequestCreator glideRequestCreator;
    private Context context;

    @Inject
    public PreviewStvLoader(PreviewSupplier previewSupplier, GlideRequestCreator glideRequestCreator, Context context) {
        this.glideRequestCreator = glideRequestCreator;
        this.previewSupplier = previewSupplier;
        this.context = context;
        source = BehaviorSubject.create();

        // Buffering keeps Glide from starting one load per scrub event: ten moves inside one 150
        // ms window give one thumbnail lookup, for the newest position. The time-based buffer also
        // emits empty lists when nothing arrived, hence the size check.
        source.buffer(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((buffer) -> {
                    if (buffer.size() < 1) {
                        return;
                    }
                    Positions lastPosition = buffer.get(buffer.size() - 1);
                    // The raw position goes to the supplier, which divides it by 1000 before
                    // matching it against timed data keys.
                    ThumbnailInfo info = previewSupplier.requestSeekBarImage(lastPosition.getCurrentPositions());
                    // null means the timed data is not loaded yet, has no entries, or has no
                    // matching thumbnail; nothing is drawn then.
                    if (info != null) {
                        postSeekBarImage(info.getThumbnail(), info.getPrefix());
                    }
                }, e -> Timber.e(e, "PreviewException"));
    }

    public void setSeekbarViews(ImageView imageView, ProgressBar progressBar, PreviewSeekLayout previewSeekLayout) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        previewSupplier.setPreviewSeekLayout(previewSeekLayout);
    }

    /**
     * Clearing Glide's memory cache drops thumbnails of the earlier playback before the supplier
     * resets and fetches data for the new one; Glide requires this call on the main thread.
     */
    public void onPlaybackChanged(PreviewData data) {
        Glide.get(context).clearMemory();
        previewSupplier.setPlaybackEventInfo(Observable.just(data));
    }

    @Override
    public void loadPreview(long currentPosition, long max) {
        // Called for each seek event; only the current position is read further on.
        source.onNext(new Positions(currentPosition, max));
    }

    private void postSeekBarImage(TimedDataThumbnail thumbnail, String prefix) {
        // The transformation is built for this particular thumbnail, then applied together with
        // the IMAGE_WIDTH x IMAGE_HEIGHT override. The URL is the timed data prefix joined to the
        // thumbnail's relative URL.
        PreviewTransformation transformation = previewSupplier.setPreviewTransformation(thumbnail);
        // The progress bar is hidden as soon as a load is posted, and again in onResourceReady.
        progressBar.setVisibility(View.GONE);
        glideRequestCreator.createRequest(context)
                .load(prefix + thumbnail.getUrl())
                .priority(Priority.IMMEDIATE)
                .override(PreviewSupplier.IMAGE_WIDTH, PreviewSupplier.IMAGE_HEIGHT)
                .transform(transformation)
                .into(target);
    }

    /**
     * Only onResourceReady and onLoadCleared touch the views. The target keeps its current request
     * so Glide can clear an older load when a newer one starts.
     */
    Target<Drawable> target = new Target<Drawable>() {
        private Request request;

        @Override
        public void onLoadStarted(Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {

        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // Glide delivers target callbacks on the main thread, so the views can be changed here
            // directly.
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(resource);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // When Glide clears this load, for example because into(target) starts a newer one,
            // the image view gets the placeholder.
            imageView.setImageDrawable(placeholder);
        }

        @Override
        public void getSize(SizeReadyCallback cb) {

        }

        @Override
        public void removeCallback(SizeReadyCallback cb) {

        }

        @Override
        public void setRequest(Request request) {
            this.request = request;
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }
    };
}
