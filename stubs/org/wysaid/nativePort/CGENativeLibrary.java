/*
 * Replacement for the native image filter engine, which no registry serves: a small Java version of
 * the members the app calls. A rule is a list of steps, each starting with '@':
 *   @adjust saturation S   (0 grey, 1 unchanged)
 *   @adjust brightness B   (-1 to 1, added to every channel)
 *   @adjust contrast C     (1 unchanged)
 *   @adjust rgb R G B      (each channel multiplied)
 *   @blend MODE TEXTURE P  (MODE mix, multiply or screen; TEXTURE loaded through the callback; P percent)
 * Steps it does not know leave the pixels as they are.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Plain Java here, whereas the library's filterImage_MultipleEffects is a native method run by its
 * C++ engine, which reads many more rule commands than the steps listed above.
 */
public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /**
     * Returns a filtered copy; intensity mixes the result with the original (0 original, 1 full).
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        if (bmp == null) {
            return null;
        }
        Bitmap result = bmp.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth(), height = result.getHeight();
        int[] original = new int[width * height];
        result.getPixels(original, 0, width, 0, 0, width, height);
        int[] pixels = original.clone();
        for (String step : config == null ? new String[0] : config.split("@")) {
            String[] words = step.trim().split("\\s+");
            try {
                if (words[0].equals("adjust")) {
                    adjust(pixels, words);
                } else if (words[0].equals("blend")) {
                    blend(pixels, width, height, words[1], words[2], Float.parseFloat(words[3]) / 100f);
                }
            } catch (RuntimeException e) {
                // A step with missing or unreadable values is skipped.
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = mix(original[i], pixels[i], intensity);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void adjust(int[] pixels, String[] words) {
        String kind = words[1];
        float value = Float.parseFloat(words[2]);
        float g = kind.equals("rgb") ? Float.parseFloat(words[3]) : 0f;
        float b = kind.equals("rgb") ? Float.parseFloat(words[4]) : 0f;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float[] c = {(p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff};
            switch (kind) {
                case "saturation":
                    float grey = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
                    for (int k = 0; k < 3; k++) c[k] = grey + (c[k] - grey) * value;
                    break;
                case "brightness":
                    for (int k = 0; k < 3; k++) c[k] += value * 255f;
                    break;
                case "contrast":
                    for (int k = 0; k < 3; k++) c[k] = (c[k] - 128f) * value + 128f;
                    break;
                case "rgb":
                    c[0] *= value;
                    c[1] *= g;
                    c[2] *= b;
                    break;
                default:
                    return;
            }
            pixels[i] = (p & 0xff000000) | (clamp(c[0]) << 16) | (clamp(c[1]) << 8) | clamp(c[2]);
        }
    }

    private static void blend(int[] pixels, int width, int height, String mode, String name, float opacity) {
        if (loadImageCallback == null || !(mode.equals("mix") || mode.equals("multiply") || mode.equals("screen"))) {
            return;
        }
        Bitmap texture = loadImageCallback.loadImage(name, callbackArg);
        if (texture == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(texture, width, height, true);
        int[] tex = new int[width * height];
        scaled.getPixels(tex, 0, width, 0, 0, width, height);
        if (scaled != texture) {
            scaled.recycle();
        }
        loadImageCallback.loadImageOK(texture, callbackArg);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], t = tex[i], out = p & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = (p >> shift) & 0xff, s = (t >> shift) & 0xff;
                int blended = mode.equals("multiply") ? a * s / 255
                        : mode.equals("screen") ? 255 - (255 - a) * (255 - s) / 255 : s;
                out |= clamp(a + (blended - a) * opacity) << shift;
            }
            pixels[i] = out;
        }
    }

    private static int mix(int from, int to, float amount) {
        int out = from & 0xff000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (from >> shift) & 0xff, b = (to >> shift) & 0xff;
            out |= clamp(a + (b - a) * amount) << shift;
        }
        return out;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
