/*
 * Drives the editor end to end. Each test starts a fresh launcher through Host with a 60 by 40
 * photo, reaches EditingActivity, and opens tools with Host.tool. It then checks the static state
 * in EditingActivity and Glob against what the image views show. Tool results flow back through
 * the editor's result handling, so each tool check also proves that the current image and the undo
 * list were updated. Pixel positions are chosen inside the photo's reddish left half or its bluish
 * right half.
 */
package velnetra.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import velnetra.dslrcamera.Blur_new.EditingActivity;
import velnetra.dslrcamera.Blur_new.View.Glob;

import java.io.File;
import java.nio.file.Files;

/** What the editor does: start, compare, each tool, undo and redo, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private Activity editor;

    @Before
    public void start() throws Exception {
        // Each test gets its own editor on a freshly written photo.
        editor = Host.start(Host.photo());
    }

    /** The editor shows the image it holds now, and Next recorded it as the newest undo step. */
    private void assertEdited(Bitmap toolResult) {
        // All three must be the very same object: the tool's result is kept, shown and pushed
        // without copying.
        assertSame(toolResult, EditingActivity.bit);
        assertSame(toolResult, Host.shown(editor, R.id.iv_Original_Image));
        assertSame(toolResult, EditingActivity.undoarraylistdemo.get(EditingActivity.undoarraylistdemo.size() - 1));
    }

    private static void touch(View view, int action) {
        // Touches at (10, 10) with no meta state, then runs the main looper so anything posted has
        // happened before the caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsThePickedPhoto() {
        assertTrue(editor instanceof EditingActivity);
        Bitmap shown = Host.shown(editor, R.id.iv_Original_Image);
        // The editor keeps the full 60 pixel width, and columns 5 and 55 sit in the left and right
        // halves.
        assertEquals(60, shown.getWidth());
        assertEquals(Host.LEFT, shown.getPixel(5, 20));
        assertEquals(Host.RIGHT, shown.getPixel(55, 20));
        // Before any edit, the current image is the loaded one itself.
        assertSame(Glob.loadedBitmap, EditingActivity.bit);
    }

    @Test
    public void aFileThatIsNoImageClosesTheEditorWithAMessage() throws Exception {
        File broken = File.createTempFile("broken", ".jpg");
        // Text bytes under a .jpg name cannot be decoded, which must close the editor with a
        // toast.
        Files.write(broken.toPath(), "not a picture".getBytes());
        assertTrue(Host.start(broken).isFinishing());
        assertEquals("Could not open the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void holdingCompareShowsTheUneditedImage() throws Exception {
        // Rotating first makes an edit, yet the compare view must still hold the loaded photo.
        Host.tool(editor, R.id.iv_Rotate, R.id.tool_Next, tool -> tool.findViewById(R.id.rotate_Right).performClick());
        View edited = editor.findViewById(R.id.iv_Original_Image);
        View original = editor.findViewById(R.id.iv_CompareImage1);
        assertSame(Glob.loadedBitmap, Host.shown(editor, R.id.iv_CompareImage1));

        // Pressing shows the original and hides the edited view, and releasing reverses it.
        touch(editor.findViewById(R.id.iv_Compare), MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.GONE, edited.getVisibility());
        touch(editor.findViewById(R.id.iv_Compare), MotionEvent.ACTION_UP);
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.VISIBLE, edited.getVisibility());
    }

    @Test
    public void overlayBlendsAFrameOntoTheImage() throws Exception {
        Bitmap before = EditingActivity.bit;
        Host.tool(editor, R.id.iv_OverLay, R.id.overlay_Next, overlay -> {
            AdapterView<?> list = overlay.findViewById(R.id.grid_Overlay);
            // Clicks the first overlay without a view, after which the preview must differ at the
            // reddish pixel.
            list.performItemClick(null, 0, 0);
            Bitmap preview = Host.shown(overlay, R.id.overlay_iv_Original_Image);
            assertNotEquals(before.getPixel(5, 20), preview.getPixel(5, 20));

            touch(overlay.findViewById(R.id.overlay_iv_Compare), MotionEvent.ACTION_DOWN);
            assertEquals(View.VISIBLE, overlay.findViewById(R.id.overlay_iv_CompareImage).getVisibility());
            touch(overlay.findViewById(R.id.overlay_iv_Compare), MotionEvent.ACTION_UP);
            assertEquals(View.VISIBLE, overlay.findViewById(R.id.overlay_iv_Original_Image).getVisibility());
        });
        assertEdited(Glob.overlayBitmap);
        // Next must give a new image, and the overlay tool's label takes custom_main while an
        // untouched tool's label stays white.
        assertNotEquals(before, EditingActivity.bit);
        int custom = editor.getResources().getColor(R.color.custom_main);
        assertEquals(custom, ((TextView) editor.findViewById(R.id.tt_OverLay)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) editor.findViewById(R.id.tt_Blur)).getCurrentTextColor());
    }

    @Test
    public void rotateTurnsTheImageClockwise() throws Exception {
        Host.tool(editor, R.id.iv_Rotate, R.id.tool_Next, tool -> tool.findViewById(R.id.rotate_Right).performClick());
        assertEdited(Glob.rotateBitmap);
        assertEquals(40, EditingActivity.bit.getWidth());
        // Rotating clockwise turns old column x into row x. The reddish columns 0 to 29 become
        // rows 0 to 29, and the bluish half becomes rows 30 to 59.
        assertEquals(Host.LEFT, EditingActivity.bit.getPixel(20, 5));
        assertEquals(Host.RIGHT, EditingActivity.bit.getPixel(20, 55));
    }

    @Test
    public void adjustBrightensTheImage() throws Exception {
        Host.tool(editor, R.id.iv_Adjust, R.id.tool_Next, tool -> ((SeekBar) tool.findViewById(R.id.adjust_Brightness)).setProgress(150));
        assertEdited(Glob.adjustBitmap);
        // Slider 150 adds 127.5: red 200 clamps at 255, and 60 becomes 187.5, which rounds to 188.
        assertEquals(Color.rgb(255, 188, 188), EditingActivity.bit.getPixel(5, 20));
    }

    @Test
    public void effectsTurnTheImageGreyOrSepia() throws Exception {
        Host.tool(editor, R.id.iv_Effact, R.id.tool_Next, tool -> {
            tool.findViewById(R.id.effect_Sepia).performClick();
            // The last tap decides, since each tap filters the unchanged input.
            tool.findViewById(R.id.effect_Bw).performClick();
        });
        assertEdited(Glob.effectBitmap);
        int grey = EditingActivity.bit.getPixel(5, 20);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        // Sepia over the already greyed image still gives red above green above blue.
        Host.tool(editor, R.id.iv_Effact, R.id.tool_Next, tool -> tool.findViewById(R.id.effect_Sepia).performClick());
        int sepia = EditingActivity.bit.getPixel(5, 20);
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
    }

    @Test
    public void blurMixesNeighbouringColours() throws Exception {
        // Slider 5 on a 60 by 40 image gives a radius of 5 × (1 + 60 / 400) = 5.
        Host.tool(editor, R.id.iv_Blur, R.id.tool_Next, tool -> ((SeekBar) tool.findViewById(R.id.blur_Strength)).setProgress(5));
        assertEdited(Glob.blurBitmap);
        // Column 29 averages columns 24 to 34. Red is (6×200 + 5×60) / 11 = 136 and blue is (6×60
        // + 5×200) / 11 = 123. Column 0 averages only columns 0 to 5, which are all reddish, so it
        // keeps its colour.
        int edge = EditingActivity.bit.getPixel(29, 20);
        assertTrue(Color.red(edge) < 200 && Color.blue(edge) > 60);
        assertEquals(Host.LEFT, EditingActivity.bit.getPixel(0, 20));
    }

    @Test
    public void backInAToolChangesNothing() throws Exception {
        Bitmap before = EditingActivity.bit;
        // Backing out after an edit, both in a tool and in the overlay screen, must leave the
        // image and the empty undo list untouched.
        Host.tool(editor, R.id.iv_Rotate, R.id.tool_Back, tool -> tool.findViewById(R.id.rotate_Right).performClick());
        Host.tool(editor, R.id.iv_OverLay, R.id.overlay_Back, overlay -> ((AdapterView<?>) overlay.findViewById(R.id.grid_Overlay)).performItemClick(null, 0, 0));
        assertSame(before, EditingActivity.bit);
        assertSame(before, Host.shown(editor, R.id.iv_Original_Image));
        assertEquals(0, EditingActivity.undoarraylistdemo.size());
    }

    @Test
    public void undoAndRedoWalkThroughTheEdits() throws Exception {
        Host.tool(editor, R.id.iv_Rotate, R.id.tool_Next, tool -> tool.findViewById(R.id.rotate_Right).performClick());
        Bitmap first = EditingActivity.bit;
        Host.tool(editor, R.id.iv_Effact, R.id.tool_Next, tool -> tool.findViewById(R.id.effect_Bw).performClick());
        Bitmap second = EditingActivity.bit;
        View undo = editor.findViewById(R.id.undo);
        View redo = editor.findViewById(R.id.redo);

        undo.performClick();
        assertSame(first, Host.shown(editor, R.id.iv_Original_Image));
        undo.performClick();
        assertSame(Glob.loadedBitmap, Host.shown(editor, R.id.iv_Original_Image));
        // A third undo runs past the loaded photo and only shows a toast.
        undo.performClick();
        assertEquals("No task to undo", ShadowToast.getTextOfLatestToast());
        assertSame(Glob.loadedBitmap, Host.shown(editor, R.id.iv_Original_Image));

        redo.performClick();
        assertSame(first, Host.shown(editor, R.id.iv_Original_Image));
        redo.performClick();
        assertSame(second, Host.shown(editor, R.id.iv_Original_Image));
        // Redo likewise stops at the newest edit.
        redo.performClick();
        assertEquals("No task to redo", ShadowToast.getTextOfLatestToast());
        assertSame(second, Host.shown(editor, R.id.iv_Original_Image));
    }

    @Test
    public void backClosesTheEditorOnlyWithoutHistory() throws Exception {
        // Next with no change still makes a history step, and that step blocks both the editor's
        // Back button and the system back.
        Host.tool(editor, R.id.iv_Rotate, R.id.tool_Next, tool -> { });
        editor.findViewById(R.id.editing_Back).performClick();
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        // After one undo the step still counts, so going back still stays in the editor.
        editor.findViewById(R.id.undo).performClick();
        editor.onBackPressed();
        assertFalse(editor.isFinishing());

        // Without history, either way of going back finishes a fresh editor.
        Activity fresh = Host.start(Host.photo());
        fresh.findViewById(R.id.editing_Back).performClick();
        assertTrue(fresh.isFinishing());
        fresh = Host.start(Host.photo());
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }
}
