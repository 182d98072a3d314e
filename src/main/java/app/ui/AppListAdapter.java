/*
 * Lists apps as rows and hands the tapped App object itself, not its index, to the
 * OnAppSelectedListener given at construction. In dark mode rows get a different background,
 * decided once per holder when it is created.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemAppBinding;
import app.popup.SettingsManager;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<App> apps = new ArrayList<>();
    /**
     * Fixed at construction and may be null, in which case every tap is ignored.
     */
    private OnAppSelectedListener listener;
    private Context context;

    public AppListAdapter(Context context, OnAppSelectedListener listener, ArrayList<App> apps) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        App app = apps.get(position);
        vh.binding.label.setText(app.getLabel());
        vh.binding.icon.setImageDrawable(app.getIcon());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ItemAppBinding binding;

        private AppViewHolder(ItemAppBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives apps.get(position), so the position must lie
                        // inside the list. It is -1 when the holder is not bound, which is why
                        // both bounds are checked before the get.
                        if (apps.size() > getBindingAdapterPosition()) {
                            if (getBindingAdapterPosition() >= 0) {
                                listener.onAppSelected(apps.get(getBindingAdapterPosition()));
                            }
                        }
                    }
                }
            });
            // Only the dark case is set here, so light mode keeps the layout's own background. The
            // setting is read once per holder, not on each bind.
            if (SettingsManager.getInstance().isDarkMode()) {
                itemView.background.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
