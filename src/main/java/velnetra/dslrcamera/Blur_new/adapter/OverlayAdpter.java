/*
 * Feeds the overlay strip. getView turns each overlayModel in the list into a 64 dp square
 * thumbnail, and select records the chosen position in Glob.selectedOverlay, which getView
 * compares against to colour the matching thumbnail's background.
 */
package velnetra.dslrcamera.Blur_new.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.Blur_new.View.overlayModel;
import velnetra.dslrcamera.R;

import java.util.ArrayList;

/** Shows each overlay's thumbnail; the one marked with select(int) gets a custom_main border. */
public class OverlayAdpter extends BaseAdapter {

    private final Context context;
    private final ArrayList overlaylist;

    public OverlayAdpter(Context context, ArrayList overlaylist) {
        this.context = context;
        this.overlaylist = overlaylist;
    }

    /** Marks the overlay at this position as the selected one. */
    public void select(int position) {
        Glob.selectedOverlay = position;
    }

    @Override
    public int getCount() {
        return overlaylist.size();
    }

    @Override
    public Object getItem(int position) {
        return overlaylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumb = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Converts 64 dp to pixels, so at density 2 the thumbnail is 128 pixels square.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        thumb.setLayoutParams(new Gallery.LayoutParams(size, size));
        thumb.setPadding(6, 6, 6, 6);
        // Every item in the list must be an overlayModel for this cast to hold.
        thumb.setImageResource(((overlayModel) overlaylist.get(position)).thumb());
        // The 6 pixel padding leaves a band where the background shows around the image, so the
        // custom_main colour frames the selected thumbnail.
        thumb.setBackgroundColor(position == Glob.selectedOverlay ? context.getResources().getColor(R.color.custom_main) : Color.TRANSPARENT);
        return thumb;
    }
}
