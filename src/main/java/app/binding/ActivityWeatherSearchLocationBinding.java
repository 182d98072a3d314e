/*
 * Inflates the place search layout and holds its input field, result list, progress bar and empty
 * view, looked up once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

/**
 * Views of R.layout.activity_weather_search_location: the place search.
 */
public final class ActivityWeatherSearchLocationBinding {
    private final View root;
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final View progressBar, emptyView;

    /**
     * Lookups search the whole inflated tree, root included; any missing id leaves its field null.
     */
    private ActivityWeatherSearchLocationBinding(View root) {
        this.root = root;
        searchInput = root.findViewById(R.id.searchInput);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        emptyView = root.findViewById(R.id.emptyView);
    }

    public static ActivityWeatherSearchLocationBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and the root's layout_ attributes have no
        // parent to apply to.
        return new ActivityWeatherSearchLocationBinding(inflater.inflate(R.layout.activity_weather_search_location, null, false));
    }

    public View getRoot() {
        return root;
    }
}
