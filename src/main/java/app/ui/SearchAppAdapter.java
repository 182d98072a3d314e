/*
 * Shows the top apps of a search result as a short row of tappable icons. getApps hands out the
 * list the adapter reads, and at most 4 entries are shown, or 8 when showMore is on; showMore
 * starts from a saved setting. A tap launches the app, records the launch in the database and then
 * tells the listener. A long press tells the listener and then opens the app item popup, and every
 * action in that popup asks the listener to refresh.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.AppItemPopup;
import app.popup.InputUtils;
import app.popup.SettingsManager;
import app.util.Logger;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class SearchAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Home home;
    /**
     * Starts from the saved setting. toggleShowMore flips it here only and does not write it back.
     */
    public boolean showMore = false;
    /**
     * True by default, so no row gets the open background until setPlainFirstRow(false) is called.
     */
    private boolean plainFirstRow = true;
    private ArrayList<App> apps = new ArrayList<>();
    private SearchAppListener listener;

    public SearchAppAdapter(Home c, SearchAppListener l) {
        home = c;
        listener = l;
        showMore = SettingsManager.getInstance().isShowMoreEnabled();
    }

    /**
     * Rebinds everything, because the item count cap changes between 4 and 8. Returns the new
     * state.
     */
    public boolean toggleShowMore() {
        this.showMore = !showMore;
        this.notifyDataSetChanged();
        Logger.debug("changeShowMore ---- " + showMore);
        return this.showMore;
    }

    public void closeItemMenu() {
        AppItemPopup.dismissPopup();
    }

    /**
     * Returns the list itself, not a copy, so changes made through it appear after a notify call.
     */
    public ArrayList<App> getApps() {
        return apps;
    }

    public void setPlainFirstRow(boolean b) {
        this.plainFirstRow = b;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows. With 10 apps it shows 4, or 8 with showMore; with 3 apps it shows
        // 3 either way.
        if (showMore) return Math.min(apps.size(), 8);
        else return Math.min(apps.size(), 4);
    }

    @Override
    public SearchAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_search_applications_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchAppViewHolder holderExt = (SearchAppViewHolder) holder;
        App app = this.apps.get(position);
        if (app == null) return;

        holderExt.appView.setApp(app);
        holderExt.label.setText(app.getLabel());

        // Only when plainFirstRow is false does row 0 get the "open" background, in the iOS or
        // Android style. Every other row has its background cleared, so recycled holders do not
        // keep it.
        if (!plainFirstRow && position == 0) {
            if (Application.getInstance().isIosStyle()) {
                holderExt.iconContainer.setBackgroundResource(R.drawable.home_search_app_open_bg_ios);
            } else {
                holderExt.iconContainer.setBackgroundResource(R.drawable.home_search_app_open_bg_android);
            }
        } else {
            holderExt.iconContainer.setBackground(null);
        }
    }

    /**
     * Holds the small icon view, the label, and the icon's container whose background marks row 0.
     * The click and long-click listeners are set once per holder and read the current position on
     * each event.
     */
    class SearchAppViewHolder extends RecyclerView.ViewHolder {
        public AppItemViewTiny appView;
        public TextViewExt label;
        public RelativeLayout iconContainer;

        public SearchAppViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the holder has no valid position or its index is past the
                    // end of the list.
                    if (apps.size() <= getBindingAdapterPosition() || getBindingAdapterPosition() < 0) return;

                    //handle click app
                    App app = apps.get(getBindingAdapterPosition());
                    // The launch starts before tracking and notifying, so the listener hears of
                    // the click only after the app has been asked to open.
                    InputUtils.launchApp(home, app, v);

                    // Records the launch for this app's package through the application's database
                    // helper.
                    Application.getInstance().getDbHelper().trackSearchApp(app.getPackageName(), "2");

                    if (listener != null) {
                        listener.onItemClick();
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // When there is no valid position, returning false leaves the long press
                    // unconsumed.
                    if (apps.size() <= getBindingAdapterPosition() || getBindingAdapterPosition() < 0) return false;

                    if (listener != null) {
                        // The listener hears of the long press before the popup opens.
                        listener.onItemLongClick();
                    }

                    //show item menu
                    App app = apps.get(getBindingAdapterPosition());
                    // Every popup event, whether an edit, share, app info or uninstall, asks the
                    // listener to refresh.
                    AppItemPopup.show(home, v,
                            Item.newAppItem(app), new AppItemPopup.AppItemListener() {
                                @Override
                                public void onItemAction(Item item) {
                                    if (listener != null) {
                                        listener.onRefresh();
                                    }
                                }

                                @Override
                                public void onShare() {
                                    if (listener != null) {
                                        listener.onRefresh();
                                    }
                                }

                                @Override
                                public void onAppInfo() {
                                    if (listener != null) {
                                        listener.onRefresh();
                                    }
                                }

                                @Override
                                public void onUninstall() {
                                    if (listener != null) {
                                        listener.onRefresh();
                                    }
                                }
                            }, true, false);

                    // Consumed, so releasing the press does not also open the app.
                    return true;
                }
            });
            this.appView = view.findViewById(R.id.appItemViewTiny);
            this.label = view.findViewById(R.id.tvLabel);
            this.iconContainer = view.findViewById(R.id.rlIcon);
            // The label colour is read from settings once, when the holder is created, so a later
            // settings change reaches only new holders.
            label.setTextColor(SettingsManager.getInstance().getLabelColor());
        }
    }
}
