/*
 * Lets the user blend a frame image over the current edit and hands the result back to the caller.
 * onCreate reads the shared EditingActivity.bit once into photoBitmap. Bind then wires the views,
 * fills the frame list and shows a first blend with the trans drawable in OVERLAY mode. Each list
 * tap decodes the chosen frame, sets the static mode and redraws the preview through overlayimage,
 * always starting from photoBitmap. Holding the compare button shows the unblended photo. Next
 * renders overlay_fl_Main to a bitmap, crops away fully transparent borders, stores the result in
 * EditingActivity.bit and Glob.overlayBitmap, and finishes with result code 7.
 */
package velnetra.dslrcamera.Blur_new;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.Blur_new.View.HorizontalListView;
import velnetra.dslrcamera.Blur_new.View.overlayModel;
import velnetra.dslrcamera.Blur_new.adapter.OverlayAdpter;
import velnetra.dslrcamera.Blur_new.utils.NetworkUtility;
import velnetra.dslrcamera.R;

import java.util.ArrayList;

public class OverLayActivity extends AppCompatActivity implements View.OnClickListener {

    // Overlay
    private ImageView iv_Overlay;
    private ImageView overlay_Back,overlay_Next;
    private FrameLayout overlay_fl_Main;
    private ImageView overlay_iv_Original_Image;
    private ImageView overlay_iv_CompareImage;
    private FloatingActionButton overlay_iv_Compare;

