/*
 * Supplies the dependency graph with UI values read from Android resources: one localized error
 * string, six string resource ids returned as Integer ids rather than resolved text, and two pixel
 * sizes. Each binding has a @Named qualifier, so a consumer must ask for the same name to receive
 * it. The Context-taking methods read resources at provision time, while the id methods need no
 * Context.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.R;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ResourcesModule {

    @Provides
    @Named("error_bad_pin")
    String providesErrorBadPinString(Context context) {
        // getString resolves the text against the given Context's configuration, so the message
        // follows that Context's locale.
        return context.getString(R.string.error_pin_dialog_bad_pin);
    }

    @Provides
    @Named("category_1_title_resource_id")
    Integer providesRecordsCategory1TitleResourceId() {
        // Only the id is handed out, so the consumer resolves the text itself with whatever
        // Context it holds.
        return R.string.records_category_1_title;
    }

    @Provides
    @Named("category_2_title_resource_id")
    Integer providesRecordsCategory2TitleResourceId() {
        return R.string.records_category_2_title;
    }

    @Provides
    @Named("category_3_title_resource_id")
    Integer providesRecordsCategory3TitleResourceId() {
        return R.string.records_category_3_title;
    }

    @Provides
    @Named("category_4_title_resource_id")
    Integer providesRecordsCategory4TitleResourceId() {
        return R.string.records_category_4_title;
    }

    @Provides
    @Named("recorded_episodes_title_resource_id")
    Integer providesRecordedEpisodesTitleResourceId() {
        return R.string.event_detail_recorded_episodes_title;
    }

    @Provides
    @Named("future_recorded_episodes_title_resource_id")
    Integer providesFutureRecordedEpisodesTitleResourceId() {
        return R.string.event_detail_future_recorded_episodes_title;
    }

    @Provides
    @Named("previewSeekerWidth")
    int providesPreviewSeekerWidth(Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels for the device density,
        // rounding so that a nonzero size never comes out as zero.
        return context.getResources().getDimensionPixelSize(R.dimen.preview_seeker_width);
    }

    @Provides
    @Named("previewSeekerHeight")
    int providesPreviewSeekerHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.preview_seeker_height);
    }
}
