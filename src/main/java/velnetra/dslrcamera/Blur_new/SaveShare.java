/*
 * Watermarks the final edited image, saves it as a JPEG and offers share buttons for it. onCreate
 * calls bindview, and imageWaterMethod then builds imagewatermark from Glob.finalBitmap. The
 * preview shows that bitmap, and saveImage writes it to a timestamped file under external storage
 * and records the path in Glob.shareuri. Every share button builds an ACTION_SEND intent that
 * points at that path, so the save has to happen before any click. App-specific buttons first
 * check that the package is installed and limit the chooser to it, while Share More lets the user
 * pick any app.
 */
package velnetra.dslrcamera.Blur_new;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.Blur_new.utils.NetworkUtility;
import velnetra.dslrcamera.Blur_new.utils.WatermarkApiInterstitial;
import velnetra.dslrcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SaveShare extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "task";

    WatermarkApiInterstitial watermarkApiInterstitial;
    Button btn_ok, btn_no;

    private ImageView cration, iv_whatsapp, iv_hike, iv_instagram, iv_facebook, iv_Share_More;
    Dialog openDialog;
    Bitmap imagewatermark = null;
    ImageView finalimg;
    NetworkUtility networkUtility;
    LinearLayout ll_nativeadsdialog;
    private ArrayList<String> listIcon = new ArrayList<String>();
    private ArrayList<String> listName = new ArrayList<String>();
    private ArrayList<String> listUrl = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save_share);
        networkUtility = new NetworkUtility(getApplicationContext());
        listIcon.clear();
        listName.clear();
        listUrl.clear();
        bindview();
        // Order matters: imageWaterMethod fills imagewatermark, which the next two lines display
        // and save, and saveImage also sets Glob.shareuri for the share buttons.
        imageWaterMethod();
        finalimg.setImageBitmap(imagewatermark);
        saveImage(imagewatermark);
    }

    private void bindview() {
        finalimg = findViewById(R.id.finalimg);
        cration = findViewById(R.id.cration);
        Animation animZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoominout);
        cration.startAnimation(animZoomIn);
        cration.setOnClickListener(this);

        iv_whatsapp = findViewById(R.id.iv_whatsapp);
        iv_whatsapp.setOnClickListener(this);

        iv_hike = findViewById(R.id.iv_Hike);
        iv_hike.setOnClickListener(this);

        iv_instagram = findViewById(R.id.iv_instagram);
        iv_instagram.setOnClickListener(this);

        iv_facebook = findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(this);

        iv_Share_More = findViewById(R.id.iv_Share_More);
        iv_Share_More.setOnClickListener(this);
    }

    public void onClick(View v) {
        // Built on every click, before the switch. It carries the app name and link as text plus a
        // file URI for the path saveImage stored.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Created By : " + Glob.app_link);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob.shareuri)));
        switch (v.getId()) {

            // Clicks on this view fall through with no action.
            case R.id.cration:

                break;

            case R.id.iv_whatsapp:
                // The installed check runs first. The catch covers a start failure even when the
                // package is found, and shows the same not-installed message.
                if (isPackageExisted("com.whatsapp")) {
                    try {

                        // setPackage limits the chooser to this one app.
                        share.setPackage("com.whatsapp");
                        startActivity(Intent.createChooser(share, "Share Photo!"));

                    } catch (Exception e) {
                        Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_Hike:
                if (isPackageExisted("com.bsb.hike")) {
                    try {
                        share.setPackage("com.bsb.hike");
                        startActivity(Intent.createChooser(share, "Share Photo!"));
                    } catch (Exception e) {
                        Toast.makeText(this, "Hike is not installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Hike is not installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_instagram:
                if (isPackageExisted("com.instagram.android")) {
                    try {
                        share.setPackage("com.instagram.android");
                        startActivity(Intent.createChooser(share, "Share Photo!"));
                    } catch (Exception e) {
                        // Unlike the other messages, this one appends the exception text.
                        Toast.makeText(this, "Instagram is not installed" + e, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Instagram is not installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_facebook:
                if (isPackageExisted("com.facebook.katana")) {
                    try {
                        share.setPackage("com.facebook.katana");
                        startActivity(Intent.createChooser(share, "Share Photo!"));
                    } catch (Exception e) {
                        Toast.makeText(this, "Facebook is not installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Facebook is not installed", Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.iv_Share_More:

                // A separate intent with no package set, so the chooser lists every app that
                // accepts an image.
                Intent shareMore = new Intent(Intent.ACTION_SEND);
                shareMore.setType("image/*");
                shareMore.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.app_link);
                shareMore.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob.shareuri)));
                startActivity(Intent.createChooser(shareMore, "Share Image using"));

                break;

        }


    }

    /**
     * Compares each installed application's package name for an exact match. Returns true at the
     * first hit, and false only after a full scan finds none.
     */
    public boolean isPackageExisted(String targetPackage) {
        for (ApplicationInfo packageInfo : getPackageManager().getInstalledApplications(0)) {
            if (packageInfo.packageName.equals(targetPackage))
                return true;
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void imageWaterMethod() {

        Point tempPoint = new Point();
        tempPoint.set(20, Glob.finalBitmap.getHeight() - 80);
        imagewatermark = waterMark(Glob.finalBitmap, "Acme Apps", tempPoint, getResources().getColor(R.color.whitedemo), 0, 25, false);
    }

    /**
     * Copies src into a new bitmap of the same size and config and draws three text lines over it:
     * the watermark string at (20, height-20), a fixed caption at (20, height-50), and "Created
     * By" at location. The fixed lines use Glob.finalBitmap's height rather than src's, so they
     * align with location only when src is that bitmap, as in imageWaterMethod. For a 1920-high
     * image the baselines fall at 1900, 1870 and 1840, spaced 30 px apart with a 25 px text size.
     */
    public Bitmap waterMark(Bitmap src, String watermark, Point location, int color, int alpha, int size, boolean underline) {
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(src, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        // A 1 px black shadow, offset down and to the right, outlines the text so it stands apart
        // from the image behind it.
        paint.setShadowLayer(0.1f, 1.0f, 1.0f, Color.BLACK);

        paint.setUnderlineText(underline);
        canvas.drawText(watermark, 20, Glob.finalBitmap.getHeight() - 20, paint);
        canvas.drawText("Blur Camera - Live Editor", 20, Glob.finalBitmap.getHeight() - 50, paint);
        canvas.drawText("Created By", location.x, location.y, paint);
        return result;
    }

    private void saveImage(Bitmap finalBitmap) {

        Log.v("TAG", "saveImageInCache is called");
        File internalStorageDir = Environment.getExternalStorageDirectory();
        File storageDir = new File(internalStorageDir.getAbsolutePath() + "/" + Glob.Edit_Folder_name);
        // mkdirs returns false when the folder already exists. The result is ignored, and the open
        // below fails if the folder could not be made.
        storageDir.mkdirs();

        // The name has one-second resolution, so two saves in the same second get the same name
        // and the second write replaces the first file.
        String currentTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String name = currentTimeStamp + ".jpeg";
        File file = new File(storageDir, name);
        // Set before the write; if the write fails, the screen closes, so nothing shares the path.
        Glob.shareuri = internalStorageDir.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + name;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to index the new file so it shows up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_LONG).show();
            // On any failure the user sees a message and the screen closes.
            finish();
        } finally {
            try {
                // A second close after the one in the try does no harm to a file stream. It also
                // covers the case where the write threw before that first close.
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids a leaked window.
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
        }

        super.onDestroy();
    }
}
