/*
 * Inflates a progress bar whose maximum is the screen width less 16dp on each side, so progress
 * works as a pixel offset, and marks the progress with a circle placed at that offset.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.DensityUtil;

public class MyProgressBar extends RelativeLayout {
	private ProgressBar progressBar;
	private ImageView indicator;
	private Context context;

	public MyProgressBar(Context context) {
		super(context);
		this.context=context;
		init(); 
	}
	public MyProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context=context;
	}
	public MyProgressBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		init(); 
	}
	public void init(){
		LayoutInflater layoutInflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.my_progressbar, this);
		progressBar =(ProgressBar)findViewById(R.id.progressbar);
		progressBar.setIndeterminate(false);
		// At density 3 on a 1080px screen the maximum is 1080 - 96 = 984.
		progressBar.setMax(CytavoApp.screenWidthPx-DensityUtil.dpToPx(context, 16)*2);
	}
    public void updateProgress(int progress){
    	progressBar.setProgress(progress);
    	LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The circle's left edge starts 6dp before the progress point.
		params.setMargins(progress-DensityUtil.dpToPx(context, 6), 0, 0,0);
    	// A new circle view is added on every call; indicator refers only to the latest one.
    	indicator=new ImageView(context);	
    	indicator.setBackgroundResource(R.drawable.happen_circle);
    	indicator.setLayoutParams(params);
    	addView(indicator);
    }

    
    
}
