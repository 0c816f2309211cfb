/*
 * Runs a photo editing screen. It loads the image named by the launching intent, shows it, and
 * hands it to tool screens (rotate, adjust, effect, blur, overlay) started for a result. The
 * current picture lives in the static field bit and its history in static lists, so this screen
 * and the tool screens share state through those statics and through Glob. Each returning result
 * redisplays bit; when the reply carries a MESSAGE extra, that tool's Glob bitmap is pushed onto
 * the undo stack and the redo stack is emptied, and undo and redo then move bitmaps between the
 * two stacks. Next renders the image container into a bitmap trimmed of transparent edges and
 * passes it on through Glob.picture, while Back closes the screen only while both stacks are
 * empty.
 */
package velnetra.dslrcamera.Blur_new;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import velnetra.dslrcamera.Blur.activity.Edit_activity;
import velnetra.dslrcamera.Blur_new.EditActivity.AdjustActivity;
import velnetra.dslrcamera.Blur_new.EditActivity.EffectActivity;
import velnetra.dslrcamera.Blur_new.EditActivity.RotateActivity;
import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.Blur_new.utils.CallAPiClass;
import velnetra.dslrcamera.Blur_new.utils.NetworkUtility;
import velnetra.dslrcamera.Blur_new.utils.PreferenceUtility;
import velnetra.dslrcamera.Blur_new.utils.SaveApiInterstitial;
import velnetra.dslrcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Tool buttons all route to onClick. The request codes given to startActivityForResult (1 rotate,
 * 2 adjust, 3 effect, 4 blur, 7 overlay) come back to onActivityResult, which also handles codes
 * 5, 6, 8, 9, 10 and 113.
 */
