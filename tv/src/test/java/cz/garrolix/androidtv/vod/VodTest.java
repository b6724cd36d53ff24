package cz.garrolix.androidtv.vod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidtv.eventdetail.EventDetailFragmentContract;
import cz.garrolix.androidtv.eventdetail.EventDetailFragmentPresenter;
import cz.garrolix.androidtv.eventdetail.VodEntryDetailInfoRow;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.service.AppServer;
import cz.garrolix.androidtv.service.TestApp;
import cz.garrolix.androidtv.vod.category.VodCategoryFragmentContract;
import cz.garrolix.androidtv.vod.category.VodCategoryFragmentPresenter;
import cz.garrolix.iptvserver.IptvServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VodTest {

    @After
    public void tearDown() {
        IptvServer.stop();
    }

    /** Categories with their entries, a category's cards, an entry's detail, and the film's and trailer's streams. */
    @Test
    @SuppressWarnings("unchecked")
    public void browseAndPlay() throws Exception {
        AppServer.start();
        Context app = RuntimeEnvironment.getApplication();
        AppServer.Recorder view = new AppServer.Recorder();
        new VodFragmentPresenter(app, view.as(VodFragmentContract.UpdatableView.class)).loadVodData();
        List<VodCategory> categories = (List<VodCategory>) view.await("showCategoriesRow");
        assertFalse(categories.isEmpty());
        view.await("onDataLoadingFinished");

        AppServer.Recorder categoryView = new AppServer.Recorder();
        new VodCategoryFragmentPresenter(categoryView.as(VodCategoryFragmentContract.UpdatableView.class), app)
                .loadVodItems(categories.get(0).getId());
        List<PosterCard> cards = (List<PosterCard>) categoryView.await("showVodItems");
        assertFalse(cards.isEmpty());

        AppServer.Recorder detailView = new AppServer.Recorder();
        new EventDetailFragmentPresenter(app, detailView.as(EventDetailFragmentContract.UpdatableView.class))
                .loadVodEntry(app, String.valueOf(cards.get(0).getId()));
        VodEntryDetailInfoRow row = (VodEntryDetailInfoRow) detailView.await("showVodEntry");
        VodRepository vod = new VodRepository(app);
        assertTrue(vod.getVodEventStream(row.getMainEvent()).blockingGet().getStream().getUrl().startsWith("http"));
        assertTrue(vod.getVodEventStream(row.getTrailerEvent()).blockingGet().getStream().getUrl().startsWith("http"));
    }
}
