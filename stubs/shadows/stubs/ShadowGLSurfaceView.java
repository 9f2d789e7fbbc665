// Stand-in for the host's OpenGL (Robolectric shadow; see the class comment).
package stubs;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the host's OpenGL, which Robolectric lacks: a GLSurfaceView's renderer runs on the
 * main looper instead of a GL thread, 20 frames a second while the view is attached and laid out,
 * with a GL10 whose calls do nothing (glReadPixels leaves the buffer as it is).
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        // Unlike GLSurfaceView, which throws IllegalStateException when setRenderer is called a
        // second time, this stub starts another render loop on each call.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) ->
                method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == boolean.class ? (Object) false : null);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            boolean created;

            @Override
            public void run() {
                if (view.isAttachedToWindow() && view.getWidth() > 0) {
                    if (!created) {
                        created = true;
                        // The platform passes the chosen EGLConfig here; this stub always passes
                        // null.
                        renderer.onSurfaceCreated(gl, null);
                        renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
                    }
                    renderer.onDrawFrame(gl);
                } else if (created) {
                    return;
                }
                handler.postDelayed(this, 50);
            }
        });
    }
}
