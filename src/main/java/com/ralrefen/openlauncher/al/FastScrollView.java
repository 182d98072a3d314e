/*
 * A vertical strip of section letters that turns touches into a section choice. refreshSections
 * lists each distinct first character of the repository's apps, one per line. onTouchEvent maps
 * the touch height to one of those letters and tells the listener whenever the letter changes.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralrefen.openlauncher.model.App;
import com.huyanh.base.view.TextViewExt;

import app.popup.AppRepository;

import java.util.ArrayList;

public class FastScrollView extends TextViewExt {

    private final ArrayList<String> sectionLetters = new ArrayList<>();
    private FastScrollListener listener;
    /**
     * The index last reported to the listener; -1 means none has been reported yet in this
     * gesture.
     */
    private int lastIndex = -1;

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    /**
     * Letters keep the order of the repository's apps, and each is added only once. Any exception
     * thrown while building them is swallowed.
     */
    public void refreshSections() {
        try {
            sectionLetters.clear();

            StringBuilder content = new StringBuilder();
            for (App app : AppRepository.getInstance(getContext()).getApps()) {
                if (!sectionLetters.contains(app.getFirstChar())) {
                    sectionLetters.add(app.getFirstChar());
                    if (content.length() != 0) {
                        content.append("\n");
                    }
                    content.append(app.getFirstChar());
                }
            }

            setText(content.toString());
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A new press clears the remembered index, so the same letter can be reported again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastIndex = -1;
        }

        // Touches above or below the strip are consumed but select nothing.
        if (event.getY() < 0 || event.getY() > getHeight())
            return true;

        // The height is split evenly among the letters. With 600 px and 20 letters each gets 30
        // px, so y = 95 selects index 3. With no letters the share is infinite and the index is 0,
        // which the size check below then rejects.
        float amountPerSection = (float) getHeight() / (float) sectionLetters.size();
        int index = (int) (event.getY() / amountPerSection);

        if (index != lastIndex) {
            // This check also rejects y equal to the height, whose index equals the letter count.
            // lastIndex changes only when a letter is actually reported.
            if (listener != null && sectionLetters.size() > index)    //check size
            {
                lastIndex = index;
                listener.onSectionSelected(sectionLetters.get(index));
            }
        }
        return true;
    }

    public void setFastScrollViewListener(FastScrollListener listener) {
        this.listener = listener;
    }

    public interface FastScrollListener {
        void onSectionSelected(String selected);
    }
}
