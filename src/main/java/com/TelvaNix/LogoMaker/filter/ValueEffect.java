/*
 * Holds one adjustable effect setting and builds its display text from a format pattern. The
 * numeric constructor seeds startValue and value with the same number along with sharpness and
 * spread. The toggle constructors leave all three at zero. formatValue uses those fields to decide
 * between returning the pattern as is and passing it through String.format with one or two
 * arguments.
 */
package com.TelvaNix.LogoMaker.filter;

public class ValueEffect {
    public boolean enabled = true;
    public int thumbnail;
    public String label;
    public float startValue;
    public float value;
    public float sharpness;
    public boolean noFormat;
    public float spread;
    public boolean reversed;
    private String formatPattern;

    /**
     * value seeds both startValue and value, so formatValue can tell whether the value has moved
     * from its start.
     */
    public ValueEffect(int thumbnail, String label, String formatPattern, float value, float sharpness, float spread) {
        this.thumbnail = thumbnail;
        this.label = label;
        this.formatPattern = formatPattern;
        this.startValue = value;
        this.value = value;
        this.sharpness = sharpness;
        this.spread = spread;
    }

    public ValueEffect(int thumbnail, String label, String formatPattern, boolean enabled) {
        // Toggle without reversal; reversed stays false.
        this(thumbnail, label, formatPattern, enabled, false);
    }

    public ValueEffect(int thumbnail, String label, String formatPattern, boolean enabled, boolean reversed) {
        // Zero value, sharpness and spread make formatValue return the bare pattern unless those
        // fields are changed later.
        this(thumbnail, label, formatPattern, 0.0f, 0.0f, 0.0f);
        this.enabled = enabled;
        this.reversed = reversed;
    }

    public String formatValue() {
        String pattern = this.formatPattern;
        if (pattern == null) {
            return "";
        }
        // With noFormat set, or with startValue, sharpness and spread all zero, the pattern is
        // returned as literal text and never formatted.
        if (this.noFormat || (this.startValue == 0.0f && this.sharpness == 0.0f && this.spread == 0.0f)) {
            return pattern;
        }
        // A "vignette" pattern takes two arguments: 1.0 while value still equals startValue, 0.3
        // once it has moved, and then the value itself.
        if (pattern.contains("vignette")) {
            if (this.value == this.startValue) {
                return String.format(this.formatPattern, 1.0f, this.value);
            }
            return String.format(this.formatPattern, 0.3f, this.value);
        }
        return String.format(this.formatPattern, this.value);
    }
}
