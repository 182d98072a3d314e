/*
 * Binds an already inflated lock screen header, checking that both its time and date texts exist
 * before exposing them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * Binding for R.layout.view_ls_header, the lock screen's clock and date.
 */
public final class HeaderBinding {
  private final LinearLayout rootView;

  public final TextView tvTime;

  public final TextView tvDate;

  private HeaderBinding(LinearLayout rootView, TextView tvTime, TextView tvDate) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding bind(View rootView) {
    TextView tvTime = rootView.findViewById(R.id.tvTime);
    TextView tvDate = rootView.findViewById(R.id.tvDate);
    // Either text missing throws one message that does not say which; the root must also be a
    // LinearLayout or the cast below throws.
    if (tvTime == null || tvDate == null) {
      throw new NullPointerException("Missing required view in view_ls_header");
    }
    return new HeaderBinding((LinearLayout) rootView, tvTime, tvDate);
  }
}
