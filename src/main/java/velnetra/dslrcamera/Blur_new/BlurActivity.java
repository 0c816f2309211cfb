package velnetra.dslrcamera.Blur_new;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.SeekBar;

import velnetra.dslrcamera.Blur_new.EditActivity.ToolActivity;
import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.R;

/**
 * Blurs the whole image: each pixel becomes the average of the square around it, whose half side
 * grows with the slider and the image's size. Strength 0 leaves the image as it is.
 */
public class BlurActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        Bind();
    }

    private void Bind() {
        BindTool();
        ((SeekBar) findViewById(R.id.blur_Strength)).setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Bitmap source = EditingActivity.bit;
        int width = source.getWidth();
        int height = source.getHeight();
        int radius = progress * (1 + Math.max(width, height) / 400);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurRows(blurRows(pixels, width, height, radius), height, width, radius);
        show(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Averages each row over the pixels up to radius away, channel by channel with a running sum,
     * and writes the rows as columns, so a second call on the result blurs the columns.
     */
    private static int[] blurRows(int[] in, int width, int height, int radius) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int shift = 0; shift < 32; shift += 8) {
                int sum = 0;
                for (int x = 0; x < Math.min(radius, width); x++) {
                    sum += in[y * width + x] >>> shift & 255;
                }
                for (int x = 0; x < width; x++) {
                    if (x + radius < width) {
                        sum += in[y * width + x + radius] >>> shift & 255;
                    }
                    if (x - radius > 0) {
                        sum -= in[y * width + x - radius - 1] >>> shift & 255;
                    }
                    int count = Math.min(width - 1, x + radius) - Math.max(0, x - radius) + 1;
                    out[x * height + y] |= sum / count << shift;
                }
            }
        }
        return out;
    }

    @Override
    protected void keep(Bitmap bitmap) {
        Glob.blurBitmap = bitmap;
    }
}
