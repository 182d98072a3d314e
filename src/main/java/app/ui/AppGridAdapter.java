/*
 * Displays App objects as grid cells with an icon and a label, and forwards taps to an
 * AppGridClickListener as adapter positions. The constructor's list is held by reference, so it is
 * the same list that callers edit before they notify changes.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.binding.ItemAppGridBinding;

public class AppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<App> apps = new ArrayList<>();
    private Context context;

    public AppGridAdapter(Context context, ArrayList<App> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setOnItemClickListener(AppGridClickListener listener) {
        clickListener = listener;
    }

    /**
     * Null until setOnItemClickListener is called, and taps before then do nothing.
     */
    private AppGridClickListener clickListener;

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppGridViewHolder vh = (AppGridViewHolder) holder;
        App app = apps.get(position);
        // Both views are set on every bind because holders are recycled and would otherwise keep
        // showing the previous app.
        vh.binding.icon.setImageDrawable(app.getIcon());
        vh.binding.label.setText(app.getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppGridViewHolder(ItemAppGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppGridViewHolder extends RecyclerView.ViewHolder {
        private ItemAppGridBinding binding;

        public AppGridViewHolder(ItemAppGridBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against NO_POSITION (-1) and against a position past the end of the
                    // list when items were removed but the layout has not yet refreshed.
                    if (getBindingAdapterPosition() >= 0) {
                        if (apps.size() > getBindingAdapterPosition()) {
                            if (clickListener != null) {
                                clickListener.onItemClick(getBindingAdapterPosition());
                            }
                        }
                    }
                }
            });
        }
    }
}
