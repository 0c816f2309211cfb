package velnetra.dslrcamera.Blur_new.View;

import android.graphics.PorterDuff;

/** One overlay: the thumbnail the list shows, the frame drawable blended onto the photo, and how. */
public class overlayModel {

    private final int thumb;
    private final int frame;
    private final PorterDuff.Mode mode;

    public overlayModel(int thumb, int frame, PorterDuff.Mode mode) {
        this.thumb = thumb;
        this.frame = frame;
        this.mode = mode;
    }

    public int thumb() {
        return thumb;
    }

    public int frame() {
        return frame;
    }

    public PorterDuff.Mode overlaymode() {
        return mode;
    }
}
