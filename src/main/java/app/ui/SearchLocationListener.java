/*
 * Callback for picking a place from the search results and for touches on the list.
 */
package app.ui;

import com.ralrefen.openlauncher.model.SearchLocation;

public interface SearchLocationListener {
    void onLocationSelected(SearchLocation location);

    void onListTouched();
}
