/*
 * Shows a list of AppDefaultItem rows and reports taps as positions. Each row shows a name
 * resolved through the held Context and the label of the item's app. The list given to the
 * constructor is kept by reference, not copied, so callers who edit it must notify the adapter
 * themselves. A listener set through setOnItemClickListener receives the tapped index, which the
 * caller maps back to its own list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.AppDefaultItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemAppDefaultBinding;
import app.popup.SettingsManager;

public class AppDefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty initial list is always replaced by the constructor argument, so a null argument
     * makes getItemCount throw.
     */
    private ArrayList<AppDefaultItem> items = new ArrayList<>();
    private Context context;

    public AppDefaultAdapter(Context context, ArrayList<AppDefaultItem> apps) {
        this.context = context;
        this.items = apps;
    }

    public void setOnItemClickListener(AppDefaultClickListener listener) {
        clickListener = listener;
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private AppDefaultClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppDefaultViewHolder vh = (AppDefaultViewHolder) holder;
        AppDefaultItem item = items.get(position);
        vh.binding.name.setText(item.getName(context));
        vh.binding.label.setText(item.getApp().getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppDefaultViewHolder(ItemAppDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppDefaultViewHolder extends RecyclerView.ViewHolder {
        private ItemAppDefaultBinding binding;

        public AppDefaultViewHolder(ItemAppDefaultBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 (NO_POSITION) while the holder is not bound, and it can
                    // point past the end after items were removed. Both bounds are checked before
                    // the index is reported.
                    if (getBindingAdapterPosition() >= 0) {
                        if (items.size() > getBindingAdapterPosition()) {
                            if (clickListener != null) {
                                clickListener.onItemClick(getBindingAdapterPosition());
                            }
                        }
                    }
                }
            });

            // Dark mode is read once, when the holder is created, and onBindViewHolder never
            // reapplies it. Holders that already exist keep their old colors until RecyclerView
            // builds new ones.
            if (SettingsManager.getInstance().isDarkMode()) {
                itemView.icon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
                itemView.background.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
