/*
 * Fills a RecyclerView with apps grouped by first character. setApps wraps each App in an AppItem.
 * onBindViewHolder draws the icon and label, and it also shows a section letter and a divider by
 * comparing each row's first character with the rows next to it. A tap launches the app through
 * InputUtils, and a long press opens AppItemPopup on Home.instance; both first tell the optional
 * AppSelectedListener. The click handlers read items at the holder's current adapter position, so
 * the list and the adapter's view of it must stay in step.
 */
package com.ralrefen.openlauncher.al;

import items.AppItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import databinding.AppItemBinding;
import app.popup.AppItemPopup;
import app.popup.InputUtils;
import app.popup.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private AppSelectedListener selectionListener;
    /**
     * This is the live list that getItems returns, and setApps replaces its contents in place.
     */
    private ArrayList<AppItem> items = new ArrayList<>();

    public AppListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the rows from apps in the order given. It sends no change notification to the
     * RecyclerView itself.
     */
    public void setApps(List<App> apps) {
        items.clear();
        for (App app : apps) {
            items.add(new AppItem(app));
        }
    }

    public ArrayList<AppItem> getItems() {
        return items;
    }

    public void setSelectionListener(AppSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppViewHolder viewHolder = (AppViewHolder) holder;
        final AppItem appItem = items.get(position);

        // An empty label blanks the letter text, but the visibility checks below still compare
        // first characters.
        if (TextUtils.isEmpty(appItem.getApp().getLabel())) {
            viewHolder.binding.sectionLetter.setText("");
        } else {
            viewHolder.binding.sectionLetter.setText(appItem.getApp().getFirstChar());
        }

        viewHolder.binding.icon.setImageDrawable(appItem.getIcon());
        viewHolder.binding.label.setText(appItem.getApp().getLabel());

        // The letter shows only on the first row of each run of rows that share a first character.
        // For labels Apple, Avocado, Banana, Apple shows A, Avocado hides its letter, and Banana
        // shows B.
        if (position == 0) {
            viewHolder.binding.sectionLetter.setVisibility(View.VISIBLE);
        } else {
            if (items.get(position - 1).getApp().getFirstChar().equals(appItem.getApp().getFirstChar())) {
                viewHolder.binding.sectionLetter.setVisibility(View.GONE);
            } else {
                viewHolder.binding.sectionLetter.setVisibility(View.VISIBLE);
            }
        }

        // The divider separates rows inside one run. In that same list Apple shows a divider
        // because Avocado follows it, while Avocado (followed by Banana) and Banana (the last row)
        // hide it.
        if (position == items.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            if (items.get(position + 1).getApp().getFirstChar().equals(appItem.getApp().getFirstChar())) {
                viewHolder.binding.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.divider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(AppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface AppSelectedListener {
        void onAppSelected();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private AppItemBinding binding;

        public AppViewHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is -1 when the holder is not bound or its row is
                    // waiting to be removed, and the list may have shrunk since binding. Both
                    // bounds are therefore checked before indexing.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        InputUtils.launchApp(
                                context,
                                items.get(getBindingAdapterPosition()).getApp(),
                                binding.icon
                        );

                        if (selectionListener != null) {
                            selectionListener.onAppSelected();
                        }
                    }

                }
            });
            binding.itemLayout.setOnLongClickListener(this::onItemLongClick);

            // The label color is set once per holder, so a changed setting reaches only holders
            // created after the change.
            binding.label.setTextColor(SettingsManager.getInstance().getLabelColor());
        }

        private boolean onItemLongClick(View view) {
            if (getBindingAdapterPosition() < 0) {
                return false;
            }
            if (items.size() <= getBindingAdapterPosition()) {
                return false;
            }

            // The listener hears about the long press even when Home.instance is null and no popup
            // appears.
            if (selectionListener != null) {
                selectionListener.onAppSelected();
            }

            if (Home.instance != null) {
                // The popup works on a new Item built from this row's App and is anchored at the
                // row's icon.
                final Item appItem = Item.newAppItem(items.get(getBindingAdapterPosition()).getApp());
                AppItemPopup.show(Home.instance, binding.icon, appItem, new AppItemMenuCallback(this), true, false);
            }
            // Consumed, so releasing the press does not also launch the app.
            return true;
        }
    }
}
