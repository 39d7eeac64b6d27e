/*
 * Draws the text one character per cell and spreads the leftover width evenly between the
 * characters, so the line spans the full measured width.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView 
{

    Paint paint;

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        initPaint();
    }

    public JustifyTextView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        initPaint();
    }

    public JustifyTextView(Context context) {
        super(context);
        initPaint();
    }

    void initPaint() 
    {
        paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
    }
    
    /**
     * TextView's own drawing is skipped; each glyph is placed by hand with its baseline at
     * textSize.
     */
    protected void onDraw(Canvas canvas) 
    {        
       final int textWidth = getMeasuredWidth() ;
       final int textSize = (int) getTextSize() ;
       final int chars = getText().length() ;
       paint.setColor(getCurrentTextColor());
       // a single character has no gap to spread
       final int gap = chars > 1 ? ( (  textWidth )  - (textSize * chars) ) / (chars - 1) : 0 ;
       for ( int i = 0 ; i < chars ; i++ ) 
       {
           canvas.drawText("" + getText().charAt(i), i * textSize + gap * i, textSize , paint);
       }
    }
}
