/*
 * Lists the themes of one category in a two-column grid and filters them by a search query. The
 * category and an initial query come from the arguments in onCreate. On the first inflation
 * initView builds the adapter and then applies whatever query is stored. Non-empty queries are
 * matched off the main thread by ThemeSearchTask, which replaces the adapter's list in
 * onPostExecute. The listener should be set before the view is created, because initView hands it
 * to the adapter at that point.
 */
package app.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.theme.ThemeCategory;

import app.util.DateFormatter;
import app.util.Logger;

import app.popup.GridSpacingItemDecoration;

import java.util.ArrayList;

import app.binding.FragmentThemeBinding;

import app.ui.ThemeSelectListener;
import app.ui.ThemeCategoryAdapter;

public class ThemeCategoryFragment extends Fragment {
    private FragmentThemeBinding binding;
    private ThemeCategoryAdapter adapter;
    private ThemeCategory themeCategory;
    /**
     * Latest query, taken from the arguments and then overwritten by every search call, even one
     * made before the adapter exists.
     */
    private String query;
    /**
     * Holds at most one task; each non-empty search replaces it.
     */
    private ThemeSearchTask searchTask = null;
    private FrameLayout container;
    private ThemeSelectListener listener;

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static ThemeCategoryFragment newInstance(ThemeCategory themeCategory, String query) {
        Bundle args = new Bundle();
        args.putSerializable("themeCategory", themeCategory);
        args.putString("qValue", query);
        ThemeCategoryFragment fragment = new ThemeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        try {
            adapter = new ThemeCategoryAdapter(getContext());
            // Passes the current listener reference; a later setListener changes only the field,
            // not the adapter, while the scroll listener below reads the field on each event.
            adapter.setOnThemeItemClickListener(listener);
            adapter.items.clear();
            adapter.items.addAll(themeCategory.getList_themes());
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 2));
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the change into the dragging state reports, so a fling that continues
                    // after the finger lifts does not fire again.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && listener != null)
                        listener.onScrollStarted();
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        } catch (Exception e) {
            Logger.error("initView", e);
        }
        // Applies a query that came from the arguments or from a search call made before the
        // adapter existed.
        if (!TextUtils.isEmpty(query)) {
            search(query);
        }
    }

    /**
     * Always stores the query, even before the view exists, so initView can apply it later. Every
     * query cancels the previous task, and a cancelled AsyncTask skips onPostExecute, so an older
     * result cannot overwrite a newer one. An empty query then restores the full list synchronously.
     */
    public void search(String q) {
        this.query = q;
        // The early return still keeps the query stored above, so initView can pick it up.
        if (themeCategory == null || adapter == null) return;
        if (TextUtils.isEmpty(q)) {
            if (searchTask != null) searchTask.cancel(true);
            adapter.items.clear();
            adapter.items.addAll(themeCategory.getList_themes());
            adapter.notifyDataSetChanged();
        } else {
            if (searchTask != null) {
                if (!searchTask.isCancelled()) searchTask.cancel(true);
                searchTask = null;
            }
            searchTask = new ThemeSearchTask();
            // The task gets the normalized form of the query, so matching in doInBackground
            // compares the item search names against that form, not the raw text.
            searchTask.execute(DateFormatter.normalize(q, true, true));
        }
    }

    public void setListener(ThemeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        themeCategory = (ThemeCategory) getArguments().get("themeCategory");
        query = getArguments().getString("qValue");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        if (binding == null) {
            binding = FragmentThemeBinding.inflate(inflater, container, false);
            initView();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }

    /**
     * An inner class, so it reads the fragment's themeCategory and adapter directly.
     */
    class ThemeSearchTask extends AsyncTask<String, Void, ArrayList<ThemeCategory.ThemeItem>> {

        @Override
        protected ArrayList<ThemeCategory.ThemeItem> doInBackground(String... query) {
            ArrayList<ThemeCategory.ThemeItem> result = new ArrayList<>();
            for (ThemeCategory.ThemeItem item : themeCategory.getList_themes()) {
                if (item.getSearchName().contains(query[0])) {
                    result.add(item);
                }
            }
            // An exception in the word pass is swallowed, and the phrase matches plus any word
            // matches found so far are returned.
            try {
                String[] qs = query[0].split(" ");
                for (ThemeCategory.ThemeItem item : themeCategory.getList_themes()) {
                    for (String q : qs) {
                        if (item.getSearchName().contains(q))
                            if (!result.contains(item)) result.add(item);
                    }
                }
            } catch (Exception ignored) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<ThemeCategory.ThemeItem> result) {
            super.onPostExecute(result);
            adapter.items.clear();
            adapter.items.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
}
