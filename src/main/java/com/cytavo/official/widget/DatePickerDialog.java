/*
 * Single-wheel picker over a list of strings. Callers chain setTitleText and setItems, register an
 * OnPickListener, then call show, which wires DatePickerOkClickListener and
 * DatePickerCancelClickListener. Those listeners read the package-private firstWheel, items and
 * pickListener fields directly to report the chosen string and close the dialog.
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
import com.cytavo.official.widget.wheelview.WheelView;

import java.util.ArrayList;

public class DatePickerDialog extends Dialog {
    private Context context;
    private View contentView;
    WheelView firstWheel;
    private WheelView secondWheel;
    private TextView titleView;
    private Button okButton;
    private Button cancelButton;
    /**
     * Filled only by setItems and stays null until a non-null array is passed. The OK listener
     * indexes it by the wheel position, so it must hold an entry for every wheel row before OK is
     * pressed with a listener set.
     */
    ArrayList<String> items;
    OnPickListener pickListener = null;
    private Window window = null;

    public interface OnPickListener {
        void onPicked(String selectItem);
    }

    public DatePickerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        contentView = getLayoutInflater().inflate(R.layout.dialog_date_picker_view, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        firstWheel = (WheelView) contentView.findViewById(R.id.firstWheelView);

        secondWheel = (WheelView) contentView.findViewById(R.id.secondWheelView);
        // Only the first wheel is used; the second is hidden from the start.
        secondWheel.setVisibility(View.GONE);

        okButton = (Button) contentView.findViewById(R.id.btnOk);
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);

    }

    public DatePickerDialog setTitleText(String title) {
        if (title != null) {
            titleView.setText(title);
        }
        return this ;
    }

    public DatePickerDialog setItems(String[] array){
        if(array!=null){
            // Each call replaces the list with a fresh list of the array's elements, so a later
            // setItems discards the earlier items.
            items = new ArrayList<String>();
            for(String s : array){
                this.items.add(s);
            }
            firstWheel.setViewAdapter(new WheelTextAdapter(this.context, this.items, 4));
            firstWheel.setVisibleItems(5);
        }
        return this ;
    }

    @Override
    public void show() {
        // Listeners and content are attached here rather than in the constructor, so every show
        // installs them again.
        cancelButton.setOnClickListener(new DatePickerCancelClickListener(this));
        okButton.setOnClickListener(new DatePickerOkClickListener(this));
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        super.show();
    }

    /**
     * Configures the window to sit at the bottom edge, full width and content height, with the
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

    public void setPickListener(OnPickListener pickListener) {
        this.pickListener = pickListener;
    }
}
