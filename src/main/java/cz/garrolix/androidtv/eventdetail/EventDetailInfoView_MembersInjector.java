/*
 * Dagger members injector for EventDetailInfoView. It keeps one provider each for TimeInfo and
 * Picasso, and injectMembers asks each provider for an instance on every call and writes it
 * straight into the view's package-private fields. The static inject methods set a single field
 * without going through the providers.
 */
package cz.garrolix.androidtv.eventdetail;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailInfoView_MembersInjector implements MembersInjector<EventDetailInfoView> {

    private final Provider<TimeInfo> timeInfoProvider;
    private final Provider<Picasso> picassoProvider;

    public EventDetailInfoView_MembersInjector(Provider<TimeInfo> timeInfoProvider, Provider<Picasso> picassoProvider) {
        this.timeInfoProvider = timeInfoProvider;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<EventDetailInfoView> create(Provider<TimeInfo> timeInfoProvider, Provider<Picasso> picassoProvider) {
        return new EventDetailInfoView_MembersInjector(timeInfoProvider, picassoProvider);
    }

    @Override
    public void injectMembers(EventDetailInfoView instance) {
        injectTimeInfo(instance, timeInfoProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    public static void injectTimeInfo(EventDetailInfoView instance, TimeInfo timeInfo) {
        instance.timeInfo = timeInfo;
    }

    public static void injectPicasso(EventDetailInfoView instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
