/*
 * A wrap-content popup that shows the guide image layout on a transparent background and closes
 * when touched outside. It is not set focusable here, and callers position and show it themselves.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cytavo.lbs.R;

public class YindaoPopupWindow extends PopupWindow{
	
	private View contentView;
	private ImageView imageView;
	
	public YindaoPopupWindow(Context context) {
		super(context);
			
		LayoutInflater inflater =(LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		contentView = inflater.inflate( R.layout.lbs_yindao_dialog, null );
		setContentView( contentView );
		
		imageView = (ImageView) contentView.findViewById(R.id.lbs_yindao_image);
		
		setOutsideTouchable(true);
		// Both sizes follow the inflated layout, so the image's own size decides the popup's size.
		setWidth(LayoutParams.WRAP_CONTENT);  
		setHeight(LayoutParams.WRAP_CONTENT);  
		
		// 实例化一个透明的ColorDrawable作为背景
		ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000") );  
		setBackgroundDrawable( dw );  

	}
	
}
