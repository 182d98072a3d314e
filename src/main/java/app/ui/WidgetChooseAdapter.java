/*
 * Builds the widget chooser list: an optional header row with cancel, launch and settings buttons,
 * then one row per WidgetChooseItem showing its first provider's icon and its label. The
 * hideHeader flag shifts every mapping between adapter positions and item indexes by one. For that
 * reason getItemCount, getItemViewType, onBindViewHolder and the row click handler all test it and
 * must stay in step. Header button taps and row taps are forwarded to the WidgetChooseListener set
 * through setListener.
 */
package app.ui;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

import app.util.Logger;

import java.util.ArrayList;

import app.binding.WidgetChooseItemBinding;
import app.binding.WidgetHeaderBinding;

public class WidgetChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WidgetChooseListener listener;
    private Context context;
    private ArrayList<WidgetChooseItem> items = new ArrayList<>();
    /**
     * When false, position 0 is the header and item i sits at position i + 1. When true, positions
     * and indexes match.
     */
    private boolean hideHeader = false;

    public WidgetChooseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy. Callers fill it directly and must notify the
     * adapter afterwards.
     */
    public ArrayList<WidgetChooseItem> getItems() {
        return items;
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public void setListener(WidgetChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (hideHeader) {
            return items.size();
        }
        // The extra row is the header, so 3 items with the header shown give 4 rows.
        return items.size() + 1;
    }

    /**
     * View type 0 is the header and 1 is a widget row. onCreateViewHolder picks the holder class
     * from these same values.
     */
    @Override
    public int getItemViewType(int position) {
        if (hideHeader) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            // Header rows need no binding, because their buttons are wired once in the holder
            // constructor.
            if (getItemViewType(position) != 0) {
                WidgetViewHolder viewHolder = (WidgetViewHolder) holder;
                // Skip the header row when it is shown
                if (!hideHeader) {
                    position--;
                }
                // Only the first widget row hides headerLine. Both branches are needed because
                // recycled rows keep whatever visibility they were last given.
                if (position == 0) {
                    viewHolder.binding.headerLine.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.headerLine.setVisibility(View.VISIBLE);
                }
                // Only the first provider of an item supplies the icon. An exception here or below
                // is caught and logged, and the row keeps whatever it showed before.
                AppWidgetProviderInfo providerInfo = items.get(position).getList().get(0);
                // The icon is requested at extra-high density whatever the device's own density
                // is.
                viewHolder.binding.iconImage.setImageDrawable(providerInfo.loadIcon(context, DisplayMetrics.DENSITY_XHIGH));
                viewHolder.binding.labelText.setText(items.get(position).getLabel());
            }
        } catch (Exception e) {
            Logger.error("onBindViewHolder WidgetChooseAdapter", e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(WidgetHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new WidgetViewHolder(WidgetChooseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private WidgetHeaderBinding binding;
        public HeaderViewHolder(WidgetHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Consume clicks on the header itself
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {

                }
            });
            // Each button forwards to the listener only when one is set. Taps made before
            // setListener do nothing.
            binding.cancelButton.setOnClickListener(this::onCancelClicked);
            binding.launchButton.setOnClickListener(this::onLaunchClicked);
            binding.settingsButton.setOnClickListener(this::onSettingsClicked);
        }

        private void onCancelClicked(View view) {
            if (listener != null) {
                listener.onCancel();
            }
        }

        private void onLaunchClicked(View view) {
            if (listener != null) {
                listener.onLaunch();
            }
        }

        private void onSettingsClicked(View view) {
            if (listener != null) {
                listener.onSettings();
            }
        }
    }
    /**
     * A widget row holder whose click handler converts its adapter position back to an item index.
     */
    class WidgetViewHolder extends RecyclerView.ViewHolder {
        private WidgetChooseItemBinding binding;
        public WidgetViewHolder(WidgetChooseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the header shown, tapping position 3 selects items.get(2). Position 0,
                    // the header, and -1, no position, return early.
                    if (hideHeader) {
                        if (getBindingAdapterPosition() < 0) return;
                        if (items.size() > getBindingAdapterPosition() && listener != null) {
                            listener.onWidgetChosen(items.get(getBindingAdapterPosition()));
                        }
                    } else {
                        if (getBindingAdapterPosition() <= 0) return;
                        if (items.size() > (getBindingAdapterPosition() - 1) && listener != null) {
                            listener.onWidgetChosen(items.get(getBindingAdapterPosition() - 1));
                        }
                    }
                }
            });
        }

    }
}
