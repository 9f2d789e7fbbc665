/*
 * A GLSurfaceView that requests an OpenGL ES 1 context and passes both drawing and touch handling
 * to a Model. initRenderer attaches a renderer once, and onSizeChanged then copies the view size
 * into it. Every frame calls model.render with that size, while touches go to the model's
 * handleAction with the view's current width and height.
 */
package com.example.asp_win_7.makemeold.other;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.example.asp_win_7.makemeold.blazar.Model;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLView extends GLSurfaceView {

    private static String TAG = "GLView";

    private Renderer mRenderer;
    private Context context;

    public GLView(Context context) {
        super(context);

        this.context = context;

        setEGLContextClientVersion(1);
    }

    public GLView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setEGLContextClientVersion(1);
    }

    public GLView(Context context, boolean translucent, int depth, int stencil) {
        super(context);

        this.context = context;
        setEGLContextClientVersion(1);
    }

    /**
     * Sets the renderer once, so the model passed on a later call is ignored. setRenderer must run
     * before the surface is shown.
     */
    public void initRenderer(Model model) {
        if (mRenderer == null) {
            mRenderer = new Renderer(context, model);
            setRenderer(mRenderer);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!isInEditMode()) {
            // A size change that happens before initRenderer is not recorded. The renderer then
            // keeps width and height 0 until the next size change.
            if (mRenderer != null) {
                mRenderer.setScreenHeight(h);
                mRenderer.setScreenWidth(w);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mRenderer is dereferenced here, so initRenderer must have run before the first touch.
        mRenderer.model.handleAction(context,event, getWidth(), getHeight());

        return true;
    }


    private static class Renderer implements GLSurfaceView.Renderer {

        private Context context;
        private Model model;
        /**
         * Written on the UI thread in onSizeChanged and read on the GL thread in onDrawFrame.
         */
        public int screenWidth = 0;
        public int screenHeight = 0;

        public Renderer(Context context, Model model) {
            this.model = model;
            this.context = context;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Drawing is skipped only when both sizes are zero or less. One positive dimension is
            // enough to render.
            if(screenWidth <= 0 && screenHeight<=0){
                return;
            }
            // Exceptions from the model are logged instead of thrown, so one failing frame doesn't
            // end the render thread.
            try {
                model.render(context, gl, screenWidth, screenHeight);
            }
            catch(Exception e){
                e.getMessage();
                Log.e("GLView","onDrawFrame"+ e);
            }
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }
    }
}
