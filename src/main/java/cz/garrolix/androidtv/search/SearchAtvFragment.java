/*
 * Leanback search screen that delays typed queries, hands them to SearchAtvFragmentPresenter and
 * shows each result category as a row of cards. Text changes and submits store the query in mQuery
 * and post mDelayedSearchRunnable on mHandler. That runnable starts the presenter's search and
 * shows a spinner. addResultCategory then adds rows, and onDataLoadingFinished or the error
 * methods swap the spinner for an icon and message. Clicking a card opens an event detail screen,
 * behind a PIN screen when the item is locked. Voice input starts the system recognizer and
 * submits its result as a query.
 */
package cz.garrolix.androidtv.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.app.SearchFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.ViewProgressAndMessageBinding;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen;
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.model.UserAccountStatus;
import cz.garrolix.androidtv.presenter.BaseListRowPresenter;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;
import cz.garrolix.androidtv.presenter.ProgramCardsPresenter;
import cz.garrolix.androidtv.util.ComponentUtil;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchAtvFragment extends SearchFragment
        implements SearchFragment.SearchResultProvider, SearchAtvFragmentContract.UpdatableView {

    /**
     * Request code that onActivityResult matches to pick out the recognizer's result.
     */
    private static final int REQUEST_SPEECH = 0x00000010;

    /**
     * Typing needs at least 3 characters to start a search, while an explicit submit accepts 2, so
     * "tv" runs only when submitted.
     */
    private static final int TEXT_CHANGE_MIN_QUERY_LENGTH = 3;
    private static final int SUBMIT_MIN_QUERY_LENGTH = 2;

    /**
     * Focus changes on the edit box are acted on 250 ms late. Typed queries wait 1000 ms so that
     * further keystrokes can cancel them first.
     */
    private static final int BUG_FIX_DELAY_MS = 250;
    private static final int SEARCH_DELAY_MS = 1000;

    @Inject
    ScreenManagerBus mScreenManagerBus;

    private ArrayObjectAdapter mRowsAdapter;
    private SearchAtvFragmentPresenter mPresenter;
    private ViewProgressAndMessageBinding mProgressAndMessageBinding;
    private Handler mHandler = new Handler();
    private Runnable mDelayedSearchRunnable;
    /**
     * mDelayedSearchRunnable reads this when it runs, not when it is posted, so a delayed search
     * uses the newest text.
     */
    private String mQuery = "";

    /**
     * Set in onCreateView so that the first onQueryTextChange after the view is built is skipped
     * instead of clearing results and starting a search.
     */
    private boolean mNonUserInvocation = false;

    /**
     * Only the most recently posted focus runnable is kept, so onDestroyView can cancel just that
     * one.
     */
    private Runnable mSearchEditTextFocusChangeRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
        mRowsAdapter = new ArrayObjectAdapter(new BaseListRowPresenter());
        setSearchResultProvider(this);
        // Program items take their lock state from the presenter. PosterCard items are unwrapped
        // and carry their own PIN flag. Any other item leaves program null, and the click does
        // nothing.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            boolean isPinLocked = false;
            Object program = null;
            if (item instanceof Program) {
                Program tmpProgram = (Program) item;
                program = tmpProgram;
                isPinLocked = mPresenter.isProgramLocked(tmpProgram);
            } else if (item instanceof PosterCard) {
                PosterCard posterCard = (PosterCard) item;
                Object tmpItem = posterCard.getItem();
                program = tmpItem;
                isPinLocked = posterCard.isPinProtected();
            }

            // Only Parcelable items can be opened in the detail screen
            if (program instanceof Parcelable) {
                // A locked item gets a PinScreen that holds the detail screen, instead of the
                // detail screen itself.
                if (isPinLocked) {
                    mScreenManagerBus.postChangeScreen(new PinScreen(new EventDetailScreen((Parcelable) program)));
                } else {
                    mScreenManagerBus.postChangeScreen(new EventDetailScreen((Parcelable) program));
                }
            }
        });
        mPresenter = new SearchAtvFragmentPresenter(this, getActivity());
        // Searches with whatever mQuery holds at that moment and switches the overlay to the
        // spinner.
        mDelayedSearchRunnable = () -> {
            Timber.d("query : " + mQuery);
            mPresenter.search(mQuery);
            showProgress();
        };

        // Voice input goes to an external recognizer activity. If none is installed, the exception
        // is only logged.
        setSpeechRecognitionCallback(() -> {
            try {
                startActivityForResult(getRecognizerIntent(), REQUEST_SPEECH);
            } catch (ActivityNotFoundException e) {
                Timber.e("Cannot find activity for speech recognizer", e);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Arms the skip flag again each time the view is rebuilt.
        mNonUserInvocation = true;

        FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.lb_results_frame);
        // The progress and message view is laid over the results frame and starts hidden. The show
        // and hide helpers below only change its visibility.
        mProgressAndMessageBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.view_progress_and_message, container, false);
        mProgressAndMessageBinding.getRoot().setVisibility(View.GONE);
        frameLayout.addView(mProgressAndMessageBinding.getRoot());

        SearchBar searchBar = (SearchBar) v.findViewById(R.id.lb_search_bar);
        SearchEditText searchEditText = (SearchEditText) searchBar.findViewById(R.id.lb_search_text_editor);
        // Each focus change posts a delayed runnable. On gaining focus it opens the keyboard and
        // stops the box from opening it again on focus. On losing focus it turns that back on.
        searchEditText.setOnFocusChangeListener((view, hasFocus)  -> {
            mSearchEditTextFocusChangeRunnable = () -> {
                if(hasFocus) {
                    showSoftKeyboard(view);
                    searchEditText.setShowSoftInputOnFocus(false);
                } else {
                    searchEditText.setShowSoftInputOnFocus(true);
                }
            };
            mHandler.postDelayed(mSearchEditTextFocusChangeRunnable, BUG_FIX_DELAY_MS);
        });
        searchEditText.setOnClickListener(view -> showSoftKeyboard(view));

        // Without a recognizer the mic orb is made INVISIBLE, which hides it but keeps its space
        // in the bar.
        if (!isVoiceRecognitionAvailable()) {
            View micView = searchBar.findViewById(R.id.lb_search_bar_speech_orb);
            micView.setVisibility(View.INVISIBLE);
            Timber.w("voice recognition is not available");
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending search and focus runnables so they cannot reach the overlay or presenter
        // after the view is gone.
        mPresenter.unsubscribe();
        if(mDelayedSearchRunnable != null) {
            mHandler.removeCallbacks(mDelayedSearchRunnable);
        }
        if(mSearchEditTextFocusChangeRunnable != null) {
            mHandler.removeCallbacks(mSearchEditTextFocusChangeRunnable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult requestCode=" + requestCode +
                " resultCode=" + resultCode +
                " data=" + data);
        if (requestCode == REQUEST_SPEECH) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // A successful result hands the recognizer intent to the leanback
                    // setSearchQuery with submit enabled.
                    setSearchQuery(data, true);
                    break;
                case RecognizerIntent.RESULT_NETWORK_ERROR:
                    Timber.w(Integer.toString(requestCode));
                    break;
            }
        }
    }

    private void showSoftKeyboard(View view) {
        if(getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    private boolean isVoiceRecognitionAvailable() {
        // Needs both a recognition service and an activity that handles ACTION_RECOGNIZE_SPEECH.
        // The activity check matters because the speech callback launches that intent.
        if (!SpeechRecognizer.isRecognitionAvailable(getActivity())) {
            return false;
        }

        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        return activities.size() > 0;
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return mRowsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The skipped call returns false and clears the flag, so only the first call after
        // onCreateView is ignored.
        if(mNonUserInvocation) {
            mNonUserInvocation = false;
            return false;
        }
        // Any change drops current rows, cancels a pending search and unsubscribes the presenter
        // before deciding whether to search again.
        mRowsAdapter.clear();
        mHandler.removeCallbacks(mDelayedSearchRunnable);
        mPresenter.unsubscribe();
        hideProgressAndMessage();
        mQuery = query;
        // Example: "ne" leaves the list empty. "new" posts a search for 1 s later, and typing
        // "news" within that second cancels it and posts one for "news".
        if (query.length() >= TEXT_CHANGE_MIN_QUERY_LENGTH) {
            mHandler.postDelayed(mDelayedSearchRunnable, SEARCH_DELAY_MS);
            return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty or one-character submit shows the minimum-length error and leaves existing rows
        // in place.
        if (!TextUtils.isEmpty(query) && query.length() >= SUBMIT_MIN_QUERY_LENGTH) {
            // A repeat of the current query runs again only if no rows are showing. Otherwise the
            // results stay and false is returned.
            if (!query.equals(mQuery) || mRowsAdapter.size() <= 0) {
                mRowsAdapter.clear();
                mQuery = query;
                mHandler.removeCallbacks(mDelayedSearchRunnable);
                mPresenter.unsubscribe();
                // Posted with zero delay rather than run inline, so the search goes through the
                // handler like the typed path and removeCallbacks can still cancel it.
                mHandler.postDelayed(mDelayedSearchRunnable, 0);
                return true;
            } else {
                return false;
            }
        } else {
            showErrorMessage(R.string.search_min_query_length, false);
            return false;
        }
    }

    @Override
    public void addResultCategory(SearchResultCategory resultCategory) {
        // An empty category adds no row. Otherwise the type of the first element picks the card
        // presenter for every item in the row.
        List content = (List) resultCategory.getContent();
        if (content.isEmpty()) {
            return;
        }

        ArrayObjectAdapter listRowAdapter;
        // Programs are added as they are, and the category's PIN flag goes to the presenter.
        // Everything else is wrapped in PosterCard, which the click listener later unwraps.
        if (content.get(0) instanceof Program) {
            listRowAdapter = new ArrayObjectAdapter(new ProgramCardsPresenter(getActivity(), false,
                    resultCategory.isCategoryPinLocked()));
            listRowAdapter.addAll(0, content);
        } else {
            listRowAdapter = new ArrayObjectAdapter(new PosterCardsPresenter(getActivity()));
            for (Object object : (List) resultCategory.getContent()) {
                listRowAdapter.add(new PosterCard(object));
            }
        }
        HeaderItem headerItem = new HeaderItem(resultCategory.getCategoryName());
        mRowsAdapter.add(new ListRow(headerItem, listRowAdapter));
    }

    @Override
    public void showUserAccountError(UserAccountStatus userAccountStatus) {
    }

    @Override
    public void onDataLoadingFinished() {
        // If loading ends with no rows, the no-results icon and text replace the spinner.
        if (mRowsAdapter.size() <= 0) {
            mProgressAndMessageBinding.icon.setImageResource(R.drawable.ic_empty_recordings);
            mProgressAndMessageBinding.message.setText(R.string.empty_view_no_results);
            showMessage();
        } else {
            hideProgressAndMessage();
        }
    }

    @Override
    public void showNetworkError() {
        mProgressAndMessageBinding.icon.setImageResource(R.drawable.ic_error_network);
        mProgressAndMessageBinding.message.setText(R.string.error_network_not_available);
        mProgressAndMessageBinding.getRoot().setVisibility(View.VISIBLE);
        showMessage();
    }

    @Override
    public void showErrorMessage(int messageTextResId, boolean isOperationFailed) {
        mProgressAndMessageBinding.icon.setImageResource(R.drawable.ic_error_state);
        mProgressAndMessageBinding.message.setText(messageTextResId);
        mProgressAndMessageBinding.getRoot().setVisibility(View.VISIBLE);
        showMessage();
    }

    /**
     * These three helpers control one overlay. The spinner and message parts are shown one at a
     * time, and hiding only hides the root.
     */
    private void showProgress() {
        mProgressAndMessageBinding.getRoot().setVisibility(View.VISIBLE);
        mProgressAndMessageBinding.progressView.setVisibility(View.VISIBLE);
        mProgressAndMessageBinding.messageView.setVisibility(View.GONE);
    }

    private void showMessage() {
        mProgressAndMessageBinding.getRoot().setVisibility(View.VISIBLE);
        mProgressAndMessageBinding.progressView.setVisibility(View.GONE);
        mProgressAndMessageBinding.messageView.setVisibility(View.VISIBLE);
    }

    private void hideProgressAndMessage() {
        mProgressAndMessageBinding.getRoot().setVisibility(View.GONE);
    }
}
