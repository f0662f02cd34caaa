/*
 * Serializable group of templates under a title, with a separate icon for the selected state. The
 * list is stored as passed, not copied.
 */
package com.TelvaNix.LogoMaker.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateCategory implements Serializable {
    public int icon;
    public int selectedIcon;
    public String title;
    public ArrayList<LogoTemplate> templates;

    public TemplateCategory(int icon, int selectedIcon, String title, ArrayList<LogoTemplate> templates) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.templates = templates;
    }
}
