/*
 * Checks the path from the editor's Next to the save screen. The editor starts Edit_activity,
 * which finishes at once and starts SaveShare. SaveShare shows a watermarked copy, saves it as a
 * JPEG, and shares it through a chooser, either to one app's package or to any app.
 */
package velnetra.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import velnetra.dslrcamera.Blur_new.SaveShare;
import velnetra.dslrcamera.Blur_new.View.Glob;

import java.io.File;

/** The editor's Next: the picture is watermarked, shown, saved and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    private Activity saveShare;

    @Before
    public void next() throws Exception {
        Activity editor = Host.start(Host.photo());
        editor.findViewById(R.id.editing_Next).performClick();
        Activity handOn = Host.open(shadowOf(editor).getNextStartedActivity());
        assertTrue(handOn.isFinishing());
        saveShare = Host.open(shadowOf(handOn).getNextStartedActivity());
        // Clears anything SaveShare started while opening, so the next started activity can only
        // come from a tap.
        shadowOf(saveShare).clearNextStartedActivities();
    }

    /** The chooser that the last tap opened, and the share it carries. */
    private Intent chooser() {
        // A share tap must start a chooser wrapping ACTION_SEND whose stream is the file SaveShare
        // saved last.
        Intent chooser = shadowOf(saveShare).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(Glob.shareuri)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        return share;
    }

    @Test
    public void nextSavesTheWatermarkedPicture() {
        assertTrue(saveShare instanceof SaveShare);
        // Edit_activity hands the captured picture on as the same object.
        assertSame(Glob.picture, Glob.finalBitmap);
        assertEquals(Host.LEFT, Glob.picture.getPixel(5, Glob.picture.getHeight() / 2));
        Bitmap shown = Host.shown(saveShare, R.id.finalimg);
        assertEquals(Glob.picture.getWidth(), shown.getWidth());
        // The shown copy has the same width but different pixels, because it carries the watermark
        // while the captured picture keeps its reddish pixel.
        assertFalse(shown.sameAs(Glob.picture));

        File saved = new File(Glob.shareuri);
        // The JPEG lands directly in the Edit_Folder_name folder of external storage and decodes
        // to the shown height.
        assertEquals(new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpeg"));
        assertEquals(shown.getHeight(), BitmapFactory.decodeFile(saved.getPath()).getHeight());
    }

    @Test
    public void anAppButtonSharesToItsAppOrSaysItIsMissing() {
        saveShare.findViewById(R.id.iv_whatsapp).performClick();
        // Without the package installed, the tap only shows a toast and starts nothing.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(saveShare).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Registers the package with Robolectric's package manager, so the same tap now shares.
        shadowOf(saveShare.getPackageManager()).installPackage(whatsapp);
        saveShare.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("com.whatsapp", chooser().getPackage());
    }

    @Test
    public void shareMoreOpensAChooserForAnyApp() {
        saveShare.findViewById(R.id.iv_Share_More).performClick();
        // Share More leaves the package unset, so the chooser may offer any app.
        assertNull(chooser().getPackage());
    }
}
