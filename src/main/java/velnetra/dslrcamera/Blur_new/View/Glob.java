package velnetra.dslrcamera.Blur_new.View;

import android.graphics.Bitmap;

/**
 * The app's one shared store: the photo as loaded, each tool's latest result, the picture the
 * editor hands to the save screen and where that screen saves it.
 */
public class Glob {

    public static String app_name = "DSLR Camera";
    public static String app_link = "velnetra.dslrcamera";
    public static String Edit_Folder_name = "DSLR Camera";

    /** The photo as loaded in the editor. */
    public static Bitmap loadedBitmap;
    public static Bitmap rotateBitmap;
    public static Bitmap adjustBitmap;
    public static Bitmap effectBitmap;
    public static Bitmap blurBitmap;
    public static Bitmap stickerBitmap;
    public static Bitmap overlayBitmap;
    public static Bitmap fontBitmap;

    /** The editor's image container as captured by its Next button. */
    public static Bitmap picture;
    /** The picture that SaveShare watermarks and saves. */
    public static Bitmap finalBitmap;
    public static String final_pic_uri;
    /** The path of the JPEG that SaveShare saved last. */
    public static String shareuri;

    /** The position of the overlay that was tapped last. */
    public static int selectedOverlay;
}