    /**
     * Raw list of overlayModel entries; each item is cast back to overlayModel when it is read.
     */
    private ArrayList overlaylist;
    private OverlayAdpter overlayAdapter;
    private HorizontalListView grid_Overlay;
    /**
     * Set from EditingActivity.bit in onCreate and never reassigned, so it stays the unblended
     * source for every preview.
     */
    private Bitmap photoBitmap;
    /**
     * Static because the static overlayimage reads it; any caller of overlayimage must set it
     * first, as Bind does before the initial blend.
     */
    public static PorterDuff.Mode mode;
    private Bitmap frameBitmap;
    NetworkUtility networkUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_lay);
        networkUtility = new NetworkUtility(getApplicationContext());
        // Must come before Bind, which shows and blends photoBitmap straight away.
        photoBitmap = EditingActivity.bit;
        Bind();
    }

    private void Bind() {
        overlay_Back = findViewById(R.id.overlay_Back);
        overlay_Back.setOnClickListener(this);

        overlay_Next = findViewById(R.id.overlay_Next);
        overlay_Next.setOnClickListener(this);


        overlay_fl_Main = findViewById(R.id.overlay_fl_Main);
        iv_Overlay = findViewById(R.id.iv_Overlay);

        overlay_iv_Original_Image = findViewById(R.id.overlay_iv_Original_Image);
        overlay_iv_Original_Image.setImageBitmap(photoBitmap);
        overlay_iv_Original_Image.setOnClickListener(this);

        overlay_iv_CompareImage = findViewById(R.id.overlay_iv_CompareImage);
        overlay_iv_CompareImage.setImageBitmap(EditingActivity.bit);

        // Show the unedited image while the compare button is held down
        overlay_iv_Compare = findViewById(R.id.overlay_iv_Compare);
        overlay_iv_Compare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP are consumed; any other action returns false and
                // changes no visibility.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        overlay_iv_CompareImage.setVisibility(View.VISIBLE);
                        overlay_iv_Original_Image.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                        overlay_iv_CompareImage.setVisibility(View.GONE);
                        overlay_iv_Original_Image.setVisibility(View.VISIBLE);
                        break;

                    default:
                        return false;
                }

                return true;
            }
        });

        grid_Overlay = findViewById(R.id.grid_Overlay);
        // Fills overlaylist before the adapter is built, because the adapter is given that list.
        overlayArrayList();

        overlayAdapter = new OverlayAdpter(OverLayActivity.this, overlaylist);
        grid_Overlay.setAdapter(overlayAdapter);

        grid_Overlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                    // Marks the tapped position in the adapter, and
                                                    // notifyDataSetChanged makes the list redraw with
                                                    // the new selection.
                                                    overlayAdapter.select(position);
                                                    overlayAdapter.notifyDataSetChanged();

                                                    // The chosen frame is decoded again on every tap,
                                                    // and the new bitmap replaces the previous one in
                                                    // frameBitmap.
                                                    frameBitmap = BitmapFactory.decodeResource(getResources(), ((overlayModel) overlaylist.get(position)).frame());

                                                    mode = ((overlayModel) overlaylist.get(Glob.selectedOverlay)).overlaymode();

                                                    // The blend always starts from the unblended
                                                    // photoBitmap, so selections do not stack on top of
                                                    // each other.
                                                    overlay_iv_Original_Image.setImageBitmap(overlayimage(photoBitmap, frameBitmap));

                                                }

                                            }

        );


        // Initial preview uses the trans drawable in OVERLAY mode; mode is set first because
        // overlayimage reads it.
        mode = PorterDuff.Mode.OVERLAY;
        frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans);
        overlay_iv_Original_Image.setImageBitmap(overlayimage(photoBitmap, frameBitmap));
    }

    /**
     * Returns a new bitmap with the size and config of baseBitmap. The base is copied in
     * unchanged, then overlayBitmap is stretched to the same size without filtering and drawn over
     * it with the current static mode. For example, a 500x500 frame over a 1080x1920 photo becomes
     * 1080x1920, so its aspect ratio is not kept. Neither input bitmap is drawn into.
     */
    public static Bitmap overlayimage(Bitmap baseBitmap, Bitmap overlayBitmap) {
        Bitmap resultBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        Bitmap scaledoverlaybitmap = Bitmap.createScaledBitmap(overlayBitmap, baseBitmap.getWidth(), baseBitmap.getHeight(), false);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(baseBitmap, new Matrix(), null);
        canvas.drawBitmap(scaledoverlaybitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * method to fill the overlay list
     */
    private void overlayArrayList() {
        overlaylist = new ArrayList();
        // The list holds one entry, so the grid offers a single choice.
        overlaylist.add(new overlayModel(R.drawable.free, R.drawable.trans, PorterDuff.Mode.OVERLAY));

    }


    /**
     * Draws the view as it currently looks into an ARGB_8888 bitmap of its laid-out size. The
     * capture is therefore at view resolution, not photoBitmap's resolution. Transparent margins
     * are then trimmed.
     */
    private Bitmap getbitmap(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return CropBitmapTransparency(b);

    }

    /**
     * Scans every pixel with getPixel to find the smallest rectangle holding all pixels whose
     * alpha is above zero, and returns a cropped copy of it. Bounds are inclusive, hence the +1:
     * opaque pixels only in columns 10 through 20 give a width of 11. minX and minY start past the
     * edges and maxX and maxY start at -1. If no pixel has alpha, each max stays below its min and
     * null is returned.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Shifting the ARGB pixel right by 24 and masking with 255 leaves only the alpha
                // byte, from 0 to 255.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.overlay_Back:
                // Back finishes without touching EditingActivity.bit, so the caller's image stays
                // as it was.
                finish();
                break;

            case R.id.overlay_Next:

                // The captured preview replaces the shared bitmap this screen started from, so the
                // blended result is what remains in EditingActivity.bit.
                EditingActivity.bit = getbitmap(overlay_fl_Main);
                Glob.overlayBitmap = EditingActivity.bit;

                Intent resultIntent = new Intent();
                resultIntent.putExtra("MESSAGE", "true");
                // Result code 7 and the MESSAGE extra go back to the starting activity; the image
                // itself travels through the static fields, not the intent.
                setResult(7, resultIntent);
                finish();

                break;

        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
