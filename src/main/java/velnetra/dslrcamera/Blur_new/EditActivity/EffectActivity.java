/*
 * Builds a colour matrix that removes saturation and, for sepia, then scales the grey result per
 * channel. It previews EditingActivity.bit drawn through that matrix, and Back and Next fall
 * through to ToolActivity.
 */
package velnetra.dslrcamera.Blur_new.EditActivity;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.View;

import velnetra.dslrcamera.Blur_new.EditingActivity;
import velnetra.dslrcamera.Blur_new.View.Glob;
import velnetra.dslrcamera.R;

/** Previews a black and white or a sepia version of the image, whichever was tapped last. */
public class EffectActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        Bind();
    }

    private void Bind() {
        BindTool();
        findViewById(R.id.effect_Bw).setOnClickListener(this);
        findViewById(R.id.effect_Sepia).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        switch (v.getId()) {
            case R.id.effect_Bw:
                // Each tap filters the image the screen opened with, not the last preview, so
                // tapping sepia and then black and white gives plain grey.
                show(filter(EditingActivity.bit, matrix));
                break;
            case R.id.effect_Sepia:
                ColorMatrix sepia = new ColorMatrix();
                sepia.setScale(1f, 0.85f, 0.65f, 1f);
                // postConcat applies the scale after greying, so grey 200 becomes 200, 170, 130
                // and red stays above green above blue.
                matrix.postConcat(sepia);
                show(filter(EditingActivity.bit, matrix));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void keep(Bitmap bitmap) {
        Glob.effectBitmap = bitmap;
    }
}
