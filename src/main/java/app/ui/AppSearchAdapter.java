/*
 * Shows AlSelectItem entries as app icons and marks each one whose app belongs to the category
 * given at construction with a check icon and a highlight background. Icon and check sizes come
 * from the SettingsManager icon box size when each holder is built. Taps go out as positions to an
 * ItemClickListener. The adapter never changes an app's category, so a caller that does must
 * rebind the row to update its check.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemHideAppBinding;
import app.popup.SettingsManager;
import app.util.Logger;

public class AppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AlSelectItem> items;
    /**
     * Compared with App.getCategoryId() on every bind to decide whether a row is shown as
     * selected.
     */
    private int categoryId;

    public AppSearchAdapter(ArrayList<AlSelectItem> items, int categoryId) {
        this.items = items;
        this.categoryId = categoryId;
    }

    @Override
    public AppSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppSearchViewHolder(ItemHideAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }
    private ItemClickListener clickListener;

    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private ItemHideAppBinding binding;

        public AppSearchViewHolder(ItemHideAppBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early on NO_POSITION (-1). The upper-bound check drops taps on rows
                    // already removed from items.
                    if (getBindingAdapterPosition() < 0) return;
                    if (getBindingAdapterPosition() < items.size())
                        if (clickListener != null)
                            clickListener.onItemClick(getBindingAdapterPosition());
                }
            });
            // The casts assume both icons sit in a RelativeLayout. Any other parent type throws
            // ClassCastException, which is logged here, and the icons keep the sizes from the
            // layout file.
            try {
                RelativeLayout.LayoutParams iconParam = (RelativeLayout.LayoutParams) itemView.icon.getLayoutParams();
                iconParam.width = SettingsManager.getInstance().getIconBoxSize();
                iconParam.height = SettingsManager.getInstance().getIconBoxSize();
                itemView.icon.setLayoutParams(iconParam);
                RelativeLayout.LayoutParams checkIconParam = (RelativeLayout.LayoutParams) itemView.checkIcon.getLayoutParams();
                // The check icon is the box size divided by 2.5 and then truncated. For example, a
                // box of 144 gives 57.6, which is stored as 57.
                checkIconParam.width = (int) (SettingsManager.getInstance().getIconBoxSize() / 2.5f);
                checkIconParam.height = (int) (SettingsManager.getInstance().getIconBoxSize() / 2.5f);
                itemView.checkIcon.setLayoutParams(checkIconParam);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder 1", e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppSearchViewHolder vh = (AppSearchViewHolder) holder;
        App app = items.get(position).getApp();

        vh.binding.icon.setImageDrawable(app.getIcon());
        vh.binding.label.setText(app.getLabel());

        try {
            // Both branches set visibility and background because a recycled holder otherwise
            // keeps the check state of the row it last showed.
            if (app.getCategoryId() == categoryId) {
                vh.binding.checkIcon.setVisibility(View.VISIBLE);
                vh.binding.icon.setBackgroundResource(R.drawable.hide_app_select_bg);
            } else {
                vh.binding.checkIcon.setVisibility(View.GONE);
                vh.binding.icon.setBackground(null);
            }
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }
    }
}
