/*
 * Resolves resources by name and type through Resources.getIdentifier in the context's own
 * package. It returns inflated layouts, drawables and child views, and keeps one shared instance
 * that is rebuilt for each new context.
 */
package com.sy.sdk.resloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Looks the SDK's resources up by name in the host app's package, so that no SDK code needs
 * the app's R class.
 */
public class ReflectResource {

    private static ReflectResource instance;

    private final Context context;

    private ReflectResource(Context context) {
        this.context = context;
    }

    public static ReflectResource getInstance(Context context) {
        // Contexts are compared by identity. Callers that alternate between two contexts get a
        // fresh instance each time, and the old one is dropped.
        if (instance == null || instance.context != context) {
            instance = new ReflectResource(context);
        }
        return instance;
    }

    private int getId(String name, String type) {
        // getIdentifier gives 0 for a name that does not exist. With 0, inflate and getDrawable
        // throw Resources.NotFoundException.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public View getLayoutView(String name) {
        // With a null root, the layout_* attributes of the layout's root element are not applied.
        return LayoutInflater.from(context).inflate(getId(name, "layout"), null);
    }

    public Drawable getDrawable(String name) {
        return context.getDrawable(getId(name, "drawable"));
    }

    public View getWidgetView(View view, String name) {
        return view.findViewById(getId(name, "id"));
    }
}
