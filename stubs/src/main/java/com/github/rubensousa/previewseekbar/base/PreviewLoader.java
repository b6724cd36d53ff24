// A stand-in for previewseekbar 1.x's PreviewLoader (the library is not served): the one callback
// through which a preview layout asks for the thumbnail of a seek position.
package com.github.rubensousa.previewseekbar.base;

public interface PreviewLoader {
    void loadPreview(long currentPosition, long max);
}
