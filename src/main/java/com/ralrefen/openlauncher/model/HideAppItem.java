/*
 * Tracks the hide-apps chooser's edit for one app. The Item keeps its stored state, while
 * currentState starts as a copy of it and takes the user's choices, and none of the setters here
 * touch item.state.
 */
package com.ralrefen.openlauncher.model;

import app.popup.LauncherConstants;

/**
 * An app in the hide-apps chooser: its item, with the state stored for it, and the state chosen
 * for it since.
 */
public class HideAppItem {
    private final Item item;
    private LauncherConstants.ItemState currentState;

    public HideAppItem(Item item) {
        this.item = item;
        // Starts equal to the stored state, so a row the user never touches reads as unchanged.
        this.currentState = item.state;
    }

    public Item getItem() {
        return item;
    }

    public LauncherConstants.ItemState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(LauncherConstants.ItemState state) {
        currentState = state;
    }

    public void changeToVisible() {
        currentState = LauncherConstants.ItemState.Visible;
    }
}
