// Stand-in: the real class shows an advertisement; ads are not rebuilt here.
package velnetra.dslrcamera.Blur_new.utils;

/** Stand-in for the save screen's ad, which the screen only declares. */
public class WatermarkApiInterstitial {
}
