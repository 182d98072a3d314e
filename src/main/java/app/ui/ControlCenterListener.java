/*
 * Callbacks that ControlCenterAdapter fires for drag start, action taps and reordering.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ControlCenterItem;

public interface ControlCenterListener {
    public void onStartDrag(RecyclerView.ViewHolder holder);
    public void onItemClick(ControlCenterItem item);
    public void onOrderChanged();
}
