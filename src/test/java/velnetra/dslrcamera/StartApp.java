package velnetra.dslrcamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command, not a test: mvn test -Dtest=StartApp -Dphoto=PHOTO [-Dpng=OUT].
 * Starts the app under Robolectric, picks PHOTO when it asks for one, and writes the editor's
 * screen to OUT (target/editor.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        File png = new File(System.getProperty("png", "target/editor.png")).getAbsoluteFile();
        Host.writePng(Host.screen(Host.start(new File(System.getProperty("photo")))), png);
        System.out.println("The editor's screen is in " + png);
    }
}