public class EditingActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Bitmap currently displayed. Being public and static, it outlives this instance and is read
     * and replaced by undo, redo and result handling. onClick reads its size on every click, so it
     * must hold a bitmap once the screen is shown.
     */
    public static Bitmap bit;
    private int bitheight;
    private int bitwidth;
    private ImageView iv_Original_Image;
    private ImageView iv_CompareImage;
    private FloatingActionButton iv_Compare;
    private ImageView iv_Blur;
    private ImageView iv_Effact;
    private ImageView iv_OverLay;
    private ImageView iv_Adjust;
    private ImageView iv_Rotate;
    private ImageView iv_Sticker;
    private ImageView iv_Text;
    private FrameLayout fl_Image_Container;
    private TextView tt_Blur;
    private TextView tt_Adjust;
    private TextView tt_rotate;
    private TextView tt_Effact;
    private TextView tt_OverLay;
    private TextView tt_Text;
    private TextView tt_Sticker;
    private ImageView undo, redo;
    private ImageView editing_Back;
    private ImageView editing_Next;
    SaveApiInterstitial saveApiInterstitial;

    CallAPiClass callAPiClass;
    /**
     * Every tool result appends bit to undoarraylist. Undo and redo walk undoarraylistdemo and
     * redoarraylistdemo, with the newest entry last. All four lists are static, so onCreate clears
     * them to drop history left by an earlier instance.
     */
    public static ArrayList redoarraylist = new ArrayList();
    public static ArrayList undoarraylist = new ArrayList();
    public static ArrayList redoarraylistdemo = new ArrayList();
    public static ArrayList undoarraylistdemo = new ArrayList();

    LinearLayout ll_nativeadsdialog;


    Dialog openDialog;
    boolean fbshow = true;
    PreferenceUtility preferenceUtility;
    NetworkUtility networkUtility;
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);

        networkUtility=new NetworkUtility(getApplicationContext());
        preferenceUtility=new PreferenceUtility(getApplicationContext());
        // Both helpers are started only when NetworkUtility reports a connection; offline, both
        // fields stay null.
        if (networkUtility.isNetwork()){
            saveApiInterstitial= (SaveApiInterstitial) new SaveApiInterstitial(EditingActivity.this).execute();
            callAPiClass= (CallAPiClass) new CallAPiClass(EditingActivity.this).execute();

        }

        // The launching intent must supply the image as a string extra named imageUri.
        Uri imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        iv_Original_Image = findViewById(R.id.iv_Original_Image);
        iv_Original_Image.setImageURI(imageUri);

        // The decoded bitmap kept in Glob.loadedBitmap is the starting image: undo falls back to
        // it and the compare view shows it.
        try {
            Glob.loadedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            Glob.loadedBitmap = null;
        }
        // An image that cannot be read or decoded leaves nothing to edit, so the screen closes.
        if (Glob.loadedBitmap == null) {
            Toast.makeText(getApplicationContext(), "Could not open the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // Resets the shared history for this image. Only the plain undo list is seeded with the
        // starting bitmap; the two stacks start empty, so Back can close the screen at once.
        bit = Glob.loadedBitmap;
        undoarraylist.clear();
        redoarraylist.clear();
        undoarraylistdemo.clear();
        redoarraylistdemo.clear();
        undoarraylist.add(bit);



        Bind();
    }

    private void Bind() {

        editing_Next = findViewById(R.id.editing_Next);
        editing_Next.setOnClickListener(this);

        editing_Back = findViewById(R.id.editing_Back);
        editing_Back.setOnClickListener(this);

        redo = findViewById(R.id.redo);
        redo.setOnClickListener(this);
        undo = findViewById(R.id.undo);
        undo.setOnClickListener(this);

        fl_Image_Container = findViewById(R.id.fl_Image_Container);


        iv_CompareImage = findViewById(R.id.iv_CompareImage1);
        iv_CompareImage.setImageBitmap(Glob.loadedBitmap);
        iv_Compare = findViewById(R.id.iv_Compare);

        // While pressed, show the original image instead of the edited one
        iv_Compare.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN swaps in the compare view and ACTION_UP swaps back. Returning true
                // on DOWN is what keeps the following UP event coming to this listener. Other
                // actions return false and leave visibility as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        iv_CompareImage.setVisibility(ImageView.VISIBLE);
                        iv_Original_Image.setVisibility(ImageView.GONE);
                        return true;
                    case MotionEvent.ACTION_UP:
                        iv_CompareImage.setVisibility(ImageView.GONE);
                        iv_Original_Image.setVisibility(ImageView.VISIBLE);
                        return true;
                }
                return false;
            }
        });

        tt_Adjust = findViewById(R.id.tt_Adjust);
        tt_rotate = findViewById(R.id.tt_rotate);
        tt_Effact = findViewById(R.id.tt_Effact);
        tt_Blur = findViewById(R.id.tt_Blur);
        iv_Sticker = findViewById(R.id.iv_Sticker);
        iv_Sticker.setOnClickListener(this);
        tt_Sticker = findViewById(R.id.tt_Sticker);
        tt_OverLay = findViewById(R.id.tt_OverLay);
        tt_Text = findViewById(R.id.tt_Text);
        iv_Text = findViewById(R.id.iv_Text);
        iv_Text.setOnClickListener(this);
        iv_OverLay = findViewById(R.id.iv_OverLay);
        iv_OverLay.setOnClickListener(this);
        iv_Blur = findViewById(R.id.iv_Blur);
        iv_Blur.setOnClickListener(this);
        iv_Effact = findViewById(R.id.iv_Effact);
        iv_Effact.setOnClickListener(this);
        iv_Adjust = findViewById(R.id.iv_Adjust);
        iv_Adjust.setOnClickListener(this);
        iv_Rotate = findViewById(R.id.iv_Rotate);
        iv_Rotate.setOnClickListener(this);
        // Every icon and label starts white; a tool button tints its own pair after calling this
        // again.
        Callallothers();
    }

    @Override
    public void onClick(View view) {

        // This runs on every click, before the switch, so bit must hold a bitmap even for buttons
        // that do nothing.
        bitheight = bit.getHeight();
        bitwidth = bit.getWidth();

        switch (view.getId()) {

            case R.id.editing_Next:
                create_Save_Image();
                break;
            case R.id.undo:

                callundo();

                break;
            case R.id.editing_Back:
                // Back closes the screen only when neither stack holds an edit; otherwise the
                // click does nothing. onBackPressed applies the same rule.
                if (undoarraylistdemo.size() == 0 && redoarraylistdemo.size() == 0) {
                    finish();
                }

                break;
            case R.id.redo:

                callredo();

                break;
            case R.id.iv_Sticker:
                break;

            // All tints are reset first and the chosen tool is highlighted after, so the blur tool
            // alone looks selected.
            case R.id.iv_Blur:
                Callallothers();
                iv_Blur.setColorFilter(getResources().getColor(R.color.custom_main));
                tt_Blur.setTextColor(getResources().getColor(R.color.custom_main));
                Intent Blur_Intent = new Intent(EditingActivity.this, BlurActivity.class);
                startActivityForResult(Blur_Intent, 4);
                break;

            case R.id.iv_Frame:
                Callallothers();
                break;

            case R.id.iv_Text:
                break;
            case R.id.iv_Adjust:
                // The tool screen starts before the tints change; request code 2 comes back to
                // onActivityResult as the adjust case.
                Intent Adjust_Intent = new Intent(getApplicationContext(), AdjustActivity.class);
                startActivityForResult(Adjust_Intent, 2);
                Callallothers();
                iv_Adjust.setColorFilter(getResources().getColor(R.color.custom_main));
                tt_Adjust.setTextColor(getResources().getColor(R.color.custom_main));

                break;

            case R.id.iv_Rotate:

                Callallothers();
                iv_Rotate.setColorFilter(getResources().getColor(R.color.custom_main));
                tt_rotate.setTextColor(getResources().getColor(R.color.custom_main));
                Intent rotate_Intent = new Intent(EditingActivity.this, RotateActivity.class);
                startActivityForResult(rotate_Intent, 1);
                break;

            case R.id.iv_Effact:
                Intent Effact_Intent = new Intent(this, EffectActivity.class);
                startActivityForResult(Effact_Intent, 3);
                Callallothers();
                iv_Effact.setColorFilter(getResources().getColor(R.color.custom_main));
                tt_Effact.setTextColor(getResources().getColor(R.color.custom_main));

                break;

            case R.id.iv_OverLay:
                Intent Overlay_Intent = new Intent(EditingActivity.this, OverLayActivity.class);
                startActivityForResult(Overlay_Intent, 7);
                Callallothers();
                iv_OverLay.setColorFilter(getResources().getColor(R.color.custom_main));
                tt_OverLay.setTextColor(getResources().getColor(R.color.custom_main));

                break;

        }
    }

    private void create_Save_Image() {
        // Glob.picture is null when the rendered container has no visible pixel; Edit_activity is
        // started either way.
        Glob.picture = getbitmap(fl_Image_Container);
        Intent editing_Intent = new Intent(EditingActivity.this, Edit_activity.class);
        startActivity(editing_Intent);


    }

    private Bitmap getbitmap(View view) {
        // Renders the view at its current laid-out size. A view not yet measured has a width or
        // height of 0, which Bitmap.createBitmap rejects.
        Bitmap toreturn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(toreturn);
        view.draw(canvas);
        return CropBitmapTransparency(toreturn);
    }

    /**
     * Scans every pixel for the smallest box that holds all pixels with nonzero alpha. Example: in
     * a 10x10 bitmap whose only opaque pixels are (2,3) and (5,7), minX=2, maxX=5, minY=3 and
     * maxY=7, so the crop starts at (2,3) and is 4 wide and 5 high. getPixel is called once per
     * pixel, so the cost grows with width times height.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // getPixel returns a packed ARGB int. The shift moves alpha to the low byte, and
                // the mask removes the sign bits the shift copies in when alpha is 128 or more.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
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
        // With no opaque pixel the bounds keep their starting values (minX = width, maxX = -1), so
        // max stays below min and null is returned.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);

    }


    /**
     * Writes bmp as a JPEG at quality 100 into the Glob.Edit_Folder_name folder under external
     * storage, then asks the media scanner to index it. JPEG has no alpha channel, so transparent
     * areas are not kept.
     */
    private void saveImage(Bitmap bmp) {
        Log.v("TAG", "saveImageInCache is called");
        OutputStream outStream = null;

        File Folder = Environment.getExternalStorageDirectory();
        File dir = new File(Folder.getAbsolutePath() + "/" + Glob.Edit_Folder_name);
        dir.mkdirs();

        // The name is precise only to the second, so two saves within the same second target the
        // same file and the later one overwrites the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + ".jpeg";
        File file = new File(dir, imageFileName);

        String imageUri_cache = "file://" + Folder.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + imageFileName;
        // Glob.final_pic_uri is set before the write, so it holds the path even when writing
        // fails.
        Glob.final_pic_uri = Folder.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + imageFileName;
        Log.d("cache uri=", imageUri_cache);


        try {
            outStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            // Both the scan broadcast and MediaScannerConnection register the file; the completion
            // callback does nothing.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Glob.final_pic_uri))));
            MediaScannerConnection.scanFile(this, new String[]{new File(Glob.final_pic_uri).getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (Exception e) {
            // Any failure is only printed, and the caller gets no sign that the file was not
            // written.
            e.printStackTrace();
        } finally {
            // Closes again in case an exception skipped the close in the try; closing an already
            // closed stream has no effect.
            try {
                if (outStream != null) outStream.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Same bounding-box crop as CropBitmapTransparency, and it likewise returns null for a fully
     * transparent bitmap.
     */
    Bitmap bitmapsize(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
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


    /**
     * Removes the selected look from every tool by turning all icons and labels white. Callers
     * must tint the chosen tool after this call, because calling it afterwards would clear the
     * highlight.
     */
    private void Callallothers() {
        iv_Blur.setColorFilter(getResources().getColor(R.color.white));
        iv_Rotate.setColorFilter(getResources().getColor(R.color.white));
        iv_Adjust.setColorFilter(getResources().getColor(R.color.white));
        iv_Effact.setColorFilter(getResources().getColor(R.color.white));
        iv_OverLay.setColorFilter(getResources().getColor(R.color.white));
        iv_Text.setColorFilter(getResources().getColor(R.color.white));


        tt_Text.setTextColor(getResources().getColor(R.color.white));
        tt_OverLay.setTextColor(getResources().getColor(R.color.white));
        tt_Blur.setTextColor(getResources().getColor(R.color.white));
        tt_Effact.setTextColor(getResources().getColor(R.color.white));
        tt_rotate.setTextColor(getResources().getColor(R.color.white));
        tt_Adjust.setTextColor(getResources().getColor(R.color.white));
        iv_Sticker.setColorFilter(getResources().getColor(R.color.white));
        tt_Sticker.setTextColor(getResources().getColor(R.color.white));


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. Any return with one of these request codes redisplays bit,
        // and a MESSAGE extra is the only sign that a tool produced an edit to push.
        switch (requestCode) {
            case 1:
                // Each tool case follows the same pattern. bit goes on undoarraylist and is shown;
                // then, if the reply carries MESSAGE, the redo stack is emptied, because a new
                // edit ends the redo history, and the tool's Glob bitmap becomes the newest undo
                // entry.
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.rotateBitmap);
                    }
                }

                break;
            case 2:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.adjustBitmap);

                    }
                }

                break;
            case 3:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.effectBitmap);

                    }
                }

                break;
            case 4:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.blurBitmap);

                    }
                }

                break;
            case 5:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.stickerBitmap);

                    }
                }

                break;
            // Codes 6, 8 and 10 only record and show bit; they never touch the undo or redo
            // stacks.
            case 6:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);


                break;
            case 7:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.overlayBitmap);

                    }
                }

                break;
            case 8:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);
                break;
            case 9:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);

                if (data != null) {
                    if (data.getStringExtra("MESSAGE") != null) {
                        redoarraylistdemo.clear();
                        undoarraylistdemo.add(Glob.fontBitmap);
                    }
                }

                break;
            case 10:
                undoarraylist.add(bit);
                iv_Original_Image.setImageBitmap(bit);
                break;

            // Request code 113 passes success back to this screen's own caller and closes it.
            case 113:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Moves the newest redo entry onto the undo stack and shows it. Example: undo [A] and redo [B,
     * C] become undo [A, C] and redo [B], and C is shown. With redo empty it only shows a toast,
     * then shows the top of undo if there is one, and otherwise leaves bit as it was.
     */
    private void callredo() {

        if (redoarraylistdemo.size() == 0) {
            Toast.makeText(getApplicationContext(), "No task to redo", Toast.LENGTH_SHORT).show();
        } else {
            bit = (Bitmap) redoarraylistdemo.get(redoarraylistdemo.size() - 1);
            undoarraylistdemo.add(bit);
            redoarraylistdemo.remove(redoarraylistdemo.size() - 1);
        }

        // When redo is now empty, bit is reset to the top of undo; after a successful move, that
        // is the bitmap just moved.
        if (redoarraylistdemo.size() == 0 && undoarraylistdemo.size() > 0) {
            bit = (Bitmap) undoarraylistdemo.get(undoarraylistdemo.size() - 1);
        }


        iv_Original_Image.setImageBitmap(bit);

    }

    /**
     * Undo pops the newest undo entry onto the redo list, then shows whatever is now on top of the
     * undo list, or Glob.loadedBitmap once that list is empty. With undo [A, B], B moves to redo
     * and A is shown. With undo [A], A moves to redo and Glob.loadedBitmap is shown.
     */
    private void callundo() {
        // With nothing to undo, the starting image is shown again and a toast tells the user.
        if (undoarraylistdemo.size() == 0) {
            bit = Glob.loadedBitmap;
            Toast.makeText(getApplicationContext(), "No task to undo", Toast.LENGTH_SHORT).show();
        } else {
            bit = (Bitmap) undoarraylistdemo.get(undoarraylistdemo.size() - 1);

            redoarraylistdemo.add(bit);
            undoarraylistdemo.remove(undoarraylistdemo.size() - 1);
        }
        if (undoarraylistdemo.size() == 0) {
            bit = Glob.loadedBitmap;
        } else {
            bit = (Bitmap) undoarraylistdemo.get(undoarraylistdemo.size() - 1);
        }

        iv_Original_Image.setImageBitmap(bit);

    }


    int i = 0;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume queues runnable on the handler created with this activity, to run 3 seconds
        // later; its run body is empty.
        handler.postDelayed(runnable, 3000);
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while either stack holds an edit, so leaving the screen then needs
        // another route, such as request code 113.
        if (undoarraylistdemo.size() == 0 && redoarraylistdemo.size() == 0) {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy().
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
        }
        super.onDestroy();
    }
}
