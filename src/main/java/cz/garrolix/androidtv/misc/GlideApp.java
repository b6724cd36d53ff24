package cz.garrolix.androidtv.misc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Entry point of the app's Glide API: request managers that are GlideRequests.
 */
public final class GlideApp {

    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(GlideRequests::new);

    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) RETRIEVER.get(context);
    }
}
