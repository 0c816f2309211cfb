package velnetra.dslrcamera.Blur_new.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A list that scrolls sideways, as the overlay screen's strip of frames. */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
