/*
 * An 800 ms view animation that turns a view about the vertical axis through a given pivot while
 * pushing it back along Z, furthest at mid-way. On each frame, applyTransformation first reports
 * the interpolated time to an optional listener. It then builds the matrix with a Camera that
 * initialize() creates, so initialize must run before any frame. Past the half-way point the angle
 * is shifted by 180 degrees, so the view finishes facing front at 0 degrees.
 */
package com.cytavo.official.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    /**
     * 
     * 开关常量
     * 
     */
    public static final boolean FLAG_OFF = false;
    public static final boolean FLAG_ON = true;
    public static final boolean FLAG_UNSET = false;

    /**
     * 
     * 默认Z轴最大深度
     * 
     */
    public static final float DEPTH_Z = 310.0f;

    /**
     * 
     * 动画执行时间，800ms
     * 
     */
    public static final long DURATION_MS = 800;

    private final float pivotX;
    private final float pivotY;

    private final boolean reverse;

    private Camera camera;

    /**
     * 
     * 动画进度监听
     * 
     */
    private TransformationListener listener;

    /**
     * 
     * <code>FlipAnimation</code>每次计算变换时的回调接口
     * 
     */
    public interface TransformationListener {
        /**
         * 
         * <code>FlipAnimation</code>计算变换时被回调
         * 
         * @param interpolatedTime 插值后的动画进度
         */
        public void onInterpolatedTime(float interpolatedTime);
    }

    /**
     * 
     * 设置监听回调
     * 
     * @param listener
     */
    public void setTransformationListener(TransformationListener listener) {
        this.listener = listener;
    }

    /**
     * 
     * @param pivotX 翻转所围绕的参照点，x坐标
     * @param pivotY 翻转所围绕的参照点，y坐标
     * @param reverse 翻转方向
     */
    public FlipAnimation(float pivotX, float pivotY, boolean reverse) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.reverse = reverse;
        setDuration(DURATION_MS);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (null != listener) {
            listener.onInterpolatedTime(interpolatedTime);
        }

        /**
         * 
         * 如果reverse是true，角度从0度转到180度
         * 
         * 否则角度从360度转到180度
         * 
         */
        float rotateDegree = 0.0f;
        if (reverse) {
            rotateDegree = (180.0f - 0.0f) * interpolatedTime + 0.0f;
        } else if (!reverse) {
            rotateDegree = (180.0f - 360.0f) * interpolatedTime + 360.0f;
        }

        /**
         * 
         * 过半后减去180度，避免显示出反面的镜像
         * 
         */
        boolean needFlip = interpolatedTime > 0.5f ? true : false;
        // Example: with reverse true at t 0.75 the angle is 135, shifted to -45. With reverse
        // false at t 0.75 it is 225, shifted to 45. Both reach 0 when t is 1.
        if (needFlip) {
            rotateDegree -= 180.0f;
        }

        /**
         * 
         * Z轴深度在动画中点最大，两端为0
         * 
         */
        float depth = FlipAnimation.DEPTH_Z * (0.5f - Math.abs(interpolatedTime - 0.5f));
        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0f, 0.0f, depth); /* 先调整深度Z */
        camera.rotateY(rotateDegree); /* 再围绕Y轴转动 */
        camera.getMatrix(matrix); /* 输出到变换矩阵 */
        camera.restore();

        /**
         * 
         * 把图片翻转中心点设置为(pivotX, pivotY)
         * 
         */
        matrix.preTranslate(-pivotX, -pivotY);
        // Together with the pre-translate above, this moves the pivot to the origin for the camera
        // rotation and back again. The turn thus happens about (pivotX, pivotY) rather than the
        // view's top-left corner.
        matrix.postTranslate(pivotX, pivotY);
    }
}
