/*
 * Lists the editor's filter effects in the order the Filter tab shows them, each with a preview
 * drawable, a label and a rule string.
 */
package com.TelvaNix.LogoMaker.filter;

import com.TelvaNix.LogoMaker.R;

/**
 * The effects of the editor's Filter tab. Each rule is read by CGENativeLibrary; entry 0 leaves the
 * image as it is, and the reversed ones need the premium unlock.
 */
public interface FilterPresets {
    /**
     * Position in this array is the effect's index, so new effects go after the existing ones and
     * entry 0 stays first.
     */
    ValueEffect[] EFFECTS = {
            new ValueEffect(R.drawable.filter_none, "None", "", true),
            new ValueEffect(R.drawable.filter_grey, "Grey", "@adjust saturation 0", true),
            new ValueEffect(R.drawable.filter_bright, "Bright", "@adjust brightness 0.25", true),
            new ValueEffect(R.drawable.filter_contrast, "Contrast", "@adjust contrast 1.6", true),
            new ValueEffect(R.drawable.filter_paper, "Paper", "@blend multiply textures/paper.png 70", true),
            new ValueEffect(R.drawable.filter_warm, "Warm", "@adjust rgb 1.15 1.0 0.8", true, true),
            new ValueEffect(R.drawable.filter_vivid, "Vivid", "@adjust saturation 1.8 @adjust contrast 1.2", true, true)
    };
}
