package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.Locale;

import app.popup.HomeCallbacks;
import app.view.AppItemView;

/**
 * The home screen's search: the apps whose label holds the query (issue "App Library and search"
 * gives it its app and contact results).
 */
public class SearchPanel extends LinearLayout {
    private final EditText input;

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        input = new EditText(context);
        input.setSingleLine();
        input.setOnEditorActionListener((v, actionId, event) -> {
            refreshResults();
            return true;
        });
        addView(input);
    }

    /** Runs the current query again. */
    public void refreshResults() {
        removeViews(1, getChildCount() - 1);
        String query = input.getText().toString().trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) return;
        for (App app : HomeCallbacks.getInstance(getContext()).getApps()) {
            if (app.getLabel().toLowerCase(Locale.ROOT).contains(query)) {
                addView(new AppItemView(getContext(), Item.newAppItem(app), false));
            }
        }
    }
}
