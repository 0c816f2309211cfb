package velnetra.dslrcamera.Blur_new;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.SeekBar;

import velnetra.dslrcamera.Blur_new.EditActivity.ToolActivity;
import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.R;

/**
 * Blurs the whole image: it is shrunk by the slider's strength plus one and stretched back with
 * filtering, so each pixel blends with its neighbours. Strength 0 leaves it as it is.
 */
public class BlurActivity extends ToolActivity implements SeekBar.OnSeekBarChangeListener {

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
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / (progress + 1)),
                Math.max(1, source.getHeight() / (progress + 1)), true);
        show(Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void keep(Bitmap bitmap) {
        Glob.blurBitmap = bitmap;
    }
}
