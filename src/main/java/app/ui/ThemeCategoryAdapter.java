/*
 * Shows theme items as named thumbnails and reports a tap to a ThemeSelectListener as the tapped
 * item's id, not its position. The items list is public and starts empty, so callers fill it and
 * notify the adapter. Thumbnails load with Glide, which shows a placeholder drawable until the
 * image arrives.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemThemeCategoryBinding;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at click time, so the id sent comes from whatever list is present when the user taps.
     */
    public ArrayList<ThemeCategory.ThemeItem> items = new ArrayList<>();
    private Context context;

    public ThemeCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(ItemThemeCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setOnThemeItemClickListener(ThemeSelectListener listener) {
        clickListener = listener;
    }

    private ThemeSelectListener clickListener;

    class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ItemThemeCategoryBinding binding;

        public ThemeViewHolder(ItemThemeCategoryBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both bounds are needed before items.get: the position is -1 for an unbound
                    // holder and may be past the end after items shrank.
                    if (items.size() > getBindingAdapterPosition()) {
                        if (getBindingAdapterPosition() >= 0) {
                            if (clickListener != null)
                                clickListener.onThemeSelected(items.get(getBindingAdapterPosition()).getId());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder vh = (ThemeViewHolder) holder;
        ThemeCategory.ThemeItem item = items.get(position);
        vh.binding.name.setText(item.getName());

        // Glide is bound to the application instance, so these loads are not paused or cleared
        // with an activity's lifecycle. into() still replaces any earlier request on the same
        // ImageView when the holder is recycled.
        Glide.with(Application.getInstance())
                .load(item.getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                .into(vh.binding.thumbnail);
    }
}
