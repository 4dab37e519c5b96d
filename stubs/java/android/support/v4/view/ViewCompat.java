// Stand-in for the support library's ViewCompat: the members the swipy library calls, handed on to View/ViewGroup.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class ViewCompat {
    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static float getScaleX(View view) {
        return view.getScaleX();
    }

    public static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    public static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }

    // ViewGroup's own method is protected.
    public static void setChildrenDrawingOrderEnabled(ViewGroup viewGroup, boolean enabled) {
        // Any reflection failure throws here, unlike the support library's ViewCompat, which logs
        // it and carries on.
        try {
            Method method = ViewGroup.class.getDeclaredMethod("setChildrenDrawingOrderEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(viewGroup, enabled);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
