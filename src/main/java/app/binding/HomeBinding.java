/*
 * Binds the home screen layout: every child the screen needs, from desktop and dock to the widget
 * chooser, is found once and held in final fields. bind checks each view and refuses to build a
 * half-filled binding, so callers can use every field without null checks. inflate creates the
 * layout with no parent and hands it to bind, and bind can also take a view inflated elsewhere.
 * The root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.view.AppLibrary;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.view.HomePager;
import com.ralrefen.openlauncher.view.SearchPanel;
import com.ralrefen.openlauncher.view.SideMenu;
import com.ralrefen.openlauncher.view.WidgetChooser;

import androidx.viewbinding.ViewBindings;

import app.view.IconPreview;

/**
 * Binding for R.layout.activity_home, Home's screen.
 */
public final class HomeBinding {
  private final FrameLayout rootView;

  public final LinearLayout homeContent;

  public final Desktop desktop;

  public final DockNew dock;

  public final SearchPanel searchPanel;

  public final AppLibrary appList;

  public final SideMenu sideMenu;

  public final View popupOverlay;

  public final IconPreview iconPreview;

  public final ImageView widgetPreview;

  public final HomePager homePager;

  public final View addWidget;

  public final WidgetChooser widgetChooser;

  private HomeBinding(FrameLayout rootView, LinearLayout homeContent, Desktop desktop, DockNew dock,
      SearchPanel searchPanel, AppLibrary appList, SideMenu sideMenu, View popupOverlay,
      IconPreview iconPreview, ImageView widgetPreview, HomePager homePager, View addWidget,
      WidgetChooser widgetChooser) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.desktop = desktop;
    this.dock = dock;
    this.searchPanel = searchPanel;
    this.appList = appList;
    this.sideMenu = sideMenu;
    this.popupOverlay = popupOverlay;
    this.iconPreview = iconPreview;
    this.widgetPreview = widgetPreview;
    this.homePager = homePager;
    this.addWidget = addWidget;
    this.widgetChooser = widgetChooser;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left detached; its layout_ attributes get no parent params until it is added.
   */
  public static HomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  public static HomeBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so a break out of this labeled block skips the constructor and
    // reaches the error code with id naming the view that failed.
    missingId: {
      id = R.id.homeContent;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself.
      LinearLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) break missingId;
      id = R.id.desktop;
      Desktop desktop = ViewBindings.findChildViewById(rootView, id);
      if (desktop == null) break missingId;
      id = R.id.dock;
      DockNew dock = ViewBindings.findChildViewById(rootView, id);
      // Example: if homeContent and desktop are found but dock is not, the block breaks here with
      // id equal to R.id.dock, and the thrown message ends with that id's full resource name in
      // package:id/dock form.
      if (dock == null) break missingId;
      id = R.id.searchPanel;
      SearchPanel searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) break missingId;
      id = R.id.appList;
      AppLibrary appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) break missingId;
      id = R.id.sideMenu;
      SideMenu sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) break missingId;
      id = R.id.popupOverlay;
      View popupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (popupOverlay == null) break missingId;
      id = R.id.iconPreview;
      IconPreview iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) break missingId;
      id = R.id.widgetPreview;
      ImageView widgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreview == null) break missingId;
      id = R.id.homePager;
      HomePager homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) break missingId;
      id = R.id.addWidget;
      View addWidget = ViewBindings.findChildViewById(rootView, id);
      if (addWidget == null) break missingId;
      id = R.id.widgetChooser;
      WidgetChooser widgetChooser = ViewBindings.findChildViewById(rootView, id);
      if (widgetChooser == null) break missingId;
      // The FrameLayout cast runs only after all twelve views are found, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new HomeBinding((FrameLayout) rootView, homeContent, desktop, dock, searchPanel, appList,
          sideMenu, popupOverlay, iconPreview, widgetPreview, homePager, addWidget, widgetChooser);
    }
    // getResourceName turns the int id into a readable name for the message; bind throws instead
    // of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
