package velnetra.dslrcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

/** Plays Android's part for the start command and the tests: launches the app and shows screens. */
public class Host {

    /**
     * Starts the manifest's launcher, answers its photo request with the file, and opens the
     * activity that it starts then.
     */
    public static Activity start(File photo) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = open(launch);
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        if (!Intent.ACTION_GET_CONTENT.equals(request.intent.getAction()) || !"image/*".equals(request.intent.getType())) {
            throw new AssertionError("the launcher asked for " + request.intent);
        }
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return open(shadowOf(launcher).getNextStartedActivity());
    }

    /** Creates, starts and shows the activity that the intent names. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the activity's screen as it is laid out now. */
    public static Bitmap screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void writePng(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static final int LEFT = Color.rgb(200, 60, 60), RIGHT = Color.rgb(60, 60, 200);

    /** A 60 x 40 test photo in mid tones, reddish on its left half and bluish on its right. */
    public static File photo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(LEFT);
        for (int x = 30; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, RIGHT);
            }
        }
        File file = File.createTempFile("photo", ".png");
        writePng(photo, file);
        return file;
    }

    /** The bitmap that the activity's image view shows. */
    public static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Taps the editor's tool button, opens the screen it starts, lets the action work there, taps
     * the button that closes it, and hands its result back to the editor.
     */
    public static Activity tool(Activity editor, int button, int close, Consumer<Activity> action) throws Exception {
        editor.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        Activity tool = open(request.intent);
        action.accept(tool);
        tool.findViewById(close).performClick();
        shadowOf(editor).receiveResult(request.intent, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        return tool;
    }
}
