/*
 * Shows a bitmap in a matrix-scaled ImageView and lets callers zoom and pan it. The drawn
 * transform is always baseMatrix followed by suppMatrix. computeFitMatrix rebuilds the fit into
 * baseMatrix whenever the bitmap or layout changes, while zoom and pan calls post scales and
 * translations onto suppMatrix and then push getDisplayMatrix() through setImageMatrix. A bitmap
 * set before the view has a width is held in pendingRunnable and run from the next onLayout.
 * maxScale is refreshed by setImageState and caps zoomTo and zoomBy.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.cytavo.official.util.AppLogger;

public class ImageViewTouchBase extends ImageView
{
    static final String TAG = "ImageViewTouchBase";
    // This is the base transformation which is used to show the image
    // initially.  The current computation for this shows the image in
    // it's entirety, letterboxing as needed.  One could choose to
    // show the image as cropped instead.
    protected Matrix baseMatrix = new Matrix();
    
    // This is the supplementary transformation which reflects what
    // the user has done in terms of zooming and panning.
    protected Matrix suppMatrix = new Matrix();

    // This is the final matrix which is computed as the concatentation
    // of the base matrix and the supplementary matrix.
    private final Matrix displayMatrix = new Matrix();
    /**
     * Scratch buffer that getMatrixValue overwrites on every read.
     */
    private final float[] matrixValues = new float[9];
    
    // This is the bitmap which we are displaying.
    protected final RotateBitmap bitmapHolder = new RotateBitmap(null);

    // Size of the view in screen coordinates.
    int viewWidth = -1;
    /**
     * Both sizes come from the last onLayout and stay -1 until then; getMaxScale and getMinScale
     * divide by them.
     */
    int viewHeight = -1;
    
    // The maximum scale factor for the image.
    float maxScale;
    
    // Handle to our main look thread.
    protected Handler handler = new Handler(); 

	/**
	 * Holds at most one deferred image request from setImageState; a newer request made before
	 * layout replaces the older one.
	 */
	private Runnable pendingRunnable = null;


    /**
     * Called from updateBitmap with the bitmap being replaced, only when that bitmap was non-null
     * and differs from the new one.
     */
    public interface BitmapChangedListener
    {
        void onBitmapChanged( Bitmap oldBitmap );
    }

    private BitmapChangedListener bitmapChangedListener;
    
    public void setOnBitmapChangedListener(BitmapChangedListener listener)
    {
        bitmapChangedListener = listener;
    }
    
    public ImageViewTouchBase( Context context )
    {
        super( context );
        setMatrixScaleType();
    }

    public ImageViewTouchBase( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        setMatrixScaleType();
    }

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom )
    {
        super.onLayout( changed, left, top, right, bottom );
        viewWidth = right - left;
        viewHeight = bottom - top;
        
        // The field is cleared before the request runs, so anything the run stores there again is
        // not erased afterwards.
        final Runnable r = pendingRunnable;
        if ( r != null )
        {
        	pendingRunnable = null;
        	r.run();
        }
        // The fit is recomputed on every layout because it depends on the current view size;
        // suppMatrix is left alone, so user zoom survives a resize.
        if ( null != bitmapHolder.getBitmap() )
        {
            computeFitMatrix( bitmapHolder, baseMatrix );
            setImageMatrix( getDisplayMatrix() );
        }
        
    }    
    
    /**
     * A first Back press starts tracking and is consumed so onKeyUp can act on it; repeats fall
     * into default because the break sits inside the if.
     */
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    { 
        boolean result = true; 
        switch (keyCode)
        { 
            case KeyEvent.KEYCODE_BACK: 
                if ( event.getRepeatCount() == 0 )
                { 
                    event.startTracking();
                    break; 
                } 
            default: 
                result = super.onKeyDown(keyCode, event); 
                break; 
        } 
        return result; 
    }

    @Override 
    public boolean onKeyUp(int keyCode, KeyEvent event) 
    { 
        boolean result = true; 
        switch (keyCode)
        { 
            // A tracked, uncanceled Back release while zoomed past 1 returns to the fitted view
            // and is consumed; otherwise the case falls into default, so Back works normally at
            // scale 1.
            case KeyEvent.KEYCODE_BACK:  if ( event.isTracking() && !event.isCanceled() ) 
            { 
                if (getScale() > 1.0f)
                {
                    zoomTo(1.0f);
                    break;
                }
            } 
            default: 
                result = super.onKeyUp(keyCode, event); 
                break; 
        } 
        return result; 
    }

    @Override
    public void setImageBitmap( Bitmap bitmap )
    {
        setImageState( new RotateBitmap( bitmap ), true );
    }
    
    /**
     * Swaps the bitmap with rotation 0 and leaves both matrices untouched, so the current fit and
     * zoom apply to the new image as they stand.
     */
    public void setBitmapKeepState( Bitmap bitmap )
    {
        updateBitmap( bitmap, 0 );
    }
    
    /**
     * The super call installs the drawable before it is dithered, and the old bitmap is read
     * before bitmapHolder is overwritten so it can be passed to the listener.
     */
    private void updateBitmap( Bitmap bitmap, int rotation )
    {
        super.setImageBitmap( bitmap );
        
        Drawable d = this.getDrawable();
        if( d != null )
            d.setDither( true );
        
        Bitmap old = bitmapHolder.getBitmap();
        bitmapHolder.setBitmap( bitmap );
        bitmapHolder.setRotation( rotation );
        
        if( old != null && old != bitmap && bitmapChangedListener != null )
            bitmapChangedListener.onBitmapChanged( old );
    }
    
    public void onMatrixChanged( boolean full )
    {
        
    }

    /**
     * After the move, centerImage pulls the image back so it leaves no empty space at an edge it
     * could cover, then applies the matrix.
     */
    public void panBy( float dx, float dy )
    {
    	postTranslate( dx, dy );
        centerImage( true, true );
    }
    
    public void clear()
    {
        setBitmap( null, true );
    }

    public void setBitmap( Bitmap bitmap, boolean reset_tranform )
    {
        setImageState( new RotateBitmap( bitmap ), reset_tranform );
    }
    
    /**
     * Set the new image to display and reset the internal state to initial.
     * 
     * @param bitmap    - the new image
     * @param full_zoom - whether to reset the view to the initial state
     */
    public void setImageState( RotateBitmap bitmap, boolean full_zoom )
    {
        // With no width the fit would come out at scale 0, so the request is kept and replayed
        // from onLayout.
        if ( getWidth() <= 0 ) 
        {
        	pendingRunnable = new ImageSetRunnable( this, bitmap, full_zoom );
            return;
        }
               
        if ( bitmap.getBitmap() != null ) 
        {
            // The fit is computed from the incoming holder, before updateBitmap copies its bitmap
            // and rotation into bitmapHolder.
            computeFitMatrix( bitmap, baseMatrix );
            updateBitmap( bitmap.getBitmap(), bitmap.getRotation() );
        }
        else
        {
            baseMatrix.reset();
            setBitmapKeepState( null );
        }

        // With full_zoom false, the zoom and pan in suppMatrix carry over to the new image.
        if ( full_zoom )
        {
            suppMatrix.reset();
        }
        
        setImageMatrix( getDisplayMatrix() );
        // Read after updateBitmap, since getMaxScale measures bitmapHolder; with no bitmap it
        // yields 1.
        maxScale = getMaxScale();
    }

    /**
     * Center the image in the view in one or both dimensions.
     * 
     * @param horizontal
     *            If true, center the image in the view horizontally, otherwise
     *            don't center in the horizontal direction.
     * @param vertical
     *            If true, center the image in the view vertically, otherwise
     *            don't center in the vertical direction.
     */
    protected void centerImage( boolean horizontal, boolean vertical )
    {
        if ( bitmapHolder.getBitmap() == null ) return;

        // Maps the bitmap bounds through the full display matrix to get its on-screen rectangle.
        Matrix m = getDisplayMatrix();       
        RectF rect = new RectF( 0, 0, bitmapHolder.getBitmap().getWidth(), bitmapHolder.getBitmap().getHeight() );
        m.mapRect( rect );
 
        float height = rect.height();
        float width = rect.width();

        float deltaX = 0f, deltaY = 0f;

        if ( vertical )
        {
            int viewHeight = getHeight();

            // A shorter image is centred: height 500 in an 800 view with top 100 gives deltaY =
            // 150 - 100 = 50; a taller one only moves to close a gap at the top or bottom.
            if ( height < viewHeight )
            {
                deltaY = ( viewHeight - height ) / 2 - rect.top;
            }
            else if ( rect.top > 0 )
            {
                deltaY = -rect.top;
            }
            else if ( rect.bottom < viewHeight )
            {
                deltaY = getHeight() - rect.bottom;
            }
        }

        if ( horizontal )
        {
            int viewWidth = getWidth();
            // Same rules across: width 1200 in a 1000 view with left 20 gives deltaX = -20.
            if ( width < viewWidth )
            {
                deltaX = ( viewWidth - width ) / 2 - rect.left;
            }
            else if ( rect.left > 0 )
            {
                deltaX = -rect.left;
            }
            else if ( rect.right < viewWidth )
            {
                deltaX = viewWidth - rect.right;
            }
        }

        postTranslate( deltaX, deltaY );
        setImageMatrix( getDisplayMatrix() );
    }
 
    private void setMatrixScaleType()
    {
        setScaleType( ImageView.ScaleType.MATRIX );
    }
    
    protected float getMatrixValue( Matrix matrix, int valueIndex )
    {
        matrix.getValues( matrixValues );
        return matrixValues[valueIndex];
    }
    
    protected float getScale( Matrix matrix )
    {
        return getMatrixValue( matrix, Matrix.MSCALE_X );
    }
    
    /**
     * Reads only suppMatrix, so 1 means the fitted size and 2 twice that, whatever the fit scale
     * is.
     */
    public float getScale()
    {
        return getScale( suppMatrix );
    }
    
    /**
     * Setting scale 1 also drops any translation; no setImageMatrix follows, so the screen changes
     * only on the next matrix update.
     */
    public void resetZoom()
    {
    	AppLogger.logVerbose("ccccc", getScale() + "   " + 1);
        suppMatrix.setScale(1f, 1f);
        AppLogger.logVerbose("ccccc", getScale() + "   " + 2);
    }

    /**
     * Builds the fit into the given matrix: the holder's own matrix, then one uniform scale, then
     * a translation that centres the result.
     */
    private void computeFitMatrix( RotateBitmap bitmap, Matrix matrix )
    {
        float w = getWidth();
        float h = getHeight();
        float w1 = bitmap.getDisplayWidth();
        float h1 = bitmap.getDisplayHeight();
        
        // The scale is the smallest of the width ratio, the height ratio and 3: 200x100 on
        // 1080x1920 gives min(5.4, 19.2, 3) = 3, then offsets (1080 - 600) / 2 = 240 and (1920 -
        // 300) / 2 = 810.
        float orig_scale = Math.min( w / w1, 3.0f );
        float extra_scale = Math.min( h / h1, 3.0f );
        float scale = Math.min( orig_scale, extra_scale );
        
        matrix.reset();
        matrix.postConcat( bitmap.getMatrix() );
        matrix.postScale( scale, scale );
        matrix.postTranslate( ( w - ( w1 * scale ) ) / 2F,
                ( h - ( h1 * scale ) ) / 2F );
    }

    /**
     * Returns one shared instance that each call overwrites, so a caller that keeps it must copy
     * it.
     */
    public Matrix getDisplayMatrix()
    {
        displayMatrix.set( baseMatrix );
        displayMatrix.postConcat( suppMatrix );
        return displayMatrix;
    }
    
    public float getMaxScale()
    {
        if ( bitmapHolder.getBitmap() == null )
            return 1F;

        // Allows three times the zoom that shows one bitmap pixel per view pixel when the fit is
        // not capped: 2160x1080 on a 1080x1920 view gives max(2, 0.5625) * 3 = 6.
        float fw = (float)bitmapHolder.getDisplayWidth() / (float)viewWidth;
        float fh = (float)bitmapHolder.getDisplayHeight() / (float)viewHeight;
        float max = Math.max( fw, fh ) * 3;
        return max;
    }
    
    /**
     * The same ratio without the factor of 3.
     */
    public float getMinScale(){
    	if ( bitmapHolder.getBitmap() == null )
            return 1f;

        float fw = (float)bitmapHolder.getDisplayWidth() / (float)viewWidth;
        float fh = (float)bitmapHolder.getDisplayHeight() / (float)viewHeight;
        float min = Math.max( fw, fh ) * 1;
        return min;
    } 
    
    public void zoomTo( float scale, float centerX, float centerY )
    {
    	float deltaScale;
        if ( scale > maxScale )
        {
        	scale = maxScale;
        } 
        float oldScale = getScale();
        // After clamping to maxScale, the ratio to the current zoom is posted around the pivot:
        // going from 2 to 3 posts 1.5 at (centerX, centerY), and centerImage then closes any gaps.
        deltaScale = scale / oldScale ;
        AppLogger.logVerbose("bbbb", "oldScale=" + oldScale + "   deltaScale=" + deltaScale);
        suppMatrix.postScale( deltaScale, deltaScale, centerX, centerY );
        setImageMatrix( getDisplayMatrix() );
        centerImage( true, true );
    }
    
    static final float ZOOM_STEP = 1.25F;
    
    public void zoomToAnimated( float scale, float centerX, float centerY, float durationMs )
    {
    	// The rate spreads the scale change over the duration, so going from 1 to 3 over 200 ms
    	// gives 0.01 per ms; the rate and start time go to a ZoomRunnable posted on handler.
    	float incrementPerMs = ( scale - getScale() ) / durationMs;
    	float oldScale = getScale();
    	
    	long startTime = System.currentTimeMillis();
    	
    	handler.post( new ZoomRunnable( this, durationMs, startTime, oldScale, incrementPerMs, scale, centerX, centerY) );
    }

    public void zoomTo( float scale )
    {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        zoomTo( scale, cx, cy );
    }
    
    public void zoomToPoint( float scale, float pointX, float pointY )
    {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        
        // The point is shifted to the view centre, then zoomed around the centre so it stays
        // there: point (700, 300) in a 1000x800 view moves by (-200, 100).
        translateImage( cx - pointX, cy - pointY );
        zoomTo( scale, cx, cy );
    }

    public void zoomIn()
    {
        zoomBy( ZOOM_STEP );
    }

    protected void zoomOut()
    {
        zoomOutBy( ZOOM_STEP );
    }
    
    /**
     * Scales around the view centre and applies the matrix without calling centerImage.
     */
    protected void zoomBy( float scale )
    {
        if ( getScale() >= maxScale )
            // Don't let the user zoom into the molecular level.
            return;
        if ( bitmapHolder.getBitmap() == null )
            return;

        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        
        suppMatrix.postScale( scale, scale, cx, cy );
        setImageMatrix( getDisplayMatrix() );
    }

    protected void zoomOutBy( float scale )
    {
        if ( bitmapHolder.getBitmap() == null )
            return;
        
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        
        // The step is tried on a copy first; if it would take the zoom under 1, as 1.1 / 1.25 =
        // 0.88 would, suppMatrix is set to scale 1, which also drops the pan.
        Matrix tmp = new Matrix( suppMatrix );
        tmp.postScale( 1 / scale, 1 / scale, cx, cy );
        if ( getScale( tmp ) < 1F )
        {
            suppMatrix.setScale( 1F, 1F, cx, cy );
        }
        else
        {
            suppMatrix.postScale( 1 / scale, 1 / scale, cx, cy );
        }
        setImageMatrix( getDisplayMatrix() );
        centerImage( true, true );
    }

    protected void postTranslate( float dx, float dy )
    {
        suppMatrix.postTranslate( dx, dy );
    }

    /**
     * Unlike postTranslate, this also pushes the new matrix to the view.
     */
    protected void translateImage( float dx, float dy )
    {
        postTranslate( dx, dy );
        setImageMatrix( getDisplayMatrix() );
    }

}
