/*
 * Single-wheel picker over a list of Degree objects. The constructor binds the list to the wheel
 * through WheelTextAdapter. showWithListener sets the starting row, stores the DegreeListener and
 * installs DegreeOkClickListener and DegreeCancelClickListener, which read the package-private
 * wheelView, degrees and listener fields to report the chosen Degree and its index.
 */
package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.WheelTextAdapter;
import com.cytavo.official.bean.Degree;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.DegreeListener;
import com.cytavo.official.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历选择器
 */
public class DegreePickerDialog extends Dialog {

  private Context context;
  private View contentView;
  WheelView wheelView;
  private TextView titleView;
  private Button okButton;
  private Button cancelButton;
  /**
   * Holds the caller's list object itself, so the OK callback's lookup sees the caller's current
   * contents.
   */
  ArrayList<Degree> degrees;

  DegreeListener listener;

  private Window window = null;

  public DegreePickerDialog(Context context, ArrayList<Degree> degrees, int theme) {
    super(context, theme);
    this.context = context;
    this.degrees = new ArrayList<Degree>();
    try {
      this.degrees = degrees;
    } catch (Exception e) {
      CrashHandler.saveCrashLog(e);
      this.degrees = new ArrayList<Degree>();
    }

    contentView = getLayoutInflater().inflate(R.layout.dialog_degree_picker_view, null);

    wheelView = (WheelView) contentView.findViewById(R.id.firstWheelView);
    wheelView.setViewAdapter(new WheelTextAdapter(this.context, this.degrees, 1));
    wheelView.setVisibleItems(5);

    titleView = (TextView) contentView.findViewById(R.id.title_tv);
    okButton = (Button) contentView.findViewById(R.id.btnOk);
    cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
  }

  public WheelView getWheelView() {
    return wheelView;
  }

  public List<Degree> getDegrees() {
    return degrees;
  }

  /**
   * Position is the row to preselect; -1 means no prior choice and selects the first row.
   * Listeners and the content view are installed on each call before show.
   */
  public void showWithListener(DegreeListener listener, int position) {
    if (position == -1) {
      wheelView.setCurrentItem(0);
    } else {
      wheelView.setCurrentItem(position);
    }
    this.listener = listener;
    okButton.setOnClickListener(new DegreeOkClickListener(this));
    cancelButton.setOnClickListener(new DegreeCancelClickListener(this));
    setContentView(contentView);
    setCanceledOnTouchOutside(true);
    show();
  }

  /**
   * A null title keeps the layout's text.
   */
  public void setTitleText(String title) {
    if (title != null) {
      titleView.setText(title);
    }
  }

  /**
   * Sets the window to sit at the bottom edge, full width and content height, with the
   * RegDialogAnimation style.
   */
  private void setupWindow() {
    window = getWindow();
    window.setWindowAnimations(R.style.RegDialogAnimation);
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.x = 0;
    wl.y = 0;
    wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
    wl.gravity = Gravity.BOTTOM;
    window.setAttributes(wl);
  }
}
