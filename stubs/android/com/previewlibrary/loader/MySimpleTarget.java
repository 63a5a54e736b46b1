// Stand-in for ZoomPreviewPicture's MySimpleTarget: receives an image the app's loader fetched.
package com.previewlibrary.loader;

public interface MySimpleTarget<T> {
    void onResourceReady(T resource);
}
