package com.TelvaNix.LogoMaker.filter;

public class ValueEffect {
    public boolean enabled = true;
    public int kind;
    public String label;
    public float startValue;
    public float value;
    public float sharpness;
    public boolean noFormat;
    public float spread;
    public boolean reversed;
    private String formatPattern;

    /**
     * The int argument is stored as kind. value2 seeds both startValue and value, so formatValue
     * can tell whether the value has moved from its start.
     */
    public ValueEffect(int value, String label, String formatPattern, float value2, float sharpness, float spread) {
        this.kind = value;
        this.label = label;
        this.formatPattern = formatPattern;
        this.startValue = value2;
        this.value = value2;
        this.sharpness = sharpness;
        this.spread = spread;
    }

    public ValueEffect(int kind, String label, String formatPattern, boolean enabled) {
        this(kind, label, formatPattern, enabled, false);
    }

    public ValueEffect(int kind, String label, String formatPattern, boolean enabled, boolean reversed) {
        this(kind, label, formatPattern, 0.0f, 0.0f, 0.0f);
        this.enabled = enabled;
        this.reversed = reversed;
    }

    public String formatValue() {
        String pattern = this.formatPattern;
        if (pattern == null) {
            return "";
        }
        // The shorter constructors leave startValue, sharpness and spread at zero, so their
        // pattern is returned as literal text with no format arguments.
        if (this.noFormat || (this.startValue == 0.0f && this.sharpness == 0.0f && this.spread == 0.0f)) {
            return pattern;
        }
        // Vignette patterns take two arguments: 1.0 while value still equals startValue, and 0.3
        // once it has changed, followed by the value.
        if (pattern.contains("vignette")) {
            if (this.value == this.startValue) {
                return String.format(this.formatPattern, new Object[]{Float.valueOf(1.0f), Float.valueOf(this.value)});
            }
            return String.format(this.formatPattern, new Object[]{Float.valueOf(0.3f), Float.valueOf(this.value)});
        }
        return String.format(this.formatPattern, new Object[]{Float.valueOf(this.value)});
    }
}
