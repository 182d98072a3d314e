/*
 * Shows apps as icon and label rows that the user taps to mark as hidden or visible. Each row
 * reads its HideAppItem's state on bind. The Gone state shows a check mark and a highlight behind
 * the icon. A tap flips the item's state and rebinds only that row. The icon and check mark are
 * sized from the icon box size in SettingsManager when the holder is made.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.binding.ItemHideAppBinding;
import app.popup.AppItemState;
import app.popup.SettingsManager;
import app.util.Logger;

public class HideAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Each tap changes the state of an entry in this list, so the caller can read the choices back
     * from it.
     */
    private ArrayList<HideAppItem> hideApps;

    public HideAppAdapter(Context context, ArrayList<HideAppItem> hideApps) {
        this.hideApps = hideApps;
        this.context = context;
    }

    @NonNull
    @Override
    public HideAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HideAppHolder(ItemHideAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return hideApps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolderDefault, int position) {
        HideAppHolder holder = (HideAppHolder) viewHolderDefault;
        HideAppItem hideAppItem = hideApps.get(position);
        Item item = hideAppItem.getItem();
        // When the entry has no item, none of the row's views are set.
        if (item == null) return;

        holder.binding.icon.setImageDrawable(item.getIcon());
        holder.binding.label.setText(item.getLabel());

        try {
            // State errors are logged, and the row keeps whatever check and background it already
            // had.
            if (hideAppItem.getCurrentState() == AppItemState.HideAppState.Gone) {
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
                holder.binding.icon.setBackgroundResource(R.drawable.hide_app_select_bg);
            } else {
                holder.binding.checkIcon.setVisibility(View.GONE);
                holder.binding.icon.setBackground(null);
            }
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }
    }


    class HideAppHolder extends RecyclerView.ViewHolder {
        private ItemHideAppBinding binding;

        public HideAppHolder(ItemHideAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;

                    if (getBindingAdapterPosition() < hideApps.size()) {
                        // A hidden item goes back through changeToVisible. Any other state is set
                        // straight to Gone.
                        HideAppItem hideAppItem = hideApps.get(getBindingAdapterPosition());
                        try {
                            if (hideAppItem.getCurrentState() == AppItemState.HideAppState.Gone) {
                                hideAppItem.changeToVisible();
                            } else {
                                hideAppItem.setCurrentState(AppItemState.HideAppState.Gone);
                            }
                        } catch (Exception e) {
                            Logger.error("AppSearchViewHolder", e);
                        }
                        // Rebinding just this row redraws its check mark and background from the
                        // new state.
                        getOuter().notifyItemChanged(getBindingAdapterPosition());
                    }
                }
            });

            try {
                RelativeLayout.LayoutParams icLp = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                icLp.width = SettingsManager.getInstance().getIconBoxSize();
                icLp.height = SettingsManager.getInstance().getIconBoxSize();
                binding.icon.setLayoutParams(icLp);

                RelativeLayout.LayoutParams checkLp = (RelativeLayout.LayoutParams) binding.checkIcon.getLayoutParams();
                // The check mark is the icon box size divided by 2.5 and cut to an int. A box of
                // 100 px gives 40 px.
                checkLp.width = (int) (SettingsManager.getInstance().getIconBoxSize() / 2.5f);
                checkLp.height = (int) (SettingsManager.getInstance().getIconBoxSize() / 2.5f);
                binding.checkIcon.setLayoutParams(checkLp);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder 1", e);
            }
        }

        /**
         * Gives the click listener a reference to the enclosing adapter.
         */
        final HideAppAdapter getOuter() {
            return HideAppAdapter.this;
        }
    }
}
