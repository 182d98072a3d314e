/*
 * Shows search results for places as rows of a name and a dash-prefixed address. A tap on a bound
 * row hands the chosen location to the listener. Any touch on a row also tells the listener
 * through onListTouched.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SearchLocation;

import java.util.ArrayList;

import app.binding.SearchLocationItemBinding;

public class SearchLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public, so callers fill the list directly and must then notify the adapter.
     */
    public ArrayList<SearchLocation> locations = new ArrayList<>();
    private Context context;
    private SearchLocationListener listener;

    public SearchLocationAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SearchLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderDefault, int position) {
        SearchLocationHolder viewHolder = (SearchLocationHolder) viewHolderDefault;
        SearchLocation location = locations.get(position);
        viewHolder.binding.nameText.setText(location.getName());
        // A null address shows as " - null".
        viewHolder.binding.descriptionText.setText(" - " + location.getAddress());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchLocationHolder(SearchLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class SearchLocationHolder extends RecyclerView.ViewHolder {
        private SearchLocationItemBinding binding;


        private SearchLocationHolder(SearchLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;

                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < locations.size()
                            && listener != null) {
                        // The location is read through the outer adapter's list, the same list
                        // checked just above.
                        listener.onLocationSelected(getOuter().locations.get(getBindingAdapterPosition()));
                    }
                }
            });

            // Runs for every touch event on the row, including down, move and up.
            binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (listener != null) listener.onListTouched();
                    // Returning false leaves the event unconsumed, so the click listener still
                    // fires.
                    return false;
                }
            });
        }

        final SearchLocationAdapter getOuter() {
            return SearchLocationAdapter.this;
        }
    }
}
