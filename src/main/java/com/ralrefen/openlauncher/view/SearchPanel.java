/*
 * Runs a live search over apps and contacts from one text field. Every edit of the field calls
 * refreshResults, which empties the lists the two adapters hold, refills them from AppRepository
 * and, if allowed, the contacts provider, and then tells both adapters to redraw. open shows the
 * panel and the keyboard and may ask for the contacts permission; close clears the field, which
 * itself fires one last refresh that leaves both lists empty. The adapters call back through
 * SearchAppListener and the contact listener to close or refresh the panel.
 */
package com.ralrefen.openlauncher.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;

import java.util.List;
import java.util.Locale;

import app.popup.AppRepository;
import app.popup.SettingsManager;
import app.ui.ContactAdapter;
import app.ui.SearchAppAdapter;
import app.ui.SearchAppListener;

/**
 * The home screen's search: as the query is typed, the installed, not hidden apps whose label holds
 * it and, when the setting allows, the contacts whose name or number holds it.
 */
public class SearchPanel extends LinearLayout implements SearchAppListener {
    private final EditText input;
    private final SearchAppAdapter appAdapter;
    private final ContactAdapter contactAdapter;
    private final TextView appsMore, contactsMore;

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.search_panel, this);
        input = findViewById(R.id.searchInput);
        appsMore = findViewById(R.id.searchAppsMore);
        contactsMore = findViewById(R.id.searchContactsMore);
        // The cast means this view must be created with the Home activity as its context.
        appAdapter = new SearchAppAdapter((Home) context, this);
        contactAdapter = new ContactAdapter(context);
        contactAdapter.setListener(this::close);
        RecyclerView apps = findViewById(R.id.searchApps);
        apps.setLayoutManager(new LinearLayoutManager(context));
        apps.setAdapter(appAdapter);
        RecyclerView contacts = findViewById(R.id.searchContacts);
        contacts.setLayoutManager(new LinearLayoutManager(context));
        contacts.setAdapter(contactAdapter);
        // Each toggle returns the new expanded state, and the label then offers the opposite
        // action: show less while expanded, show more or show all while not.
        appsMore.setOnClickListener(v -> appsMore.setText(appAdapter.toggleShowMore() ? R.string.search_show_less : R.string.search_show_more));
        contactsMore.setOnClickListener(v -> contactsMore.setText(contactAdapter.toggleShowAll() ? R.string.search_show_less : R.string.search_show_all));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the empty text set in close.
                refreshResults();
            }
        });
    }

    /** Shows the search with the keyboard; asks for the contacts once the setting wants them. */
    public void open() {
        setVisibility(VISIBLE);
        input.requestFocus();
        keyboard().showSoftInput(input, 0);
        // The permission is asked for on each opening while the setting is on and it is not yet
        // granted; until then refreshResults skips contacts, and they appear from the first
        // refresh after it is granted.
        if (SettingsManager.getInstance().isEnableSearchContacts() && !canReadContacts()) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_CONTACTS}, 0);
        }
    }

    /** Hides the search and the keyboard and clears the query. */
    public void close() {
        keyboard().hideSoftInputFromWindow(input.getWindowToken(), 0);
        // Clearing the text fires afterTextChanged, so the result lists are emptied before the
        // panel hides.
        input.setText("");
        setVisibility(GONE);
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private boolean canReadContacts() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs the current query again. */
    public void refreshResults() {
        // Lowercasing with Locale.ROOT keeps the match independent of the device language; for
        // example "  MaP " becomes "map" and matches the label "Maps".
        String query = input.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<App> apps = appAdapter.getApps();
        List<ContactItem> contacts = contactAdapter.getContacts();
        // These are the adapters' own lists, changed in place; clearing both first means an empty
        // query shows no results at all.
        apps.clear();
        contacts.clear();
        if (!query.isEmpty()) {
            // Apps keep the repository's order; each label is lowercased the same way as the
            // query, so the match ignores case.
            for (App app : AppRepository.getInstance(getContext()).getApps()) {
                if (app.getLabel().toLowerCase(Locale.ROOT).contains(query)) apps.add(app);
            }
            if (SettingsManager.getInstance().isEnableSearchContacts() && canReadContacts()) findContacts(query, contacts);
        }
        appAdapter.notifyDataSetChanged();
        contactAdapter.notifyDataSetChanged();
        // With 5 matching apps the apps toggle shows; with exactly 3 contacts the contacts toggle
        // stays hidden.
        appsMore.setVisibility(apps.size() > 4 ? VISIBLE : GONE);
        contactsMore.setVisibility(contacts.size() > 3 ? VISIBLE : GONE);
    }

    /** The phone numbers whose contact's name or number holds the query, by name. */
    private void findContacts(String query, List<ContactItem> contacts) {
        // The query goes in as a bound argument wrapped in %, so it matches anywhere in the name
        // or the number; for "an" both arguments are "%an%".
        String like = "%" + query + "%";
        try (Cursor c = getContext().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_THUMBNAIL_URI},
                Phone.DISPLAY_NAME + " LIKE ? OR " + Phone.NUMBER + " LIKE ?", new String[]{like, like}, Phone.DISPLAY_NAME)) {
            // The resolver may return null; try-with-resources closes the cursor when the loop
            // ends, even on an exception, and skips the close when it is null.
            while (c != null && c.moveToNext()) {
                // Columns are read by their place in the projection above: id, name, number,
                // thumbnail URI. Each phone row becomes one item, so a contact with two numbers
                // can appear twice.
                contacts.add(new ContactItem(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
    }

    @Override
    public void onItemClick() {
        close();
    }

    @Override
    public void onItemLongClick() {
        // A long press keeps the panel and the query and only drops the keyboard.
        keyboard().hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void onRefresh() {
        refreshResults();
    }
}
