/*
 * Brightens or darkens the editor's current image by adding one amount to red, green and blue
 * through a colour matrix. Each slider move is previewed, and Next stores the preview through
 * keep.
 */
package velnetra.dslrcamera.Blur_new.EditActivity;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.widget.SeekBar;

import velnetra.dslrcamera.Blur_new.EditingActivity;
import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.R;

/** Brightness: the slider's middle leaves the image as it is, each side darkens or brightens it. */
public class AdjustActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        Bind();
    }

    private void Bind() {
        BindTool();
        ((SeekBar) findViewById(R.id.adjust_Brightness)).setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Slider 100 gives an offset of 0. Slider 150 gives 127.5, so a pixel of 200, 60, 60
        // becomes 255 (clamped), 188, 188; alpha is left alone.
        float offset = (progress - 100) * 2.55f;
        // Each move filters EditingActivity.bit rather than the last preview, so slider moves
        // replace each other instead of stacking.
        show(filter(EditingActivity.bit, new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0})));
    }

    @Override
    protected void keep(Bitmap bitmap) {
        Glob.adjustBitmap = bitmap;
    }
}
